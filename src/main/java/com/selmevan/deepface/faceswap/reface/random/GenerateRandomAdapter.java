/*
 * Shows a list of face-swap templates and generates a result for the rows near the end of the
 * list, one entry at a time, by calling a remote service. For each queued entry, the template
 * image is downloaded to the cache directory. It is then uploaded with the face image and a
 * signed, encrypted parameter block, and the task the upload returns is polled every 3 seconds
 * until the service reports success. startGeneration sends the two files in one order and expects
 * a result URL, which pollGenerationStatus checks with HEAD requests; startGenerationSwapped swaps
 * the files and expects Base64 image data. Most failures in one path start the other with
 * finalFromFailed true, and a failure there shows the row's retry view. showResult marks the entry
 * done, displays it and starts the next pending entry, so retryCount, FinalPath, mHandler and
 * pendingSwaps serve whichever entry is running at the moment.
 */
package com.selmevan.deepface.faceswap.reface.random;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selmevan.deepface.faceswap.reface.api.ApiService;

import com.bumptech.glide.load.DecodeFormat;

import kotlin.collections.MapsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.activity.ImageViewerActivity;
import com.selmevan.deepface.faceswap.reface.activity.PhotoSaveActivity;
import com.selmevan.deepface.faceswap.reface.application.MyApplication;
import com.selmevan.deepface.faceswap.reface.model.RandomSwap;
import com.selmevan.deepface.faceswap.reface.model.StatusResponse;
import com.selmevan.deepface.faceswap.reface.model.UploadResponse;
import com.google.gson.Gson;

import app.util.AppUtils;
import app.util.CryptoUtils;

import databinding.ItemFacemeStyleBinding;

import download.DownloadRequest;
import download.DownloadTask;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.crypto.NoSuchPaddingException;

import listener.DownloadError;
import listener.DownloadProgress;
import listener.OnDownloadListener;
import listener.OnPauseListener;
import listener.OnProgressListener;
import listener.OnStartOrResumeListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.bumptech.glide.request.RequestOptions;

import kotlin.Pair;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.transition.Transition;


public class GenerateRandomAdapter extends RecyclerView.Adapter<GenerateRandomAdapter.MyView> {
    /**
     * Hosting activity, used for Glide requests, the cache directory, starting activities,
     * runOnUiThread and the isFinishing check in showResult.
     */
    public RandomGenerateActivity context;
    /**
     * Template items; the list size is the item count, and each position's img_url is both the
     * preview image and the file that gets downloaded for upload.
     */
    public ArrayList<RandomSwap> randomSwaps;
    /**
     * Used as a file path: both upload paths build new File(faceBase64), so it must name a
     * readable image file on the device.
     */
    public String faceBase64;
    /**
     * Holds the most recently built status poll; each successful upload replaces it, and it is
     * only ever posted through mHandler.
     */
    Runnable mRunnable;
    /**
     * Counts HEAD checks in pollGenerationStatus; it is one field for all entries and is set back
     * to 0 only when a status check in startGeneration returns a non-empty path.
     */
    public int retryCount = 0;
    /**
     * Queue of RandomSwap entries built in onBindViewHolder; showResult also inserts finished
     * entries into this same list, because generateNextPending passes it down as listRandomSwap,
     * so one entry can appear in it more than once.
     */
    public final ArrayList pendingSwaps = new ArrayList();
    /**
     * Data string from the last successful status check: a URL in startGeneration and Base64 image
     * data in startGenerationSwapped.
     */
    String mPath = "";
    /**
     * Static, so the listener set last applies to every adapter instance; startGeneration and
     * startGenerationSwapped call it with no null check, so it must be set before any row starts
     * generating.
     */
    public static LoadMoreListener loadMoreListener;
    /**
     * Bound to the main looper, so status polls posted here run on the UI thread;
     * removeCallbacksAndMessages(null) on it cancels every poll still pending, whichever entry
     * posted it.
     */
    public Handler mHandler;

