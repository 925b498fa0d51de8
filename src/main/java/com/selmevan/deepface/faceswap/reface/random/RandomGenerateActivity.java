/*
 * Shows a face chosen from the local face database, builds ten distinct random image URLs for a
 * gender folder, and then moves those previews two at a time into a generated list. Purchased
 * users get one pair at once and another on each button press. Other users see a dialog; its
 * 5-second countdown or its reward button releases the first pair, and a premium screen that
 * returns OK with the purchase flag set also releases one. Both lists are shared by reference with
 * their adapters, so every move mutates them in place and then notifies both adapters.
 */
package com.selmevan.deepface.faceswap.reface.random;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.activity.PremiumActivity;
import com.selmevan.deepface.faceswap.reface.application.MyApplication;
import com.selmevan.deepface.faceswap.reface.model.CroppedFace;
import com.selmevan.deepface.faceswap.reface.model.RandomSwap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.util.AppPreferences;
import app.util.AppUtils;
import app.util.FaceDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RandomGenerateActivity extends AppCompatActivity
{
	public ImageView btnBack, ivChangeOrigin;
	public LinearLayout btnGenerateMore;

	/**
	 * selectedPos indexes the reversed face list. randomSeed is drawn once in the range 1 to 1000,
	 * because nextInt(1000) gives 0 to 999 before the +1.
	 */
	public int selectedPos, randomSeed;
	/**
	 * Stays null until showRewardDialog runs, which is why the purchase callback checks it before
	 * dismissing.
	 */
	public Dialog dialog;
	public TextView tvProIcon, tvMoreResult;
	public FrameLayout btnChangeOrigin;
	/**
	 * The preview pool: up to ten swaps, with pairs leaving from its front into generatedSwaps.
	 * Both lists are final and handed to the adapters, so they must be changed in place and never
	 * replaced.
	 */
	public final ArrayList<RandomSwap> randomSwaps = new ArrayList<>();
	public final ArrayList<RandomSwap> generatedSwaps = new ArrayList<>();
	public RecyclerView previewRecyclerView;
	public GenerateRandomAdapter generateRandomAdapter;
	public RandomAdapter randomAdapter;
	public RecyclerView generateRecyclerView;
	public RandomGenerateActivity randomGenerateActivity;
	public String gender = "";
	public ArrayList arrayList = new ArrayList<>();
	public ActivityResultLauncher<Intent> activityResultLauncher;
	public ProgressBar llProgress;
	public boolean isRewardPending = false;
	/**
	 * Kept in a field so that the cancel button and onDestroy can stop it before onFinish moves a
	 * pair.
	 */
	public CountDownTimer rewardTimer;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_random_generate);
		// Lifts all StrictMode thread checks for this thread from here on.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		randomGenerateActivity = this;
		// Falls back to 0, the field's initial value, when the intent carries no "pos" extra.
		selectedPos = getIntent().getIntExtra("pos", selectedPos);
		randomSeed = new Random().nextInt(1000) + 1;
		gender = getIntent().getStringExtra("gender");
		btnGenerateMore = findViewById(R.id.btn_generate_more);
		btnChangeOrigin = findViewById(R.id.btn_change_origin);
		tvProIcon = findViewById(R.id.tv_pro_icon);
		llProgress = findViewById(R.id.llProgress);
		ivChangeOrigin = findViewById(R.id.iv_change_origin);
		previewRecyclerView = findViewById(R.id.preview_recycler_view);
		generateRecyclerView = findViewById(R.id.generate_recycler_view);
		tvMoreResult = findViewById(R.id.tv_more_result);
		btnBack = findViewById(R.id.btn_back);
		FaceDatabase faceDatabase = new FaceDatabase(this);
		arrayList = faceDatabase.getAllFaces();
		// The list is reversed before the lookup, so the passed position must be counted in
		// reversed database order.
		Collections.reverse(arrayList);
		CroppedFace faceModel = (CroppedFace) arrayList.get(selectedPos);
		Glide.with(this).load(faceModel.faceBase64).into(ivChangeOrigin);

		randomAdapter = new RandomAdapter(this, randomSwaps);
		generateRandomAdapter = new GenerateRandomAdapter(this, generatedSwaps, ((CroppedFace) arrayList.get(selectedPos)).faceBase64);

		previewRecyclerView.setAdapter(randomAdapter);
		generateRecyclerView.setAdapter(generateRandomAdapter);

		// While the generated adapter reports a swap in progress, the generate button stays
		// disabled; it is enabled again when false is reported.
		GenerateRandomAdapter.setOnAdCloseListener(new GenerateRandomAdapter.LoadMoreListener()
		{
			@Override
			public void onSwapEventUpdate(boolean isProcess)
			{
				btnGenerateMore.setEnabled(!isProcess);
			}
		});

		activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
				new ActivityResultCallback<ActivityResult>()
				{
					@Override
					public void onActivityResult(ActivityResult result)
					{
						// Only an OK result with the purchase flag now "1" hides the pro icon,
						// closes any reward dialog and releases a pair. Any other result changes
						// nothing.
						if (result.getResultCode() == RESULT_OK)
						{
							String isPurchase = AppPreferences.getInstance(RandomGenerateActivity.this).getPurchased();
							if (isPurchase.equals("1"))
							{
								tvProIcon.setVisibility(View.GONE);
								if (dialog != null)
								{
									dialog.dismiss();
								}

								int pos = generatedSwaps.size();
								generatedSwaps.add(randomSwaps.get(0));
								generatedSwaps.add(randomSwaps.get(1));
								// Index 1 is removed before index 0, because removing 0 first
								// would shift the second item down and delete the third instead.
								randomSwaps.remove(1);
								randomSwaps.remove(0);
								randomAdapter.notifyDataSetChanged();
								generateRandomAdapter.notifyItemRangeInserted(pos, generatedSwaps.size() - pos);
							}
						}
					}
				});

		// Builds a local image list in the same shape as the server's category response
		JSONObject jsonObject = new JSONObject();
		try
		{
			JSONArray dataArray = new JSONArray();
			// Any gender other than "male", ignoring case, picks the girls folder.
			String genderDirectory = gender.equalsIgnoreCase("Male") ? "boys" : "girls";
			// The set keeps URLs distinct, so a repeated number adds nothing and the loop draws
			// again until ten differ. Boys draw from 0 to 183 and girls from 0 to 263.
			HashSet<String> imgUrls = new HashSet<>();
			Random random = new Random();
			if (genderDirectory.equalsIgnoreCase("boys"))
			{
				while (imgUrls.size() < 10)
				{
					int randomNum = random.nextInt(184);
					imgUrls.add(MyApplication.apiBaseUrl + "Randomdata/RandomNew/" + genderDirectory + "/" + randomNum + ".jpg");
				}
			}
			else
			{
				while (imgUrls.size() < 10)
				{
					int randomNum = random.nextInt(264);
					imgUrls.add(MyApplication.apiBaseUrl + "Randomdata/RandomNew/" + genderDirectory + "/" + randomNum + ".jpg");
				}
			}
			// HashSet iteration order, not the order of the draws, decides the preview order.
			for (String imgUrl : imgUrls)
			{
				JSONObject dataObject = new JSONObject();
				dataObject.put("img_url", imgUrl);
				dataObject.put("label", "New");
				dataObject.put("pro", false);
				dataArray.put(dataObject);
			}
			jsonObject.put("data", dataArray);
			jsonObject.put("method", "Category Data List");
			jsonObject.put("success", true);
			jsonObject.put("message", "Image list retrieved successfully");
		}
		catch (JSONException e)
		{
		}

		try
		{
			// If building stopped before "success" was set, getBoolean throws, and the catch below
			// still hides the progress bar.
			if (jsonObject.getBoolean("success"))
			{
				tvMoreResult.setVisibility(View.VISIBLE);
				ArrayList<RandomSwap> randomswapResultList;
				// Gson maps each data object onto a RandomSwap by matching JSON keys to field
				// names. The anonymous TypeToken supplies the generic list type.
				randomswapResultList = new Gson().fromJson(jsonObject.getJSONArray("data").toString(), new TypeToken<ArrayList<RandomSwap>>()
				{
				}.getType());
				randomSwaps.addAll(randomswapResultList);
				randomAdapter.notifyDataSetChanged();
				String isPurchase = AppPreferences.getInstance(RandomGenerateActivity.this).getPurchased();
				// Purchased users get the first pair at once; everyone else gets the reward
				// dialog, which releases that pair later.
				if (isPurchase.equals("1"))
				{
					// With ten fresh previews, pos is 0 and generatedSwaps ends with 2 items. The
					// inserted range is therefore (0, 2), and 8 previews remain.
					int pos = generatedSwaps.size();
					generatedSwaps.add(randomSwaps.get(0));
					generatedSwaps.add(randomSwaps.get(1));
					randomSwaps.remove(1);
					randomSwaps.remove(0);
					randomAdapter.notifyDataSetChanged();
					generateRandomAdapter.notifyItemRangeInserted(pos, generatedSwaps.size() - pos);
				}
				else
				{
					showRewardDialog();
				}
			}
			llProgress.setVisibility(View.GONE);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			llProgress.setVisibility(View.GONE);
		}
		String isPurchase = AppPreferences.getInstance(this).getPurchased();
		if (isPurchase.equals("1"))
		{
			tvProIcon.setVisibility(View.GONE);
		}

		btnGenerateMore.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				String isPurchase = AppPreferences.getInstance(RandomGenerateActivity.this).getPurchased();
				if (isPurchase.equals("1"))
				{
					// With fewer than two previews left there is no pair to move, so the press is
					// ignored. Ten previews give five pairs in total, counting the one moved at
					// start.
					if (randomSwaps.size() < 2)
					{
						return;
					}
					int pos = generatedSwaps.size();
					generatedSwaps.add(randomSwaps.get(0));
					generatedSwaps.add(randomSwaps.get(1));
					randomSwaps.remove(1);
					randomSwaps.remove(0);
					randomAdapter.notifyDataSetChanged();
					generateRandomAdapter.notifyItemRangeInserted(pos, generatedSwaps.size() - pos);
					// Hides the "more results" label once the pool is drained.
					if (randomSwaps.size() == 0)
					{
						tvMoreResult.setVisibility(View.GONE);
					}
				}
				else
				{
					Intent premiumIntent = new Intent(RandomGenerateActivity.this, PremiumActivity.class).putExtra("splash", false);
					activityResultLauncher.launch(premiumIntent);
				}
			}
		});

		btnChangeOrigin.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onBackPressed();
			}
		});

		btnBack.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onBackPressed();
			}
		});
	}

	public void showRewardDialog()
	{
		dialog = new Dialog(this);
		Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Not cancelable, so back presses and outside touches leave it open. It closes only
		// through the countdown finishing, the reward button or the purchase callback.
		dialog.setCancelable(false);
		AppUtils.setFullScreen(this);
		dialog.setContentView(R.layout.dialog_random_generate);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		TextView tvRewardInters = dialog.findViewById(R.id.tv_reward_inters);
		TextView btnSubs = dialog.findViewById(R.id.btn_subs);
		LinearLayout btnReward = dialog.findViewById(R.id.btn_reward);
		LinearLayout lyRewardInters = dialog.findViewById(R.id.ly_reward_inters);
		TextView btnRewardCancel = dialog.findViewById(R.id.btn_reward_cancel);
		btnSubs.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

		// Runs for 5 seconds in 1-second ticks and moves a pair when it ends, unless cancelled
		// here or in onDestroy.
		rewardTimer = new CountDownTimer(5000, 1000)
		{
			// Counter mirrored to the label. Each tick lowers it by one, so starting from 5 the
			// first tick shows "4s".
			int[] time = {5};

			@SuppressLint("SetTextI18n")
			@Override
			public void onTick(long millisUntilFinished)
			{
				time[0]--;
				tvRewardInters.setText(time[0] + "s");
			}

			@Override
			public void onFinish()
			{
				// When the countdown completes, this dismisses the dialog and moves a pair.
				// Cancelling the timer first keeps this path from running.
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						dialog.dismiss();
						int pos = generatedSwaps.size();
						generatedSwaps.add(randomSwaps.get(0));
						generatedSwaps.add(randomSwaps.get(1));
						randomSwaps.remove(1);
						randomSwaps.remove(0);
						randomAdapter.notifyDataSetChanged();
						generateRandomAdapter.notifyItemRangeInserted(pos, generatedSwaps.size() - pos);
					}
				});
			}
		}.start();

		btnReward.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// This button becomes visible only after the countdown is cancelled, so it is how
				// the pair is released without waiting.
				isRewardPending = false;
				dialog.dismiss();
				int pos = generatedSwaps.size();
				generatedSwaps.add(randomSwaps.get(0));
				generatedSwaps.add(randomSwaps.get(1));
				randomSwaps.remove(1);
				randomSwaps.remove(0);
				randomAdapter.notifyDataSetChanged();
				generateRandomAdapter.notifyItemRangeInserted(pos, generatedSwaps.size() - pos);
			}
		});

		btnRewardCancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Stopping the timer keeps onFinish from moving a pair. The countdown row is then
				// replaced by the reward button.
				rewardTimer.cancel();
				lyRewardInters.setVisibility(View.GONE);
				btnReward.setVisibility(View.VISIBLE);
			}
		});

		btnSubs.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Cancels the countdown first, so a user who returns without buying finds the
				// dialog waiting on the reward button instead of closing on its own.
				btnRewardCancel.performClick();
				Intent premiumIntent = new Intent(RandomGenerateActivity.this, PremiumActivity.class).putExtra("splash", false);
				activityResultLauncher.launch(premiumIntent);
			}
		});

		dialog.show();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// The timer exists only after showRewardDialog has run. Cancelling it here keeps onFinish
		// from dismissing the dialog and moving a pair after the activity is destroyed.
		if (rewardTimer != null)
		{
			rewardTimer.cancel();
		}
	}
}
