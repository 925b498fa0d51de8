/*
 * Shows the templates of one category in a two-column grid. onCreate decodes the "swapItem" intent
 * extra from JSON into a SwapItem, refills the static swapImageList from its image_list and binds
 * a TemplateAdapter to that list. A native ad is loaded into the ad container unless the purchased
 * flag is "1" or both ad settings are "11". The activity records itself in
 * MyApplication.currentCategoryActivity and clears that entry in onDestroy. onResume and the
 * activity-result callback redraw the grid by notifying the adapter.
 */
package com.selmevan.deepface.faceswap.reface.activity;

import app.shared.AppHelper;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TemplateAdapter;
import ads.IAdsApplication;
import data.DataManager;
import app.listeners.CategoryListNativeAdCallback;
import app.nativead.NativeAdPresenter;
import app.util.AppPreferences;
import app.util.AppUtils;

import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.application.MyApplication;
import com.selmevan.deepface.faceswap.reface.model.SwapImage;
import com.selmevan.deepface.faceswap.reface.model.SwapItem;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;

import java.util.ArrayList;

public class CategoryListActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public TemplateAdapter adapter;
    public ImageView backButton;
    public DataManager dataManager;
    public TextView titleText;
    public SwapItem swapItemSelected;
    public boolean isDataLoaded = false;

    public IAdsApplication adsApplication;
    public boolean isAdLoaded = false;
    public InterstitialAd adController;
    /**
     * Static, so it is shared by every instance of this screen; each onCreate clears and refills
     * it, replacing what an earlier instance held.
     */
    public static ArrayList<SwapImage> swapImageList = new ArrayList<>();
    public static int totalTemplateCount = 0;
    /**
     * Reset to 1 on each onCreate.
     */
    public static int currentPageIndex = 1;

    @Override
    public final void onResume() {
        super.onResume();
        // The null check covers a resume before onCreate has set the adapter.
        RecyclerView.Adapter recyclerAdapter = this.adapter;
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setFullScreen(this);
        setContentView(R.layout.activity_category);
        MyApplication.currentCategoryActivity=this;

        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayout llProgress = (LinearLayout) findViewById(R.id.llProgress);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ly_data_loader);
        this.backButton = (ImageView) findViewById(R.id.btn_back);
        this.titleText = (TextView) findViewById(R.id.tv_title);
        // Clearing before the addAll below keeps the templates of a previous category from staying
        // in the list.
        swapImageList.clear();


        RelativeLayout constraintAds = findViewById(R.id.constraintAds);
        final ShimmerFrameLayout shimmerViewContainer = findViewById(R.id.shimmerEffect);
        View adView = findViewById(R.id.ad_container);
        FrameLayout frameLayout = findViewById(R.id.flNativeAds);
        // Either condition hides the whole ad area and skips loading; otherwise the shimmer runs
        // until the callback, which gets the frame, shimmer and ad view, handles the load result.
        if (AppPreferences.getInstance(this).getPurchased().equals("1") || (AppHelper.primaryAdSetting.equals("11") && AppHelper.secondaryAdSetting.equals("11"))) {
            adView.setVisibility(View.GONE);
        } else {
            NativeAdPresenter nativeAd = new NativeAdPresenter(this);
            Drawable bg = nativeAd.createButtonBackground();
            constraintAds.setBackground(bg);
            adView.setVisibility(View.VISIBLE);
            shimmerViewContainer.startShimmer();
            nativeAd.loadAd(AppHelper.adPreloader, frameLayout, AppHelper.primaryAdSetting, AppHelper.secondaryAdSetting, this, new CategoryListNativeAdCallback(frameLayout, shimmerViewContainer, adView));
        }


        getIntent().getBooleanExtra("isSlider", false);

        // The extra holds a SwapItem serialized as JSON; the decoded object also supplies the
        // category title and is passed to the adapter.
        this.swapItemSelected = new Gson().fromJson(getIntent().getStringExtra("swapItem"), SwapItem.class);

            swapImageList.addAll(swapItemSelected.image_list);
            currentPageIndex = 1;
            // Equals the size of the list just filled, since it was cleared first.
            totalTemplateCount = swapImageList.size();

        // Refresh the list when a launched screen returns RESULT_OK.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
            @Override
            public final void onActivityResult(Object result) {
                if (((ActivityResult) result).getResultCode() == -1) {
                    CategoryListActivity.this.adapter.notifyDataSetChanged();
                }
            }
        });
        // The adapter gets the same static list object, so changes to swapImageList show up once
        // notifyDataSetChanged runs.
        TemplateAdapter templateAdapter = new TemplateAdapter(this, swapImageList, this.swapItemSelected);
        this.adapter = templateAdapter;
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        this.recyclerView.setAdapter(adapter);
        this.titleText.setText(this.swapItemSelected.category_name);

        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                    // The back button takes the same path as the system back key.
                    CategoryListActivity.this.onBackPressed();
            }
        });

    }

    @Override
    public final void onDestroy() {
        // The equality check clears the field only while it still points at this instance, so a
        // newer CategoryListActivity that registered itself in its own onCreate keeps its entry.
        super.onDestroy();
        // The application's reference is dropped, so the closed screen can be freed.
        if (MyApplication.currentCategoryActivity == this) {
            MyApplication.currentCategoryActivity = null;
        }
    }

}
