/*
 * Shows up to three stored faces from FaceDatabase in three slots, lets the user pick one, and
 * starts GenderSelectActivity with the picked slot index. onCreateView binds the views, fills the
 * slots and sets the click listeners. onResume, which the fragment lifecycle runs after
 * onCreateView, reloads the faces and fills the slots again from whatever the database holds. Both
 * methods share faces and selectedFace: for two or more faces the list is reversed before display,
 * and selectedFace indexes that reversed order. With no faces the add bubble floats and continue
 * shows a toast instead.
 */
package app.fragment;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.util.FaceDatabase;

import com.bumptech.glide.Glide;
import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.activity.GenderSelectActivity;
import com.selmevan.deepface.faceswap.reface.activity.PremiumActivity;
import com.selmevan.deepface.faceswap.reface.activity.SelectImageActivity;
import com.selmevan.deepface.faceswap.reface.activity.SettingActivity;
import com.selmevan.deepface.faceswap.reface.model.CroppedFace;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.Collections;

public class FaceMeFragment extends Fragment {
   /**
    * Faces in display order: the database order for one face, reversed for two or more, so slot 0
    * holds the last face returned by getAllFaces.
    */
   public ArrayList<CroppedFace> faces;
   public TextView continueText;
   public ConstraintLayout addBubbleLayout;
   public LinearLayout continueButton;
   public ImageView magicIcon;
   public ImageView profileButton;
   public ImageView proButton;
   public ShapeableImageView firstFaceView;
   public ShapeableImageView secondFaceView;
   public ShapeableImageView thirdFaceView;
   public FrameLayout addFaceButton;
   /**
    * Slot index 0 to 2, set by the slot listeners, reset to 0 on each resume, and sent as the
    * "pos" extra.
    */
   public int selectedFace = 0;

