package com.dallavan.jktandroid.widget.statuslayout;

import android.content.Context;
import android.view.View;

/**
 * Holds the status views that RootFrameLayout stacks over its content.
 */
public class StatusLayoutManager {
  Context context;
  int bottomLayoutId;
  int topLayoutId;
  View errorView;
  View emptyView;
  View loadingView;
}
