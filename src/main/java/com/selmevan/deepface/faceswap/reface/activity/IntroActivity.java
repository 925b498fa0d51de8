/*
 * Runs the first-launch guide: a ViewPager with three IntroFragment pages and a Next button. Next
 * on page 0 moves to page 1. On any later page it marks the guide finished in two preference
 * stores, then opens HomeActivity and finishes this activity.
 */
package com.selmevan.deepface.faceswap.reface.activity;

import app.util.AppPreferences;
import app.util.AppUtils;
import app.util.LanguagePrefs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.fragment.IntroFragment;

import com.selmevan.deepface.faceswap.reface.R;

public class IntroActivity extends AppCompatActivity
{
    public ViewPager viewPager;
    public TextView nextButton;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppUtils.setFullScreen(this);
        setContentView(R.layout.activity_intro);

        viewPager = findViewById(R.id.view_pager);
        nextButton = findViewById(R.id.btn_next);

        // Runs before any Next tap can occur, and the Next listener writes through
        // LanguagePrefs.prefs.
        LanguagePrefs.initPrefs(this);

        nextButton.setOnClickListener(v -> {
            // Trace: page 0 moves to page 1, but a tap on page 1 already ends the guide, so page 2
            // is reached only by swiping.
            if (viewPager.getCurrentItem() == 0)
            {
                viewPager.setCurrentItem(1);
            }
            else
            {
                // Two flags are written: guide_completed becomes true in LanguagePrefs and
                // pref_intro becomes false in AppPreferences.
                LanguagePrefs.prefs.edit().putBoolean("guide_completed", true).apply();
                AppPreferences appPreferences = AppPreferences.getInstance(this);
                SharedPreferences.Editor editor = appPreferences.sharedPreferences.edit();
                editor.putBoolean("pref_intro", false);
                // commit writes synchronously, so pref_intro is saved before HomeActivity starts.
                // The LanguagePrefs write above uses apply, which finishes asynchronously.
                editor.commit();
                startActivity(new Intent(this, HomeActivity.class));
                finish();
            }
        });
        IntroPagerAdapter adapter = new IntroPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
    }

    // Pager adapter for the three intro pages
    public final class IntroPagerAdapter extends FragmentPagerAdapter
    {
        public IntroPagerAdapter(FragmentManager fragmentManager)
        {
            super(fragmentManager);
        }

        @Override
        public final int getCount()
        {
            // Fixed at three pages, so getItem receives positions 0, 1 and 2.
            return 3;
        }

        @Override
        public final Fragment getItem(int position)
        {
            // FragmentPagerAdapter calls getItem only when a page has no fragment yet, so the
            // instance built here is then reused. The position reaches the fragment as "param1".
            IntroFragment fragment = new IntroFragment();
            Bundle args = new Bundle();
            args.putInt("param1", position);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
