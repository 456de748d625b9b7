package com.evtazo.classnotes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("abc", player.getStringExtra("video_id"));
        assertEquals("Fractions", player.getStringExtra("video_title"));
        assertEquals("7", player.getStringExtra("category_id"));

        row(list, 1).performClick();
        Intent related = shadowOf(activity).getNextStartedActivity();
        assertEquals(RelatedViewVideoActivity.class.getName(), related.getComponent().getClassName());
        assertEquals("xyz", related.getStringExtra("video_id"));
        assertEquals("Vectors", related.getStringExtra("video_title"));
        assertEquals("8", related.getStringExtra("category_id"));
    }
}
