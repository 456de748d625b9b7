/*
 * Stand-in for the YouTube player library (its 10.x API is not served): the player handed to
 * onReady.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public interface YouTubePlayer {

    void loadVideo(String videoId, float startSeconds);
}
