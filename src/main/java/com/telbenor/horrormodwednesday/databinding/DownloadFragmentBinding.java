/*
 * Binds a ResourceViewModel to the detail layout so the name and description text views follow the
 * view model's resource LiveData. setViewModel sets dirty bit 0x2 and invalidateAll sets 0x4. A
 * change in the observed LiveData sets 0x1 through onFieldChange. Each of these requests a pass of
 * executeBindings. That pass reads viewModel.getResource(), registers it as local field 0 so later
 * value changes come back here, and copies the current value's name and description into tvName
 * and tvDesc.
 */
package com.telbenor.horrormodwednesday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telbenor.horrormodwednesday.R;

public class DownloadFragmentBinding extends DownloadBaseBinding {
  /**
   * Slots 3 to 12 are found by plain view id. Slots 0 to 2 (root layout, name, description) come
   * from binding tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tb, 3);
    sViewsWithIds.put(R.id.tv_download_progress_in_size, 4);
    sViewsWithIds.put(R.id.pb_download, 5);
    sViewsWithIds.put(R.id.btn_cancel_download, 6);
    sViewsWithIds.put(R.id.download_line, 7);
    sViewsWithIds.put(R.id.group_download_progress, 8);
    sViewsWithIds.put(R.id.item_image, 9);
    sViewsWithIds.put(R.id.btn_download, 10);
    sViewsWithIds.put(R.id.btn_open, 11);
    sViewsWithIds.put(R.id.banner_ad_container, 12);
  }
  // state
  public long mDirtyFlags = -1L;

  public DownloadFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // 13 is the array size, covering indices 0 to 12.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private DownloadFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 1 reserves slot 0 for the resource LiveData observed in
      // executeBindings.
      super(bindingComponent, root, 1
      , (android.widget.FrameLayout) bindings[12]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.Button) bindings[10]
      , (android.widget.Button) bindings[11]
      , (android.view.View) bindings[7]
      , (androidx.constraintlayout.widget.Group) bindings[8]
      , (android.widget.TextView) bindings[2]
      , (androidx.viewpager.widget.ViewPager) bindings[9]
      , (android.widget.TextView) bindings[1]
      , (android.widget.ProgressBar) bindings[5]
      , (androidx.appcompat.widget.Toolbar) bindings[3]
      , (android.widget.TextView) bindings[4]
      );
    // initialize components
    this.tvDesc.setTag(null);
    this.tvName.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 lies inside the 0x7 mask, so a full invalidation rereads the view model, the LiveData
      // and its value.
      mDirtyFlags = 0x4L;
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
    boolean variableSet = true;
    // 2 is the property id of viewModel
    if (2 == variableId) {
      // A non-null value of another type fails this cast with ClassCastException.
      setViewModel((com.telbenor.horrormodwednesday.viewmodel.ResourceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.telbenor.horrormodwednesday.viewmodel.ResourceViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // The OR keeps any pending LiveData or invalidation bits, so they are merged into the same
      // pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the resource LiveData registered in executeBindings.
      case 0 :
        // field id 0 means every property of viewModel.resource changed
        if (fieldId == 0) {
          synchronized(this) {
              // Bit 0x1 makes the next pass reread the LiveData value. Returning true tells
              // ViewDataBinding to schedule that pass.
              mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The copy and reset happen under one lock, so changes that arrive during the pass set bits
      // for the next pass.
      mDirtyFlags = 0;
    }
    java.lang.String viewModelResourceDesc = null;
    java.lang.String stringValueOfViewModelResourceName = null;
    com.telbenor.horrormodwednesday.viewmodel.ResourceViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<com.telbenor.horrormodwednesday.model.Resource> viewModelResource = null;
    com.telbenor.horrormodwednesday.model.Resource viewModelResourceValue = null;

    // 0x7 means the resource changed, the view model was set, or everything was invalidated. All
    // three cases redo the full read.
    if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
                // read viewModel.resource
                viewModelResource = viewModel.getResource();
            }
            // This runs even when the LiveData is null. Registering null drops any earlier
            // observer, so a replaced or cleared view model stops triggering rebinds.
            updateLiveDataRegistration(0, viewModelResource);

            if (viewModelResource != null) {
                // read viewModel.resource.getValue()
                viewModelResourceValue = viewModelResource.getValue();
            }


            if (viewModelResourceValue != null) {
                // read viewModel.resource.getValue().getDesc()
                viewModelResourceDesc = viewModelResourceValue.getDesc();
                // read viewModel.resource.getValue().getName()
                stringValueOfViewModelResourceName = viewModelResourceValue.getName();
            }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        TextViewBindingAdapter.setText(this.tvDesc, viewModelResourceDesc);
        // With no view model, no LiveData or no value, both views receive null text.
        TextViewBindingAdapter.setText(this.tvName, stringValueOfViewModelResourceName);
    }
  }
}
