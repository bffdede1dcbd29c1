/*
 * Binds a gift basket layout's views by id into its fields, wires click listeners on four views,
 * and clears all of it again on unbind. bind delegates to newUnbinder, whose InnerUnbinder
 * constructor does every lookup. Each lookup is required, so a missing id in the source fails at
 * bind time with the quoted field or method description. The unbinder keeps the four clickable
 * views so unbind can detach their listeners. It also keeps the target so that a second unbind is
 * detected.
 */
package com.torleza.seeyou.ui.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.torleza.seeyou.R;

public class GiftBasketLayout$$ViewBinder<T extends GiftBasketLayout>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return this.newUnbinder(finder, target, source);
    }

    public Unbinder newUnbinder(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound target and the clickable views until unbind. A null target marks the
     * bindings as cleared.
     */
    protected static class InnerUnbinder<T extends GiftBasketLayout>
            implements Unbinder {
        protected T target;
        /**
         * Kept only so unbind can remove the send button's listener. The three view fields below
         * serve the same purpose for the outer, recharge and intercept clicks.
         */
        private View sendButtonView;

        private View outerClickView;
        private View rechargeView;
        private View interceptView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup finds the view by id in source and casts it to the given class. The
            // string names the field in the error raised when the view is absent or of another
            // type.
            target.mGiftPager = finder.findRequiredViewAsType(source, R.id.gift_pager, "field 'mGiftPager'", ViewPager.class);
            target.mPageIndicator = finder.findRequiredViewAsType(source, R.id.page_indicator, "field 'mPageIndicator'", RadioGroup.class);
            target.mReceiverContainer = finder.findRequiredViewAsType(source, R.id.receiver_container, "field 'mReceiverContainer'", ViewGroup.class);
            target.mBasketVg = finder.findRequiredViewAsType(source, R.id.basket_vg, "field 'mBasketVg'", ViewGroup.class);
            target.mContinueSendVg = finder.findRequiredViewAsType(source, R.id.continue_send_vg, "field 'mContinueSendVg'", ViewGroup.class);
            target.mContinueSendBtn = finder.findRequiredViewAsType(source, R.id.continue_send_btn, "field 'mContinueSendBtn'", ImageButton.class);
            target.mContinueSendTxt = finder.findRequiredViewAsType(source, R.id.continue_send_txt, "field 'mContinueSendTxt'", TextView.class);
            View view;
            // The send button is both a field and a click target. It is found once untyped and
            // cast for the field, and that same view gets the listener.
            view = finder.findRequiredView(source, R.id.send_button, "field 'mSendButton' and method 'onSendButtonClick'");
            target.mSendButton = finder.castView(view, R.id.send_button, "field 'mSendButton'");
            sendButtonView = view;
            // The closure receives this unbinder and the target. The description string ties this
            // view to the method onSendButtonClick.
            view.setOnClickListener(new GiftBasketLayoutViewBinderInnerUnbinderClosure(this, target));
            target.mBalanceTv = finder.findRequiredViewAsType(source, R.id.basket_balance_tv, "field 'mBalanceTv'", TextView.class);
            target.mBalanceBar = finder.findRequiredViewAsType(source, R.id.balance_bar, "field 'mBalanceBar'", ViewGroup.class);
            target.mSentBar = finder.findRequiredViewAsType(source, R.id.sent_bar, "field 'mSentBar'", ViewGroup.class);
            target.mReceiverNameTv = finder.findRequiredViewAsType(source, R.id.receiver_name_tv, "field 'mReceiverNameTv'", TextView.class);
            target.mTotalSentTv = finder.findRequiredViewAsType(source, R.id.total_sent_tv, "field 'mTotalSentTv'", TextView.class);
            target.mGiftIcon = finder.findRequiredViewAsType(source, R.id.gift_icon, "field 'mGiftIcon'", ImageView.class);
            target.mReceiverLabelTv = finder.findRequiredViewAsType(source, R.id.receiver_label_tv, "field 'mReceiverLabelTv'", TextView.class);

            View clickView;
            // These three views are click targets with no field on the target, and clickView is
            // reused for each lookup. Each view is stored before its listener is set, so unbind
            // can reach it.
            clickView = finder.findRequiredView(source, R.id.basket_outer, "method 'onOuterClick'");
            outerClickView = clickView;
            clickView.setOnClickListener(new GiftBasketLayoutViewBinderInnerUnbinderClosure2(this, target));

            clickView = finder.findRequiredView(source, R.id.goto_recharge, "method 'gotoRecharge'");
            rechargeView = clickView;
            clickView.setOnClickListener(new GiftBasketLayoutViewBinderInnerUnbinderClosure3(this, target));

            clickView = finder.findRequiredView(source, R.id.basket_intercept, "method 'interceptClick'");
            interceptView = clickView;
            clickView.setOnClickListener(new GiftBasketLayoutViewBinderInnerUnbinderClosure4(this, target));
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mGiftPager = null;
            target.mPageIndicator = null;
            target.mReceiverContainer = null;
            target.mBasketVg = null;
            target.mContinueSendVg = null;
            target.mContinueSendBtn = null;
            target.mContinueSendTxt = null;
            target.mSendButton = null;
            target.mBalanceTv = null;
            target.mBalanceBar = null;
            target.mSentBar = null;
            target.mReceiverNameTv = null;
            target.mTotalSentTv = null;
            target.mGiftIcon = null;
            target.mReceiverLabelTv = null;

            sendButtonView.setOnClickListener(null);
            sendButtonView = null;

            outerClickView.setOnClickListener(null);
            outerClickView = null;

            rechargeView.setOnClickListener(null);
            rechargeView = null;

            interceptView.setOnClickListener(null);
            interceptView = null;

            // Cleared last, so a second unbind fails at the target check instead of on the already
            // nulled view fields.
            this.target = null;
        }
    }
}
