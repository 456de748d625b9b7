/*
 * Checks which ad set-up calls each screen makes on launch, read from the log lines under the
 * StartApp tag. MainActivity turns test ads off, turns the splash off and initialises with the
 * startAppId resource. The list, preview and player screens initialise and then turn on automatic
 * interstitials every two activities. RelatedViewVideoActivity only turns test ads off.
 */
package com.evtazo.classnotes;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class AdsTest extends ServerTest {

    /**
     * Returns the tag's messages in logged order and then clears the log, so each assertion sees
     * only the calls of the screen built just before it.
     */
    private static List<String> adCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StartApp")) {
            calls.add(item.msg);
        }
        ShadowLog.clear();
        return calls;
    }

    @Test
    public void everyScreenSetsUpTheAdSdk() {
        String init = "init appId=" + RuntimeEnvironment.getApplication().getString(R.string.startAppId) + " returnAds=false";
        Intent intent = new Intent().putExtra("video_id", "abc").putExtra("category_id", "7");
        ShadowLog.clear();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(List.of("testAds=false", "splash=off", init), adCalls());
        for (Class<? extends Activity> screen : List.of(ListViewVideoActivity.class,
                PreviewViewVideoActivity.class, VideoViewActivity.class)) {
            Robolectric.buildActivity(screen, intent).setup();
            assertEquals(List.of("testAds=false", init, "autoInterstitial=on", "activitiesBetweenAds=2"), adCalls());
        }
        Robolectric.buildActivity(RelatedViewVideoActivity.class, intent).setup();
        assertEquals(List.of("testAds=false"), adCalls());
    }
}
