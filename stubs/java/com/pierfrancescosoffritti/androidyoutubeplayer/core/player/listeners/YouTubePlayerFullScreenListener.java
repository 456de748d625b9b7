/*
 * Stand-in for the YouTube player library (its 10.x API is not served): told when the player enters
 * or leaves full screen.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

public interface YouTubePlayerFullScreenListener {

    void onYouTubePlayerEnterFullScreen();

    void onYouTubePlayerExitFullScreen();
}