    /**
     * Keeps the given list reference itself, so later changes to that list change getItemCount and
     * what each position binds.
     */
    public GenerateRandomAdapter(RandomGenerateActivity randomStyleActivity, ArrayList<RandomSwap> randomSwaps, String faceBase64) {
        this.context = randomStyleActivity;
        this.randomSwaps = randomSwaps;
        this.faceBase64 = faceBase64;
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Takes the last path segment of the URI, ignoring query and fragment: "/t/a/c.jpg?v=2" gives
     * "c.jpg". A path ending in '/' gives "", and a string URI.create cannot parse throws
     * IllegalArgumentException.
     */
    public static String extractFileName(String str) {
        URI create = URI.create(str);
        return create.getPath().substring(create.getPath().lastIndexOf('/') + 1);
    }


    /**
     * Sets the static listener shared by all instances; the name does not limit what it is used
     * for, which is the generation start and end notices.
     */
    public static void setOnAdCloseListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * missingId is moved forward before each lookup, so the exception names the first required
     * view that is absent. ly_img is only checked for presence and is not passed to the binding.
     * The root must be a ConstraintLayout, or the cast throws ClassCastException.
     */
    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faceme_style, parent, false);
        // 逐个查找必需的控件，缺少时抛出异常
        int missingId = R.id.iv_preview_blur;
        ImageView ivPreviewBlur = (ImageView) view.findViewById(R.id.iv_preview_blur);
        if (ivPreviewBlur != null) {
            missingId = R.id.iv_result_img;
            ImageView ivResultImg = (ImageView) view.findViewById(R.id.iv_result_img);
            if (ivResultImg != null) {
                missingId = R.id.ly_generating;
                LinearLayout lyGenerating = (LinearLayout) view.findViewById(R.id.ly_generating);
                if (lyGenerating != null) {
                    missingId = R.id.ly_img;
                    if ((CardView) view.findViewById(R.id.ly_img) != null) {
                        missingId = R.id.ly_retry;
                        LinearLayout lyRetry = (LinearLayout) view.findViewById(R.id.ly_retry);
                        if (lyRetry != null) {
                            missingId = R.id.ly_save;
                            ImageView lySave = (ImageView) view.findViewById(R.id.ly_save);
                            if (lySave != null) {
                                missingId = R.id.progress_bar;
                                ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
                                if (progressBar != null) {
                                    ConstraintLayout rootView = (ConstraintLayout) view;
                                    ItemFacemeStyleBinding binding = new ItemFacemeStyleBinding(rootView, ivPreviewBlur, ivResultImg, lyGenerating, lyRetry, lySave, progressBar);
                                    return new MyView(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    String FinalPath = "";

    /**
     * Trace: count 0 misses, so the next check is in 10 s and the count becomes 1; counts 1, 2 and
     * 3 each wait 5 s. A miss at count 4 falls back, so there are at most five checks over about
     * 25 s. A hit at any point shows the URL.
     */
    public void pollGenerationStatus(ArrayList listRandomSwap, RandomSwap randomSwap, String urlAfter, boolean finalFromFailed) {
        String key = AppUtils.key;
        // 检查是否达到重试次数上限
        if (retryCount <= 4) {
            // The HEAD request runs on a background thread, and its outcome is handled on the main
            // thread.
            new Thread(() -> {
                // urlExists does blocking network I/O, which Android does not allow on the main
                // thread, so it runs on this worker thread.
                boolean exists = urlExists(urlAfter);
                // Views and retryCount are read and changed only on the UI thread, so the result
                // is handed back there.
                context.runOnUiThread(() -> {
                    if (exists) {
                        // 成功获取到结果，显示结果
                        showResult(listRandomSwap, randomSwap, urlAfter, true);
                    } else {
                        // 未达到重试次数，根据重试次数调整延迟时间
                        if (retryCount == 4) {
                            // 处理未获取到结果的情况
                            if (finalFromFailed) {
                                // This is already the fallback attempt, so the row stops and
                                // offers retry instead of starting another upload.
                                randomSwap.binding.lyGenerating.setVisibility(View.GONE);
                                randomSwap.binding.lyRetry.setVisibility(View.VISIBLE);
                            } else {
                                // The first path gave a URL that never became reachable, so the
                                // swapped upload runs once as the final attempt.
                                startGenerationSwapped(listRandomSwap,  randomSwap,true);
                            }
                            return;
                        }
                        // 增加重试次数并安排下一次轮询，首次等待10秒，之后每次5秒
                        if (retryCount == 0) {
                            // This Handler is created inside runOnUiThread and so binds to the
                            // main looper; it is not mHandler, so removeCallbacksAndMessages on
                            // mHandler does not cancel these checks.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    pollGenerationStatus(listRandomSwap, randomSwap, urlAfter, finalFromFailed);
                                }
                            }, 10000);
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    pollGenerationStatus(listRandomSwap, randomSwap, urlAfter, finalFromFailed);
                                }
                            }, 5000);
                        }

                        // Incremented after the post; the delayed call reads the new value,
                        // because both run on the UI thread and the post fires later.
                        retryCount++;
                    }
                });
            }).start();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position) {


        // The progress bar is hidden at bind time and again when the preview load ends or is
        // cleared.
        holder.binding.progressBar.setVisibility(View.GONE);

        // The preview loads as a Bitmap with 3-pixel rounded corners into a custom target, which
        // puts it into ivPreviewBlur rather than letting Glide manage an ImageView directly.
        RequestBuilder builder = Glide.with(context).asBitmap();
        builder = builder.load(randomSwaps.get(position).img_url);
        RoundedCorners transformation = new RoundedCorners(3);
        ((RequestBuilder) builder.apply(new RequestOptions().transform(transformation)).format(DecodeFormat.DEFAULT)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(Drawable placeholder) {
                holder.binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                holder.binding.progressBar.setVisibility(View.GONE);
                holder.binding.ivPreviewBlur.setImageBitmap(resource);
            }
        });

        holder.binding.lySave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setImageBitmap in showResult wraps the result in a BitmapDrawable, which this
                // cast depends on. The bitmap goes through the static AppUtils.cachedBitmap
                // because the intent carries no image.
                AppUtils.cachedBitmap = ((BitmapDrawable) holder.binding.ivResultImg.getDrawable()).getBitmap();
                context.startActivity(new Intent(context, PhotoSaveActivity.class));
            }
        });

