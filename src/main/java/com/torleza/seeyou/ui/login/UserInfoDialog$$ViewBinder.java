/*
 * Connects UserInfoDialog's nickname field, next button and the two gender radio buttons to their
 * layout views, and attaches debounced click handlers that forward to next, selectGender and
 * showHint. bind casts the target and passes it to createUnbinder, whose InnerUnbinder constructor
 * performs all lookups and listener setup. The male and female views are looked up twice: once to
 * attach their click handlers, and again as RadioButtons to fill the dialog's mGender array.
 * unbind detaches the four listeners and nulls the dialog's fields, and it may run only once.
 */
package com.torleza.seeyou.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class UserInfoDialog$$ViewBinder<T extends UserInfoDialog> implements ViewBinder
{
    @Override
    public Unbinder bind(final Finder finder, Object target, Object source)
    {
        // The cast erases to UserInfoDialog, so any other target type fails here with
        // ClassCastException.
        return createUnbinder(finder, (T) target, source);
    }

    public Unbinder createUnbinder(final Finder finder, final T target, Object source)
    {
        return new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends UserInfoDialog>
            implements Unbinder
    {
        /**
         * Set to null by unbind, which marks the binding as cleared.
         */
        protected T target;
        private View btnNextView;
        private View genderFirstView;
        private View genderSecondView;
        private View hintView;

        protected InnerUnbinder(final T target, final Finder finder, Object source)
        {
            this.target = target;
            target.mNickInput = finder.findRequiredViewAsType(source, R.id.nick_input, "field 'mNickInput'", EditText.class);
            View view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'next'");
            // The field is a plain View, so no castView type check is needed here.
            target.mBtnNext = view;
            this.btnNextView = view;
            view.setOnClickListener(new DebouncingOnClickListener()
            {
                @Override
                public void doClick(View view)
                {
                    target.next();
                }
            });
            // Both gender buttons call the same selectGender; passing the clicked view lets the
            // dialog tell them apart by its id.
            view = finder.findRequiredView(source, R.id.male, "method 'selectGender'");
            this.genderFirstView=view;
            view.setOnClickListener(new DebouncingOnClickListener()
            {
                @Override
                public void doClick(View view)
                {
                    target.selectGender(view);
                }
            });
            view = finder.findRequiredView(source, R.id.female, "method 'selectGender'");
            this.genderSecondView=view;
            view.setOnClickListener(new DebouncingOnClickListener()
            {
                @Override
                public void doClick(View view)
                {
                    target.selectGender(view);
                }
            });
            view = finder.findRequiredView(source, R.id.hint, "method 'showHint'");
            this.hintView=view;

            view.setOnClickListener(new DebouncingOnClickListener()
            {
                @Override
                public void doClick(View view)
                {
                    target.showHint();
                }
            });
            // The order of the array is fixed: index 0 is male and index 1 is female, and
            // updateGender depends on it. Each view is cast to RadioButton, so a different widget
            // type fails with ClassCastException.
            target.mGender = Utils.arrayOf((RadioButton) finder.findRequiredView(source, R.id.male, "field 'mGender'"),
                    (RadioButton) finder.findRequiredView(source, R.id.female, "field 'mGender'"));
        }

        @Override
        public void unbind()
        {
            T target = this.target;
            // Guards against a second unbind call reaching the nulled view references below.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.mNickInput = null;
            target.mBtnNext = null;
            // Nulling the array drops the dialog's only references to the radio buttons.
            target.mGender = null;

            // Listeners capture target, so they are removed before the views are released.
            this.btnNextView.setOnClickListener(null);
            this.btnNextView = null;
            this.genderFirstView.setOnClickListener(null);
            this.genderFirstView= null;
            this.genderSecondView.setOnClickListener(null);
            this.genderSecondView= null;
            this.hintView.setOnClickListener(null);
            this.hintView = null;

            this.target = null;
        }
    }
}
