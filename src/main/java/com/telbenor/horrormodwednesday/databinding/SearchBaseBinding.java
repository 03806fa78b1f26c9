/*
 * Abstract data-binding holder for the search layout. It keeps the search button, text field,
 * banner frame, results list, toolbar and swipe-refresh layout as final fields for callers to wire
 * up. It declares no bound variables, and SearchFragmentBinding supplies the concrete binding
 * pass.
 */
package com.telbenor.horrormodwednesday.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SearchBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final FrameLayout frameBanner;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final Toolbar searchToolbar;

  @NonNull
  public final SwipeRefreshLayout swrItem;

  /**
   * tilSearch is accepted but not stored, so no field exposes that TextInputLayout.
   */
  public SearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSearch, TextInputEditText etSearch, FrameLayout frameBanner,
      RecyclerView rvItem, Toolbar searchToolbar, SwipeRefreshLayout swrItem,
      TextInputLayout tilSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.frameBanner = frameBanner;
    this.rvItem = rvItem;
    this.searchToolbar = searchToolbar;
    this.swrItem = swrItem;
  }
}
