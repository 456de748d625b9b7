/*
 * Tests the preview screen. It shows the video_title extra and the video's thumbnail at once, then
 * requests the videos of the category_id extra. The preview view opens the player screen for this
 * video, while a tapped list row opens the related screen with that row's video.
 */
package com.evtazo.classnotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PreviewViewVideoActivityTest extends ServerTest {

    private static PreviewViewVideoActivity open() {
        Intent intent = new Intent().putExtra("video_id", "abc").putExtra("video_title", "Fractions")
                .putExtra("category_id", "7");
        return Robolectric.buildActivity(PreviewViewVideoActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheVideoAndOpensThePlayers() throws Exception {
        answer("{\"data\":[" + video("abc", "Fractions", "7") + "," + video("xyz", "Vectors", "8") + "]}");
        PreviewViewVideoActivity activity = open();
        assertEquals("Fractions", ((TextView) activity.findViewById(R.id.title_of_videos)).getText().toString());
        // The thumbnail is requested during setup, before any answer arrives, so it is the first
        // entry in images.
        assertEquals("https://img.youtube.com/vi/abc/0.jpg", images.get(0));
        RecyclerView list = activity.findViewById(R.id.recycler_data_videos_view);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("7", server.takeRequest().getRequestUrl().queryParameter("category_id"));
        assertEquals(2, list.getAdapter().getItemCount());

        activity.findViewById(R.id.preview_view_videos).performClick();
        assertOpened(activity, VideoViewActivity.class, "abc", "Fractions", "7");

        // Row 1 is a video of category 8, which shows that the extras come from the tapped row and
        // not from this screen's intent.
        row(list, 1).performClick();
        assertOpened(activity, RelatedViewVideoActivity.class, "xyz", "Vectors", "8");
    }

    @Test
    public void errorAnswerListsNothing() throws Exception {
        answerError();
        PreviewViewVideoActivity activity = open();
        waitFor(() -> activity.videoList != null);
        assertNull(((RecyclerView) activity.findViewById(R.id.recycler_data_videos_view)).getAdapter());
    }
}
