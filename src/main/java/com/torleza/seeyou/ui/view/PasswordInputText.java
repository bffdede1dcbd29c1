/*
 * An EditText that masks its text from construction on; toggleVisibility swaps between password
 * masking and HideReturnsTransformationMethod, and isPasswordShown reads the state from whichever
 * transformation is set, so no separate flag is kept.
 */
package com.torleza.seeyou.ui.view;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A password input that starts hidden and is shown or hidden again by {@link #toggleVisibility()}.
 */
public class PasswordInputText extends EditText {

    public PasswordInputText(Context context) {
        super(context);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    public PasswordInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    public PasswordInputText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * @return true when the password is shown now
     */
    public boolean toggleVisibility() {
        // The state is read before the swap: a masked field switches to the method that shows the
        // characters, and a shown field goes back to masked.
        setTransformationMethod(isPasswordShown()
                ? PasswordTransformationMethod.getInstance()
                : HideReturnsTransformationMethod.getInstance());
        // Puts the cursor after the last character, so typing continues at the end after the swap.
        setSelection(length());
        return isPasswordShown();
    }

    private boolean isPasswordShown() {
        // Any method other than the password one counts as shown, including none at all.
        return !(getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
