/*
 * Listener for the dialog's root view: any click that reaches it dismisses the dialog it was built
 * with.
 */
package com.torleza.seeyou.ui.finance;

import android.view.View;

class ProfitDescriptionDialogDismissClick implements View.OnClickListener {
            final ProfitDescriptionDialog dialog;

            ProfitDescriptionDialogDismissClick(ProfitDescriptionDialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }
