/*
 * Shows a horizontal pager of swap templates beside up to three saved face thumbnails, where the
 * user picks a face and then adds a new one or moves on to generation. Templates come from the
 * "swapItem" JSON extra, or from CategoryListActivity's static list when "fromCat" is set. Faces
 * come from FaceDatabase and are reloaded in onResume. Adding a face chains SelectImageActivity
 * (request 1001) into FaceDetectActivity (request 1002) through onActivityResult. Before each
 * launch the current page's img_url is written to the static AppUtils.key. For users who have not
 * purchased, both buttons share AppHelper.retryCount to interleave interstitials.
 */
package com.selmevan.deepface.faceswap.reface.activity;

import app.adapter.StyleAllAdapter;
import app.listeners.FaceAddNativeAdCallback;
import app.nativead.AdInterstitial;
import app.nativead.NativeAdPresenter;
import app.shared.AppHelper;
import app.util.AppPreferences;
import app.util.AppUtils;
import app.util.FaceDatabase;
import app.util.FileUtils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.model.CroppedFace;
import com.selmevan.deepface.faceswap.reface.model.SwapImage;
import com.selmevan.deepface.faceswap.reface.model.SwapItem;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

public class FaceAddActivity extends AppCompatActivity {

    public StyleAllAdapter adapter;
    public ViewPager2 viewPager;
    public ImageView backButton;
    public TextView countText;
    /**
     * Templates shown by the pager; filled once in onCreate and handed to StyleAllAdapter, so its
     * order defines the page indices and the counter.
     */
    public final ArrayList<SwapImage> imageList = new ArrayList<>();
    public TextView totalCountText;
    public FrameLayout addFaceButton;
    public ShapeableImageView faceView0;
    public ShapeableImageView faceView1;
    public ShapeableImageView faceView2;
    public TextView titleText;
    public ConstraintLayout addBubble;
    public TextView okButton;
    public SwapItem swapItem;
    /**
     * Saved faces from FaceDatabase; replaced on every onResume and reversed in place when there
     * are two or more, so thumbnail i shows element i of the reversed list.
     */
    public ArrayList<CroppedFace> croppedFaces = new ArrayList<>();
    /**
     * Index of the highlighted thumbnail, 0 to 2, sent to GenerateFaceActivity as the "pos" extra;
     * it counts in the reversed order of croppedFaces.
     */
    public int selectedFace = 0;
    /**
     * Cleared once the pager reaches its second-to-last page or starts on one of the last two;
     * nothing in this class sets it back to true.
     */
    public boolean canShowHint = true;
    /**
     * Page to open first, from the "pos" extra; defaults to 0.
     */
    public int position = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setFullScreen(this);
        setContentView(R.layout.activity_face_add);

        RelativeLayout constraintAds = findViewById(R.id.constraintAds);
        ShimmerFrameLayout shimmerEffect = findViewById(R.id.shimmerEffect);
        View llAds = findViewById(R.id.ad_container);

        FrameLayout flNativeAds = findViewById(R.id.flNativeAds);

        // Purchased users, stored as the string "1", get no native ad; the container is also
        // hidden when the unit id and the backup id both equal "11".
        if (AppPreferences.getInstance(FaceAddActivity.this).getPurchased().equals("1")) {
            llAds.setVisibility(View.GONE);
        } else if (AppHelper.nativeAdUnitId.equals("11") && AppHelper.nativeAdBackupId.equals("11")) {
            llAds.setVisibility(View.GONE);
        } else {
            NativeAdPresenter adPresenter = new NativeAdPresenter(this);
            constraintAds.setBackground(adPresenter.createButtonBackground());
            llAds.setVisibility(View.VISIBLE);
            // The shimmer placeholder runs while the ad loads into flNativeAds; the callback
            // receives the frame, the shimmer and the wrapper view.
            shimmerEffect.startShimmer();
            adPresenter.loadAd(AppHelper.adPreloader, flNativeAds, AppHelper.nativeAdUnitId, AppHelper.nativeAdBackupId, this, new FaceAddNativeAdCallback(flNativeAds,shimmerEffect,llAds));
        }


