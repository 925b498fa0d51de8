/*
 * Lets the user pick gallery photos from the device's MediaStore, grouped into folders with a
 * synthetic "All" folder first. onCreate binds the views, reads the intent extras and creates
 * selectedImages, then calls loadImages, which scans MediaStore, builds imageDirs and wires up the
 * grid, folder list and selection tray. The grid's cells index allImages by adapter position, and
 * loadFolderImages refills that list when the user switches folder. In fromPhoto mode a single tap
 * ends the screen, either opening ToolUploadActivity or returning the image Uri, sometimes after
 * an interstitial. Otherwise taps toggle a multi-selection that the Next button checks against
 * count limits.
 */
package com.selmevan.deepface.faceswap.reface.activity;

import dialog.HintDialogFragment;

import dialog.LoadingHelper;

import app.adapter.AudioFolderAdapter;

import app.adapter.SelectedImageAdapter;

import app.listeners.SelectImageBackClickListener;

import app.listeners.SelectImageClickListener;

import app.listeners.SelectImageNextClickListener;

import app.listeners.SelectImageHolder;

import app.listeners.SelectImageOnClickListener;

import app.listeners.SelectImageRefCallback;

import app.listeners.SelectImageNativeAdCallback;

import app.nativead.AdInterstitial;

import app.nativead.NativeAdPresenter;

import app.shared.AppHelper;

import app.util.AppPreferences;

import app.util.AppUtils;

import app.util.FileUtils;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.model.ImageDir;
import com.selmevan.deepface.faceswap.reface.model.ImageInfo;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

public class SelectImageActivity extends AppCompatActivity {
    public CardView albumListCard, nextCard;
    public LinearLayout albumTab, mainTab;
    public LoadingHelper loadingHelper;
    /**
     * When true, tapping a grid cell ends the screen with that one image instead of toggling it in
     * the multi-selection.
     */
    public boolean fromPhoto = false;
    /**
     * Selection rule used by the Next button; 1 (the default when the extra is missing) needs at
     * least 3 images, other values allow 2 to 4.
     */
    public int pickType;
    public String categoryName;
    public SelectImageActivity selfActivity;
    public TextView albumText, allText, countText;
    public ImageView backButton;
    public RecyclerView imageRecycler, folderRecycler, selectedRecycler;
    public LinearLayout noDataLayout, selectionsLayout;
    public RelativeLayout galleryLayout;
    /**
     * allImages backs the grid and is replaced or refilled per folder; selectedImages is the
     * current multi-selection shown in the horizontal tray.
     */
    public ArrayList<ImageInfo> allImages, selectedImages;
    /**
     * Index 0 is always the "All" folder; the rest are built from media buckets in the order they
     * are first met.
     */
    public ArrayList<ImageDir> imageDirs = new ArrayList<>();
    public boolean isFromDisplay = false;
    public AudioFolderAdapter folderAdapter;
    public SelectedImageAdapter selectedAdapter;
    /**
     * loadImages also uses this as a scratch index while it scans, so after loading it holds the
     * index of the last folder an image was added to.
     */
    public int selectedFolderIndex = -1;
    public boolean isFaceMe = false;

    /**
     * Hides the tray when nothing is selected; otherwise shows it with a label such as "Image (3)"
     * for three selections.
     */
    public final void updateCountView() {
        if (selectedImages.size() == 0) {
            selectionsLayout.setVisibility(View.GONE);
        } else {
            selectionsLayout.setVisibility(View.VISIBLE);
            String count = new StringBuilder("Image (").append(selectedImages.size()).append(")").toString();
            countText.setText(count);
        }
    }

