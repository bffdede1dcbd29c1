/*
 * A dialog-like activity that tells the user their session was rejected and logs them out when
 * they confirm or press back. show() first dispatches an UnAuthRegisterEvent through EventMgr. It
 * goes on to launch the activity only when that dispatch reports zero receivers. A running
 * instance registers with EventMgr in onCreate and has an empty observer method for that event.
 * That registration is what the zero-receiver check in show() detects. The instance unregisters in
 * onDestroy.
 */
package com.torleza.seeyou.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torleza.seeyou.R;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.core.SeeYouApp;
import com.torleza.seeyou.model.event.UnAuthRegisterEvent;
import com.torleza.seeyou.utils.primise.Promise;
import com.torleza.seeyou.utils.primise.Return;
import com.torleza.seeyou.utils.primise.Starter;
import com.torleza.seeyou.utils.primise.Task;

public class UnAuthDialog extends Activity {

    @BindView(R.id.logout_confirm)
    View mConfirm;

    @BindView(R.id.hint_message)
    TextView mHintMessage;

    /**
     * The extra key that show writes and onCreate reads the message from.
     */
    static String EXTRA_MESSAGE = "message";

    public static void show(final String message) {
        Promise.create("弹出对话框", new Starter<Void>() {
            @Override
            public void start(final Return<Void> r) {
                // The callback reports how many subscribers the event was delivered to.
                EventMgr.INSTANCE.dispatch(new UnAuthRegisterEvent(), new EventMgr.Call() {
                    @Override
                    public void onDelivered(int subscriberMeet) {
                        // Only open the dialog when no subscriber received the event
                        if (subscriberMeet == 0) {
                            // When one or more subscribers received the event, r is never
                            // accepted, so this starter yields no result.
                            r.accept(null);
                        }
                    }
                });

            }
        }).then(new Task<Void, Void>() {
            @Override
            public void run(Void param, Return<Void> r) {
                // The application context is not an activity, so the intent needs
                // FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP clears activities above an existing
                // UnAuthDialog in the task.
                Context context = SeeYouApp.getAppContext();
                Intent intent = new Intent(context, UnAuthDialog.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra(EXTRA_MESSAGE, message);
                context.startActivity(intent);
            }
        }).execute();
    }

    @Observer("用户非法token")
    void onUnAuthRegister(UnAuthRegisterEvent event) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens first and is paired with unregister in onDestroy.
        EventMgr.INSTANCE.register(this);
        setContentView(R.layout.dialog_unauth);
        ButterKnife.bind(this);
        mHintMessage.setText(getIntent().getStringExtra(EXTRA_MESSAGE));
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logging out happens before finish, so the user is signed out whichever way the
                // dialog closes.
                LoginMgr.INSTANCE.logout();
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The back button also logs out, so leaving the dialog always ends the session.
        LoginMgr.INSTANCE.logout();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Once unregistered, later dispatches no longer count this instance, so a new show can
        // open the dialog again.
        EventMgr.INSTANCE.unregister(this);
        super.onDestroy();
    }
}
