/*
 * Click listener for the touch_outside view that calls the dialog's empty cancelDismiss. Having a
 * listener makes the view consume its taps, so those taps never reach the root view's dismiss
 * handler.
 */
package com.torleza.seeyou.ui.finance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfitDescriptionDialog$$ViewBinder$InnerUnbinder$1 extends DebouncingOnClickListener {
        final ProfitDescriptionDialog$$ViewBinder.InnerUnbinder unbinder;
        final ProfitDescriptionDialog dialog;

        ProfitDescriptionDialog$$ViewBinder$InnerUnbinder$1(ProfitDescriptionDialog$$ViewBinder.InnerUnbinder unbinder,
            ProfitDescriptionDialog dialog) {
            this.unbinder = unbinder;
            this.dialog = dialog;
        }

        @Override
        public void doClick(View p0) {
          dialog.cancelDismiss();
        }
      }
