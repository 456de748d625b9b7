/*
 * Tests the category screen. On launch it requests the category endpoint and fills the ListView
 * with one row per category. Each row loads its image, or the launcher icon when cat_image is
 * empty. A tap starts the video list with that row's id and name, and an error answer leaves the
 * list without an adapter.
 */
package com.evtazo.classnotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends ServerTest {

    private MainActivity launch() throws Exception {
        // Physics has an empty cat_image, so its row must load the launcher icon.
        answer("{\"data\":[{\"cat_id\":\"1\",\"cat_name\":\"Maths\",\"cat_image\":\"http://img.test/maths.png\"},"
                + "{\"cat_id\":\"2\",\"cat_name\":\"Physics\",\"cat_image\":\"\"}]}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.single_cat_list_view);
        waitFor(() -> list.getAdapter() != null);
        return activity;
    }

    @Test
    public void listsEachCategoryWithItsImage() throws Exception {
        MainActivity activity = launch();
        assertEquals("/111/rakesh_yadav_category_api.php", server.takeRequest().getPath());
        ListView list = activity.findViewById(R.id.single_cat_list_view);
        ListAdapter adapter = list.getAdapter();
        assertEquals(2, adapter.getCount());
        // Asking the adapter for a row's view binds that row and records one Picasso request, so
        // the last entry in images belongs to it.
        adapter.getView(0, null, list);
        assertEquals("http://img.test/maths.png", images.get(images.size() - 1));
        adapter.getView(1, null, list);
        assertEquals(LAUNCHER, images.get(images.size() - 1));
    }

    @Test
    public void tapOpensThatCategory() throws Exception {
        MainActivity activity = launch();
        ListView list = activity.findViewById(R.id.single_cat_list_view);
        // Tapping position 1 must pass Physics and id "2", not the first row's values.
        shadowOf(list).performItemClick(1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListViewVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("category_id"));
        assertEquals("Physics", next.getStringExtra("category_name"));
    }

    @Test
    public void errorAnswerListsNothing() throws Exception {
        answerError();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.categoryList != null);
        assertNull(((ListView) activity.findViewById(R.id.single_cat_list_view)).getAdapter());
    }
}
