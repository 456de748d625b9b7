/*
 * Gson target for the category answer: its "data" array becomes the list of category rows.
 */
package com.evtazo.classnotes.pojo.category;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResponse {

    @SerializedName("data")
    private List<DataItem> data;

    public List<DataItem> getData() {
        return data;
    }
}
