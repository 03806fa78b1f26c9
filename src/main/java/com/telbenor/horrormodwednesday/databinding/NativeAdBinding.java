/*
 * Wraps the native ad layout. inflate inflates ad_unified_tanggulkretek, looks up each required
 * child by id and passes them to the constructor. The constructor keeps nine of the children plus
 * the root NativeAdView as fields. Lookup stops at the first missing child and throws
 * NullPointerException naming that id's resource, so a layout lacking any listed view fails during
 * inflate.
 */
package com.telbenor.horrormodwednesday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import androidx.viewbinding.ViewBindings;
import com.telbenor.horrormodwednesday.R;

/**
 * Holds the views of the native ad layout.
 *
 * <p>To get an instance of this class, call {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class NativeAdBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adStore;

  /**
   * nativeView, adlabel and linearLayout must exist for inflate to succeed but are not stored. In
   * inflate, nativeView is the same object as rootView.
   */
  public NativeAdBinding(@NonNull NativeAdView rootView, @NonNull TextView adAdvertiser,
      @NonNull ImageView adAppIcon, @NonNull TextView adBody, @NonNull Button adCallToAction,
      @NonNull NativeAdView nativeView, @NonNull TextView adHeadline, @NonNull MediaView adMedia,
      @NonNull TextView adPrice, @NonNull RatingBar adStars, @NonNull TextView adStore,
      @NonNull TextView adlabel, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adStore = adStore;
  }

  @NonNull
  public NativeAdView getRoot() {
    // Returns the inflated NativeAdView that was passed in as rootView.
    return rootView;
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which the NativeAdView
    // cast below depends on. Attaching is then done by hand, and that requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.ad_unified_tanggulkretek, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // every required child is looked up in turn; the first missing one leaves the block
    int id;
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = (TextView) ViewBindings.findChildViewById(root, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView adAppIcon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = (TextView) ViewBindings.findChildViewById(root, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = (Button) ViewBindings.findChildViewById(root, id);
      if (adCallToAction == null) {
        break missingId;
      }

      // The root itself is the NativeAdView. A layout with a different root type fails this cast
      // with ClassCastException.
      NativeAdView nativeView = (NativeAdView) root;

      id = R.id.ad_headline;
      TextView adHeadline = (TextView) ViewBindings.findChildViewById(root, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = (MediaView) ViewBindings.findChildViewById(root, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView adPrice = (TextView) ViewBindings.findChildViewById(root, id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = (RatingBar) ViewBindings.findChildViewById(root, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView adStore = (TextView) ViewBindings.findChildViewById(root, id);
      if (adStore == null) {
        break missingId;
      }

      id = R.id.adlabel;
      TextView adlabel = (TextView) ViewBindings.findChildViewById(root, id);
      if (adlabel == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (linearLayout == null) {
        break missingId;
      }

      // nativeView is passed twice: once as the root and once as the unstored nativeView
      // parameter.
      return new NativeAdBinding(nativeView, adAdvertiser, adAppIcon, adBody,
          adCallToAction, nativeView, adHeadline, adMedia, adPrice, adStars, adStore, adlabel,
          linearLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
