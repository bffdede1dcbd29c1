/*
 * Connects a BindAccountFragment to its inflated layout. Building an InnerUnbinder stores the
 * three text inputs and the execute button into the fragment's fields, then attaches listeners
 * that forward clicks on five views to the fragment's handler methods. The returned Unbinder keeps
 * those views so that unbind can later detach the listeners and clear the fields.
 */
package com.torleza.seeyou.ui.finance;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class BindAccountFragment$$ViewBinder<T extends BindAccountFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Delegates to createBinding, so overriding createBinding changes what bind returns.
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds every view that got a listener, because unbind must reach views the fragment itself
   * keeps no field for, such as the erase and protocol buttons.
   */
  protected static class InnerUnbinder<T extends BindAccountFragment> implements Unbinder {
    protected T target;

    private View executeView;

    private View eraseWechatAccountView;

    private View erasePersonalIdView;

    private View eraseNameView;

    private View protocolView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup fails when the id is missing from source, and the quoted text names
      // the field or method in that failure. The typed variant also checks the view's class.
      target.mNameInput = finder.findRequiredViewAsType(source, R.id.name_input, "field 'mNameInput'", EditText.class);
      target.mAccountInput = finder.findRequiredViewAsType(source, R.id.wechat_account_input, "field 'mAccountInput'", EditText.class);
      target.mPersonalIDInput = finder.findRequiredViewAsType(source, R.id.personal_id_input, "field 'mPersonalIDInput'", EditText.class);
      View view;
      // This view is stored in mBtnExecute and also forwards clicks to executeBind, which is why
      // its description names both.
      view = finder.findRequiredView(source, R.id.execute, "field 'mBtnExecute' and method 'executeBind'");
      target.mBtnExecute = view;
      executeView = view;
      // DebouncingOnClickListener drops rapid repeated taps, so a double tap sends one bind
      // request rather than two.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.executeBind();
        }
      });
      view = finder.findRequiredView(source, R.id.erase_wechat_account, "method 'eraseWechatAccount'");
      eraseWechatAccountView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.eraseWechatAccount();
        }
      });
      view = finder.findRequiredView(source, R.id.erase_personal_id, "method 'erasePersonalID'");
      erasePersonalIdView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.erasePersonalID();
        }
      });
      view = finder.findRequiredView(source, R.id.erase_name, "method 'eraseName'");
      eraseNameView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.eraseName();
        }
      });
      view = finder.findRequiredView(source, R.id.protocol, "method 'showProtocol'");
      protocolView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.showProtocol();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mNameInput = null;
      target.mAccountInput = null;
      target.mPersonalIDInput = null;
      target.mBtnExecute = null;

      // Listeners are removed before the references are dropped, because each anonymous listener
      // captures the fragment.
      executeView.setOnClickListener(null);
      executeView = null;
      eraseWechatAccountView.setOnClickListener(null);
      eraseWechatAccountView = null;
      erasePersonalIdView.setOnClickListener(null);
      erasePersonalIdView = null;
      eraseNameView.setOnClickListener(null);
      eraseNameView = null;
      protocolView.setOnClickListener(null);
      protocolView = null;

      this.target = null;
    }
  }
}