        viewPager = findViewById(R.id.viewpager);
        backButton = findViewById(R.id.btn_back);
        totalCountText = findViewById(R.id.tv_total_count);
        countText = findViewById(R.id.tv_count);
        addFaceButton = findViewById(R.id.btn_add_face);
        faceView0 = findViewById(R.id.iv_face0);
        faceView1 = findViewById(R.id.iv_face1);
        faceView2 = findViewById(R.id.iv_face2);
        titleText = findViewById(R.id.tv_title);
        addBubble = findViewById(R.id.ly_add_bubble);
        okButton = findViewById(R.id.btn_ok);

        // Zero faces shows the floating add bubble and leaves the OK button alone. One or more
        // faces hides the bubble, shows a yellow OK button and fills up to three thumbnails. For
        // example, faces [A, B, C, D] from the database become [D, C, B, A] after reversal, and
        // the thumbnails show D, C and B. onResume runs right after onCreate and repeats this,
        // setting the highlight on the first thumbnail.
        croppedFaces = new FaceDatabase(FaceAddActivity.this).getAllFaces();
        if (croppedFaces.size() == 0) {
            addBubble.setVisibility(View.VISIBLE);
            Animation blink = AnimationUtils.loadAnimation(FaceAddActivity.this, R.anim.bubble_float);
            addBubble.setAnimation(blink);
        } else if (croppedFaces.size() == 1) {
            addBubble.setVisibility(View.GONE);
            okButton.setVisibility(View.VISIBLE);
            okButton.setBackgroundResource(R.drawable.bg_btn_yellow_round30);
            okButton.setTextColor(getColor(R.color.black));
            Glide.with(FaceAddActivity.this).load(croppedFaces.get(0).faceBase64).into(faceView0);
            faceView0.setVisibility(View.VISIBLE);

        } else if (croppedFaces.size() == 2) {
            addBubble.setVisibility(View.GONE);
            okButton.setVisibility(View.VISIBLE);
            okButton.setBackgroundResource(R.drawable.bg_btn_yellow_round30);
            okButton.setTextColor(getColor(R.color.black));
            Collections.reverse(croppedFaces);
            Glide.with(FaceAddActivity.this).load(croppedFaces.get(0).faceBase64).into(faceView0);
            faceView0.setVisibility(View.VISIBLE);
            Glide.with(FaceAddActivity.this).load(croppedFaces.get(1).faceBase64).into(faceView1);
            faceView1.setVisibility(View.VISIBLE);
            faceView1.setStrokeColorResource(R.color.color_black_800);

        } else {
            addBubble.setVisibility(View.GONE);
            okButton.setVisibility(View.VISIBLE);
            okButton.setBackgroundResource(R.drawable.bg_btn_yellow_round30);
            okButton.setTextColor(getColor(R.color.black));
            Collections.reverse(croppedFaces);
            Glide.with(FaceAddActivity.this).load(croppedFaces.get(0).faceBase64).into(faceView0);
            faceView0.setVisibility(View.VISIBLE);
            Glide.with(FaceAddActivity.this).load(croppedFaces.get(1).faceBase64).into(faceView1);
            faceView1.setVisibility(View.VISIBLE);
            faceView1.setStrokeColorResource(R.color.color_black_800);
            Glide.with(FaceAddActivity.this).load(croppedFaces.get(2).faceBase64).into(faceView2);
            faceView2.setVisibility(View.VISIBLE);
            faceView2.setStrokeColorResource(R.color.color_black_800);

        }

        // The caller must supply the "swapItem" extra as SwapItem JSON, because category_name,
        // image_list and count are read from it with no null check.
        swapItem = new Gson().fromJson(getIntent().getStringExtra("swapItem"), SwapItem.class);
        position = getIntent().getIntExtra("pos", 0);

        titleText.setText(swapItem.category_name);


        // With "fromCat" the pages come from CategoryListActivity's static swapImageList instead
        // of swapItem.image_list, while the total shown still comes from swapItem.count.
        boolean isFromCategory = getIntent().getBooleanExtra("fromCat", false);
        if (isFromCategory) {
            int pageIndex = CategoryListActivity.currentPageIndex;
            int totalImageCount = CategoryListActivity.totalTemplateCount;
            imageList.addAll(CategoryListActivity.swapImageList);
        } else {
            imageList.addAll(swapItem.image_list);
        }

