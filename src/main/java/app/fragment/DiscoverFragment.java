/*
 * Loads the discover list from the server and shows it in a RecyclerView, with a loader and a
 * retry row around the request. onCreateView binds the views, starts fetchDiscoverData and wires
 * the buttons. The request callback either installs a HomeDiscoverAdapter and hides the loader, or
 * hides the spinner and shows the retry row. Tapping retry shows the loader again and repeats the
 * request, so the fetch can run many times for one view, each time reading the view fields that
 * onCreateView assigns.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HomeDiscoverAdapter;

import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.activity.PremiumActivity;
import com.selmevan.deepface.faceswap.reface.activity.SettingActivity;
import com.selmevan.deepface.faceswap.reface.api.APIClient;
import com.selmevan.deepface.faceswap.reface.model.SwapItem;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class DiscoverFragment extends Fragment {
   public ImageView profileButton;
   public ImageView proButton;
   public TextView retryText;
   public LinearLayout loaderLayout;
   public LinearLayout progressLayout;
   public LinearLayout retryLayout;
   public RecyclerView recyclerView;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View root = inflater.inflate(R.layout.fragment_discover, container, false);
      this.retryLayout = (LinearLayout)root.findViewById(R.id.ly_data_retry);
      this.progressLayout = (LinearLayout)root.findViewById(R.id.ly_progress_loading);
      this.loaderLayout = (LinearLayout)root.findViewById(R.id.ly_data_loader);
      this.profileButton = (ImageView)root.findViewById(R.id.btn_user_profile);
      this.proButton = (ImageView)root.findViewById(R.id.btn_pro);
      this.retryText = (TextView)root.findViewById(R.id.tv_retry);
      this.recyclerView = (RecyclerView)root.findViewById(R.id.discover_recycler_view);
      // Called only after every view field is assigned, because the callback reads progressLayout,
      // retryLayout, loaderLayout and recyclerView.
      this.fetchDiscoverData();
      this.profileButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            DiscoverFragment.this.requireActivity().startActivity(new Intent(DiscoverFragment.this.getActivity(), SettingActivity.class));
         }
      });
      this.proButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            DiscoverFragment.this.requireActivity().startActivity(new Intent(DiscoverFragment.this.getActivity(), PremiumActivity.class).putExtra("splash", false));
         }
      });
      this.retryText.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            // 0 is View.VISIBLE and 8 is View.GONE, so this restores the loading state before
            // fetching again.
            DiscoverFragment.this.loaderLayout.setVisibility(0);
            DiscoverFragment.this.progressLayout.setVisibility(0);
            DiscoverFragment.this.retryLayout.setVisibility(8);
            DiscoverFragment.this.fetchDiscoverData();
         }
      });
      return root;
   }

   public final void fetchDiscoverData() {
      APIClient.getClient()
              .create(APIClient.ApiInterface.class)
              .getDiscoverData()
              .enqueue(new Callback<JsonObject>() {
         @Override
         public final void onFailure(Call<JsonObject> call, Throwable t) {
            // loaderLayout stays visible here; only the success path hides it.
            DiscoverFragment.this.progressLayout.setVisibility(8);
            DiscoverFragment.this.retryLayout.setVisibility(0);
         }

         @Override
         public final void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            // A non-2xx response, or a body that cannot be read, shows the retry row like a failure.
            if (response.isSuccessful()) {
               try {
                  // The Gson body is written back to text and parsed with org.json so the
                  // data.home_list path can be walked; a missing key throws JSONException, handled
                  // just below.
                  JSONObject json = new JSONObject(new Gson().toJson(response.body()));

                  try {
                     // The TypeToken subclass carries the ArrayList<SwapItem> element type that
                     // Gson needs to build SwapItem objects.
                     Type listType = new SwapItemListType().getType();
                     ArrayList<SwapItem> swapItems = new Gson()
                             .fromJson(json.getJSONObject("data").getJSONArray("home_list").toString(), listType);
                     DiscoverFragment.this.recyclerView
                             .setAdapter(new HomeDiscoverAdapter(DiscoverFragment.this.getActivity(), swapItems));
                     // Only the loader is hidden; the progress and retry rows keep their
                     // visibility.
                     DiscoverFragment.this.loaderLayout.setVisibility(8);
                  } catch (JSONException jsonError) {
                     DiscoverFragment.this.progressLayout.setVisibility(8);
                     DiscoverFragment.this.retryLayout.setVisibility(0);
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  this.onFailure(call, e);
               }
            } else {
               // The HttpException wraps the response, but onFailure ignores its throwable.
               this.onFailure(call, new HttpException(response));
            }
         }
      });
   }
}
