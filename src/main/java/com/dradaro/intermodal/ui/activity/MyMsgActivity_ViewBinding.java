/*
 * Connects MyMsgActivity's fields to views found by id under a root view. It routes the back
 * view's click to onViewClicked through a debouncing listener. unbind undoes these links, and it
 * can run only once.
 */
package com.dradaro.intermodal.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

/**
 * Binds MyMsgActivity's back button, empty text and list; back goes to onViewClicked.
 */
public class MyMsgActivity_ViewBinding implements Unbinder {
  private MyMsgActivity target;

  private View btnBackView;

  public MyMsgActivity_ViewBinding(MyMsgActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole content the
    // activity set.
    this(target, target.getWindow().getDecorView());
  }

  public MyMsgActivity_ViewBinding(final MyMsgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    // Keeps the raw view so unbind can still remove the click listener after the target's fields
    // are cleared.
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyMsgActivity target = this.target;
    // Clearing target first turns a second unbind call into an IllegalStateException instead of a
    // silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvError = null;
    target.recyclerView = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
