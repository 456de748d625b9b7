/*
 * Tests the player screen. It shows the title extra, loads video_id into the player from second 0,
 * and lists the videos of the category_id extra. A tapped row opens the related screen. Full
 * screen turns it landscape with a full-height player. An empty id leaves the player idle, an
 * error answer leaves the list without an adapter, and destroying the screen releases the player.
 */
package com.evtazo.classnotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class VideoViewActivityTest extends ServerTest {

    /**
     * Returns the controller rather than the activity, so a test can later run pause, stop and
     * destroy.
     */
    private static ActivityController<VideoViewActivity> open(String videoId) {
        Intent intent = new Intent().putExtra("video_id", videoId).putExtra("video_title", "Fractions")
                .putExtra("category_id", "7");
        return Robolectric.buildActivity(VideoViewActivity.class, intent).setup();
    }

    @Test
    public void playsTheVideoAndListsTheCategory() throws Exception {
        answer("{\"data\":[" + video("abc", "Fractions", "7") + "," + video("xyz", "Vectors", "8") + "]}");
        VideoViewActivity activity = open("abc").get();
        assertEquals("Fractions", ((TextView) activity.findViewById(R.id.title_of_videos)).getText().toString());
        YouTubePlayerView player = activity.findViewById(R.id.youtube_player_viewer);
        // Loading happens when the player reports ready, one main-loop pass after attach, so this
        // waits instead of checking at once.
        waitFor(() -> screen(player).equals("Playing abc from 0.0s"));

        RecyclerView list = activity.findViewById(R.id.recycler_data_videos_view);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("7", server.takeRequest().getRequestUrl().queryParameter("category_id"));
        row(list, 1).performClick();
        assertOpened(activity, RelatedViewVideoActivity.class, "xyz", "Vectors", "8");
    }

    @Test
    public void emptyIdStaysIdleAndErrorAnswerListsNothing() throws Exception {
        answerError();
        // An empty id must not reach loadVideo, so the screen text stays at its initial "Idle".
        VideoViewActivity activity = open("").get();
        waitFor(() -> activity.videoList != null);
        assertNull(((RecyclerView) activity.findViewById(R.id.recycler_data_videos_view)).getAdapter());
        assertEquals("Idle", screen(activity.findViewById(R.id.youtube_player_viewer)));
    }

    @Test
    public void fullScreenTurnsLandscapeAndBackAndClosingReleases() throws Exception {
        // An empty list is queued only so the request sent during setup gets an answer.
        answer("{\"data\":[]}");
        ActivityController<VideoViewActivity> controller = open("abc");
        YouTubePlayerView player = controller.get().findViewById(R.id.youtube_player_viewer);
        player.enterFullScreen();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, controller.get().getRequestedOrientation());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.getLayoutParams().height);
        player.exitFullScreen();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, controller.get().getRequestedOrientation());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, player.getLayoutParams().height);
        controller.pause().stop().destroy();
        assertEquals("Released", screen(player));
    }
}
