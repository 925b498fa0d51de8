/*
 * Lets the user pick a gender and then opens RandomGenerateActivity, passing the incoming "pos"
 * value and the chosen gender in lower case. onCreate first shows or hides a native ad by the
 * purchased flag and the ad unit id and key. It then wires the two gender items as a pair whose
 * selected states are always opposite, with gender holding the last choice.
 */
package com.selmevan.deepface.faceswap.reface.activity;

import app.shared.AppHelper;

import app.util.AppPreferences;
import app.util.AppUtils;

import app.listeners.GenderSelectNativeAdCallback;

import app.nativead.NativeAdPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.random.RandomGenerateActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

public class GenderSelectActivity extends AppCompatActivity
{

    public LinearLayout femaleItem,maleItem,generateButton;
    public ImageView backButton;
    /**
     * Stays empty until an item is tapped, and generate is refused while it is empty.
     */
    public String gender = "";
    /**
     * Keeps 0 when the intent has no "pos" extra.
     */
    public int position = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppUtils.setFullScreen(this);
        setContentView(R.layout.activity_gender_select);

        RelativeLayout constraintAds = findViewById(R.id.constraintAds);
        ShimmerFrameLayout shimmerLayout = findViewById(R.id.shimmerEffect);
        View adContainer = findViewById(R.id.ad_container);
        FrameLayout nativeAdsLayout = findViewById(R.id.flNativeAds);
        // && binds tighter than ||, so the ad hides when the purchase flag is "1" or when both the
        // id and the key are "11".
        if (  AppPreferences.getInstance(this).getPurchased().equals("1") ||  AppHelper.adUnitId.equals("11") && AppHelper.adUnitKey.equals("11")) {
            adContainer.setVisibility(View.GONE);
        }else {
            NativeAdPresenter nativeAdPresenter = new NativeAdPresenter(this);
            constraintAds.setBackground(nativeAdPresenter.createButtonBackground());
            adContainer.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
            nativeAdPresenter.loadAd(AppHelper.adPreloader, nativeAdsLayout, AppHelper.adUnitId, AppHelper.adUnitKey, this, new GenderSelectNativeAdCallback(nativeAdsLayout, shimmerLayout, adContainer));
        }

        femaleItem = (LinearLayout) findViewById(R.id.item_gender_female);
        maleItem = (LinearLayout) findViewById(R.id.item_gender_male);
        generateButton = (LinearLayout) findViewById(R.id.btn_generate);
        backButton = (ImageView) findViewById(R.id.btn_back);
        position = getIntent().getIntExtra("pos", position);
        femaleItem.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Selecting one item clears the other, so at most one looks selected.
                femaleItem.setSelected(true);
                maleItem.setSelected(false);
                gender = "Female";
            }
        });
        maleItem.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                femaleItem.setSelected(false);
                maleItem.setSelected(true);
                gender = "Male";
            }
        });

        generateButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Without a choice only a toast appears and nothing starts.
                if (TextUtils.isEmpty(gender)) {
                    Toast.makeText(GenderSelectActivity.this, "Please select gender!!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // When checkInternet returns false, nothing is started.
                if(AppUtils.checkInternet(GenderSelectActivity.this)) {
                    // "Female" is sent as "female" and "Male" as "male".
                    startActivity(new Intent(GenderSelectActivity.this, RandomGenerateActivity.class).putExtra("pos", position).putExtra("gender", gender.toLowerCase()));
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }
}
