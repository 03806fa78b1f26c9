/*
 * Abstract data-binding holder for the item detail layout. It exposes the banner ad container,
 * download and open buttons, divider line, description, image pager, name and toolbar as final
 * fields, and keeps the bound ResourceViewModel in mViewModel. The subclass implements
 * setViewModel and the binding pass. inflate builds the binding from
 * activity_item_detail_tanggulkretek without a parent.
 */
package com.telbenor.horrormodwednesday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.telbenor.horrormodwednesday.R;
import com.telbenor.horrormodwednesday.viewmodel.ResourceViewModel;

public abstract class DownloadBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerAdContainer;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final View downloadLine;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ViewPager itemImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final Toolbar toolbar;

  public ResourceViewModel mViewModel;

  /**
   * The cancel button, progress group, progress bar and size text are taken as parameters but not
   * stored, so they have no fields here.
   */
  public DownloadBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerAdContainer, ImageView btnCancelDownload, Button btnDownload,
      Button btnOpen, View downloadLine, Group groupDownloadProgress,
      TextView tvDesc, ViewPager itemImage, TextView tvName,
      ProgressBar pbDownload, Toolbar toolbar, TextView tvDownloadProgressInSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAdContainer = bannerAdContainer;
    this.btnDownload = btnDownload;
    this.btnOpen = btnOpen;
    this.downloadLine = downloadLine;
    this.tvDesc = tvDesc;
    this.itemImage = itemImage;
    this.tvName = tvName;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ResourceViewModel viewModel);

  @Nullable
  public ResourceViewModel getViewModel() {
    // Returns mViewModel as it was last stored; it is null until a view model is set.
    return mViewModel;
  }

  @NonNull
  public static DownloadBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false means the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<DownloadBaseBinding>inflateInternal(inflater, R.layout.activity_item_detail_tanggulkretek, null, false, null);
  }
}
