/*
 * Binds the web page activity's WebView and loading indicator into a WebViewActivity and returns
 * an Unbinder that clears both. bind passes to bindActivity, whose InnerUnbinder does both
 * required lookups as soon as it is built. A second unbind throws.
 */
package com.torleza.seeyou.ui.common;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.view.LoadingView;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, T target, Object source) {
    return bindActivity(finder, target, source);
  }

  protected static class InnerUnbinder<T extends WebViewActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The layout must contain a WebView with this id, or binding fails before onCreate goes on
      // to configure it.
      target.mWebView = finder.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
      // The loading indicator must be a LoadingView, because the activity calls its load and
      // finish methods.
      target.mLoading = finder.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Both view references are released, and then the target is dropped to mark the binding as
      // cleared.
      target.mWebView = null;
      target.mLoading = null;

      this.target = null;
    }
  }

  public Unbinder bindActivity(final Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }
}
