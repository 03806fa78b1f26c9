/*
 * Inflates the small native ad layout and binds its five asset views by id. inflate creates the
 * layout without a parent and looks up each id under the root. It stops at the first missing view
 * and passes the results to the constructor in the same order as the id array.
 */
package com.telbenor.horrormodwednesday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.telbenor.horrormodwednesday.R;

/**
 * Holds the views of the small native ad layout (ad_unified_small_tanggulkretek).
 */
public final class SmallNativeAdBinding {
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

  public SmallNativeAdBinding(@NonNull NativeAdView rootView, @NonNull TextView adAdvertiser,
      @NonNull ImageView adAppIcon, @NonNull TextView adBody, @NonNull Button adCallToAction,
      @NonNull TextView adHeadline) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
  }

  @NonNull
  public static SmallNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent and not attached; the caller adds rootView to its
    // own container.
    View root = inflater.inflate(R.layout.ad_unified_small_tanggulkretek, null, false);
    // The order matters, because index i here must match the casts below, so index 3 is the
    // call-to-action Button.
    int[] ids = {R.id.ad_advertiser, R.id.ad_app_icon, R.id.ad_body, R.id.ad_call_to_action,
        R.id.ad_headline};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      // If any id is missing, this throws a NullPointerException naming that id's resource rather
      // than returning a partial binding.
      if (views[i] == null) {
        String missingId = root.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The layout's root must itself be a NativeAdView, or this cast throws ClassCastException.
    return new SmallNativeAdBinding((NativeAdView) root, (TextView) views[0],
        (ImageView) views[1], (TextView) views[2], (Button) views[3], (TextView) views[4]);
  }
}
