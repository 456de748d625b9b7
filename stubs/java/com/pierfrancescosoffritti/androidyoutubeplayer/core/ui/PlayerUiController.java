/*
 * Stand-in for the YouTube player library (its 10.x API is not served): the player's controls.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui;

public interface PlayerUiController {

    void showUi(boolean show);
}
