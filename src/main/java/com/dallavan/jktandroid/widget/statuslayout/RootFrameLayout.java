/*
 * A FrameLayout that fills itself with status views from a StatusLayoutManager as soon as the
 * manager is set. Inflated bottom and top layouts are also cached by status key, while the error,
 * empty and loading views are added as given.
 */
package com.dallavan.jktandroid.widget.statuslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class RootFrameLayout extends FrameLayout {

  /**
   * Key 2 holds the inflated bottom layout and key 1 the top.
   */
  private SparseArray<View> statusViewCache = new SparseArray<>();
  private StatusLayoutManager statusLayoutManager;

  public RootFrameLayout(Context context) {
    super(context);
  }

  public RootFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RootFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void addStatusViews() {
    // Add order sets stacking: FrameLayout draws later children above earlier ones, so bottom is
    // lowest and loading highest. A layout id of 0 means none.
    if (statusLayoutManager.bottomLayoutId != 0) {
      addStatusView(statusLayoutManager.bottomLayoutId, 2);
    }
    if (statusLayoutManager.topLayoutId != 0) {
      addStatusView(statusLayoutManager.topLayoutId, 1);
    }
    if (statusLayoutManager.errorView != null) {
      addView(statusLayoutManager.errorView);
    }
    if (statusLayoutManager.emptyView != null) {
      addView(statusLayoutManager.emptyView);
    }
    if (statusLayoutManager.loadingView != null) {
      addView(statusLayoutManager.loadingView);
    }

  }

  public void addStatusView(int layoutId, int status) {
    // Inflating with no parent means addView gives the view FrameLayout's default layout params.
    View v = LayoutInflater.from(statusLayoutManager.context).inflate(layoutId, null);
    statusViewCache.put(status, v);
    addView(v);
  }

  public void setStatusLayoutManager(StatusLayoutManager statusLayoutManager) {
    this.statusLayoutManager = statusLayoutManager;
    addStatusViews();
  }
}
