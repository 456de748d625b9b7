/*
 * Plays a video passed in by intent and lists other videos of the same category beneath it.
 * onCreate reads the video id, title and category id, sets up the player and its listeners,
 * configures StartApp ads, and then calls getVideoList. That method fetches the category's videos
 * through Retrofit and, on success, attaches an AdapterVids with this activity as its click
 * callback. Row taps come back to OnItemClick, which reads videoList by position and opens
 * RelatedViewVideoActivity with that item's id, title and category id, so clicks only make sense
 * after a successful response has bound the adapter.
 */
package com.evtazo.classnotes;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.evtazo.classnotes.adapter.AdapterVids;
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

public class VideoViewActivity extends AppCompatActivity implements RecyclerViewCallBack {

    YouTubePlayerView youtube_player_viewer;
    RecyclerView recycler_data_videos_view;
    String video_id, video_title, category_id;
    TextView title_of_videos;
    /**
     * Holds the server's items in adapter order. OnItemClick and startAppAd index into it with the
     * adapter position, so it must be the same list the adapter was built from.
     */
    List<DataItem> videoList;
    AdapterVids adapter;
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);

        // Test ads are switched off, so the SDK serves live ads.
        StartAppSDK.setTestAdsEnabled(false);

        Intent intent = getIntent();
        video_id = intent.getStringExtra("video_id");
        video_title = intent.getStringExtra("video_title");
        category_id = intent.getStringExtra("category_id");
        title_of_videos = findViewById(R.id.title_of_videos);
        youtube_player_viewer = findViewById(R.id.youtube_player_viewer);
        recycler_data_videos_view = findViewById(R.id.recycler_data_videos_view);

        getLifecycle().addObserver(youtube_player_viewer);

        title_of_videos.setText("" + video_title);



        // Initialises StartApp with the app id kept in string resources, before the
        // auto-interstitial configuration below.
        StartAppSDK.init(this, getApplication().getString(R.string.startAppId), false);

        //Auto Ad  apply
        StartAppAd.enableAutoInterstitial();
        // Automatic interstitials are spaced two activities apart, so the SDK, not this class,
        // decides when one appears as the user moves between screens.
        StartAppAd.setAutoInterstitialPreferences(
                new AutoInterstitialPreferences()
                        .setActivitiesBetweenAds(2));

        youtube_player_viewer.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {

            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                super.onReady(youTubePlayer);
                // Loading waits until the player is ready and starts at 0 seconds; an empty id
                // leaves the player idle.
                if (!video_id.isEmpty()) {
                youTubePlayer.loadVideo(video_id, 0);
            }
                Log.d("ItemClicked Ready: ", " - - " + "Here ");
            }

            @Override
            public void onApiChange(@NonNull YouTubePlayer youTubePlayer) {
                super.onApiChange(youTubePlayer);
            }

            @Override
            public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError error) {
                super.onError(youTubePlayer, error);
            }

            @Override
            public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float duration) {
                super.onVideoDuration(youTubePlayer, duration);
            }

            @Override
            public void onVideoId(@NonNull YouTubePlayer youTubePlayer, @NonNull String videoId) {
                super.onVideoId(youTubePlayer, videoId);
            }
        });

        // Entering full screen turns landscape with a full-parent height; exiting restores portrait
        // and a content-sized height.
        youtube_player_viewer.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                Log.d("ItemClicked Video: ", " - - " + "Entry Here ");
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                youtube_player_viewer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                youtube_player_viewer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        });

        // The list request starts only after the player is configured, and its result arrives
        // asynchronously, so the list can appear before or after the video starts.
        getVideoList();
    }

    private void addFullScreenListenerToPlayer() {

    }


    /**
     * When an ad is ready it is shown and no navigation happens. Otherwise a toast appears and the
     * user goes straight to the video at this position, with the intent built the same way as in
     * OnItemClick.
     */
    private void startAppAd(int position) {



        if (startAppAd.isReady()) {
            startAppAd.showAd();
        }
        else {
            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(this, RelatedViewVideoActivity.class);
            intent.putExtra("video_id", "" + videoList.get(position).getYoutubeVideoId());
            intent.putExtra("video_title", "" + videoList.get(position).getVideoTitle());
            intent.putExtra("category_id", "" + videoList.get(position).getCategoryId());
            startActivity(intent);
        }
    }



    public void getVideoList() {
        // Builds the service from the shared client and sends the category id as the only
        // parameter; a null category_id is sent as the text null because of the concatenation.
        APIInterface apiService = APIClient.getClient(getApplicationContext()).create(APIInterface.class);
        Map<String, String> params = new HashMap<>();
        params.put("category_id", "" + category_id);
        Call<VidResponse> call = apiService.getVideoLists("/111/rakesh_yadav_videos_api.php", params);

        // enqueue runs the request off the main thread, and on Android Retrofit delivers both
        // callbacks on the main thread, which is why the views can be changed inside them.
        call.enqueue(new Callback<VidResponse>() {
            @Override
            public void onResponse(Call<VidResponse> call, Response<VidResponse> response) {
                // Resetting to an empty list first keeps videoList non-null even when the response
                // has no body, although no adapter is attached in that case.
                videoList = new ArrayList<>();
                // error responses carry no body
                if (response.body() == null) {
                    return;
                }
                videoList = response.body().getData();
                // Passing this activity as the callback routes every row tap back to OnItemClick
                // below.
                adapter = new AdapterVids(VideoViewActivity.this, videoList, category_id, "video", VideoViewActivity.this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                recycler_data_videos_view.setLayoutManager(layoutManager);
                // Fixed size tells the RecyclerView that changes to its items do not change its
                // own dimensions.
                recycler_data_videos_view.setHasFixedSize(true);
                recycler_data_videos_view.setAdapter(adapter);

            }

            // On failure the list is never populated; a toast tells the user.
            @Override
            public void onFailure(Call<VidResponse> call, Throwable t) {
                Toast.makeText(VideoViewActivity.this, "List did not load", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        youtube_player_viewer.release();
    }

    @Override
    public void OnItemClick(int position) {
        // position is the adapter position handed over by AdapterVids; for example, tapping the
        // third row gives 2 and opens videoList.get(2).
        Log.d("ItemClicked Video: ", " - - " + position);

        // Each extra goes through "" +, so a null getter result arrives as the text null rather
        // than as a missing extra.
        Intent intent = new Intent(this, RelatedViewVideoActivity.class);
        intent.putExtra("video_id", "" + videoList.get(position).getYoutubeVideoId());
        intent.putExtra("video_title", "" + videoList.get(position).getVideoTitle());
        intent.putExtra("category_id", "" + videoList.get(position).getCategoryId());
        startActivity(intent);
    }
}
