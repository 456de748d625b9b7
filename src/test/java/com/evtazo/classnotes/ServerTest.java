/*
 * Base of the screen tests. Each test gets a fresh MockWebServer on the port that api_base_url
 * names, so the app's own Retrofit client reaches it, and each test starts with an emptied image
 * record. Tests queue answers before building a screen, since screens send their request during
 * setup. They then call waitFor, so that replies arriving on OkHttp's thread get handled on the
 * main looper.
 */
package com.evtazo.classnotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs each test against its own API server on the port that api_base_url names, and records what
 * Picasso is asked to load ("res:" and the id for a resource), without touching the network.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    /**
     * Static because the Picasso transformer that fills it is built only once; startServer clears
     * it, so index 0 means this test's first image request.
     */
    static final List<String> images = new ArrayList<>();
    static final String LAUNCHER = "res:" + R.mipmap.ic_launcher;
    /**
     * Picasso refuses a second singleton, so the first test builds it and later tests keep it.
     */
    private static boolean picassoSet;

    MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        server.start(HttpUrl.get(app.getString(R.string.api_base_url)).port());
        images.clear();
        if (!picassoSet) {
            Picasso.setSingletonInstance(new Picasso.Builder(app)
                    .requestTransformer(request -> {
                        // A URI request records its text, and a resource request records "res:"
                        // and the id, the form LAUNCHER uses.
                        images.add(request.uri != null ? request.uri.toString() : "res:" + request.resourceId);
                        return request;
                    })
                    .downloader(new Downloader() {
                        @Override
                        public Response load(Request request) throws IOException {
                            // Every download fails at once, so the tests never fetch real images.
                            throw new IOException("offline");
                        }

                        @Override
                        public void shutdown() {
                        }
                    }).build());
            picassoSet = true;
        }
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    void answer(String json) {
        server.enqueue(new MockResponse().setBody(json));
    }

    void answerError() {
        server.enqueue(new MockResponse().setResponseCode(HttpURLConnection.HTTP_INTERNAL_ERROR));
    }

    /** Runs the main looper until the condition holds, as the answers come from OkHttp's thread. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 200 rounds of 25 ms, about five seconds, each running the main-thread tasks
        // queued so far; the final assertion then fails if the condition still does not hold.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Binds row position of the list as the RecyclerView would. */
    static View row(RecyclerView list, int position) {
        // A fresh holder of view type 0 is bound at the position, so click listeners set during
        // binding sit on the returned view.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** What the player stand-in shows. */
    static String screen(YouTubePlayerView player) {
        return ((TextView) player.getChildAt(0)).getText().toString();
    }

    /** Checks that the activity opened the screen with these three extras. */
    static void assertOpened(Activity from, Class<?> screen, String videoId, String title, String categoryId) {
        // Each call consumes the next started intent, so successive calls check launches in the
        // order they happened.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(videoId, next.getStringExtra("video_id"));
        assertEquals(title, next.getStringExtra("video_title"));
        assertEquals(categoryId, next.getStringExtra("category_id"));
    }

    static String video(String id, String title, String categoryId) {
        // Values go in unescaped, so they must hold no quote or backslash.
        return "{\"youtube_video_id\":\"" + id + "\",\"video_title\":\"" + title + "\",\"category_id\":\"" + categoryId + "\"}";
    }
}
