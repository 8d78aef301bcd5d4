/*
 * Looks up the activity's WebView and ProgressBar by ID from a root view and assigns them to its
 * fields, then nulls them on unbind. The one-argument constructor uses the window's decor view as
 * the root. A missing ID or a view of the wrong type fails the lookup.
 */
package com.lanvatra.tiantianzhuan.ui.interjsweb;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.tiantianzhuan.R;

public class InterJsWebActivity_ViewBinding implements Unbinder {
  private InterJsWebActivity target;

  public InterJsWebActivity_ViewBinding(InterJsWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InterJsWebActivity_ViewBinding(InterJsWebActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    InterJsWebActivity target = this.target;
    // Unbinding is allowed once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgressBar = null;
  }
}
