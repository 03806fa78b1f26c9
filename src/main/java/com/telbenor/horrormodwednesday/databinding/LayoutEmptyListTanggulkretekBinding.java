package com.telbenor.horrormodwednesday.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Holds the root of the empty-list placeholder (layout_empty_list_tanggulkretek).
 */
public final class LayoutEmptyListTanggulkretekBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The root is the whole layout; no child views are bound.
   */
  public LayoutEmptyListTanggulkretekBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }
}
