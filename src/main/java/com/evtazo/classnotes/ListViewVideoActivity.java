/*
 * Shows the videos of one category picked on the previous screen. onCreate reads the category id
 * and name from the launching Intent, puts the name into a custom action-bar header, and
 * configures the ad SDK with 2 activities between automatic interstitials. It then calls
 * getVideoList, which fetches the category's videos asynchronously. When the response has a body,
 * getVideoList stores the videos in videoList and binds them to the RecyclerView through an
 * adapter that reports taps back to this activity. OnItemClick opens the preview screen for the
 * tapped entry, so it relies on videoList being the same list the adapter shows.
 */
package com.evtazo.classnotes;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtazo.classnotes.adapter.AdapterListVids;
import com.evtazo.classnotes.api.APIClient;
import com.evtazo.classnotes.api.APIInterface;
import com.evtazo.classnotes.callback.RecyclerViewCallBack;
import com.evtazo.classnotes.pojo.vidlist.DataItem;
import com.evtazo.classnotes.pojo.vidlist.VidResponse;
import com.startapp.sdk.adsbase.AutoInterstitialPreferences;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListViewVideoActivity extends AppCompatActivity implements RecyclerViewCallBack {

    RecyclerView recycler_data_videos_view;
    /**
     * Filled by the getVideoList callback and indexed by OnItemClick. It stays null until the
     * first response arrives.
     */
    List<DataItem> videoList;
    /**
     * Overwritten in onCreate from the Intent extras. getStringExtra returns null for a missing
     * extra, and the later "" + concatenations turn that null into the text "null".
     */
    String str_cat_id = "";
    String str_cat_name = "";
    TextView txt_category;

    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_view_video);
        StartAppSDK.setTestAdsEnabled(false);

        // Inflated with a null parent because it is handed to the action bar below with its own
        // MATCH_PARENT layout params instead of being attached to a view group.
        View customView = getLayoutInflater().inflate(R.layout.layout_header_title, null);
        // Passing only DISPLAY_SHOW_CUSTOM clears the other display flags, so the custom view
        // replaces the default title.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        ActionBar.LayoutParams layoutParams = new
                ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        getSupportActionBar().setCustomView(customView, layoutParams);

        str_cat_id = getIntent().getStringExtra("category_id");
        str_cat_name = getIntent().getStringExtra("category_name");

        TextView txt = customView.findViewById(R.id.header_title);
        // Appending "" keeps setText from receiving null. A missing name therefore shows as
        // "null".
        txt.setText(str_cat_name + "");

        recycler_data_videos_view = findViewById(R.id.recycler_data_videos_view);

        StartAppSDK.init(this, getApplication().getString(R.string.startAppId), false);
        StartAppAd.enableAutoInterstitial();
        // With this preference the SDK spaces automatic interstitials two activity transitions
        // apart.
        StartAppAd.setAutoInterstitialPreferences(
                new AutoInterstitialPreferences().setActivitiesBetweenAds(2));

        // Called last so that recycler_data_videos_view and str_cat_id are already set when the
        // callback uses them.
        getVideoList();
    }

    private void startAppAd(int pos) {
        if (startAppAd.isReady()) {
            startAppAd.showAd();
        } else {
            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(ListViewVideoActivity.this,
                    PreviewViewVideoActivity.class);
            intent.putExtra("video_id", "" + videoList.get(pos).getYoutubeVideoId());
            intent.putExtra("video_title", "" + videoList.get(pos).getVideoTitle());
            intent.putExtra("category_id", "" + str_cat_id);
            startActivity(intent);

        }
    }

    /**
     * Builds a Retrofit service from APIClient's client, sends the category id as a query map and
     * enqueues the call. Results arrive later on a callback, which Retrofit runs on the main
     * thread on Android, so views can be updated there directly.
     */
    public void getVideoList() {
        APIInterface apiInterface = APIClient.getClient(getApplicationContext()).create(APIInterface.class);

        Map<String, String> params = new HashMap<>();
        // The "" prefix stores a null id as the string "null" instead of a null map value.
        params.put("category_id", "" + str_cat_id);

        Call<VidResponse> call = apiInterface.getVideoLists("/111/rakesh_yadav_videos_api.php", params);
        call.enqueue(new Callback<VidResponse>() {
            @Override
            public void onResponse(Call<VidResponse> call, Response<VidResponse> response) {
                // Reset first, so a response without a body leaves an empty list instead of the
                // previous one. No adapter is set in that case, so the screen keeps whatever it
                // showed before.
                videoList = new ArrayList<>();
                // error responses carry no body
                if (response.body() == null) {
                    return;
                }

                videoList = response.body().getData();

                // This activity is passed twice: as the context and as the RecyclerViewCallBack
                // that receives OnItemClick. The "list" argument is handed to the adapter as
                // given.
                AdapterListVids adapterVids = new AdapterListVids(ListViewVideoActivity.this, videoList, str_cat_id, "list", ListViewVideoActivity.this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                recycler_data_videos_view.setLayoutManager(layoutManager);
                // Tells the RecyclerView that its own size does not depend on the adapter's
                // contents, which lets it skip a relayout when items change.
                recycler_data_videos_view.setHasFixedSize(true);
                recycler_data_videos_view.setAdapter(adapterVids);
            }

            @Override
            public void onFailure(Call<VidResponse> call, Throwable t) {
                // Reached only for network or conversion failures. HTTP error statuses go to
                // onResponse with a null body instead.
                Toast.makeText(ListViewVideoActivity.this, "List did not load", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void OnItemClick(int position) {
        Log.d("ItemClicked List: ", " - - " + position);
        Intent intent = new Intent(ListViewVideoActivity.this,
                PreviewViewVideoActivity.class);
        intent.putExtra("video_id", "" + videoList.get(position).getYoutubeVideoId());
        intent.putExtra("video_title", "" + videoList.get(position).getVideoTitle());
        intent.putExtra("category_id", "" + str_cat_id);
        startActivity(intent);

    }
}
