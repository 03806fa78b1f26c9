/*
 * Abstract binding for the progress dialog layout. inflate builds it from progress_dialog_layout
 * without a parent, and the text view passed to the constructor is not kept in any field.
 */
package com.telbenor.horrormodwednesday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telbenor.horrormodwednesday.R;

public abstract class TextProgressBaseBinding extends ViewDataBinding {
  public TextProgressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TextProgressBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<TextProgressBaseBinding>inflateInternal(inflater, R.layout.progress_dialog_layout, null, false, null);
  }
}
