/*
 * Shows a chosen video's title and thumbnail, and below them the other videos of the same
 * category. onCreate reads the video id, title and category id from the Intent and loads the
 * thumbnail from YouTube's image service by video id. It also makes the thumbnail open
 * VideoViewActivity with the same three values. getVideoList then fetches the category's videos
 * and binds them to a RecyclerView through AdapterVids, which reports taps back here. OnItemClick
 * opens RelatedViewVideoActivity for the tapped entry and takes the category id from the entry
 * itself.
 */
package com.evtazo.classnotes;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtazo.classnotes.adapter.AdapterVids;
import com.evtazo.classnotes.api.APIClient;
import com.evtazo.classnotes.api.APIInterface;
import com.evtazo.classnotes.callback.RecyclerViewCallBack;
import com.evtazo.classnotes.pojo.vidlist.DataItem;
import com.evtazo.classnotes.pojo.vidlist.VidResponse;
import com.squareup.picasso.Picasso;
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

public class PreviewViewVideoActivity extends AppCompatActivity implements RecyclerViewCallBack {

    /**
     * Set once from the launching Intent in onCreate. They are passed on unchanged to the player
     * screen, and category_id is also sent with the list request.
     */
    String video_id, video_title, category_id;
    ImageView preview_view_videos;
    TextView title_of_videos;

    /**
     * Assigned in the getVideoList callback. OnItemClick indexes into it, so it must be the list
     * the adapter holds.
     */
    List<DataItem> videoList;
    RecyclerView recycler_data_videos_view;
    AdapterVids adapter;

    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_view_video);
        StartAppSDK.setTestAdsEnabled(false);

        Intent intent = getIntent();
        video_id = intent.getStringExtra("video_id");
        video_title = intent.getStringExtra("video_title");
        category_id = intent.getStringExtra("category_id");


        preview_view_videos = findViewById(R.id.preview_view_videos);
        title_of_videos = findViewById(R.id.title_of_videos);
        recycler_data_videos_view = findViewById(R.id.recycler_data_videos_view);

        // The "" prefix keeps setText from receiving null. A missing title shows as "null".
        title_of_videos.setText("" + video_title);

        StartAppSDK.init(this, getApplication().getString(R.string.startAppId), false);
        StartAppAd.enableAutoInterstitial();
        // With this preference the SDK spaces automatic interstitials two activity transitions
        // apart.
        StartAppAd.setAutoInterstitialPreferences(
                new AutoInterstitialPreferences().setActivitiesBetweenAds(2));


        // The address is the image host's path, then the video id, then the fixed file name 0.jpg.
        // Only video_id varies between screens, and a null id is concatenated as the text "null".
        String youtubePreviewImgUrl = "https://img.youtube.com/vi/" + video_id + "/0.jpg";
        Log.d("YouTube Video items : ", " - - " + youtubePreviewImgUrl);

        // If the download fails, Picasso shows the launcher icon in its place.
        Picasso.get().load(youtubePreviewImgUrl)
                .error(getResources().getDrawable(R.mipmap.ic_launcher)).into(preview_view_videos);
        // The click uses the three values received in the Intent, not anything from the list, so
        // it works before the list response arrives and when it never does.
        preview_view_videos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(PreviewViewVideoActivity.this,
                        VideoViewActivity.class);
                intent.putExtra("video_id", "" + video_id);
                intent.putExtra("video_title", "" + video_title);
                intent.putExtra("category_id", "" + category_id);
                startActivity(intent);
            }
        });

        // Called after the views are found, because the callback writes into
        // recycler_data_videos_view.
        getVideoList();


    }

    private void startAppAd(int pos) {
        if (startAppAd.isReady()) {
            startAppAd.showAd();
        } else {
            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(PreviewViewVideoActivity.this,
                    RelatedViewVideoActivity.class);
            intent.putExtra("video_id", "" + videoList.get(pos).getYoutubeVideoId());
            intent.putExtra("video_title", "" + videoList.get(pos).getVideoTitle());
            intent.putExtra("category_id", "" + videoList.get(pos).getCategoryId());
            startActivity(intent);
        }
    }


    /**
     * Sends this screen's category id as a query map and enqueues the call. Retrofit runs the
     * callback on the main thread, so the adapter can be set inside it.
     */
    public void getVideoList() {
        APIInterface apiInterface = APIClient.getClient(getApplicationContext()).create(APIInterface.class);

        Map<String, String> params = new HashMap<>();
        params.put("category_id", "" + category_id);

        Call<VidResponse> call = apiInterface.getVideoLists("/111/rakesh_yadav_videos_api.php", params);

        call.enqueue(new Callback<VidResponse>() {
            @Override
            public void onResponse(Call<VidResponse> call, Response<VidResponse> response) {
                // Reset before the body check, so a response without a body leaves an empty list
                // and no adapter bound.
                videoList = new ArrayList<>();
                // error responses carry no body
                if (response.body() == null) {
                    return;
                }

                videoList = response.body().getData();

                // This activity is both the context and the RecyclerViewCallBack that receives
                // taps. The "video" argument and category_id are handed to AdapterVids as given.
                adapter = new AdapterVids(PreviewViewVideoActivity.this, videoList, category_id, "video", PreviewViewVideoActivity.this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                recycler_data_videos_view.setLayoutManager(layoutManager);
                recycler_data_videos_view.setHasFixedSize(true);
                recycler_data_videos_view.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<VidResponse> call, Throwable t) {
                // Reached only for network or conversion failures. HTTP error statuses arrive in
                // onResponse with a null body.
                Toast.makeText(PreviewViewVideoActivity.this, "List did not load", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void OnItemClick(int position) {
        Log.d("ItemClicked Video: ", " - - " + position);

        Intent intent = new Intent(PreviewViewVideoActivity.this,
                RelatedViewVideoActivity.class);
        intent.putExtra("video_id", "" + videoList.get(position).getYoutubeVideoId());
        intent.putExtra("video_title", "" + videoList.get(position).getVideoTitle());
        intent.putExtra("category_id", "" + videoList.get(position).getCategoryId());
        startActivity(intent);

    }
}
