/*
 * Holds the views of the tab list layout: its root, the pbAppend progress bar, the item
 * RecyclerView and a SwipeRefreshLayout.
 */
package com.telbenor.horrormodwednesday.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the views of the tab list layout (fragment_item_tab).
 */
public final class FragmentItemTabBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbAppend;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final SwipeRefreshLayout swrItem;

  /**
   * There is no inflate method here; whoever builds this binding supplies views already found in
   * the layout.
   */
  public FragmentItemTabBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbAppend,
      @NonNull RecyclerView rvItem, @NonNull SwipeRefreshLayout swrItem) {
    this.rootView = rootView;
    this.pbAppend = pbAppend;
    this.rvItem = rvItem;
    this.swrItem = swrItem;
  }
}
