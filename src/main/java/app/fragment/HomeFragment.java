/*
 * Builds the home screen: it inflates the layout, fetches home data with one asynchronous Retrofit
 * call, and fills a vertical list of style items and an image banner carousel from the response.
 * The JSON body is converted by Gson twice: first into an org.json tree to walk, then the
 * home_list array into SwapItem objects for HomeStylesAdapter. Each banner adds one ImageSlider
 * page to the carousel and one Slider to the sliders list in the same order, so a page position
 * indexes sliders directly when the title is updated. A loader shows until the banners are parsed,
 * and a retry layout appears on network failure, non-2xx status or an unreadable body.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.activity.PremiumActivity;
import com.selmevan.deepface.faceswap.reface.activity.SettingActivity;
import com.selmevan.deepface.faceswap.reface.api.APIClient;
import com.selmevan.deepface.faceswap.reface.model.Slider;
import com.selmevan.deepface.faceswap.reface.model.SwapItem;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.potyvideo.slider.library.Indicators.PagerIndicator;
import com.potyvideo.slider.library.SliderLayout;

import app.adapter.HomeStylesAdapter;
import app.util.AppUtils;

import slider.BaseSlider;
import slider.ImageSlider;

import pager.SliderViewPager;

import animation.SliderAnimation;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class HomeFragment extends Fragment implements SliderViewPager.SliderPageListener {

    /**
     * Banner metadata kept in the same order as the carousel pages; page-change listeners read
     * category_name from it by page position, and it is only appended to, once per banner in the
     * response.
     */
    public ArrayList<Slider> sliders = new ArrayList<>();
    public PagerIndicator pagerIndicator;
    /**
     * Replaced as a whole, not appended to, when home_list is parsed, and the adapter is built on
     * the new list.
     */
    public ArrayList<SwapItem> swapItems = new ArrayList<>();

    /**
     * Stays null if home_list cannot be parsed, which is why the callback checks it before
     * notifying.
     */
    public HomeStylesAdapter homeAdapter;
    /**
     * The loader is shown before the request and hidden only after banner_list has been processed;
     * the retry layout is shown by onFailure and is not hidden again in this class.
     */
    public LinearLayout loaderLayout,retryLayout;
    public LinearLayout tryItLayout;
    public RecyclerView recyclerView;
    public TextView sliderTitle;
    public ImageView userProfileButton, proButton;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_home_main, container, false);
        SliderLayout sliderLayout = v.findViewById(R.id.recycle_banner);
        tryItLayout = v.findViewById(R.id.ly_try_it);
        pagerIndicator = v.findViewById(R.id.custom_indicator);
        sliderTitle = v.findViewById(R.id.tv_slider_title);
        recyclerView = v.findViewById(R.id.recycler_view);
        userProfileButton = v.findViewById(R.id.btn_user_profile);
        proButton = v.findViewById(R.id.btn_pro);
        loaderLayout = v.findViewById(R.id.ly_data_loader);
        retryLayout = v.findViewById(R.id.ly_data_retry);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));

        // Builds the service from the shared Retrofit client; getHomeData is the only request made
        // with it here.
        APIClient.ApiInterface apiInterface = APIClient.getClient().create(APIClient.ApiInterface.class);
        loaderLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);

        // The result is not used; the request is sent either way.
        AppUtils.checkInternet(getActivity());
        Call<JsonObject> call = apiInterface.getHomeData();
        // enqueue sends the request off the main thread and calls onResponse or onFailure later on
        // the main thread, after onCreateView has returned, so the carousel settings below are
        // applied first and those set inside the callback come after them.
        call.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                // A non-2xx response, or a body that cannot be read, shows the retry layout like a
                // failure.
                if (response.isSuccessful()) {

                    try {
                        // Round-trips the Gson JsonObject through a JSON string to get an org.json
                        // JSONObject, whose getJSONObject and getJSONArray throw JSONException
                        // when a key is missing.
                        JSONObject jsonResult = new JSONObject(new Gson().toJson(response.body()));
                        Type listType = new TypeToken<ArrayList<SwapItem>>() {
                        }.getType();

                        try {
                            // A missing data or home_list key is caught by the empty catch below,
                            // leaving the list without an adapter while the banners are still
                            // processed.
                            swapItems = new Gson().fromJson(jsonResult.getJSONObject("data").getJSONArray("home_list").toString(), listType);
                            homeAdapter = new HomeStylesAdapter(swapItems, getActivity());
                            recyclerView.setAdapter(homeAdapter);
                        } catch (JSONException e) {
                        }


                        try {
                            // Every field is read with optString, so a missing key gives "" and
                            // the loop goes on.
                            JSONArray jsonArray = jsonResult.getJSONObject("data").getJSONArray("banner_list");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                String sImg = object.optString("banner_image");
                                String catID = object.optString("category_id");
                                String catName = object.optString("category_name");
                                String label = object.optString("label");
                                String count = object.optString("count");

                                // Each banner adds one carousel page and one Slider entry
                                // together, keeping sliders.get(position) aligned with the page;
                                // with three banners, pages 0 to 2 map to entries 0 to 2.
                                BaseSlider ImageSliderView = new ImageSlider(getActivity());
                                ImageSliderView.url = sImg;

                                Slider slider = new Slider();
                                slider.setCategory_name(catName);
                                slider.setCategory_id(catID);
                                slider.setCount(count);
                                slider.setLabel(label);
                                slider.setBanner_image(sImg);
                                sliders.add(slider);
                                getContext();

                                sliderLayout.addSlider(ImageSliderView);
                            }
                            // The title starts on the first banner's category name; with no
                            // banners it keeps the text from the layout.
                            if (sliders.size() != 0) {
                                sliderTitle.setText(sliders.get(0).category_name);
                            }

                            // These settings are applied after the ones set in onCreateView, so
                            // here the custom indicator and a 3000 ms duration are set on top of
                            // the preset indicator and 4000 ms.
                            sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
                            sliderLayout.setCustomIndicator(pagerIndicator);
                            sliderLayout.setCustomAnimation(new SliderAnimation(false));
                            sliderLayout.setDuration(3000);

                            // A second title listener besides the one added in onCreateView; both
                            // set the same title for the selected page.
                            sliderLayout.addOnPageChangeListener(new SliderViewPager.SliderPageListener() {
                                @Override
                                public void onPageScrollStarted() {

                                }

                                @Override
                                public void onPageScrollEnded() {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    sliderTitle.setText(sliders.get(position).category_name);
                                }
                            });
                            if (homeAdapter != null) {
                                homeAdapter.notifyDataSetChanged();
                            }
                            // Reached only when banner_list was read; a JSONException from it
                            // keeps the loader visible and does not show the retry layout.
                            loaderLayout.setVisibility(View.GONE);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        // Any other exception while handling the body, such as a failed
                        // conversion, is passed to onFailure so the retry layout appears.
                        e.printStackTrace();
                        onFailure(call, e);
                    }
                } else {
                    // A non-2xx status is wrapped in an HttpException so it takes the same path as
                    // a network failure.
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Only the retry layout changes here; the loader keeps whatever visibility it had.
                retryLayout.setVisibility(View.VISIBLE);

            }
        });

        // Initial carousel setup, done before any page exists; the callback sets these properties
        // again once banners are added.
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderLayout.setCustomAnimation(new SliderAnimation());
        sliderLayout.setDuration(4000);

        // This fragment's own listener methods are empty, so the title update comes from the
        // anonymous listener added next.
        sliderLayout.addOnPageChangeListener(this);
        sliderLayout.addOnPageChangeListener(new SliderViewPager.SliderPageListener() {
            @Override
            public void onPageScrollStarted() {

            }

            @Override
            public void onPageScrollEnded() {

            }

            @Override
            public void onPageSelected(int position) {
                // The position comes from the carousel, whose pages match sliders one to one, so
                // it indexes that list.
                sliderTitle.setText(sliders.get(position).category_name);
            }
        });

        userProfileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        });

        proButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the premium screen with the boolean extra splash set to false.
                startActivity(new Intent(getActivity(), PremiumActivity.class).putExtra("splash",false));
            }
        });

        tryItLayout.setOnClickListener(view -> {

        });
        return v;
    }

    @Override
    public void onPageScrollStarted() {

    }

    @Override
    public void onPageScrollEnded() {

    }

    @Override
    public void onPageSelected(int position) {

    }
}