        // Registration has to happen before the activity starts, so it sits here; the launcher it
        // returns is not kept, and the add-face flow below uses startActivityForResult with codes
        // handled in onActivityResult.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FaceAddResultCallback());

        adapter = new StyleAllAdapter(FaceAddActivity.this, imageList);
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        viewPager.setAdapter(adapter);
        // Turning off clipping lets neighbouring pages draw beside the current one, and keeping
        // three pages on each side laid out gives the scale transformer visible neighbours to
        // shrink.
        viewPager.setClipToPadding(false);
        viewPager.setClipChildren(false);
        viewPager.setOffscreenPageLimit(3);
        // Child 0 of a ViewPager2 is its internal RecyclerView; turning off its overscroll removes
        // the edge glow at the first and last page.
        viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Set after the adapter is attached so that the page index is resolved against the real
        // item count.
        viewPager.setCurrentItem(position);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The counter is one-based, so page 0 shows "1".
                countText.setText(String.valueOf(position + 1));
                // With 10 templates this fires on page 8 and clears canShowHint the first time
                // only.
                if (position == adapter.getItemCount() - 2) {
                    if (canShowHint) {
                        canShowHint = false;
                    }
                }
            }
        });

        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        // A zero margin adds no gap, so FaceAddPageTransformer alone changes page geometry by
        // shrinking the height of off-centre pages.
        compositePageTransformer.addTransformer(new MarginPageTransformer(0));
        compositePageTransformer.addTransformer(new FaceAddPageTransformer());
        viewPager.setPageTransformer(compositePageTransformer);


        // Set here because the page callback was registered after setCurrentItem and so never
        // reported the starting page.
        countText.setText(String.valueOf(position + 1));
        totalCountText.setText(swapItem.count);

        // Covers a start on either of the last two pages: with 10 templates, a "pos" of 8 or 9
        // clears the flag.
        if (position == adapter.getItemCount() - 2 || position == adapter.getItemCount() - 1) {
            if (canShowHint) {
                canShowHint = false;
            }
        }

        // Purchased users go straight to image selection. The current page's img_url is stored in
        // AppUtils.key first, and request code 1001 routes the result to onActivityResult.
        addFaceButton.setOnClickListener(v -> {
            if (AppPreferences.getInstance(FaceAddActivity.this).getPurchased().equals("1")) {
                //noinspection deprecation
                AppUtils.key = imageList.get(viewPager.getCurrentItem()).img_url;
                startActivityForResult(new Intent(FaceAddActivity.this, SelectImageActivity.class).putExtra("fromPhoto", true).putExtra("catName", swapItem.category_name), 1001);
            } else {
                // An interstitial frequency of "0" zeroes the counter before every check, so every
                // tap shows an ad. Otherwise counter values 0, 2 and 4 show one, and 1 and 3 skip
                // it.
                if (AppHelper.interstitialFrequency.equalsIgnoreCase("0"))
                    AppHelper.retryCount = 0;
                // Show an interstitial on every second tap
                if ((AppHelper.retryCount % 2) == 0) {
                    // Dismissal and failure both continue to the same launch, so the user reaches
                    // image selection either way; the key is read at that moment, from the page
                    // that is current when the ad closes.
                    new AdInterstitial(FaceAddActivity.this).showInterstitial(AppHelper.interstitialAdUnitId, FaceAddActivity.this, new AdInterstitial.AdCallback() {
                        @Override
                        public void onAdDismissed() {
                            AppUtils.key = imageList.get(viewPager.getCurrentItem()).img_url;
                            startActivityForResult(new Intent(FaceAddActivity.this, SelectImageActivity.class).putExtra("fromPhoto", true).putExtra("catName", swapItem.category_name), 1001);
                        }

                        @Override
                        public void onAdFailedToShow() {
                            AppUtils.key = imageList.get(viewPager.getCurrentItem()).img_url;
                            startActivityForResult(new Intent(FaceAddActivity.this, SelectImageActivity.class).putExtra("fromPhoto", true).putExtra("catName", swapItem.category_name), 1001);
                        }

                        @Override
                        public void onAdShown() {
                        }
                    });
                } else {
                    AppUtils.key = imageList.get(viewPager.getCurrentItem()).img_url;
                    startActivityForResult(new Intent(FaceAddActivity.this, SelectImageActivity.class).putExtra("fromPhoto", true).putExtra("catName", swapItem.category_name), 1001);
                }
                // Incremented as soon as the ad is requested, not when it closes. The counter is
                // shared with the OK button, so taps on either button advance the same
                // alternation.
                AppHelper.retryCount++;
            }
        });

        backButton.setOnClickListener(v -> {
            onBackPressed();
        });


        // The three thumbnails act as one choice: the tapped one gets the yellow stroke, the other
        // two get the dark stroke, and selectedFace records its index.
        faceView0.setOnClickListener(v -> {
            selectedFace = 0;
            faceView0.setStrokeColorResource(R.color.color_yellow);
            faceView1.setStrokeColorResource(R.color.color_black_800);
            faceView2.setStrokeColorResource(R.color.color_black_800);

        });

        faceView1.setOnClickListener(v -> {
            selectedFace = 1;
            faceView1.setStrokeColorResource(R.color.color_yellow);
            faceView0.setStrokeColorResource(R.color.color_black_800);
            faceView2.setStrokeColorResource(R.color.color_black_800);

        });

        faceView2.setOnClickListener(v -> {
            selectedFace = 2;
            faceView2.setStrokeColorResource(R.color.color_yellow);
            faceView1.setStrokeColorResource(R.color.color_black_800);
            faceView0.setStrokeColorResource(R.color.color_black_800);
        });

        okButton.setOnClickListener(v -> {
            // The tap does nothing without internet, as reported by AppUtils.checkInternet, or
            // when no faces are saved.
            if (AppUtils.checkInternet(FaceAddActivity.this)) {
                if (croppedFaces.size() > 0) {
                    if (AppPreferences.getInstance(FaceAddActivity.this).getPurchased().equals("1")) {
                        // The template travels through AppUtils.key, while "pos" carries the
                        // chosen face index, not the page index.
                        AppUtils.key = imageList.get(viewPager.getCurrentItem()).img_url;
                        startActivity(new Intent(FaceAddActivity.this, GenerateFaceActivity.class).putExtra("pos", selectedFace).putExtra("catName", swapItem.category_name));
                    } else {
                        // Same alternation as the add button, using the shared
                        // AppHelper.retryCount.
                        if (AppHelper.interstitialFrequency.equalsIgnoreCase("0"))
                            AppHelper.retryCount = 0;
                        // Show an interstitial on every second tap
                        if ((AppHelper.retryCount % 2) == 0) {
                            new AdInterstitial(FaceAddActivity.this).showInterstitial(AppHelper.interstitialAdUnitId, FaceAddActivity.this, new AdInterstitial.AdCallback() {
                                @Override
                                public void onAdDismissed() {
                                    AppUtils.key = imageList.get(viewPager.getCurrentItem()).img_url;
                                    startActivity(new Intent(FaceAddActivity.this, GenerateFaceActivity.class).putExtra("pos", selectedFace).putExtra("catName", swapItem.category_name));
                                }

                                @Override
                                public void onAdFailedToShow() {
                                    AppUtils.key = imageList.get(viewPager.getCurrentItem()).img_url;
                                    startActivity(new Intent(FaceAddActivity.this, GenerateFaceActivity.class).putExtra("pos", selectedFace).putExtra("catName", swapItem.category_name));
                                }

                                @Override
                                public void onAdShown() {
                                }
                            });
                        } else {
                            AppUtils.key = imageList.get(viewPager.getCurrentItem()).img_url;
                            startActivity(new Intent(FaceAddActivity.this, GenerateFaceActivity.class).putExtra("pos", selectedFace).putExtra("catName", swapItem.category_name));
                        }
                        AppHelper.retryCount++;
                    }
                }
            }
        });
    }

    /**
     * Runs after onCreate and again whenever the screen returns, so faces saved while another
     * activity was on top appear here.
     */
    @Override
    public final void onResume() {
        super.onResume();
        croppedFaces = new FaceDatabase(FaceAddActivity.this).getAllFaces();
        String path = AppUtils.key;
        // Rebinds every page when the list is not empty.
        if (adapter.getItemCount() != 0) {
            adapter.notifyDataSetChanged();
        }
        addBubble.clearAnimation(); // a hidden bubble with an animation attached is still drawn
        // With no faces, the floating animation removed just above is attached again.
        if (croppedFaces.size() == 0) {
            Animation blink = AnimationUtils.loadAnimation(FaceAddActivity.this, R.anim.bubble_float);
            addBubble.setAnimation(blink);
        } else if (croppedFaces.size() == 1) {
            addBubble.setVisibility(View.GONE);
            okButton.setVisibility(View.VISIBLE);
            okButton.setBackgroundResource(R.drawable.bg_btn_yellow_round30);
            okButton.setTextColor(getColor(R.color.black));
            Glide.with(FaceAddActivity.this).load(croppedFaces.get(0).faceBase64).into(faceView0);
            faceView0.setVisibility(View.VISIBLE);
            // Each refresh moves the highlight back to the first thumbnail and drops any earlier
            // pick.
            selectedFace = 0;
            faceView0.setStrokeColorResource(R.color.color_yellow);
            faceView1.setStrokeColorResource(R.color.color_black_800);
            faceView2.setStrokeColorResource(R.color.color_black_800);

        } else if (croppedFaces.size() == 2) {
            addBubble.setVisibility(View.GONE);
            okButton.setVisibility(View.VISIBLE);
            okButton.setBackgroundResource(R.drawable.bg_btn_yellow_round30);
            okButton.setTextColor(getColor(R.color.black));
            // Reversed again because the list was just reloaded in database order.
            Collections.reverse(croppedFaces);
            Glide.with(FaceAddActivity.this).load(croppedFaces.get(0).faceBase64).into(faceView0);
            faceView0.setVisibility(View.VISIBLE);
            Glide.with(FaceAddActivity.this).load(croppedFaces.get(1).faceBase64).into(faceView1);
            faceView1.setVisibility(View.VISIBLE);
            faceView1.setStrokeColorResource(R.color.color_black_800);
            selectedFace = 0;
            faceView0.setStrokeColorResource(R.color.color_yellow);
            faceView2.setStrokeColorResource(R.color.color_black_800);

        } else {
            addBubble.setVisibility(View.GONE);
            okButton.setVisibility(View.VISIBLE);
            okButton.setBackgroundResource(R.drawable.bg_btn_yellow_round30);
            okButton.setTextColor(getColor(R.color.black));
            Collections.reverse(croppedFaces);
            Glide.with(FaceAddActivity.this).load(croppedFaces.get(0).faceBase64).into(faceView0);
            faceView0.setVisibility(View.VISIBLE);
            Glide.with(FaceAddActivity.this).load(croppedFaces.get(1).faceBase64).into(faceView1);
            faceView1.setVisibility(View.VISIBLE);
            faceView1.setStrokeColorResource(R.color.color_black_800);
            Glide.with(FaceAddActivity.this).load(croppedFaces.get(2)
                    .faceBase64).into(faceView2);
            faceView2.setVisibility(View.VISIBLE);
            faceView2.setStrokeColorResource(R.color.color_black_800);
            selectedFace = 0;
            faceView0.setStrokeColorResource(R.color.color_yellow);
            faceView1.setStrokeColorResource(R.color.color_black_800);
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked image (request 1001 with RESULT_OK) is turned into a file path and sent to
        // FaceDetectActivity as a non-demo run under request 1002; data must carry the image URI.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                Uri selectedImage = data.getData();
                startActivityForResult(new Intent(FaceAddActivity.this, FaceDetectActivity.class)
                                .putExtra("isDemo", false)
                                .putExtra("path", FileUtils.getFilePath(FaceAddActivity.this, selectedImage)),
                        1002);
            }
        } else if (requestCode == 1002) {
            // Any result of the face detection step refreshes the pages, and onResume, which runs
            // after onActivityResult, reloads the faces.
            adapter.notifyDataSetChanged();
        }
    }
}
