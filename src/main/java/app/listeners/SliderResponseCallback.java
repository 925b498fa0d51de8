/*
 * Replaces the shared AppUtils.intros list with the Intro entries from the reply's "slider" array.
 * The list changes only after a full parse succeeds, so a failed or unsuccessful reply leaves the
 * earlier entries in place.
 */
package app.listeners;

import android.widget.Toast;

import com.selmevan.deepface.faceswap.reface.activity.SplashActivityNew;
import com.selmevan.deepface.faceswap.reface.model.Intro;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the slider/intro API response.
 *
 * <ul>
 *   <li>onResponse: parses the "slider" array from the JSON and fills {@link AppUtils#intros}</li>
 *   <li>onFailure: shows a "Fail..." toast</li>
 * </ul>
 */
public final class SliderResponseCallback implements Callback<JsonObject> {

    public final SplashActivityNew activity;

    /** Type of the "slider" array: a list of Intro objects. */
    public static final class SliderListType extends TypeToken<ArrayList<Intro>> {
    }

    public SliderResponseCallback(SplashActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // A non-2xx reply is dropped silently; only a network failure shows the toast.
        if (!response.isSuccessful()) {
            return;
        }

        try {
            Gson gson = new Gson();
            // The body is turned back into text so org.json can pull out the array. A null body
            // becomes "null", which JSONObject rejects, and the catch absorbs the error.
            String jsonString = gson.toJson(response.body());
            JSONArray sliderArray = new JSONObject(jsonString).getJSONArray("slider");
            String arrayString = sliderArray.toString();
            // The TypeToken subclass keeps the generic type ArrayList<Intro> at run time, so Gson
            // builds Intro objects.
            ArrayList<Intro> intros = gson.fromJson(arrayString, new SliderListType().getType());

            if (intros != null) {
                AppUtils.intros.clear();
                AppUtils.intros.addAll(intros);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Toast.makeText(activity, "Fail...", Toast.LENGTH_SHORT).show();
    }
}
