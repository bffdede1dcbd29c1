/*
 * Wires the security settings screen to its layout through ButterKnife. bind reads the resources
 * and theme from the source's context and builds an InnerUnbinder. The InnerUnbinder constructor
 * looks up each required view, stores it in the activity's package-private fields, attaches the
 * two row click handlers and resolves two colors. A later unbind clears those view fields and
 * detaches the listeners, and it can succeed only once per binding.
 */
package com.torleza.seeyou.ui.account;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.view.LoadingView;
import com.torleza.seeyou.ui.view.SinaLoginButton;
import com.torleza.seeyou.ui.view.TecentLoginButton;
import com.torleza.seeyou.ui.view.WechatLoginButton;

public class SecuritySettingActivity$$ViewBinder<T extends SecuritySettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Resources and theme come from the source's context, so the colors below resolve against the
    // current theme.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  protected static class InnerUnbinder<T extends SecuritySettingActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can detach the click listener from this row.
     */
    private View viewLoginPassword;

    private View viewBindPhone;

    protected InnerUnbinder(final T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
      this.target = target;

      View view;
      // Each findRequired call fails if the id is missing from the layout, and the quoted string
      // names the field or method in that error.
      target.mSinaBtn = finder.findRequiredViewAsType(source, R.id.btn_sina, "field 'mSinaBtn'", SinaLoginButton.class);
      target.mTecentBtn = finder.findRequiredViewAsType(source, R.id.btn_tencent, "field 'mTecentBtn'", TecentLoginButton.class);
      target.mWechatBtn = finder.findRequiredViewAsType(source, R.id.btn_wechat, "field 'mWechatBtn'", WechatLoginButton.class);
      target.textLoginPassword = finder.findRequiredViewAsType(source, R.id.txt_logon_p, "field 'textLoginPassword'", TextView.class);
      target.textPhoneNum = finder.findRequiredViewAsType(source, R.id.txt_phone_num, "field 'textPhoneNum'", TextView.class);
      target.textSinaWeibo = finder.findRequiredViewAsType(source, R.id.txt_sina, "field 'textSinaWeibo'", TextView.class);
      target.textWechat = finder.findRequiredViewAsType(source, R.id.txt_wechat, "field 'textWechat'", TextView.class);
      target.textTecent = finder.findRequiredViewAsType(source, R.id.txt_qq, "field 'textTecent'", TextView.class);
      target.mLoading = finder.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingView.class);
      // The two rows get click handlers instead of field assignments, and each handler holds this
      // unbinder and the target.
      view = finder.findRequiredView(source, R.id.rl_loginp, "method 'loginPassword'");
      viewLoginPassword = view;
      view.setOnClickListener(new SecuritySettingActivity$$ViewBinder$InnerUnbinder$1(this, target));
      view = finder.findRequiredView(source, R.id.rl_phone, "method 'bindPhone'");
      viewBindPhone = view;
      view.setOnClickListener(new SecuritySettingActivity$$ViewBinder$InnerUnbinder$2(this, target));
      // The colors are stored as plain ints, and unbind does not reset them.
      target.mClrGrayLightSlate = Utils.getColor(res, theme, R.color.clr_gray_light_slate);
      target.mClrGrayDark = Utils.getColor(res, theme, R.color.clr_gray_dark);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws here, before it can touch the already cleared
      // view fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mSinaBtn = null;
      target.mTecentBtn = null;
      target.mWechatBtn = null;
      target.textLoginPassword = null;
      target.textPhoneNum = null;
      target.textSinaWeibo = null;
      target.textWechat = null;
      target.textTecent = null;
      target.mLoading = null;

      viewLoginPassword.setOnClickListener(null);
      viewLoginPassword = null;
      viewBindPhone.setOnClickListener(null);
      viewBindPhone = null;

      // Clearing target last marks the binding as released for the check at the top.
      this.target = null;
    }
  }
}
