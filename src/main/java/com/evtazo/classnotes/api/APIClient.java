package com.evtazo.classnotes.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evtazo.classnotes.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the web API whose base URL is the api_base_url string resource.
 */
public class APIClient {

    public static Retrofit getClient(Context context) {
        // Callbacks are posted to the main thread, where the screens touch their views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
    }
}
