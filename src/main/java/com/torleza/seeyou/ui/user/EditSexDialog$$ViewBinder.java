/*
 * Binds EditSexDialog's views through ButterKnife. The InnerUnbinder constructor fetches the male
 * and female ImageViews into the dialog's fields and attaches click listeners to the cancel,
 * female and male layouts, which call onCancelPress, onFemaleSelect and onMaleSelect. unbind()
 * reverses each step, and a second call throws.
 */
package com.torleza.seeyou.ui.user;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class EditSexDialog$$ViewBinder<T extends EditSexDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends EditSexDialog> implements Unbinder {
        protected T target;
        private View cancelButton;
        private View femaleButton;
        private View maleButton;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.mImgMale =
                    finder.findRequiredViewAsType(source, R.id.iv_male, "field 'mImgMale'", ImageView.class);
            target.mImgFemale =
                    finder.findRequiredViewAsType(source, R.id.iv_female, "field 'mImgFemale'", ImageView.class);

            // findRequiredView fails if the layout lacks this id, and the description string names
            // the bound method in that error.
            cancelButton = finder.findRequiredView(source, R.id.cancel_layout, "method 'onCancelPress'");

            // Debouncing stops a quick double tap from calling the handler twice. For the gender
            // layouts, a second call would send a second PUT request.
            cancelButton.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onCancelPress();
                }
            });

            femaleButton = finder.findRequiredView(source, R.id.female_layout,
                    "method 'onFemaleSelect'");

            femaleButton.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onFemaleSelect();
                }
            });

            maleButton = finder.findRequiredView(source, R.id.male_layout,
                    "method 'onMaleSelect'");

            maleButton.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onMaleSelect();
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            // Nulling the image fields and every listener removes each reference between the
            // dialog and its destroyed views.
            target.mImgMale = null;
            target.mImgFemale = null;

            cancelButton.setOnClickListener(null);
            cancelButton = null;

            femaleButton.setOnClickListener(null);
            femaleButton = null;

            maleButton.setOnClickListener(null);
            maleButton = null;

            // Clearing target last marks the bindings as released, which the null check at the
            // start of unbind() relies on.
            this.target = null;
        }
    }
}