    /**
     * Needs the views, loadingHelper and selectedImages from onCreate to exist first, and hides
     * the loading dialog that onCreate showed.
     */
    public final void loadImages() throws Exception {
        this.allImages = new ArrayList<>();
        imageDirs = new ArrayList<>();

        imageDirs.add(new ImageDir("All"));
        // Newest first, so every folder list and allImages keep most-recently-modified order.
        Cursor cursor = selfActivity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.BUCKET_ID}, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        // A null or empty cursor skips the scan, leaving only the empty "All" folder and the
        // no-images state.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                bucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID));
                imageSize = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                dateModified = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
                bucketName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                // The row's content Uri is kept both as a string and as a Uri object for
                // ImageInfo.
                imageUriString = String.valueOf(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID))));
                if (bucketName == null) {
                    bucketName = "No Name";
                }
                imageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)));
                // A candidate folder for this row; whether it is new is decided by ImageDir's
                // equals through contains and indexOf.
                currentDir = new ImageDir(bucketName, bucketId);

                // Example: two rows from the same bucket; the first creates the folder holding its
                // image, the second finds it here and appends its image to it.
                if (imageDirs.contains(currentDir)) {
                    // Rows with zero size are skipped in every branch, so they never appear in any
                    // folder or in allImages.
                    if (imageSize > 0) {
                        selectedFolderIndex = imageDirs.indexOf(currentDir);
                        imageDirs.get(selectedFolderIndex).setCount();
                        imageDirs.get(selectedFolderIndex).addImage(new ImageInfo(imageUriString, imageUri, dateModified, imageSize));
                    }
                } else {
                    if (imageSize > 0) {
                        currentDir.setBucketId(bucketId);
                        currentDir.getArrayList().add(new ImageInfo(imageUriString, imageUri, dateModified, imageSize));
                        // The folder's cover Uri is the first image met in that bucket, which with
                        // this sort order is its newest.
                        currentDir.setUri(imageUri);
                        imageDirs.add(currentDir);
                    }
                }
                if (imageSize > 0) {
                    allImages.add(new ImageInfo(imageUriString, imageUri, dateModified, imageSize));
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        loadingHelper.hide();
        if (isFromDisplay) {
            // When reopened from a display screen, the caller's earlier selection replaces the
            // empty list, and any of its images found in allImages are marked selected so the grid
            // shows their check state.
            selectedImages = getIntent().getParcelableArrayListExtra("imageList");
            for (int i = 0; i < selectedImages.size(); i++) {
                int pos = allImages.indexOf(selectedImages.get(i));
                if (pos != -1) {
                    allImages.get(pos).setSelected(true);
                }
            }
        }
        // The first folder, "All", holds every image
        imageDirs.get(0).getArrayList().addAll(allImages);
        // The "All" count is set to its list size, e.g. 120 kept images gives a count of 120.
        imageDirs.get(0).setCount(imageDirs.get(0).getArrayList().size());
        if (!allImages.isEmpty()) {
            // With the descending sort, the last element is the least recently modified image,
            // which becomes the "All" cover.
            imageDirs.get(0).setUri(allImages.get(allImages.size() - 1).getUri());
        }
        // Three-column grid; each cell's position is used as an index into allImages by
        // ImageViewHolder.
        imageRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        folderAdapter = new AudioFolderAdapter(this, imageDirs, new SelectImageHolder(this));
        folderRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        folderRecycler.setAdapter(folderAdapter);

        // If the grid adapter cannot be built, the error is printed and the grid stays without an
        // adapter; the later getAdapter() null checks cover that case.
        try {
            imageRecycler.setAdapter(new GalleryAdapter(SelectImageActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        selectedRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedRecycler.setHasFixedSize(true);
        // The tray adapter gets selectedImages, which the cell click handler later changes before
        // calling notifyDataSetChanged on this adapter.
        selectedAdapter = new SelectedImageAdapter(this, selectedImages, new SelectImageRefCallback(this));
        selectedRecycler.setAdapter(selectedAdapter);

        updateCountView();
    }

    /**
     * position indexes imageDirs, 0 being "All"; allImages is refilled in place with that folder's
     * images.
     */
    public final void loadFolderImages(int position) throws Exception {
        // The empty-state check below reads the new folder.
        allImages.clear();
        // The grid is notified right after the clear so it stops showing positions the emptied
        // list no longer has.
        if (imageRecycler.getAdapter() != null) {
            imageRecycler.getAdapter().notifyDataSetChanged();
        }
        if (imageDirs.get(position).getArrayList().isEmpty()) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            imageRecycler.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
        loadingHelper.show();
        ArrayList<ImageInfo> arrayList = imageDirs.get(position).getArrayList();
        // Selection state is recomputed from selectedImages via contains, so picks stay marked
        // even though each folder holds its own ImageInfo instances.
        for (ImageInfo i : arrayList) {
            i.setSelected(selectedImages.contains(i));
            allImages.add(i);
        }
        loadingHelper.hide();
        galleryLayout.setVisibility(View.VISIBLE);
        if (imageRecycler.getAdapter() != null) {
            imageRecycler.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Dispatches the album tab, the main tab and the Next button; any other id is ignored.
     */
    public void onClicks(View view) {
        int id = view.getId();
        if (id != R.id.imgNext) {
            if (id == R.id.linAlbum) {
                switchTab(albumTab, albumText, mainTab, allText);
                imageRecycler.setVisibility(View.GONE);
                folderRecycler.setVisibility(View.VISIBLE);
            } else if (id == R.id.linMain) {
                folderRecycler.setVisibility(View.GONE);
                imageRecycler.setVisibility(View.VISIBLE);
                try {
                    // Switching to the main tab always reloads the "All" folder; a failure there
                    // is rethrown unchecked and ends the activity.
                    loadFolderImages(0);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                switchTab(mainTab, allText, albumTab, albumText);
            }
            return;
        }

        // Example for type 1: with 2 selected the minimum message shows; with 3 or more and
        // isFromDisplay, the list goes back to the caller as RESULT_OK.
        if (this.pickType == 1) {
            if (this.selectedImages.size() > 2) {
                if (isFromDisplay) {
                    Intent intent = getIntent();
                    intent.putParcelableArrayListExtra("imageList", selectedImages);
                    // -1 is Activity.RESULT_OK.
                    setResult(-1, intent);
                    finish();
                }
            } else {
                // Toast duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(SelectImageActivity.this.selfActivity, "Please select at list 3 images..!", 0).show();
            }
        } else if (this.selectedImages.size() > 4) {
            Toast.makeText(SelectImageActivity.this.selfActivity, "Maximum 4 images you can select..!", 0).show();
        } else if (this.selectedImages.size() > 1) {
        } else {
            Toast.makeText(SelectImageActivity.this.selfActivity, "Minimum 2 images you can select..!", 0).show();
        }
    }

    /**
     * Per-row scratch values that loadImages overwrites for each cursor row.
     */
    public String imageUriString;
    public Uri imageUri;
    public String bucketId;
    public String bucketName;
    public long imageSize;
    public long dateModified;
    public ImageDir currentDir;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen must be set before setContentView so the layout is inflated with it.
        AppUtils.setFullScreen(this);
        setContentView(R.layout.activity_select_image);
        selfActivity = SelectImageActivity.this;
        nextCard = findViewById(R.id.imgNext);
        albumTab = findViewById(R.id.linAlbum);
        mainTab = findViewById(R.id.linMain);
        selectionsLayout = findViewById(R.id.linSelections);
        noDataLayout = findViewById(R.id.llNodata);
        TextView notxt = findViewById(R.id.notxt);
        selectedRecycler = findViewById(R.id.recycler);
        albumListCard = findViewById(R.id.relAlbimList);
        galleryLayout = findViewById(R.id.relGalleryList);
        RelativeLayout rlContainer = findViewById(R.id.rlContainer);
        RecyclerView rvFolderImageList = findViewById(R.id.rvFolderImageList);
        folderRecycler = findViewById(R.id.rvFolderList);
        imageRecycler = findViewById(R.id.rvImageList);
        albumText = findViewById(R.id.txtAlbum);
        allText = findViewById(R.id.txtAll);
        countText = findViewById(R.id.txtCount);
        ImageView icon = findViewById(R.id.icon);
        backButton = findViewById(R.id.btn_back);
        Toolbar toolBar = findViewById(R.id.toolBar);
        RelativeLayout constraintAds = findViewById(R.id.constraintAds);
        ShimmerFrameLayout shimmerEffect = findViewById(R.id.shimmerEffect);
        View adContainer = findViewById(R.id.ad_container);
        FrameLayout flNativeAds = findViewById(R.id.flNativeAds);
        // The native ad block is hidden for purchased users, or when both the main and fallback ad
        // ids equal "11"; otherwise the shimmer runs until the callback handles the load result.
        if (AppPreferences.getInstance(this).getPurchased().equals("1") || (AppHelper.selectImageNativeAdId.equals("11") && AppHelper.selectImageNativeAdFallbackId.equals("11"))) {
            adContainer.setVisibility(View.GONE);
        } else {
            NativeAdPresenter nativeAdPresenter = new NativeAdPresenter(SelectImageActivity.this);
            constraintAds.setBackground(nativeAdPresenter.createButtonBackground());
            adContainer.setVisibility(View.VISIBLE);
            shimmerEffect.startShimmer();
            nativeAdPresenter.loadAd(AppHelper.adPreloader, flNativeAds, AppHelper.selectImageNativeAdId, AppHelper.selectImageNativeAdFallbackId, this, new SelectImageNativeAdCallback(flNativeAds, shimmerEffect, adContainer));
        }
        this.loadingHelper = new LoadingHelper(this);
        this.isFromDisplay = getIntent().getBooleanExtra("isFromDisplay", false);
        this.fromPhoto = getIntent().getBooleanExtra("fromPhoto", false);
        getIntent().getBooleanExtra("frame", false);
        // Defaults to 1 when no type extra is passed, which selects the "at least 3" rule in
        // onClicks.
        this.pickType = getIntent().getIntExtra("type", 1);
        this.categoryName = getIntent().getStringExtra("catName");
        this.isFaceMe = getIntent().getBooleanExtra("isFaceMe", false);
        // Must be non-null before loadImages, which reads it in updateCountView and passes it to
        // the tray adapter, unless isFromDisplay replaces it.
        selectedImages = new ArrayList<>();
        // Shown here and hidden at the end of loadImages.
        this.loadingHelper.show();
        try {
            // loadImages runs on the main thread inside onCreate; any failure is rethrown
            // unchecked and ends the activity.
            loadImages();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        backButton.setOnClickListener(new SelectImageBackClickListener(this));
        mainTab.setOnClickListener(new SelectImageClickListener(this));
        albumTab.setOnClickListener(new SelectImageOnClickListener(this));
        nextCard.setOnClickListener(new SelectImageNextClickListener(this));
        final AppPreferences appPreferences = AppPreferences.getInstance(SelectImageActivity.this);
        // The hint dialog appears while the pref_image_hint preference is true, which is also its
        // default when it was never stored.
        if (appPreferences.sharedPreferences.getBoolean("pref_image_hint", true)) {
            HintDialogFragment hintDialogFragment = new HintDialogFragment();
            hintDialogFragment.show(getSupportFragmentManager(), hintDialogFragment.getTag());
        }
    }

    /**
     * The active tab gets the app color with black text, and the inactive one the card color with
     * white text.
     */
    public final void switchTab(LinearLayout activeTab, TextView activeText, LinearLayout inactiveTab, TextView inactiveText) {
        activeTab.setBackgroundColor(ContextCompat.getColor(this, R.color.app_color));
        inactiveTab.setBackgroundColor(ContextCompat.getColor(this, R.color.card_bg_colors));
        activeText.setTextColor(ContextCompat.getColor(this, R.color.color_black_900));
        inactiveText.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    /**
     * Grid cell that reads its image from allImages at getAdapterPosition(), so that list and the
     * grid adapter must stay in step.
     */
    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail, checkIcon;
        public LinearLayout selectionBorder;
        public RelativeLayout overlayLayout;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.imageView);
            TextView fileSize = itemView.findViewById(R.id.txtSize);
            this.checkIcon = itemView.findViewById(R.id.imgCheck);
            this.selectionBorder = itemView.findViewById(R.id.rels);
            this.overlayLayout = itemView.findViewById(R.id.llTrans);
            MaterialCardView cardMain = itemView.findViewById(R.id.cardMain);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final SelectImageActivity activity = getActivity();
                    if (activity.fromPhoto) {
                        // Purchased users skip the interstitial. The "SelmeVan" category opens
                        // ToolUploadActivity with the file path of the tapped image. Any other
                        // category returns its content Uri as an OK result. Both ways finish this
                        // screen.
                        if (AppPreferences.getInstance(activity).getPurchased().equals("1")) {
                            if (SelectImageActivity.this.categoryName.equals("SelmeVan")) {
                                startActivity(new Intent(SelectImageActivity.this, ToolUploadActivity.class).putExtra("isDemo", false).putExtra("isFaceMe", isFaceMe)
                                        .putExtra("path", FileUtils.getFilePath(getActivity(), getActivity().allImages.get(getAdapterPosition()).getUri())).putExtra("catName", SelectImageActivity.this.categoryName));
                            } else {
                                Intent intent = new Intent();
                                intent.setData(getActivity().allImages.get(getAdapterPosition()).getUri());
                                setResult(-1, intent);
                            }
                            finish();
                        } else {
                            // Example: with the ad switch at "0", the counter is reset to 0 before
                            // each pick, so every pick shows an interstitial; otherwise counts 0,
                            // 1, 2 give ad, no ad, ad.
                            if (AppHelper.adSwitch.equalsIgnoreCase("0")) {
                                AppHelper.retryCount = 0;
                            }
                            // An interstitial is shown on every other pick
                            if (AppHelper.retryCount % 2 == 0) {
                                // Dismissing the ad and failing to show it both continue with the
                                // same image handling; onAdShown does nothing.
                                new AdInterstitial(getActivity()).showInterstitial(AppHelper.interstitialAdId, getActivity(), new AdInterstitial.AdCallback() {
                                    @Override
                                    public void onAdShown() {

                                    }

                                    @Override
                                    public void onAdDismissed() {
                                        if (SelectImageActivity.this.categoryName.equals("SelmeVan")) {
                                            startActivity(new Intent(SelectImageActivity.this, ToolUploadActivity.class).putExtra("isDemo", false).putExtra("isFaceMe", isFaceMe)
                                                    .putExtra("path", FileUtils.getFilePath(getActivity(), getActivity().allImages.get(getAdapterPosition()).getUri())).putExtra("catName", SelectImageActivity.this.categoryName));
                                        } else {
                                            Intent intent = new Intent();
                                            intent.setData(getActivity().allImages.get(getAdapterPosition()).getUri());
                                            setResult(-1, intent);
                                        }
                                        finish();
                                    }

                                    @Override
                                    public void onAdFailedToShow() {
                                        if (SelectImageActivity.this.categoryName.equals("SelmeVan")) {
                                            startActivity(new Intent(SelectImageActivity.this, ToolUploadActivity.class).putExtra("isDemo", false).putExtra("isFaceMe", isFaceMe)
                                                    .putExtra("path", FileUtils.getFilePath(getActivity(), getActivity().allImages.get(getAdapterPosition()).getUri())).putExtra("catName", SelectImageActivity.this.categoryName));
                                        } else {
                                            Intent intent = new Intent();
                                            intent.setData(getActivity().allImages.get(getAdapterPosition()).getUri());
                                            setResult(-1, intent);
                                        }
                                        finish();
                                    }
                                });
                            } else {
                                if (SelectImageActivity.this.categoryName.equals("SelmeVan")) {
                                    startActivity(new Intent(SelectImageActivity.this, ToolUploadActivity.class).putExtra("isDemo", false).putExtra("isFaceMe", isFaceMe)
                                            .putExtra("path", FileUtils.getFilePath(getActivity(), getActivity().allImages.get(getAdapterPosition()).getUri())).putExtra("catName", SelectImageActivity.this.categoryName));
                                } else {
                                    Intent intent = new Intent();
                                    intent.setData(getActivity().allImages.get(getAdapterPosition()).getUri());
                                    setResult(-1, intent);
                                }
                                finish();
                            }
                            // Incremented after each pick by a non-purchased user, whether or not
                            // an interstitial was requested, which gives the alternation.
                            AppHelper.retryCount = AppHelper.retryCount + 1;
                        }
                    } else {
                        // Multi-select mode: tapping toggles the image in and out of
                        // selectedImages and updates its selected flag to match.
                        try {
                            if (getActivity().allImages.get(getAdapterPosition()).isSelected()) {
                                getActivity().selectedImages.remove(getActivity().allImages.get(getAdapterPosition()));
                                getActivity().allImages.get(getAdapterPosition()).setSelected(false);
                            } else {
                                getActivity().selectedImages.add(getActivity().allImages.get(getAdapterPosition()));
                                getActivity().allImages.get(getAdapterPosition()).setSelected(true);
                            }

                            selectedAdapter.notifyDataSetChanged();
                            // Scrolls the tray to its last entry, where a newly added image
                            // appears.
                            selectedRecycler.scrollToPosition(selectedImages.size() - 1);
                            updateCountView();
                            if (getActivity().imageRecycler.getAdapter() != null) {
                                // Only the tapped cell is redrawn to show its new check state.
                                getActivity().imageRecycler.getAdapter().notifyItemChanged(getAdapterPosition());
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            });
        }

        private SelectImageActivity getActivity() {
            return SelectImageActivity.this;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * While the album card is hidden, back shows it and switches to the album tab with the folder
     * list; otherwise the normal back behavior applies.
     */
    @Override
    public final void onBackPressed() {
        if (albumListCard.getVisibility() == View.GONE) {
            albumListCard.setVisibility(View.VISIBLE);
            switchTab(albumTab, albumText, mainTab, allText);
            imageRecycler.setVisibility(View.GONE);
            folderRecycler.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }
}
