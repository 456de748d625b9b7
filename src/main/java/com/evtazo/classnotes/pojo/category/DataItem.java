/*
 * One category row of the category answer, filled by Gson from the cat_id, cat_name and cat_image
 * keys; a key missing from the JSON leaves its field null.
 */
package com.evtazo.classnotes.pojo.category;

import com.google.gson.annotations.SerializedName;

public class DataItem {

    @SerializedName("cat_id")
    private String catId;

    @SerializedName("cat_name")
    private String catName;

    @SerializedName("cat_image")
    private String catImage;

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public String getCatImage() {
        return catImage;
    }
}