   @Override
   public final void onResume() {
      super.onResume();
      // A fresh list is loaded on every resume, so the in-place reversals below never flip a list
      // that was already reversed.
      this.faces = new FaceDatabase(this.getContext()).getAllFaces();
      // Selection returns to the first slot, which gets the yellow stroke; the other strokes are
      // set only in the two- and three-face branches.
      this.selectedFace = 0;
      this.firstFaceView.setStrokeColorResource(R.color.color_yellow);
      // Stops any float animation first; only the empty branch sets it again.
      this.addBubbleLayout.clearAnimation();
      if (!this.faces.isEmpty()) {
         // 0 and 8 are View.VISIBLE and View.GONE: with faces the bubble hides and the continue
         // button shows in yellow with white text.
         if (this.faces.size() == 1) {
            this.addBubbleLayout.setVisibility(8);
            this.continueButton.setVisibility(0);
            this.continueButton.setBackgroundResource(R.drawable.bg_btn_yellow_round30);
            this.continueText.setTextColor(this.getContext().getColor(R.color.white));
            // Glide loads the stored faceBase64 value into the slot; a single face needs no
            // reversal.
            Glide.with(this).load(this.faces.get(0).faceBase64).into(this.firstFaceView);
            this.firstFaceView.setVisibility(0);
         } else if (this.faces.size() == 2) {
            this.addBubbleLayout.setVisibility(8);
            this.continueButton.setVisibility(0);
            this.continueButton.setBackgroundResource(R.drawable.bg_btn_yellow_round30);
            this.continueText.setTextColor(this.getContext().getColor(R.color.white));
            // Reversal happens before any load, so slot 0 gets the face getAllFaces returned last.
            Collections.reverse(this.faces);
            Glide.with(this).load(this.faces.get(0).faceBase64).into(this.firstFaceView);
            this.firstFaceView.setVisibility(0);
            Glide.with(this).load(this.faces.get(1).faceBase64).into(this.secondFaceView);
            this.secondFaceView.setVisibility(0);
            // The black stroke marks an unselected slot, against the yellow one set on slot 0
            // above.
            this.secondFaceView.setStrokeColorResource(R.color.color_black_800);
         } else {
            this.addBubbleLayout.setVisibility(8);
            this.continueButton.setVisibility(0);
            this.continueButton.setBackgroundResource(R.drawable.bg_btn_yellow_round30);
            this.continueText.setTextColor(this.getContext().getColor(R.color.white));
            Collections.reverse(this.faces);
            Glide.with(this).load(this.faces.get(0).faceBase64).into(this.firstFaceView);
            this.firstFaceView.setVisibility(0);
            Glide.with(this).load(this.faces.get(1).faceBase64).into(this.secondFaceView);
            this.secondFaceView.setVisibility(0);
            this.secondFaceView.setStrokeColorResource(R.color.color_black_800);
            Glide.with(this).load(this.faces.get(2).faceBase64).into(this.thirdFaceView);
            this.thirdFaceView.setVisibility(0);
            this.thirdFaceView.setStrokeColorResource(R.color.color_black_800);
         }
      } else {
         // No faces: the add bubble gets the bubble_float animation and no slot is filled.
         this.addBubbleLayout.setAnimation(AnimationUtils.loadAnimation(this.getContext(), R.anim.bubble_float));
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_face_me, container, false);
      LinearLayout bg_ly = (LinearLayout)view.findViewById(R.id.ly_bg);
      this.addBubbleLayout = (ConstraintLayout)view.findViewById(R.id.ly_add_bubble);
      this.continueButton = (LinearLayout)view.findViewById(R.id.btn_continue);
      this.continueText = (TextView)view.findViewById(R.id.tv_continue);
      this.magicIcon = (ImageView)view.findViewById(R.id.iv_magic);
      this.profileButton = (ImageView)view.findViewById(R.id.btn_user_profile);
      this.proButton = (ImageView)view.findViewById(R.id.btn_pro);
      this.firstFaceView = (ShapeableImageView)view.findViewById(R.id.iv_face0);
      this.secondFaceView = (ShapeableImageView)view.findViewById(R.id.iv_face1);
      this.thirdFaceView = (ShapeableImageView)view.findViewById(R.id.iv_face2);
      this.addFaceButton = (FrameLayout)view.findViewById(R.id.btn_add_face);
      // Fills the slots with the same branches as onResume; onResume then runs them again on its
      // own fresh list.
      ArrayList<CroppedFace> loadedFaces = new FaceDatabase(this.getContext()).getAllFaces();
      this.faces = loadedFaces;
      if (loadedFaces.isEmpty()) {
         this.addBubbleLayout.setAnimation(AnimationUtils.loadAnimation(this.getContext(), R.anim.bubble_float));
      } else if (this.faces.size() == 1) {
         this.addBubbleLayout.setVisibility(8);
         this.continueButton.setVisibility(0);
         this.continueButton.setBackgroundResource(R.drawable.bg_btn_yellow_round30);
         this.continueText.setTextColor(this.getContext().getColor(R.color.white));
         // The magic icon tint is applied only here, not in onResume().
         this.magicIcon.setColorFilter(ContextCompat.getColor(this.getContext(), R.color.white), PorterDuff.Mode.MULTIPLY);
         Glide.with(this).load(this.faces.get(0).faceBase64).into(this.firstFaceView);
         this.firstFaceView.setVisibility(0);
      } else if (this.faces.size() == 2) {
         this.addBubbleLayout.setVisibility(8);
         this.continueButton.setVisibility(0);
         this.continueButton.setBackgroundResource(R.drawable.bg_btn_yellow_round30);
         this.continueText.setTextColor(this.getContext().getColor(R.color.white));
         this.magicIcon.setColorFilter(ContextCompat.getColor(this.getContext(), R.color.white), PorterDuff.Mode.MULTIPLY);
         // Reversed as in onResume, so the list order here matches the order slot indexes refer
         // to.
         Collections.reverse(this.faces);
         Glide.with(this).load(this.faces.get(0).faceBase64).into(this.firstFaceView);
         this.firstFaceView.setVisibility(0);
         Glide.with(this).load(this.faces.get(1).faceBase64).into(this.secondFaceView);
         this.secondFaceView.setVisibility(0);
         this.secondFaceView.setStrokeColorResource(R.color.color_black_800);
      } else {
         this.addBubbleLayout.setVisibility(8);
         this.continueButton.setVisibility(0);
         this.continueButton.setBackgroundResource(R.drawable.bg_btn_yellow_round30);
         this.continueText.setTextColor(this.getContext().getColor(R.color.white));
         this.magicIcon.setColorFilter(ContextCompat.getColor(this.getContext(), R.color.white), PorterDuff.Mode.MULTIPLY);
         Collections.reverse(this.faces);
         Glide.with(this).load(this.faces.get(0).faceBase64).into(this.firstFaceView);
         this.firstFaceView.setVisibility(0);
         Glide.with(this).load(this.faces.get(1).faceBase64).into(this.secondFaceView);
         this.secondFaceView.setVisibility(0);
         this.secondFaceView.setStrokeColorResource(R.color.color_black_800);
         Glide.with(this).load(this.faces.get(2).faceBase64).into(this.thirdFaceView);
         this.thirdFaceView.setVisibility(0);
         this.thirdFaceView.setStrokeColorResource(R.color.color_black_800);
      }

      // The listeners below read faces and selectedFace when clicked, so they see the list from
      // the latest onResume.
      this.addFaceButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            // Starts SelectImageActivity with catName, isFaceMe true and fromPhoto true; on
            // return, onResume's reload shows whatever faces the database then holds.
            FaceMeFragment.this.startActivity((new Intent(FaceMeFragment.this.getContext(), SelectImageActivity.class)).putExtra("catName", "SelmeVan").putExtra("isFaceMe", true).putExtra("fromPhoto", true));
         }
      });
      this.firstFaceView.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            // Clicking a slot selects its face and turns its stroke yellow and the other two black.
            FaceMeFragment.this.selectedFace = 0;
            FaceMeFragment.this.firstFaceView.setStrokeColorResource(R.color.color_yellow);
            FaceMeFragment.this.secondFaceView.setStrokeColorResource(R.color.color_black_800);
            FaceMeFragment.this.thirdFaceView.setStrokeColorResource(R.color.color_black_800);
         }
      });
      this.secondFaceView.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            FaceMeFragment.this.selectedFace = 1;
            FaceMeFragment.this.secondFaceView.setStrokeColorResource(R.color.color_yellow);
            FaceMeFragment.this.firstFaceView.setStrokeColorResource(R.color.color_black_800);
            FaceMeFragment.this.thirdFaceView.setStrokeColorResource(R.color.color_black_800);
         }
      });
      this.thirdFaceView.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            // Slot 2 gets an image only in the three-or-more branch, which is when index 2 has a
            // face behind it.
            FaceMeFragment.this.selectedFace = 2;
            FaceMeFragment.this.thirdFaceView.setStrokeColorResource(R.color.color_yellow);
            FaceMeFragment.this.secondFaceView.setStrokeColorResource(R.color.color_black_800);
            FaceMeFragment.this.firstFaceView.setStrokeColorResource(R.color.color_black_800);
         }
      });
      this.continueButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            // With an empty list only a short toast shows (0 is Toast.LENGTH_SHORT); otherwise
            // selectedFace goes as "pos" together with catName "SelmeVan".
            if (FaceMeFragment.this.faces.size() == 0) {
               Toast.makeText(FaceMeFragment.this.getContext(), "Please add face", 0).show();
            } else {
               FaceMeFragment.this.startActivity((new Intent(FaceMeFragment.this.getContext(), GenderSelectActivity.class)).putExtra("pos", FaceMeFragment.this.selectedFace).putExtra("catName", "SelmeVan"));
            }
         }
      });
      this.profileButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            FaceMeFragment.this.requireActivity().startActivity(new Intent(FaceMeFragment.this.getActivity(), SettingActivity.class));
         }
      });
      this.proButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            // The "splash" extra is false here, as with DiscoverFragment's pro button.
            FaceMeFragment.this.requireActivity().startActivity(new Intent(FaceMeFragment.this.getActivity(), PremiumActivity.class).putExtra("splash", false));
         }
      });
      return view;
   }
}
