/*
 * Waits for something to accept connections on the api_base_url port, then registers Picasso's
 * content provider, since no test singleton is set here. It builds MainActivity and prints each
 * category with its image, or "launcher icon" when cat_image is empty. With the tap property, it
 * builds the video list from the intent MainActivity started. It then prints the list's header and
 * each video's thumbnail.
 */
package com.evtazo.classnotes;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtazo.classnotes.pojo.category.DataItem;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.Socket;

import okhttp3.HttpUrl;

/**
 * The start (not part of the test run): launches MainActivity under Robolectric against the API
 * server of stubs/ and prints the categories it lists; with -Dtap=N it then taps row N and prints
 * the video list that opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        int port = HttpUrl.get(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).port();
        // Makes 100 tries 200 ms apart, about 20 seconds; if none connects it goes on anyway, and
        // the waitFor below then fails when no answer comes.
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("localhost", port)) {
                break;
            } catch (java.io.IOException notYet) {
                Thread.sleep(200);
            }
        }
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView categories = main.findViewById(R.id.single_cat_list_view);
        ServerTest.waitFor(() -> categories.getAdapter() != null);
        System.out.println("MainActivity lists " + categories.getAdapter().getCount() + " categories:");
        for (int i = 0; i < main.categoryList.size(); i++) {
            DataItem category = main.categoryList.get(i);
            System.out.println("  row " + i + ": " + category.getCatName() + ", image "
                    + (category.getCatImage().isEmpty() ? "launcher icon" : category.getCatImage()));
        }
        String tap = System.getProperty("tap");
        if (tap == null) {
            return;
        }
        // The tap property must be a number, as parseInt throws otherwise.
        shadowOf(categories).performItemClick(Integer.parseInt(tap));
        Intent intent = shadowOf(main).getNextStartedActivity();
        ListViewVideoActivity videos = Robolectric.buildActivity(ListViewVideoActivity.class, intent).setup().get();
        RecyclerView list = videos.findViewById(R.id.recycler_data_videos_view);
        ServerTest.waitFor(() -> list.getAdapter() != null);
        TextView header = videos.getSupportActionBar().getCustomView().findViewById(R.id.header_title);
        System.out.println("Tapped row " + tap + ": ListViewVideoActivity '" + header.getText() + "' lists:");
        // An empty id prints "launcher icon", the same rule the tests check for thumbnails.
        for (com.evtazo.classnotes.pojo.vidlist.DataItem video : videos.videoList) {
            System.out.println("  " + video.getVideoTitle() + ", thumbnail " + (video.getYoutubeVideoId().isEmpty()
                    ? "launcher icon" : "https://img.youtube.com/vi/" + video.getYoutubeVideoId() + "/0.jpg"));
        }
    }
}
