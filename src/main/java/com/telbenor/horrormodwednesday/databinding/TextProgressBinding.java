/*
 * Concrete binding for the progress dialog layout, which has no variables. It maps the root
 * LinearLayoutCompat and the text view into the bindings array, and its binding pass only clears
 * the pending flag set by invalidateAll.
 */
package com.telbenor.horrormodwednesday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.telbenor.horrormodwednesday.R;

public class TextProgressBinding extends TextProgressBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The text view takes slot 1 by id. Slot 0 is the root LinearLayoutCompat.
    sViewsWithIds.put(R.id.text_progress_bar, 1);
  }
  // state
  public long mDirtyFlags = -1L;

  public TextProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // 2 is the array size, covering slots 0 and 1.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private TextProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      );
    // initialize components
    ((LinearLayoutCompat) bindings[0]).setTag(null);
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
      // Reports success for any variable id without storing the value.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
