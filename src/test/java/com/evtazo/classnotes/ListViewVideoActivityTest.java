/*
 * Tests the category video list. The screen sends the category_id extra to the videos endpoint and
 * shows the category_name extra in the action bar header. It binds one row per video, with a
 * YouTube thumbnail, or the launcher icon for an empty id, and opens the preview on a tap.
 */
package com.evtazo.classnotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.mockwebserver.RecordedRequest;

public class ListViewVideoActivityTest extends ServerTest {

    /**
     * Builds and sets up the screen for category 7, "Maths"; setup sends the request, so an answer
     * must already be queued.
     */
    private static ListViewVideoActivity open() {
        Intent intent = new Intent().putExtra("category_id", "7").putExtra("category_name", "Maths");
        return Robolectric.buildActivity(ListViewVideoActivity.class, intent).setup().get();
    }

    private ListViewVideoActivity launch() throws Exception {
        // The second video has an empty id, so binding its row must load the launcher icon instead
        // of a thumbnail URL.
        answer("{\"data\":[" + video("abc", "Fractions", "7") + "," + video("", "Decimals", "7") + "]}");
        ListViewVideoActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_data_videos_view);
        waitFor(() -> list.getAdapter() != null);
        return activity;
    }

    @Test
    public void listsTheCategorysVideos() throws Exception {
        ListViewVideoActivity activity = launch();
        TextView header = activity.getSupportActionBar().getCustomView().findViewById(R.id.header_title);
        assertEquals("Maths", header.getText().toString());
        RecordedRequest request = server.takeRequest();
        assertEquals("/111/rakesh_yadav_videos_api.php", request.getRequestUrl().encodedPath());
        assertEquals("7", request.getRequestUrl().queryParameter("category_id"));

        RecyclerView list = activity.findViewById(R.id.recycler_data_videos_view);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView title = row(list, 0).findViewById(R.id.title_of_videos);
        assertEquals("Fractions", title.getText().toString());
        assertEquals("https://img.youtube.com/vi/abc/0.jpg", images.get(images.size() - 1));
        title = row(list, 1).findViewById(R.id.title_of_videos);
        assertEquals("Decimals", title.getText().toString());
        assertEquals(LAUNCHER, images.get(images.size() - 1));
    }

    @Test
    public void tapOpensThePreview() throws Exception {
        ListViewVideoActivity activity = launch();
        RecyclerView list = activity.findViewById(R.id.recycler_data_videos_view);
        row(list, 1).performClick();
        assertOpened(activity, PreviewViewVideoActivity.class, "", "Decimals", "7");
    }

    @Test
    public void errorAnswerListsNothing() throws Exception {
        answerError();
        ListViewVideoActivity activity = open();
        // videoList turning non-null shows the error answer was handled, and the list must still
        // have no adapter after that.
        waitFor(() -> activity.videoList != null);
        assertNull(((RecyclerView) activity.findViewById(R.id.recycler_data_videos_view)).getAdapter());
    }
}
