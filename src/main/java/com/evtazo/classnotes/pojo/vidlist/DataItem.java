/*
 * One video row of the video answer, filled by Gson from the youtube_video_id, video_title and
 * category_id keys; the tests expect a row with an empty id to show the launcher icon as its
 * thumbnail.
 */
package com.evtazo.classnotes.pojo.vidlist;

import com.google.gson.annotations.SerializedName;

public class DataItem {

    @SerializedName("youtube_video_id")
    private String youtubeVideoId;

    @SerializedName("video_title")
    private String videoTitle;

    @SerializedName("category_id")
    private String categoryId;

    public String getYoutubeVideoId() {
        return youtubeVideoId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
