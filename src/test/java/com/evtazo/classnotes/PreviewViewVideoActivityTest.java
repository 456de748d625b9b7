package com.evtazo.classnotes;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PreviewViewVideoActivityTest extends ServerTest {

    @Test
    public void showsTheVideoAndOpensThePlayers() throws Exception {
        answer("{\"data\":[" + video("abc", "Fractions", "7") + "," + video("xyz", "Vectors", "8") + "]}");
        Intent intent = new Intent().putExtra("video_id", "abc").putExtra("video_title", "Fractions")
                .putExtra("category_id", "7");
        PreviewViewVideoActivity activity = Robolectric.buildActivity(PreviewViewVideoActivity.class, intent).setup().get();
        assertEquals("Fractions", ((TextView) activity.findViewById(R.id.title_of_videos)).getText().toString());
        assertEquals("https://img.youtube.com/vi/abc/0.jpg", images.get(0));
        RecyclerView list = activity.findViewById(R.id.recycler_data_videos_view);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("7", server.takeRequest().getRequestUrl().queryParameter("category_id"));
        assertEquals(2, list.getAdapter().getItemCount());

        activity.findViewById(R.id.preview_view_videos).performClick();
        assertOpened(activity, VideoViewActivity.class, "abc", "Fractions", "7");

        row(list, 1).performClick();
        assertOpened(activity, RelatedViewVideoActivity.class, "xyz", "Vectors", "8");
    }
}
