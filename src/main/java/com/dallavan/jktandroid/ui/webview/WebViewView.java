/*
 * View contract for the web view screen; it adds nothing to MvpView.
 */
package com.dallavan.jktandroid.ui.webview;

import com.dallavan.jktandroid.ui.base.MvpView;

public interface WebViewView extends MvpView {
}
