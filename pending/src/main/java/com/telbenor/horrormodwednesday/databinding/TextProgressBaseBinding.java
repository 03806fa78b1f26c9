package com.telbenor.horrormodwednesday.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the text progress layout; the text view is accepted but not kept.
 */
public abstract class TextProgressBaseBinding extends ViewDataBinding {
  public TextProgressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
