/*
 * Binds one category item to its title text and lock overlay. setItem stores the item and sets
 * dirty bit 0x1, invalidateAll sets bit 0x2, and both request a rebind. executeBindings takes and
 * clears the flags under the lock, reads the item's name, rewarded and unlocked values, then
 * writes the title. The lock container's visibility follows "rewarded and not unlocked". Bits 0x4
 * and 0x8 only mark which branch was taken during that pass.
 */
package com.telbenor.horrormodwednesday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telbenor.horrormodwednesday.R;
import com.telbenor.horrormodwednesday.util.UtilsKt;

public class CategoryItemBinding extends CategoryItemBaseBinding {
  /**
   * Holds view ids that carry no binding expression, mapped to their slots in the bindings array.
   * Slots 0 to 2 (card, lock container, title) are filled by mapBindings from the views' binding
   * tags instead.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.item_image, 3);
    sViewsWithIds.put(R.id.category_chip, 4);
    sViewsWithIds.put(R.id.linearLayout, 5);
  }
  // state
  public long mDirtyFlags = -1L;

  public CategoryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // 6 is the size of the bindings array, covering indices 0 to 5 as cast by the private
      // constructor.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
      , (com.google.android.material.chip.Chip) bindings[4]
      , (androidx.cardview.widget.CardView) bindings[0]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.FrameLayout) bindings[1]
      );
    // initialize components
    this.cardView.setTag(null);
    // mapBindings has already read these binding tags, so they are cleared and the views' tags are
    // left free.
    this.tvTitle.setTag(null);
    this.lockContainer.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first binding pass writes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR, so earlier bits are replaced. 0x2 still falls inside the
      // 0x3 mask that executeBindings tests.
      mDirtyFlags = 0x2L;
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
    // 1 is the property id of item
    if (1 == variableId) {
      // A non-null value of another type fails this cast with ClassCastException.
      setItem((com.telbenor.horrormodwednesday.model.RawResourceDtotanggulkretek) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.telbenor.horrormodwednesday.model.RawResourceDtotanggulkretek Item) {
    this.mItem = Item;
    synchronized(this) {
      // The OR keeps any bits already pending. notifyPropertyChanged(1) then tells observers of
      // this binding that property 1 changed.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so nothing is observed and no field change can dirty this
    // binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The copy and reset happen under one lock, so changes that arrive during the pass set fresh
      // bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.telbenor.horrormodwednesday.model.RawResourceDtotanggulkretek item = mItem;
    java.lang.String itemTitle = null;
    boolean itemRewarded = false;
    boolean itemUnlocked = false;

    // The 0x3 mask covers both an item change (0x1) and a full invalidation (0x2).
    if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.rewarded
                    itemRewarded = item.getRewarded();
                    // read item.name
                    itemTitle = item.getName();
                }
        if((dirtyFlags & 0x3L) != 0) {
            // 0x8 marks a rewarded item and 0x4 a non-rewarded one; only the 0x8 branch goes on to
            // read unlocked. Example: rewarded=false sets 0x4, itemUnlocked stays false and the
            // combined value is false.
            if(itemRewarded) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
    }

    if ((dirtyFlags & 0x8L) != 0) {

                    // read !(item.unlocked)
                    itemUnlocked = !(item != null ? item.getUnlocked() : false);
    }
    boolean itemRewardedItemUnlocked = false;

    if ((dirtyFlags & 0x3L) != 0) {


            // read (item.rewarded) && (!(item.unlocked))
            itemRewardedItemUnlocked = ((itemRewarded)) && ((itemUnlocked));
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // A null item leaves itemTitle null, and that null is what gets written as the text.
        TextViewBindingAdapter.setText(this.tvTitle, itemTitle);

            this.lockContainer.setVisibility(UtilsKt.visibilityOf(itemRewardedItemUnlocked));
    }
  }
}
