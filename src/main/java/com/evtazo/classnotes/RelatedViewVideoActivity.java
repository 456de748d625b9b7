/*
 * Plays one video chosen on another screen. onCreate reads the video id, title and category id
 * from the launching intent, shows the title, and registers a player listener whose onReady loads
 * that id from the start. A separate full-screen listener switches the screen orientation and the
 * player's height, and picture-in-picture changes drive full screen and the visibility of the
 * player controls. The player view is tied to the activity lifecycle in onCreate and released in
 * onDestroy, so every listener here runs only between those two points.
 */
package com.evtazo.classnotes;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class RelatedViewVideoActivity extends AppCompatActivity {

    YouTubePlayerView youtube_player_viewer;
    /**
     * Each is set once in onCreate from the intent extra of the same name, and nothing in this
     * class changes them afterwards.
     */
    String video_id, video_title, category_id;
    TextView title_of_videos;
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_related_view_video);

        StartAppSDK.setTestAdsEnabled(false);

        Intent intent = getIntent();
        video_id = intent.getStringExtra("video_id");
        video_title = intent.getStringExtra("video_title");
        category_id = intent.getStringExtra("category_id");
        title_of_videos = findViewById(R.id.title_of_videos);
        youtube_player_viewer = findViewById(R.id.youtube_player_viewer);
        // The player view observes the activity lifecycle, so it follows the activity's lifecycle
        // events without extra calls from this class.
        getLifecycle().addObserver(youtube_player_viewer);

        // Concatenating with an empty string means a missing title extra shows as the word null.
        title_of_videos.setText("" + video_title);

        youtube_player_viewer.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {

            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                super.onReady(youTubePlayer);

                // The video can only be loaded once the player reports ready, so loading waits for
                // this callback and starts at 0 seconds; an empty id leaves the player idle.
                if (!video_id.isEmpty()) {
                    youTubePlayer.loadVideo(video_id, 0);
                }
            }

            // This override and the ones after it only defer to the base listener and add no
            // behaviour.
            @Override
            public void onApiChange(@NonNull YouTubePlayer youTubePlayer) {
                super.onApiChange(youTubePlayer);
            }

            @Override
            public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError error) {
                super.onError(youTubePlayer, error);
            }

            @Override
            public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float duration) {
                super.onVideoDuration(youTubePlayer, duration);
            }

            @Override
            public void onVideoId(@NonNull YouTubePlayer youTubePlayer, @NonNull String videoId) {
                super.onVideoId(youTubePlayer, videoId);
            }
        });
        addFullScreenListenerToPlayer();

    }

    /**
     * Entering full screen requests landscape and makes the player fill its parent; exiting
     * requests portrait and sizes the player to its content, so the two callbacks undo each other.
     */
    private void addFullScreenListenerToPlayer() {
        youtube_player_viewer.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                Log.d("ItemClicked Video: ", " - - " + "Entry Here ");
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                youtube_player_viewer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                Log.d("ItemClicked Video: ", " - - " + "Exit Here");
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                youtube_player_viewer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        });

    }


    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);

        // Entering picture-in-picture puts the player in full screen with its controls hidden;
        // leaving it exits full screen and shows the controls again.
        if (isInPictureInPictureMode) {
            Log.d("ItemClicked Video: ", " - - " + "Entry Here");
            youtube_player_viewer.enterFullScreen();
            youtube_player_viewer.getPlayerUiController().showUi(false);
        } else {
            Log.d("ItemClicked Video: ", " - - " + "Exit Here");
            youtube_player_viewer.exitFullScreen();
            youtube_player_viewer.getPlayerUiController().showUi(true);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player once the activity is destroyed; the view must not be used after this
        // point.
        youtube_player_viewer.release();
    }
}
