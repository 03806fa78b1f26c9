/*
 * Declares the abstract data-binding holder for the category item layout. It keeps the chip, card,
 * image, title and lock-container views as final fields and the bound item in mItem. The subclass
 * supplies setItem and the binding pass. The static inflate method inflates
 * layout_item_tanggulkretek through ViewDataBinding.inflateInternal and returns the result typed
 * as this base class.
 */
package com.telbenor.horrormodwednesday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.telbenor.horrormodwednesday.R;
import com.telbenor.horrormodwednesday.model.RawResourceDtotanggulkretek;

public abstract class CategoryItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final Chip categoryChip;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final FrameLayout lockContainer;

  @NonNull
  public final TextView tvTitle;

  public RawResourceDtotanggulkretek mItem;

  /**
   * The linearLayout argument is accepted but never stored, so no field exposes that view.
   * _localFieldCount is handed to ViewDataBinding to size its table of observed fields.
   */
  public CategoryItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip categoryChip, CardView cardView, ImageView itemImage,
      TextView tvTitle, LinearLayout linearLayout, FrameLayout lockContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryChip = categoryChip;
    this.cardView = cardView;
    this.itemImage = itemImage;
    this.tvTitle = tvTitle;
    this.lockContainer = lockContainer;
  }

  /**
   * A null item is allowed. The subclass stores whatever is passed and schedules a rebind.
   */
  public abstract void setItem(@Nullable RawResourceDtotanggulkretek item);

  @NonNull
  public static CategoryItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go straight to the inflater. The final null means no custom
    // DataBindingComponent is used.
    return ViewDataBinding.<CategoryItemBaseBinding>inflateInternal(inflater, R.layout.layout_item_tanggulkretek, root, attachToRoot, null);
  }
}
