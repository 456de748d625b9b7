/*
 * Gson target for a category's video answer: its "data" array becomes the list of video rows.
 */
package com.evtazo.classnotes.pojo.vidlist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VidResponse {

    @SerializedName("data")
    private List<DataItem> data;

    public List<DataItem> getData() {
        return data;
    }
}
