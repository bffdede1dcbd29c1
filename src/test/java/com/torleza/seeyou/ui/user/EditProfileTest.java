package com.torleza.seeyou.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torleza.seeyou.AppTest;
import com.torleza.seeyou.R;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.response.PhoneSetSuccessResponse;
import com.torleza.seeyou.model.response.UserInfoResponse;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.ui.MainActivity;
import com.torleza.seeyou.ui.common.PopupDialog;
import com.torleza.seeyou.ui.view.DragItemLayout;
import com.torleza.seeyou.utils.QiniuUtils;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Editing one's own profile and photos. */
public class EditProfileTest extends AppTest {

    private MainActivity main;

    private <F extends Fragment> F shown(Class<F> type) throws InterruptedException {
        settle();
        return type.cast(main.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    /** Signs a new user in and opens the profile editor from their own page, as the Me tab does. */
    private EditUserDataDialog openEditor() throws InterruptedException {
        startStorage();
        signIn(signUp("13800000001"));
        main = launchMain().get();
        UserPersonalPageDialog.show(main, LoginMgr.INSTANCE.getUid());
        shown(UserPersonalPageDialog.class).getView().findViewById(R.id.user_page_edit).performClick();
        return shown(EditUserDataDialog.class);
    }

    /** Clicks the item of the popup menu shown last. */
    private void choose(String item) throws InterruptedException {
        ListView choices = shown(PopupDialog.class).getView().findViewById(R.id.list_choices);
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            View row = choices.getAdapter().getView(i, null, choices);
            TextView choice = row.findViewById(R.id.btn_choice);
            if (choice.getText().toString().equals(item)) {
                choice.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /** A small PNG the system picker hands back under a content Uri. */
    private static Uri galleryImage(String name) {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/" + name);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    /** The picker and the crop screen hand their results back as the framework would. */
    private void pickAndCrop(Uri picked) throws InterruptedException, IOException {
        ShadowActivity host = shadowOf(main);
        ShadowActivity.IntentForResult pick = host.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        host.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        settle();
        ShadowActivity.IntentForResult crop = host.getNextStartedActivityForResult();
        Uri in = crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri out = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (FileOutputStream cropped = new FileOutputStream(out.getPath())) {
            cropped.write(java.nio.file.Files.readAllBytes(new File(in.getPath()).toPath()));
        }
        host.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
    }

    /**
     * Runs the main thread with the clock going on until the condition holds (10 s at most): the
     * image loader hands a loaded picture on after a short delay.
     */
    private static void awaitTicking(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    @Test
    public void aPickedPhotoIsCroppedUploadedAndListed() throws Exception {
        System.setProperty(QiniuUtils.UPLOAD_PROPERTY, "127.0.0.1:" + server.httpPort());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        EditUserDataDialog editor = openEditor();
        final DragItemLayout gallery = editor.getView().findViewById(R.id.dialog_user_profile_photo_gallery);

        gallery.getChildAt(gallery.getChildCount() - 1).performClick();
        choose("从相册选择");
        pickAndCrop(galleryImage("1"));
        awaitTicking(() -> gallery.getCurrentItemCount() == 1);

        UserInfoResponse saved = answer(new GET<UserInfoResponse>(R.string.app_api_user_info, LoginMgr.INSTANCE.getUid()) {{ }});
        assertTrue(saved.userBaseInfo.album, saved.userBaseInfo.album.matches("http://upload-bucket.example/part_\\d+\\.jpg"));
        assertEquals(saved.userBaseInfo.album, LoginMgr.INSTANCE.getUserInfo().userBaseInfo.album);
    }
}
