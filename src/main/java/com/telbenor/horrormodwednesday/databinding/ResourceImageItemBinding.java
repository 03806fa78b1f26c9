package com.telbenor.horrormodwednesday.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * Holds the image page of the detail pager (resource_image_item); ivImage is the same object as
 * rootView.
 */
public final class ResourceImageItemBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * The constructor does not check that both arguments are the same view.
   */
  public ResourceImageItemBinding(@NonNull ImageView rootView, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }
}