        holder.binding.ivResultImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same hand-off as the save button, but the image opens in the viewer activity.
                AppUtils.cachedBitmap = ((BitmapDrawable) holder.binding.ivResultImg.getDrawable()).getBitmap();
                context.startActivity(new Intent(context, ImageViewerActivity.class));
            }
        });

        holder.binding.lyRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restarts the first entry in the queue that is not yet generated, which is not
                // necessarily the row whose retry button was tapped.
                generateNextPending(pendingSwaps);
            }
        });

        // A row bound again, after scrolling away and back, keeps its queued entry, which takes
        // the new view; it is neither queued nor started a second time.
        for (Object pending : pendingSwaps) {
            // The match is by adapter position, so the first queued entry with this position takes
            // the new binding.
            if (((RandomSwap) pending).position == position) {
                ((RandomSwap) pending).binding = holder.binding;
                return;
            }
        }

        // Example: with 10 items preFetch is 8. Binding rows 8 and 9 queues them, and binding row
        // 9 starts generation. Nothing here removes entries.
        int preFetch = getItemCount() - 2;
        if (position >= preFetch) {
            RandomSwap randomSwap = new RandomSwap();
            randomSwap.activity = context;
            // This row's position is recorded so showResult can insert the finished entry at the
            // same index and the rebinding loop above can find it.
            randomSwap.position = holder.getAdapterPosition();
            randomSwap.binding = holder.binding;
            randomSwap.faceBase64 = faceBase64;
            randomSwap.img_url = randomSwaps.get(position).img_url;
            randomSwap.isGenerated = false;

            pendingSwaps.add(randomSwap);
        }

        // Only binding the final row starts work; each later start comes from showResult calling
        // generateNextPending, or from a retry tap.
        if (position == getItemCount() - 1) {
            generateNextPending(pendingSwaps);
        }
    }

    // 开始生成第一个尚未生成的项
    public final void generateNextPending(ArrayList pendingSwaps) {
        // Starts at most one entry per call, the first with isGenerated false. An entry keeps
        // isGenerated false while its request runs, so calling this again starts that same entry
        // again.
        for (int i = 0; i < pendingSwaps.size(); i++) {
            if (!((RandomSwap) pendingSwaps.get(i)).isGenerated) {
                RandomSwap randomSwap = ((RandomSwap) pendingSwaps.get(i));
                try {
                    startGeneration(pendingSwaps, randomSwap,false);
                } catch (NoSuchPaddingException e) {
                    // The crypto exceptions declared by startGeneration are rethrown unchecked, so
                    // any of them crashes the calling callback.
                    throw new RuntimeException(e);
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                } catch (InvalidKeySpecException e) {
                    throw new RuntimeException(e);
                } catch (InvalidKeyException e) {
                    throw new RuntimeException(e);
                }
                break;
            }
        }
    }

    /**
     * Path for the first attempt: the template goes up as modelFile and the face as imageFile. A
     * successful status is treated as a URL and checked by pollGenerationStatus. With
     * finalFromFailed false, failures fall back to startGenerationSwapped; with true, they show
     * retry.
     */
    public final void startGeneration(ArrayList listRandomSwap, RandomSwap randomSwap, boolean finalFromFailed) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException {
        // Tells the listener that work has started; this throws NullPointerException if
        // setOnAdCloseListener was never called.
        loadMoreListener.onSwapEventUpdate(true);
        randomSwap.binding.lyGenerating.setVisibility(View.VISIBLE);
        randomSwap.binding.lyRetry.setVisibility(View.GONE);

        // Stored in a field so the download callback can read it back; it is the same cacheDir
        // plus file name that the download request below writes to, for example cacheDir/c.jpg for
        // a URL ending in /c.jpg.
        FinalPath = new File(context.getCacheDir().getPath(), extractFileName(randomSwap.img_url)).getAbsolutePath();

        DownloadRequest request = new DownloadRequest(randomSwap.img_url, context.getCacheDir().getPath(), extractFileName(randomSwap.img_url));
        DownloadTask downloadTask = new DownloadTask(request);

        downloadTask.onStartOrResumeListener = new OnStartOrResumeListener() {
            @Override
            public void onStartOrResume() {
            }
        };

        downloadTask.onPauseListener = new OnPauseListener() {
            @Override
            public void onPause() {
            }
        };

        new Object() {
            public void onCancel() {
            }
        };

        downloadTask.onProgressListener = new OnProgressListener() {
            @Override
            public void onProgress(DownloadProgress progress) {
            }
        };

        downloadTask.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                // The face file comes from the faceBase64 path and the template from the file the
                // download just wrote.
                final File faceFile = new File(randomSwap.faceBase64);
                final File templateFile = new File(FinalPath);

                // Both files are sent as application/octet-stream, named by their on-disk file
                // names.
                MultipartBody.Part modelFile = MultipartBody.Part.Companion.createFormData("modelFile", templateFile.getName(), RequestBody.Companion.create(MediaType.Companion.parse("application/octet-stream"), templateFile));
                MultipartBody.Part imageFile = MultipartBody.Part.Companion.createFormData("imageFile", faceFile.getName(), RequestBody.Companion.create(MediaType.Companion.parse("application/octet-stream"), faceFile));

                Pair decryptAndSign = null;
                try {
                    // Priority "99" plus picId and materialType, both "0"; these keys differ from
                    // the four base keys, so they are added rather than replacing any.
                    decryptAndSign = getDecryptAndSign(context, "99", new Pair("picId", "0"), new Pair("materialType", "0"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                } catch (NoSuchPaddingException e) {
                    throw new RuntimeException(e);
                } catch (InvalidKeySpecException e) {
                    throw new RuntimeException(e);
                } catch (InvalidKeyException e) {
                    throw new RuntimeException(e);
                }
                // getDecryptAndSign returns the signature second and the encrypted JSON first, so
                // the parts are taken in that order.
                MultipartBody.Part sign = MultipartBody.Part.Companion.createFormData("sign", (String) decryptAndSign.getSecond());
                MultipartBody.Part decrypt = MultipartBody.Part.Companion.createFormData("decrypt", (String) decryptAndSign.getFirst());

                MultipartBody.Part appVersion = MultipartBody.Part.Companion.createFormData("appVersion", "1.0.7.0");
                // This timestamp comes from a separate currentTimeMillis call from the one signed
                // inside getDecryptAndSign, so the two can differ by a few milliseconds.
                MultipartBody.Part appTime = MultipartBody.Part.Companion.createFormData("appTime", String.valueOf(System.currentTimeMillis()));
                MultipartBody.Part pkgName = MultipartBody.Part.Companion.createFormData("pkgName", MyApplication.appUrl);
                MultipartBody.Part channelName = MultipartBody.Part.Companion.createFormData("channelName", "GOOGLEPLAY");
                MultipartBody.Part lang = MultipartBody.Part.Companion.createFormData("lang", "en-US");
                MultipartBody.Part version = MultipartBody.Part.Companion.createFormData("version", "19");
                MultipartBody.Part imageFileName = MultipartBody.Part.Companion.createFormData("imageFileName", faceFile.getName());
                MultipartBody.Part modelFileName = MultipartBody.Part.Companion.createFormData("modelFileName", templateFile.getName());

                // Retrofit delivers these callbacks on the Android main thread, which is what
                // allows the view changes and mHandler posts made inside them.
                ApiService.getInstance().upload(appVersion, appTime, pkgName, channelName, lang, version, imageFileName, imageFile, decrypt, sign, modelFileName, modelFile).enqueue(new Callback<UploadResponse>() {
                    @Override
                    public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {
                        if (response.isSuccessful()) {
                            UploadResponse response1 = response.body();
                            // Success needs both an HTTP 2xx status and a true success flag in the
                            // body; anything else takes the fallback branches below.
                            if (response1 != null && response1.getSuccess()) {
                                // 初始化轮询生成状态的任务
                                mRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                       // Reposts this item's own poll, even after mRunnable is replaced.
                                       Runnable poll = this;
                                       try{
                                           // The upload's data value identifies the task to check.
                                           // If building or queuing the call throws, the error is
                                           // only printed and polling stops with the row left in
                                           // its generating state.
                                           Call<StatusResponse> call1 = ApiService.getInstance().checkStatus(response1.getData());
                                           call1.enqueue(new Callback<StatusResponse>() {
                                               @Override
                                               public void onResponse(Call<StatusResponse> call1, Response<StatusResponse> response2) {
                                                   if (response2.isSuccessful()) {
                                                       StatusResponse response3 = response2.body();
                                                       if (response3 != null && response3.getSuccess()) {
                                                           // A result has arrived, so every pending post on
                                                           // mHandler is cancelled, including polls for other
                                                           // entries.
                                                           mHandler.removeCallbacksAndMessages(null);
                                                           mPath = response3.getData();
                                                           // A non-empty path starts HEAD checks from a fresh
                                                           // count, so retries left over from an earlier entry
                                                           // do not cut this one short.
                                                           if (!mPath.equals("")) {
                                                               retryCount = 0;
                                                               pollGenerationStatus(listRandomSwap, randomSwap, mPath, finalFromFailed);
                                                           } else {
                                                               // An empty path counts as failure and takes the same
                                                               // fallback as an error.
                                                               if (finalFromFailed) {
                                                                   randomSwap.binding.lyGenerating.setVisibility(View.GONE);
                                                                   randomSwap.binding.lyRetry.setVisibility(View.VISIBLE);
                                                               } else {
                                                                   startGenerationSwapped(listRandomSwap, randomSwap, true);
                                                               }
                                                           }
                                                       } else {
                                                           // Not ready yet, so ask again in 3 s. This repeat
                                                           // has no count limit. It ends only on success, an
                                                           // empty path, an error status or a network failure.
                                                           mHandler.postDelayed(poll, 3 * 1000);
                                                       }
                                                   } else {
                                                       // A non-2xx status is routed into onFailure so that
                                                       // it gets the same fallback as a network error.
                                                       onFailure(call1, new HttpException(response2));
                                                   }
                                               }

                                               @Override
                                               public void onFailure(Call<StatusResponse> call2, Throwable t) {
                                                   if (finalFromFailed) {
                                                       randomSwap.binding.lyGenerating.setVisibility(View.GONE);
                                                       randomSwap.binding.lyRetry.setVisibility(View.VISIBLE);
                                                   } else {
                                                       startGenerationSwapped(listRandomSwap, randomSwap, true);
                                                   }
                                               }
                                           });
                                       }catch (Exception e2){
                                           e2.printStackTrace();
                                           return;
                                       }
                                    }
                                };
                                // 3秒后开始第一次轮询
                                mHandler.postDelayed(mRunnable, 3 * 1000);

                            } else {
                                // The upload was accepted over HTTP but its body was missing or
                                // reported failure.
                                if (finalFromFailed) {
                                    randomSwap.binding.lyGenerating.setVisibility(View.GONE);
                                    randomSwap.binding.lyRetry.setVisibility(View.VISIBLE);
                                } else {
                                    startGenerationSwapped(listRandomSwap, randomSwap, true);
                                }
                            }
                        } else {
                            // The upload returned a non-2xx HTTP status.
                            if (finalFromFailed) {
                                randomSwap.binding.lyGenerating.setVisibility(View.GONE);
                                randomSwap.binding.lyRetry.setVisibility(View.VISIBLE);
                            } else {
                                startGenerationSwapped(listRandomSwap, randomSwap, true);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UploadResponse> call, Throwable t) {
                        // Network or parsing failure of the upload call itself.
                        if (finalFromFailed) {
                            randomSwap.binding.lyGenerating.setVisibility(View.GONE);
                            randomSwap.binding.lyRetry.setVisibility(View.VISIBLE);
                        } else {
                            startGenerationSwapped(listRandomSwap, randomSwap, true);
                        }
                    }
                });
            }

            @Override
            public void onError(DownloadError error) {
                // A failed template download always shows retry, whatever finalFromFailed is, and
                // starts no fallback.
                randomSwap.binding.lyGenerating.setVisibility(View.GONE);
                randomSwap.binding.lyRetry.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Mirror of startGeneration with the file roles reversed: the face goes up as modelFile and
     * the template as imageFile. A successful status is shown as Base64 image data, and failures
     * fall back to startGeneration. Every call in this class passes finalFromFailed true, so those
     * failures show retry.
     */
    public final void startGenerationSwapped(ArrayList listRandomSwap, RandomSwap randomSwap, boolean finalFromFailed) {
        loadMoreListener.onSwapEventUpdate(true);
        randomSwap.binding.lyGenerating.setVisibility(View.VISIBLE);
        randomSwap.binding.lyRetry.setVisibility(View.GONE);

        FinalPath = new File(context.getCacheDir().getPath(), extractFileName(randomSwap.img_url)).getAbsolutePath();

        DownloadRequest request = new DownloadRequest(randomSwap.img_url, context.getCacheDir().getPath(), extractFileName(randomSwap.img_url));
        DownloadTask downloadTask = new DownloadTask(request);

        downloadTask.onStartOrResumeListener = new OnStartOrResumeListener() {
            @Override
            public void onStartOrResume() {
            }
        };

        downloadTask.onPauseListener = new OnPauseListener() {
            @Override
            public void onPause() {
            }
        };

        new Object() {
            public void onCancel() {
            }
        };

        downloadTask.onProgressListener = new OnProgressListener() {
            @Override
            public void onProgress(DownloadProgress progress) {
            }
        };

        downloadTask.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                final File faceFile = new File(randomSwap.faceBase64);
                final File templateFile = new File(FinalPath);
                // Roles are the reverse of startGeneration: the face is modelFile and the template
                // is imageFile.
                MultipartBody.Part modelFile = MultipartBody.Part.Companion.createFormData("modelFile", faceFile.getName(), RequestBody.Companion.create(MediaType.Companion.parse("application/octet-stream"), faceFile));
                MultipartBody.Part imageFile = MultipartBody.Part.Companion.createFormData("imageFile", templateFile.getName(), RequestBody.Companion.create(MediaType.Companion.parse("application/octet-stream"), templateFile));

                Pair decryptAndSign = null;
                try {
                    decryptAndSign = getDecryptAndSign(context, "99", new Pair("picId", "0"), new Pair("materialType", "0"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                } catch (NoSuchPaddingException e) {
                    throw new RuntimeException(e);
                } catch (InvalidKeySpecException e) {
                    throw new RuntimeException(e);
                } catch (InvalidKeyException e) {
                    throw new RuntimeException(e);
                }

                MultipartBody.Part sign = MultipartBody.Part.Companion.createFormData("sign", (String) decryptAndSign.getSecond());
                MultipartBody.Part decrypt = MultipartBody.Part.Companion.createFormData("decrypt", (String) decryptAndSign.getFirst());

                MultipartBody.Part appVersion = MultipartBody.Part.Companion.createFormData("appVersion", "1.0.7.0");
                MultipartBody.Part appTime = MultipartBody.Part.Companion.createFormData("appTime", String.valueOf(System.currentTimeMillis()));
                MultipartBody.Part pkgName = MultipartBody.Part.Companion.createFormData("pkgName", MyApplication.appUrl);
                MultipartBody.Part channelName = MultipartBody.Part.Companion.createFormData("channelName", "GOOGLEPLAY");
                MultipartBody.Part lang = MultipartBody.Part.Companion.createFormData("lang", "en-US");
                MultipartBody.Part version = MultipartBody.Part.Companion.createFormData("version", "19");
                // The name fields follow the swapped parts, so each name matches the file sent
                // beside it.
                MultipartBody.Part imageFileName = MultipartBody.Part.Companion.createFormData("imageFileName", templateFile.getName());
                MultipartBody.Part modelFileName = MultipartBody.Part.Companion.createFormData("modelFileName", faceFile.getName());

                ApiService.getInstance().upload(appVersion, appTime, pkgName, channelName, lang, version, imageFileName, imageFile, decrypt, sign, modelFileName, modelFile).enqueue(new Callback<UploadResponse>() {
                    @Override
                    public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {
                        if (response.isSuccessful()) {
                            UploadResponse response1 = response.body();
                            if (response1 != null && response1.getSuccess()) {
                                // 初始化轮询生成状态的任务
                                mRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                       // Reposts this item's own poll, even after mRunnable is replaced.
                                       Runnable poll = this;
                                       try{
                                           Call<StatusResponse> call1 = ApiService.getInstance().checkStatus(response1.getData());
                                           call1.enqueue(new Callback<StatusResponse>() {
                                               @Override
                                               public void onResponse(Call<StatusResponse> call1, Response<StatusResponse> response2) {
                                                   if (response2.isSuccessful()) {
                                                       StatusResponse response3 = response2.body();
                                                       if (response3 != null && response3.getSuccess()) {
                                                           // Cancels every pending post on mHandler, the same
                                                           // as in startGeneration.
                                                           mHandler.removeCallbacksAndMessages(null);
                                                           mPath = response3.getData();
                                                           // showResult runs its display code at once when
                                                           // called on the UI thread, so an exception from
                                                           // Base64.decode on bad data lands in this catch and
                                                           // takes the fallback.
                                                           try {
                                                               if (!mPath.equals("")) {
                                                                   // url false makes showResult decode the data as
                                                                   // Base64 instead of loading it as a URL.
                                                                   showResult(listRandomSwap, randomSwap, mPath, false);

                                                               } else {
                                                                   if (finalFromFailed) {
                                                                       randomSwap.binding.lyGenerating.setVisibility(View.GONE);
                                                                       randomSwap.binding.lyRetry.setVisibility(View.VISIBLE);
                                                                   } else {
                                                                       try {
                                                                           // Empty data on this path falls back to the URL path
                                                                           // as the final attempt.
                                                                           startGeneration(listRandomSwap, randomSwap, true);
                                                                       } catch (NoSuchPaddingException e) {
                                                                           throw new RuntimeException(e);
                                                                       } catch (NoSuchAlgorithmException e) {
                                                                           throw new RuntimeException(e);
                                                                       } catch (InvalidKeySpecException e) {
                                                                           throw new RuntimeException(e);
                                                                       } catch (InvalidKeyException e) {
                                                                           throw new RuntimeException(e);
                                                                       }
                                                                   }
                                                               }
                                                           } catch (Exception e) {
                                                               e.printStackTrace();
                                                               if (finalFromFailed) {
                                                                   randomSwap.binding.lyGenerating.setVisibility(View.GONE);
                                                                   randomSwap.binding.lyRetry.setVisibility(View.VISIBLE);
                                                               } else {
                                                                   try {
                                                                       startGeneration(listRandomSwap, randomSwap, true);
                                                                   } catch (NoSuchPaddingException e5) {
                                                                       throw new RuntimeException(e5);
                                                                   } catch (NoSuchAlgorithmException e6) {
                                                                       throw new RuntimeException(e6);
                                                                   } catch (InvalidKeySpecException e7) {
                                                                       throw new RuntimeException(e7);
                                                                   } catch (InvalidKeyException e8) {
                                                                       throw new RuntimeException(e8);
                                                                   }
                                                               }
                                                           }
                                                       } else {
                                                           // Not ready yet, so this poll is posted again in 3 s
                                                           // with no count limit, as in startGeneration.
                                                           mHandler.postDelayed(poll, 3 * 1000);
                                                       }
                                                   } else {
                                                       // A non-2xx status reuses the network-failure
                                                       // fallback.
                                                       onFailure(call1, new HttpException(response2));
                                                   }
                                               }

                                               @Override
                                               public void onFailure(Call<StatusResponse> call2, Throwable t) {
                                                   // Network failure of a status check: show retry, or
                                                   // fall back to startGeneration when this was the
                                                   // first attempt.
                                                   if (finalFromFailed) {
                                                       randomSwap.binding.lyGenerating.setVisibility(View.GONE);
                                                       randomSwap.binding.lyRetry.setVisibility(View.VISIBLE);
                                                   } else {
                                                       try {
                                                           startGeneration(listRandomSwap, randomSwap, true);
                                                       } catch (NoSuchPaddingException e) {
                                                           throw new RuntimeException(e);
                                                       } catch (NoSuchAlgorithmException e) {
                                                           throw new RuntimeException(e);
                                                       } catch (InvalidKeySpecException e) {
                                                           throw new RuntimeException(e);
                                                       } catch (InvalidKeyException e) {
                                                           throw new RuntimeException(e);
                                                       }
                                                   }
                                               }
                                           });
                                       }catch (Exception e2){
                                           e2.printStackTrace();
                                           return;
                                       }
                                    }
                                };
                                // 3秒后开始第一次轮询
                                mHandler.postDelayed(mRunnable, 3 * 1000);

                            } else {
                                // Upload body missing or unsuccessful: the same choice between
                                // retry and fallback.
                                if (finalFromFailed) {
                                    randomSwap.binding.lyGenerating.setVisibility(View.GONE);
                                    randomSwap.binding.lyRetry.setVisibility(View.VISIBLE);
                                } else {
                                    try {
                                        startGeneration(listRandomSwap, randomSwap, true);
                                    } catch (NoSuchPaddingException e) {
                                        throw new RuntimeException(e);
                                    } catch (NoSuchAlgorithmException e) {
                                        throw new RuntimeException(e);
                                    } catch (InvalidKeySpecException e) {
                                        throw new RuntimeException(e);
                                    } catch (InvalidKeyException e) {
                                        throw new RuntimeException(e);
                                    }
                                }
                            }
                        } else {
                            // Non-2xx upload status: the same choice between retry and fallback.
                            if (finalFromFailed) {
                                randomSwap.binding.lyGenerating.setVisibility(View.GONE);
                                randomSwap.binding.lyRetry.setVisibility(View.VISIBLE);
                            } else {
                                try {
                                    startGeneration(listRandomSwap, randomSwap, true);
                                } catch (NoSuchPaddingException e) {
                                    throw new RuntimeException(e);
                                } catch (NoSuchAlgorithmException e) {
                                    throw new RuntimeException(e);
                                } catch (InvalidKeySpecException e) {
                                    throw new RuntimeException(e);
                                } catch (InvalidKeyException e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UploadResponse> call, Throwable t) {
                        // Upload call failed outright: the same choice between retry and fallback.
                        if (finalFromFailed) {
                            randomSwap.binding.lyGenerating.setVisibility(View.GONE);
                            randomSwap.binding.lyRetry.setVisibility(View.VISIBLE);
                        } else {
                            try {
                                startGeneration(listRandomSwap, randomSwap, true);
                            } catch (NoSuchPaddingException e) {
                                throw new RuntimeException(e);
                            } catch (NoSuchAlgorithmException e) {
                                throw new RuntimeException(e);
                            } catch (InvalidKeySpecException e) {
                                throw new RuntimeException(e);
                            } catch (InvalidKeyException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(DownloadError error) {
                // As in startGeneration, a download error shows retry directly, with no fallback.
                randomSwap.binding.lyGenerating.setVisibility(View.GONE);
                randomSwap.binding.lyRetry.setVisibility(View.VISIBLE);
            }
        });
    }

    // 显示生成结果：url 为 true 时按网址加载，否则按 Base64 解码
    public final void showResult(ArrayList listRandomSwap ,RandomSwap randomSwap, String data, boolean url) {
        // Nothing is changed once the activity is finishing: the entry stays ungenerated and the
        // next entry is not started.
        Activity activity = context;
        if (!activity.isFinishing()) {
            // For the entry at position 9, the listener is not told that loading stopped; every
            // other position reports false here.
            if (randomSwap.position != 9) {
                loadMoreListener.onSwapEventUpdate(false);
            }
            // Marked done before generateNextPending runs, so that call skips this entry and moves
            // on to the next ungenerated one.
            randomSwap.isGenerated = true;
            // Inserts at index position and shifts later entries, so the list grows on each
            // result. A position past the end of the list appends instead.
            listRandomSwap.add(Math.min(randomSwap.position, listRandomSwap.size()), randomSwap);
            // The next entry starts before this row's views change, which is what chains
            // generation through the queue one entry at a time.
            generateNextPending(listRandomSwap);
            randomSwap.binding.lyGenerating.setVisibility(View.GONE);
            randomSwap.binding.lyRetry.setVisibility(View.GONE);

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (url) {
                        // The URL is fetched by Glide; the image and the save button appear only
                        // once the bitmap arrives, and a failed load leaves the row without a
                        // result image.
                        RequestBuilder builder = Glide.with(context).asBitmap();
                        builder.load(data).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                                randomSwap.binding.ivResultImg.setVisibility(View.VISIBLE);
                                randomSwap.binding.ivResultImg.setImageBitmap(resource);
                                randomSwap.binding.lySave.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        // Flag 0 is Base64.DEFAULT. decodeByteArray returns null for bytes it
                        // cannot decode, which leaves the result view showing no image.
                        byte[] decode = Base64.decode(data, 0);
                        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        randomSwap.binding.ivResultImg.setVisibility(View.VISIBLE);
                        randomSwap.binding.ivResultImg.setImageBitmap(decodeByteArray);
                        randomSwap.binding.lySave.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Counts template items only, not queued or finished entries.
     */
    @Override
    public int getItemCount() {
        return randomSwaps.size();
    }

    /**
     * Holds the view binding so that the generation code can reach a row's views through
     * RandomSwap.binding after binding.
     */
    public class MyView extends RecyclerView.ViewHolder {
        public ItemFacemeStyleBinding binding;

        public MyView(@NonNull ItemFacemeStyleBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    /**
     * Receives true when a generation attempt starts and false when a result is shown, except for
     * the entry at position 9.
     */
    public interface LoadMoreListener {
        void onSwapEventUpdate(boolean loading);
    }

    /**
     * Returns the stored string for key str, or str2 when the key is empty, the value is absent,
     * or reading preferences throws; for example, an absent key with str2 "" gives "".
     */
    public final String getSP(Context context, String str, String str2) {
        String str3;
        SharedPreferences sharedPreferences;
        try {
            if (TextUtils.isEmpty(str)) {
                return str2;
            }
            // Reads the "FaceSwap" preferences file; mode 0 is Context.MODE_PRIVATE.
            sharedPreferences = context.getSharedPreferences("FaceSwap", 0);
            String str4 = null;
            String string = sharedPreferences.getString(str, (String) null);
            if (string != null) {
                str4 = string;
            }
            str3 = str4;
        } catch (Throwable th) {
            return str2;
        }
        if (str3 != null) {
            return str3;
        }
        return str2;
    }

    /**
     * Builds the decrypt and sign pair. The JSON holds appTime, priority, uId and
     * pkgName. The extra pairs are put afterwards, so one with the same key replaces a base entry.
     * The signature covers pkgName, uId and appTime joined with no separator: "p", "u1" and "123"
     * give "pu1123". The returned pair holds the encrypted JSON first and the signature second.
     */
    public Pair<String, String> getDecryptAndSign(Context context, String priority, Pair<String, String>... extraPairs)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeySpecException, InvalidKeyException {
        String uid;
        // The stored value under the key held in MyApplication.appVersion becomes uId; getSP is
        // given "" as the default, so a missing value gives an empty uId.
        String sp = getSP(context, MyApplication.appVersion, "");
        if (sp == null) {
            uid = "";
        } else {
            uid = sp;
        }
        // One timestamp is used for both the JSON and the signature, so both cover the same
        // appTime.
        String appTime = String.valueOf(System.currentTimeMillis());
        String pkgName = MyApplication.appUrl;
        Pair[] basePairs = {new Pair("appTime", appTime), new Pair("priority", priority), new Pair("uId", uid), new Pair("pkgName", pkgName)};
        // Sized for the four base entries; any extra pairs make the map grow as needed.
        HashMap hashMap = new HashMap(MapsKt.mapCapacity(4));
        MapsKt.putAll(hashMap, basePairs);
        for (Pair keyValuePair : extraPairs) {
            hashMap.put(keyValuePair.getFirst(), keyValuePair.getSecond());
        }
        // Gson writes a HashMap in its iteration order, not in insertion order, so key order in
        // the JSON is not fixed by the code above.
        String json = new Gson().toJson(hashMap);
        String encrypted = CryptoUtils.encrypt(json);
        String signature = CryptoUtils.sign(pkgName + uid + appTime);
        return new Pair(encrypted, signature);
    }

    /**
     * Runs a blocking HEAD request, so it must be called off the main thread, as
     * pollGenerationStatus does.
     */
    public boolean urlExists(String urlString) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urlString).openConnection();
            connection.setRequestMethod("HEAD");
            int responseCode = connection.getResponseCode();
            connection.disconnect();
            // Codes 200 to 399 count as present, so 200 and 302 give true while 404 and 500 give
            // false.
            return responseCode >= 200 && responseCode < 400;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
