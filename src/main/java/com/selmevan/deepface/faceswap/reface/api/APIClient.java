/*
 * Builds Retrofit clients that parse responses with Gson, and declares the GET calls made through
 * them. Each call returns the whole response as a raw JsonObject for the caller to pick apart, and
 * getDiscoverData and getHomeData fetch the same file.
 */
package com.selmevan.deepface.faceswap.reface.api;

import com.selmevan.deepface.faceswap.reface.application.MyApplication;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

public final class APIClient {

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(MyApplication.apiBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }


    public interface ApiInterface {
        @GET("HomeData.json")
        Call<JsonObject> getDiscoverData();

        @GET("HomeData.json")
        Call<JsonObject> getHomeData();

        @GET("Cloth/aicloth.json")
        Call<JsonObject> getHomeDataV7();

        @GET("slider.json")
        Call<JsonObject> getSliderData();
    }
}
