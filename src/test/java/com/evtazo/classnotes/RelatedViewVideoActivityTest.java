/*
 * Tests the related video screen, which sends no request. It shows the title extra and loads
 * video_id into the player from second 0 once the player is ready. Destroying the screen releases
 * the player. Entering full screen turns it landscape with a full-height player, and leaving turns
 * it back to portrait. Picture-in-picture turns it landscape with the player's controls hidden,
 * and leaving restores both.
 */
package com.evtazo.classnotes;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class RelatedViewVideoActivityTest extends ServerTest {

    /**
     * Kept so a test can drive the screen through pause, stop and destroy after open().
     */
    private ActivityController<RelatedViewVideoActivity> controller;
    private YouTubePlayerView player;

    private RelatedViewVideoActivity open() {
        Intent intent = new Intent().putExtra("video_id", "xyz").putExtra("video_title", "Vectors")
                .putExtra("category_id", "8");
        controller = Robolectric.buildActivity(RelatedViewVideoActivity.class, intent).setup();
        player = controller.get().findViewById(R.id.youtube_player_viewer);
        return controller.get();
    }

    @Test
    public void playsTheVideoAndClosingReleases() throws Exception {
        RelatedViewVideoActivity activity = open();
        assertEquals("Vectors", ((TextView) activity.findViewById(R.id.title_of_videos)).getText().toString());
        // The player reports ready only after a main-loop pass, so waitFor runs the looper until
        // loadVideo has written to the screen text.
        waitFor(() -> screen(player).equals("Playing xyz from 0.0s"));
        // Running the rest of the lifecycle must end with the player released.
        controller.pause().stop().destroy();
        assertEquals("Released", screen(player));
    }

    @Test
    public void fullScreenTurnsLandscapeAndBack() {
        RelatedViewVideoActivity activity = open();
        player.enterFullScreen();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.getLayoutParams().height);
        player.exitFullScreen();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, player.getLayoutParams().height);
    }

    @Test
    public void pictureInPictureHidesControlsInFullScreen() {
        RelatedViewVideoActivity activity = open();
        // Child 1 of the player view is its controls bar, and child 0 is the screen text.
        View controls = player.getChildAt(1);
        activity.onPictureInPictureModeChanged(true, new Configuration());
        assertEquals(View.GONE, controls.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        activity.onPictureInPictureModeChanged(false, new Configuration());
        assertEquals(View.VISIBLE, controls.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }
}
