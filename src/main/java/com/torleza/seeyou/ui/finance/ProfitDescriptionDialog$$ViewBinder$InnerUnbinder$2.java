/*
 * Click listener for the dialog_close view. Each click that passes the debounce calls close on the
 * dialog, which dismisses it, and the listener holds the dialog until unbind removes it.
 */
package com.torleza.seeyou.ui.finance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfitDescriptionDialog$$ViewBinder$InnerUnbinder$2 extends DebouncingOnClickListener {
        final ProfitDescriptionDialog$$ViewBinder.InnerUnbinder unbinder;
        final ProfitDescriptionDialog dialog;

        ProfitDescriptionDialog$$ViewBinder$InnerUnbinder$2(ProfitDescriptionDialog$$ViewBinder.InnerUnbinder unbinder,
            ProfitDescriptionDialog dialog) {
            this.unbinder = unbinder;
            this.dialog = dialog;
        }

        @Override
        public void doClick(View p0) {
          dialog.close();
        }
      }
