package com.evtazo.classnotes.api;

import com.evtazo.classnotes.pojo.category.CategoryResponse;
import com.evtazo.classnotes.pojo.vidlist.VidResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The web API: the categories, and the videos of the category named by the category_id parameter.
 */
public interface APIInterface {

    @GET("/111/rakesh_yadav_category_api.php")
    Call<CategoryResponse> getCategory();

    @GET
    Call<VidResponse> getVideoLists(@Url String url, @QueryMap Map<String, String> params);
}
