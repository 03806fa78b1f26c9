/*
 * Concrete binding for the search layout, which has no variables or expressions. It maps the views
 * by id into the base class fields and otherwise only tracks whether a pass is pending.
 * setVariable accepts any id and value without storing anything, and executeBindings just clears
 * the dirty flag.
 */
package com.telbenor.horrormodwednesday.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telbenor.horrormodwednesday.R;

public class SearchFragmentBinding extends SearchBaseBinding {
  /**
   * Slots 1 to 7 are found by view id. Slot 0 is the root LinearLayout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.search_tb, 1);
    sViewsWithIds.put(R.id.til_search, 2);
    sViewsWithIds.put(R.id.et_search, 3);
    sViewsWithIds.put(R.id.btn_search, 4);
    sViewsWithIds.put(R.id.swr_item, 5);
    sViewsWithIds.put(R.id.rv_item, 6);
    sViewsWithIds.put(R.id.frame_banner, 7);
  }
  // state
  public long mDirtyFlags = -1L;

  public SearchFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // 8 is the array size, covering slots 0 to 7.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private SearchFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[4]
      , (com.google.android.material.textfield.TextInputEditText) bindings[3]
      , (android.widget.FrameLayout) bindings[7]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (androidx.appcompat.widget.Toolbar) bindings[1]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
      , (com.google.android.material.textfield.TextInputLayout) bindings[2]
      );
    // initialize components
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Returns true for every variable id, including ids this layout never declares, and ignores
      // the value.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so nothing is observed and no change can mark this binding
    // dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to write. Clearing the flag makes hasPendingBindings return false after
      // the first pass.
      mDirtyFlags = 0;
    }
  }
}
