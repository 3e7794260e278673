/*
 * Looks up the view with id webview under the given root and stores it in the activity's webview
 * field as a WebView; unbind later clears that field.
 */
package com.dradaro.intermodal.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

public class LoadH5GameActivity_ViewBinding implements Unbinder {
  private LoadH5GameActivity target;

  /**
   * Searches the window's decor view, so the layout must already be set before this constructor
   * runs.
   */
  public LoadH5GameActivity_ViewBinding(LoadH5GameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoadH5GameActivity_ViewBinding(LoadH5GameActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    LoadH5GameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
