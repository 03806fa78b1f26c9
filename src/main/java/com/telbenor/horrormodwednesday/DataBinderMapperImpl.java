/*
 * Maps the app's four bound layouts to their generated binding classes for Android data binding. A
 * resource layout id is first turned into a local index from 1 to 4 through layoutIds, then the
 * root view's tag must equal that layout's tag string, and only then is the matching binding
 * constructed. getLayoutId goes the other way, from tag string to resource id, and
 * convertBrIdToString turns small binding ids into variable names. collectDependencies adds the
 * library's base adapters mapper alongside this one.
 */
package com.telbenor.horrormodwednesday;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbenor.horrormodwednesday.databinding.CategoryItemBinding;
import com.telbenor.horrormodwednesday.databinding.DownloadFragmentBinding;
import com.telbenor.horrormodwednesday.databinding.SearchFragmentBinding;
import com.telbenor.horrormodwednesday.databinding.TextProgressBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for absent keys, which is why the lookups below treat only values
   * above 0 as known layouts.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(R.layout.activity_item_detail_tanggulkretek, 1);
    layoutIds.put(R.layout.activity_search_tanggulkretek, 2);
    layoutIds.put(R.layout.layout_item_tanggulkretek, 3);
    layoutIds.put(R.layout.progress_dialog_layout, 4);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.progress_dialog_layout maps to 4, so a view tagged
    // layout/progress_dialog_layout_0 yields a TextProgressBinding; any other tag throws, and an
    // unknown layout id returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout the root view must carry a tag; a missing tag throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_item_detail_tanggulkretek_0".equals(tag)) {
            return new DownloadFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_item_detail_tanggulkretek is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_search_tanggulkretek_0".equals(tag)) {
            return new SearchFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_tanggulkretek is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/layout_item_tanggulkretek_0".equals(tag)) {
            return new CategoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_tanggulkretek is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/progress_dialog_layout_0".equals(tag)) {
            return new TextProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_dialog_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null; otherwise a known layout only has its first view's tag
    // checked, and null is returned either way.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags and tags absent from InnerLayoutIdLookup both give 0; the Integer is unboxed only
    // when it is present.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Unknown ids give null from SparseArray.get; for example 2 gives viewModel and 0 gives _all.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must match the tag strings checked in getDataBinder exactly, including the _0 suffix,
     * for a tag to lead back to the same layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_item_detail_tanggulkretek_0", R.layout.activity_item_detail_tanggulkretek);
      sKeys.put("layout/activity_search_tanggulkretek_0", R.layout.activity_search_tanggulkretek);
      sKeys.put("layout/layout_item_tanggulkretek_0", R.layout.layout_item_tanggulkretek);
      sKeys.put("layout/progress_dialog_layout_0", R.layout.progress_dialog_layout);
    }
  }
}
