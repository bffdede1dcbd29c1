/*
 * Wires MyProfitActivity to its layout. bind looks up each required view in source and stores the
 * text, image and layout views straight into the activity's fields. It also attaches one click
 * listener per action view, and each listener forwards to the matching activity method. The
 * returned InnerUnbinder keeps the action views so that unbind can detach their listeners and null
 * every field it set. bind must run after the layout is set, and unbind may only run once.
 */
package com.torleza.seeyou.ui.finance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class MyProfitActivity$$ViewBinder<T extends MyProfitActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyProfitActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listeners set in the constructor; the activity itself has
     * no field for these six views.
     */
    private View profitRecordButton;
    private View withdrawRecordButton;
    private View backButton;
    private View detailButton;
    private View profitPrinciplesButton;
    private View withdrawButton;

    protected InnerUnbinder(final T target,
        Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup fails with its description string when the id is missing from source
      // or the view is not of the requested class. A layout change that drops one of these ids
      // therefore breaks binding in onCreate, not on a later use.
      target.mProfitThisMonth = finder.findRequiredViewAsType(source, R.id.profit_this_month, "field 'mProfitThisMonth'", TextView.class);
      target.mProfitLastMonth = finder.findRequiredViewAsType(source, R.id.profit_last_month, "field 'mProfitLastMonth'", TextView.class);
      target.mProfitHistory = finder.findRequiredViewAsType(source, R.id.profit_history, "field 'mProfitHistory'", TextView.class);
      target.mProfitWithdraw = finder.findRequiredViewAsType(source, R.id.profit_withdraw, "field 'mProfitWithdraw'", TextView.class);
      target.mProfitToday = finder.findRequiredViewAsType(source, R.id.profit_today, "field 'mProfitToday'", TextView.class);
      target.mStatusBarBgImg = finder.findRequiredViewAsType(source, R.id.profit_status_bar_bg, "field 'mStatusBarBgImg'", ImageView.class);
      // Plain View lookup with no class check, since the activity only changes this view's
      // visibility.
      target.mLayoutToday = finder.findRequiredView(source, R.id.layout_today, "field 'mLayoutToday'");
      // The same local is reused for every action view: its value is copied to a field first, then
      // given a listener that holds both this unbinder and the target.
      view = finder.findRequiredView(source, R.id.profit_record, "method 'profitRecord'");
      profitRecordButton = view;
      view.setOnClickListener(new MyProfitActivity$$ViewBinder$InnerUnbinder$1(this, target));
      view = finder.findRequiredView(source, R.id.withdraw_record, "method 'withdrawRecord'");
      withdrawRecordButton = view;
      view.setOnClickListener(new MyProfitActivity$$ViewBinder$InnerUnbinder$2(this, target));
      view = finder.findRequiredView(source, R.id.back, "method 'back'");
      backButton = view;
      view.setOnClickListener(new MyProfitActivity$$ViewBinder$InnerUnbinder$3(this, target));
      view = finder.findRequiredView(source, R.id.detail, "method 'detail'");
      detailButton = view;
      view.setOnClickListener(new MyProfitActivity$$ViewBinder$InnerUnbinder$4(this, target));
      view = finder.findRequiredView(source, R.id.profit_principles, "method 'profitPrinciples'");
      profitPrinciplesButton = view;
      view.setOnClickListener(new MyProfitActivity$$ViewBinder$InnerUnbinder$5(this, target));
      view = finder.findRequiredView(source, R.id.withdraw, "method 'withdraw'");
      withdrawButton = view;
      view.setOnClickListener(new MyProfitActivity$$ViewBinder$InnerUnbinder$6(this, target));
    }

    @Override
    public void unbind() {
      // target is nulled at the end of unbind, so a second call lands here and throws instead of
      // touching views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mProfitThisMonth = null;
      target.mProfitLastMonth = null;
      target.mProfitHistory = null;
      target.mProfitWithdraw = null;
      target.mProfitToday = null;
      target.mStatusBarBgImg = null;
      target.mLayoutToday = null;

      // Removing each listener drops the view's path back to the activity; the field is nulled
      // afterwards so this unbinder holds no view either.
      profitRecordButton.setOnClickListener(null);
      profitRecordButton = null;
      withdrawRecordButton.setOnClickListener(null);
      withdrawRecordButton = null;
      backButton.setOnClickListener(null);
      backButton = null;
      detailButton.setOnClickListener(null);
      detailButton = null;
      profitPrinciplesButton.setOnClickListener(null);
      profitPrinciplesButton = null;
      withdrawButton.setOnClickListener(null);
      withdrawButton = null;

      // Cleared last, after every use of target above, so the guard at the top only trips once a
      // whole unbind has finished.
      this.target = null;
    }
  }
}
