/*
 * Shows one page of an intro sequence chosen by the param1 argument: a title (and, for page 0, a
 * description), a large image loaded with Glide, and a horizontal list of sub images that scrolls
 * by itself without end. onCreateView looks up each required view, builds an IntroLayoutBinding
 * from them, and throws a NullPointerException naming the first view not found. Image URLs come
 * from AppUtils.intros at the page's index, and the sub images are copied into subItems, which the
 * adapter and the scroll listener share. The listener appends another copy of the sub images as
 * the end nears and restarts scrolling whenever the list comes to rest.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmevan.deepface.faceswap.reface.R;

import app.adapter.IntroStyleAdapter;
import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import face.crop.FaceCropHelper;

import databinding.IntroLayoutBinding;

import java.util.ArrayList;

public class IntroFragment extends Fragment {

    /**
     * Backing list of IntroStyleAdapter; it only grows, by one copy of the page's sub images each
     * time the scroll listener nears the end.
     */
    public final ArrayList<String> subItems = new ArrayList<>();
    public IntroStyleAdapter introAdapter;
    public IntroLayoutBinding binding;

    /**
     * Page index from the param1 argument, 0 when no arguments were set; only 0 and 1 get a title,
     * image and list content.
     */
    public int position = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_intro, container, false);
        // Id of the view being looked up, reported if that view is missing.
        int missingId = R.id.btn_next;
        // Lookups run in a fixed order and each needs the previous one to succeed; missingId is
        // set to the next id before each lookup, so the thrown message names the first view not
        // found.
        TextView nextButton = (TextView) FaceCropHelper.findViewByIdRecursive(view, R.id.btn_next);
        if (nextButton != null) {
            missingId = R.id.iv_img;
            ImageView introImage = (ImageView) FaceCropHelper.findViewByIdRecursive(view, R.id.iv_img);
            if (introImage != null) {
                missingId = R.id.ly_bottom;
                ConstraintLayout bottomLayout = (ConstraintLayout) FaceCropHelper.findViewByIdRecursive(view, R.id.ly_bottom);
                if (bottomLayout != null) {
                    missingId = R.id.recycler_view;
                    RecyclerView styleList = (RecyclerView) FaceCropHelper.findViewByIdRecursive(view, R.id.recycler_view);
                    if (styleList != null) {
                        // The inflated root itself serves as the root layout and is passed to the
                        // binding twice; the cast requires the layout's root to be a
                        // ConstraintLayout.
                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                        missingId = R.id.tv_desc;
                        TextView descText = (TextView) FaceCropHelper.findViewByIdRecursive(view, R.id.tv_desc);
                        if (descText != null) {
                            missingId = R.id.tv_title;
                            TextView titleText = (TextView) FaceCropHelper.findViewByIdRecursive(view, R.id.tv_title);
                            if (titleText != null) {
                                binding = new IntroLayoutBinding(rootLayout, nextButton, introImage, bottomLayout, styleList, rootLayout, descText, titleText);

                                // Page 0 sets both title and description; page 1 below sets only
                                // the title, leaving its description as in the layout.
                                if (position == 0) {
                                    titleText.setText(getResources().getString(R.string.intro_title_one));
                                    ((TextView) binding.descriptionText).setText(getResources().getString(R.string.intro_decs_one));

                                    // The bundled drawable shows while the remote image loads and
                                    // stays if loading fails.
                                    RequestOptions options = new RequestOptions();
                                    options.placeholder(R.drawable.img_inro_one);
                                    options.error(R.drawable.img_inro_one);
                                    // Any exception in this block is swallowed and the remaining
                                    // steps are skipped, so the list can be left without an
                                    // adapter.
                                    try {
                                        Context context = requireContext();
                                        Glide.with(context).load(AppUtils.intros.get(position).main_slider).apply(options).into((ImageView) binding.image);
                                        subItems.addAll(AppUtils.intros.get(position).sub_slider);
                                        introAdapter = new IntroStyleAdapter(getContext(), subItems);
                                        ((RecyclerView) binding.recyclerView).setAdapter(introAdapter);
                                    } catch (Exception e) {
                                    }
                                }
                                else if (position==1) {
                                    titleText.setText(getResources().getString(R.string.intro_title_two));

                                    RequestOptions options = new RequestOptions();
                                    options.placeholder(R.drawable.img_intro_two);
                                    options.error(R.drawable.img_intro_two);
                                    try {
                                        Context context = requireContext();
                                        Glide.with(context).load(AppUtils.intros.get(position).main_slider).apply(options).into((ImageView) binding.image);
                                        subItems.addAll(AppUtils.intros.get(position).sub_slider);
                                        introAdapter = new IntroStyleAdapter(getContext(), subItems);
                                        ((RecyclerView) binding.recyclerView).setAdapter(introAdapter);
                                    } catch (Exception e) {

                                    }
                                }

                                ((RecyclerView) binding.recyclerView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                                    @Override
                                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                        // Null only if no layout manager is set; the cast requires
                                        // the list to use a LinearLayoutManager.
                                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                        if (layoutManager != null) {
                                            int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                                            // Append the sub items again shortly before the end so the list keeps scrolling.
                                            if (lastVisibleItemPosition == subItems.size() - 2) {
                                                // With 6 sub images, reaching index 4 fully visible
                                                // appends 6 more and reports items 6 to 11 as
                                                // inserted, so the next trigger comes at index 10.
                                                requireActivity().runOnUiThread(new Runnable() {
                                                    public void run() {
                                                        int currentTotalCount = subItems.size();
                                                        subItems.addAll(AppUtils.intros.get(position).sub_slider);
                                                        introAdapter.notifyItemRangeInserted(currentTotalCount, subItems.size() - currentTotalCount);
                                                    }
                                                });

                                            }
                                        }
                                    }

                                    @Override
                                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                        // Whenever the list comes to rest, whether after a touch
                                        // or at the end of an automatic scroll, it scrolls 1000 px
                                        // over 5000 ms, the same 0.2 px per ms as the first
                                        // scroll.
                                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                            recyclerView.smoothScrollBy(1000, 0, new LinearInterpolator(), 5000);
                                        }

                                    }
                                });


                                // Starts the automatic scroll at 10000 px over 50000 ms at a
                                // constant rate; when it ends, the idle handler above continues
                                // it.
                                LinearInterpolator linearInterpolator = new LinearInterpolator();
                                ((RecyclerView) binding.recyclerView).smoothScrollBy(10000, 0, linearInterpolator, 50000);

                                // Reached only when every required view was found.
                                return (ConstraintLayout) binding.root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
