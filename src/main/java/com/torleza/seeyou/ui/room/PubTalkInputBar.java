/*
 * Starts hidden. showInput makes the bar visible, focuses the field and asks for the keyboard. A
 * global-layout listener on the root view compares the window's visible frame with the root height
 * to tell when the keyboard comes and goes. keyboardShown turns each change into a single event.
 * When the keyboard goes away the bar hides itself. Sending posts the trimmed text to the current
 * room and, on success, clears the field and closes the keyboard.
 */
package com.torleza.seeyou.ui.room;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.domain.ScreenChatContext;
import com.torleza.seeyou.model.event.KeyboardHiddenEvent;
import com.torleza.seeyou.model.event.KeyboardShownEvent;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.POST;
import com.torleza.seeyou.utils.JSON;

/**
 * Input bar for the room's public screen. It shows with the soft keyboard and hides with it, and
 * tells the screen both, tagged with TAG, so the public screen moves above it.
 */
public class PubTalkInputBar extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    public static final String TAG = PubTalkInputBar.class.getSimpleName();

    EditText mInput;
    /**
     * The last keyboard state onGlobalLayout saw. It keeps repeated layout passes from posting the
     * same event again.
     */
    boolean keyboardShown;

    public PubTalkInputBar(Context context) {
        super(context);
        init(context);
    }

    public PubTalkInputBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PubTalkInputBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflates the bar's layout into this view, so the ids looked up below come from that
        // layout.
        inflate(context, R.layout.vw_pub_talk_bar, this);
        mInput = (EditText) findViewById(R.id.pub_talk_input);
        findViewById(R.id.pub_talk_send).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTalk();
            }
        });
        // Stays hidden until showInput is called.
        setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on the root view's observer, because the keyboard changes the layout of the
        // whole window rather than of this view.
        getRootView().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before super detaches, while the root view is still reachable. Without this, the
        // old tree's observer would keep calling this bar.
        getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDetachedFromWindow();
    }

    public void showInput() {
        // Made visible first, because a view that is gone cannot take focus.
        setVisibility(VISIBLE);
        mInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it. The next layout pass then
        // reports the keyboard as shown.
        imm.showSoftInput(mInput, InputMethodManager.SHOW_IMPLICIT);
    }

    void hideInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is closed here. The following layout pass finds keyboardShown still true,
        // hides the bar again and posts the hidden event.
        imm.hideSoftInputFromWindow(mInput.getWindowToken(), 0);
        mInput.clearFocus();
        setVisibility(GONE);
    }

    /**
     * The keyboard counts as shown while it covers more than a quarter of the window.
     */
    @Override
    public void onGlobalLayout() {
        View root = getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // The keyboard height is the part of the root below the visible frame. For example, a root
        // height of 1920 with a visible bottom of 1100 gives 820.
        int keyboardHeight = root.getHeight() - visible.bottom;
        // With a root height of 1920 the threshold is 480: 820 counts as shown, while a gap of 120
        // does not.
        if (keyboardHeight > root.getHeight() / 4) {
            if (!keyboardShown) {
                keyboardShown = true;
                // Carries the keyboard height together with the bar's own current height.
                EventMgr.INSTANCE.post(new KeyboardShownEvent(keyboardHeight, getHeight(), TAG));
            }
        } else if (keyboardShown) {
            keyboardShown = false;
            // Hiding here also covers a keyboard closed by any other means, not only through
            // hideInput.
            setVisibility(GONE);
            EventMgr.INSTANCE.post(new KeyboardHiddenEvent(TAG));
        }
    }

    /**
     * Sends the text to the room's public screen; it shows there when the room's push brings it
     * back. Blank text is not sent.
     */
    void sendTalk() {
        // Trimming happens before the emptiness check, and the trimmed text is what gets sent.
        final String text = mInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The room is read at send time, so the message goes to whichever room is current then.
        new POST<ResponseEx>(R.string.api_room_send_msg, Room.requireInstance().getRoomId()) {
            {
                params.put("msg", text);
                // The chat context is serialised to JSON and sent as a string field alongside the
                // text.
                params.put("client_context", JSON.toJson(new ScreenChatContext(ScreenChatContext._SCC_TYPE_CHAT)));
                successCallback = new RequestEx.Success<ResponseEx>() {
                    @Override
                    public void onSuccess(int code, ResponseEx response) {
                        // The field is cleared only on success, so a failed send keeps the text
                        // for another try.
                        mInput.setText("");
                        hideInput();
                    }
                };
                failListener = new RequestEx.Fail() {
                    @Override
                    public void onFail(int code, String msg) {
                        // On failure only a toast with the server's message is shown; the bar and
                        // keyboard stay open.
                        Toast.makeText(PubTalkInputBar.this.getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                };
            }
        }.send();
    }
}
