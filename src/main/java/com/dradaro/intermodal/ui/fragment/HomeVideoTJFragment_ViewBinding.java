/*
 * Binds the video screen's views and connects btn_like and btn_next to onViewClicked through
 * debouncing listeners. btn_next is looked up only for its listener and is never stored in the
 * fragment, so its only reference is kept here until unbind. unbind clears the five fields,
 * detaches both listeners and can run only once.
 */
package com.dradaro.intermodal.ui.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

public class HomeVideoTJFragment_ViewBinding implements Unbinder {
  private HomeVideoTJFragment target;

  /**
   * Kept so unbind can remove the click listeners; btnNextView is the only reference to the next
   * button anywhere.
   */
  private View btnLikeView;
  private View btnNextView;

  public HomeVideoTJFragment_ViewBinding(final HomeVideoTJFragment target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.tvDanmu = Utils.findRequiredViewAsType(source, R.id.tv_danmu, "field 'tvDanmu'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // btn_like serves as both a field and a click source, so the message names both uses in case
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_like, "field 'btnLike' and method 'onViewClicked'");
    target.btnLike = Utils.castView(view, R.id.btn_like, "field 'btnLike'", TextView.class);
    btnLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found only to attach the listener; the fragment has no field for this view.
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
    HomeVideoTJFragment target = this.target;
    // Throws on a second unbind, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.tvDanmu = null;
    target.tvNoData = null;
    target.tvTitle = null;
    target.btnLike = null;

    // The anonymous listeners capture target, so detaching them lets the fragment be released
    // while the views still exist.
    btnLikeView.setOnClickListener(null);
    btnLikeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
