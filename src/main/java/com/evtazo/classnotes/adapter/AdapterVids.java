/*
 * RecyclerView adapter for the related-video rows. Each row shows a title and a thumbnail, and a
 * tap is reported to the RecyclerViewCallBack as the row position, leaving navigation to the
 * caller. VideoViewActivity builds it with its fetched list and itself as the callback, then looks
 * up that position in the same list.
 */
package com.evtazo.classnotes.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtazo.classnotes.R;
import com.evtazo.classnotes.callback.RecyclerViewCallBack;
import com.evtazo.classnotes.pojo.vidlist.DataItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterVids extends RecyclerView.Adapter<AdapterVids.SingleItemRowHolder> {
    List<DataItem> itemsList;
    Context mContext;
    String str_cat_id, strIsVideoList;
    private RecyclerViewCallBack listner;

    public AdapterVids(Context context, List<DataItem> itemsList, String str_cat_id, String strIsVideoList, RecyclerViewCallBack listner) {
        this.mContext = context;
        this.itemsList = itemsList;
        this.str_cat_id = str_cat_id;
        this.strIsVideoList = strIsVideoList;
        this.listner = listner;
    }

    @Override
    public AdapterVids.SingleItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_related_view_video, null);
        return new AdapterVids.SingleItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, final int position) {

        holder.title_of_videos.setText(itemsList.get(position).getVideoTitle());

        // A non-empty id is turned into a YouTube thumbnail address; for example, id abc gives a
        // path ending in vi/abc/0.jpg. Empty ids and failed downloads both show the launcher icon.
        if (!itemsList.get(position).getYoutubeVideoId().isEmpty() && !itemsList.get(position).getYoutubeVideoId().equals("")) {
            String image_url = "https://img.youtube.com/vi/" + itemsList.get(position).getYoutubeVideoId() + "/0.jpg";
            Log.d("YouTube Video items : ", " - - " + image_url);
            Picasso.get().load(image_url).error(mContext.getResources().getDrawable(R.mipmap.ic_launcher)).into(holder.thumb_view);

        } else {
            Picasso.get().load(R.mipmap.ic_launcher).error(mContext.getResources().getDrawable(R.mipmap.ic_launcher)).into(holder.thumb_view);

        }
        // The position is fixed at bind time and passed on as-is, so the callback's own list must
        // match itemsList index for index.
        holder.layout_related_video_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listner.OnItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count is read straight from itemsList, so the list given to the constructor
        // decides how many rows exist.
        return itemsList.size();
    }

    /**
     * Looks up the row's three views once per inflated row, so each bind reuses them instead of
     * searching the layout again.
     */
    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        TextView title_of_videos;
        ImageView thumb_view;
        RelativeLayout layout_related_video_item;

        public SingleItemRowHolder(View view) {
            super(view);
            layout_related_video_item = view.findViewById(R.id.layout_related_video_item);
            title_of_videos = view.findViewById(R.id.title_of_videos);
            thumb_view = view.findViewById(R.id.thumb_view);
        }

    }


}
