/*
 * Stand-in for the YouTube player library (its 10.x API is not served): a renderer that plays
 * nothing. It tells its listeners it is ready once it is on screen, shows which video and second
 * it was asked to load, shows or hides a controls bar, and stops when released.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.PlayerUiController;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout implements LifecycleObserver, YouTubePlayer {

    private final TextView screen;
    private final TextView controls;
    private final List<AbstractYouTubePlayerListener> listeners = new ArrayList<>();
    private final List<YouTubePlayerFullScreenListener> fullScreenListeners = new ArrayList<>();

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        screen = new TextView(context);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        screen.setMinHeight(400);
        screen.setText("Idle");
        addView(screen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        controls = new TextView(context);
        controls.setTextColor(Color.BLACK);
        controls.setBackgroundColor(Color.LTGRAY);
        controls.setText("Controls");
        addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Fires onReady one main-loop pass after attach, with this view as the player; the library
        // waits for its web player to load and passes a separate player object.
        post(() -> {
            for (AbstractYouTubePlayerListener listener : new ArrayList<>(listeners)) {
                listener.onReady(this);
            }
        });
    }

    @Override
    public void loadVideo(String videoId, float startSeconds) {
        // Only writes the id and start second into the screen text, whereas the library's player
        // loads and plays the video.
        screen.setText("Playing " + videoId + " from " + startSeconds + "s");
    }

    public void addYouTubePlayerListener(AbstractYouTubePlayerListener listener) {
        listeners.add(listener);
    }

    public void addFullScreenListener(YouTubePlayerFullScreenListener listener) {
        fullScreenListeners.add(listener);
    }

    public void enterFullScreen() {
        for (YouTubePlayerFullScreenListener listener : new ArrayList<>(fullScreenListeners)) {
            listener.onYouTubePlayerEnterFullScreen();
        }
    }

    public void exitFullScreen() {
        for (YouTubePlayerFullScreenListener listener : new ArrayList<>(fullScreenListeners)) {
            listener.onYouTubePlayerExitFullScreen();
        }
    }

    public PlayerUiController getPlayerUiController() {
        return show -> controls.setVisibility(show ? VISIBLE : GONE);
    }

    public void release() {
        listeners.clear();
        fullScreenListeners.clear();
        screen.setText("Released");
    }
}
