package com.telbenor.horrormodwednesday.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * Holds the views of the list's ad slot (native_ad_layout); adCard is the same object as rootView.
 */
public final class NativeAdLayoutBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final CardView adCard;

  public NativeAdLayoutBinding(@NonNull CardView rootView, @NonNull FrameLayout frame,
      @NonNull CardView adCard) {
    this.rootView = rootView;
    // AdManager clears this frame and puts a single ad view into it on each fill.
    this.frame = frame;
    this.adCard = adCard;
  }
}
