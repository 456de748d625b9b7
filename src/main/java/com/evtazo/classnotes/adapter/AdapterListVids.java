/*
 * RecyclerView adapter that shows each video's title and thumbnail and, only in "list" mode, opens
 * PreviewViewVideoActivity when a row is tapped. Rows are inflated in onCreateViewHolder and
 * filled in onBindViewHolder from itemsList. The click listener is rebuilt on every bind with that
 * bind's position. The category id sent to the preview comes from the adapter, not from the tapped
 * item.
 */
package com.evtazo.classnotes.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtazo.classnotes.PreviewViewVideoActivity;
import com.evtazo.classnotes.R;
import com.evtazo.classnotes.callback.RecyclerViewCallBack;
import com.evtazo.classnotes.pojo.vidlist.DataItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterListVids extends RecyclerView.Adapter<AdapterListVids.SingleItemRowHolder> {
    List<DataItem> itemsList;
    Context mContext;
    /**
     * str_cat_id is forwarded unchanged to every preview. strIsVideoList decides whether taps do
     * anything and is matched exactly against "list".
     */
    String str_cat_id, strIsVideoList;
    private RecyclerViewCallBack listner;

    public AdapterListVids(Context context, List<DataItem> itemsList, String str_cat_id, String strIsVideoList, RecyclerViewCallBack listner) {
        this.mContext = context;
        this.itemsList = itemsList;
        this.str_cat_id = str_cat_id;
        this.strIsVideoList = strIsVideoList;
        this.listner = listner;
    }

    @Override
    public AdapterListVids.SingleItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_view_lists, null);
        return new AdapterListVids.SingleItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, final int position) {

        holder.title_of_videos.setText(itemsList.get(position).getVideoTitle());

        // A non-empty id is turned into a YouTube thumbnail address; for example, id abc gives a
        // path ending in vi/abc/0.jpg. The launcher icon is shown both when that download fails
        // and when the id is empty.
        if (!itemsList.get(position).getYoutubeVideoId().isEmpty() && !itemsList.get(position).getYoutubeVideoId().equals("")) {
            String image_url = "https://img.youtube.com/vi/" + itemsList.get(position).getYoutubeVideoId() + "/0.jpg";
            Log.d("YouTube Video items : ", " - - " + image_url);
            Picasso.get().load(image_url).error(mContext.getResources().getDrawable(R.mipmap.ic_launcher)).into(holder.thumb_view);

        } else {
            Picasso.get().load(R.mipmap.ic_launcher).error(mContext.getResources().getDrawable(R.mipmap.ic_launcher)).into(holder.thumb_view);

        }
        // The listener keeps the position from this bind; if itemsList changes without a rebind, a
        // tap opens whatever item is now at that index.
        holder.layout_video_view_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In any mode other than "list" the tap does nothing.
                if (strIsVideoList.equals("list")) {
                    Intent intent = new Intent(mContext, PreviewViewVideoActivity.class);
                    intent.putExtra("video_id", "" + itemsList.get(position).getYoutubeVideoId());
                    intent.putExtra("video_title", "" + itemsList.get(position).getVideoTitle());
                    intent.putExtra("category_id", "" + str_cat_id);
                    mContext.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count is read straight from itemsList, so the list given to the constructor must
        // not be null.
        return itemsList.size();
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        TextView title_of_videos;
        ImageView thumb_view;
        RelativeLayout layout_video_view_item;

        public SingleItemRowHolder(View view) {
            super(view);
            layout_video_view_item = view.findViewById(R.id.layout_video_view_item);
            title_of_videos = view.findViewById(R.id.title_of_videos);
            thumb_view = view.findViewById(R.id.thumb_view);
        }

    }


}
