/*
 * Connects a VideoDZDetActivity to its layout. Three views go into the activity's fields, and the
 * back and next buttons both send their clicks to onViewClicked, which switches on the view id.
 * unbind clears the fields, then detaches both listeners through the references kept here, and
 * refuses a second call.
 */
package com.dradaro.intermodal.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

public class VideoDZDetActivity_ViewBinding implements Unbinder {
  private VideoDZDetActivity target;

  private View btnBackView;
  private View btnNextView;

  public VideoDZDetActivity_ViewBinding(VideoDZDetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoDZDetActivity_ViewBinding(final VideoDZDetActivity target, View source) {
    this.target = target;

    View view;
    // The video view has no click handling, so the lookup and the cast happen in one call.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // btn_next is bound only for its click, not to a field. It is looked up without a cast, and
    // its error message names only the method.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoDZDetActivity target = this.target;
    // Throws on a second unbind instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.btnBack = null;
    target.tvTitle = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
