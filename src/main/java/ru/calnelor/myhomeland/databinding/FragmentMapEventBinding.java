package ru.calnelor.myhomeland.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fragment_map_event. No code inflates this layout, so it holds no views and no
 * variables.
 */
public abstract class FragmentMapEventBinding extends ViewDataBinding {
  protected FragmentMapEventBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
