package com.torleza.seeyou.ui.finance;

import android.view.View;

/**
 * Root view listener; any tap on the dialog that no child view consumes closes it.
 */
class ProfitDescriptionDialog$1 implements View.OnClickListener {
            final ProfitDescriptionDialog dialog;

            ProfitDescriptionDialog$1(ProfitDescriptionDialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }
