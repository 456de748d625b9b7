/*
 * Entry screen that lists video categories. onCreate turns off the ad SDK's splash ad, initialises
 * the SDK, starts getCategoryData and attaches a row click listener. getCategoryData fetches the
 * categories asynchronously. When the response has a body, it stores them in categoryList and
 * shows them through CustomAdapter, which draws each row's image. A tap opens
 * ListViewVideoActivity with the chosen category's id and name, read from the same categoryList
 * that backs the adapter.
 */
package com.evtazo.classnotes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evtazo.classnotes.api.APIClient;
import com.evtazo.classnotes.api.APIInterface;
import com.evtazo.classnotes.pojo.category.CategoryResponse;
import com.evtazo.classnotes.pojo.category.DataItem;
import com.squareup.picasso.Picasso;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {

    ListView single_cat_list_view;
    /**
     * Assigned in the category callback and read by the click listener. It is null until the first
     * response.
     */
    List<DataItem> categoryList;

    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        StartAppSDK.setTestAdsEnabled(false);

        // Disable Splash Ads
        StartAppAd.disableSplash();
        single_cat_list_view = findViewById(R.id.single_cat_list_view);

        StartAppSDK.init(this, getApplication().getString(R.string.startAppId), false);

        // The request is enqueued before the listener is attached. This order is harmless because
        // no rows, and so no clicks, exist until the callback sets the adapter.
        getCategoryData();

        single_cat_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.d("VideoCategory : ", " - - " + categoryList.get(i).getCatId());

                Intent intent = new Intent(MainActivity.this,
                        ListViewVideoActivity.class);
                // Both values are forced to strings with "", so a null id or name reaches the next
                // screen as "null".
                intent.putExtra("category_id", "" + categoryList.get(i).getCatId());
                intent.putExtra("category_name", "" + categoryList.get(i).getCatName());
                startActivity(intent);
            }
        });
    }


    /**
     * Enqueues the category request with no parameters. Retrofit delivers the callback on the main
     * thread, so the ListView can be updated inside it.
     */
    public void getCategoryData() {

        APIInterface apiInterface = APIClient.getClient(getApplicationContext()).create(APIInterface.class);

        Call<CategoryResponse> call = apiInterface.getCategory();
        call.enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                // Reset before the body check, so a response without a body leaves an empty list
                // and no adapter change.
                categoryList = new ArrayList<>();
                // error responses carry no body
                if (response.body() == null) {
                    return;
                }

                categoryList = response.body().getData();

                // The adapter keeps a reference to this same list, so the click listener's index
                // into categoryList matches the row positions.
                CustomAdapter customAdapter = new CustomAdapter(MainActivity.this, categoryList);
                single_cat_list_view.setAdapter(customAdapter);
            }

            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                Toast.makeText(MainActivity.this, "List did not load", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Minimal ListView adapter. The count comes from the list, getItem returns null and getItemId
     * returns 0, and getView sets only the row image.
     */
    private class CustomAdapter extends BaseAdapter {

        private Context context;
        List<DataItem> categoryList;
        private LayoutInflater layoutInflater;

        public CustomAdapter(Context context, List<DataItem> categoryList) {

            this.context = context;
            this.categoryList = categoryList;
            // The inflater is looked up once per adapter and reused for each newly inflated row.
            layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return categoryList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Reuses a recycled row when the ListView passes one and inflates only otherwise. With
            // attachToRoot false, the ListView adds the row itself.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.single_category_item, parent, false);
            }

            ImageView category_image = convertView.findViewById(R.id.single_category_image);
            // An empty image address loads the launcher icon directly. Otherwise the address is
            // loaded, with the launcher icon as the error image shown if that load fails.
            if (categoryList.get(position).getCatImage().isEmpty() || categoryList.get(position).getCatImage().equals("")) {
                Picasso.get().load(R.mipmap.ic_launcher)
                        .error(context.getResources().getDrawable(R.mipmap.ic_launcher)).into(category_image);
            } else {
                Picasso.get().load(categoryList.get(position).getCatImage())
                        .error(context.getResources().getDrawable(R.mipmap.ic_launcher)).into(category_image);
            }

            return convertView;
        }
    }

    private void startAppAd(int pos) {
        if (startAppAd.isReady()) {
            startAppAd.showAd();
        } else {
            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(MainActivity.this,
                    ListViewVideoActivity.class);
            intent.putExtra("category_id", "" + categoryList.get(pos).getCatId());
            intent.putExtra("category_name", "" + categoryList.get(pos).getCatName());
            startActivity(intent);
        }
    }

}
