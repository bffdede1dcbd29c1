/*
 * Robolectric tests that drive the profile editor as a user would. Each test signs a fresh user in
 * through openEditor, clicks through dialogs looked up by tag with shown, and then checks the
 * views, the cached user info in LoginMgr, and the user info read back with a user-info GET. The
 * photo tests feed a generated PNG through a faked system picker and crop screen in pickAndCrop.
 * They then run the main looper with awaitTicking until the upload lands or fails. openEditor sets
 * main, so it must run before shown, choose or pickAndCrop.
 */
package com.torleza.seeyou.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.torleza.seeyou.ui.location.LocatorDialog;
import com.torleza.seeyou.ui.location.PickLocationDialog;
import com.torleza.seeyou.ui.view.DragItemLayout;
import com.torleza.seeyou.utils.QiniuUtils;
import com.squareup.picasso.Picasso;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

/** Editing one's own profile and photos. */
public class EditProfileTest extends AppTest {

    /**
     * The activity of the current test, set by openEditor; it stays null until then.
     */
    private MainActivity main;

    /** Picasso keeps the first test's app and loader thread for good: each test's app gets its own. */
    @Before
    public void freshImageLoader() throws ReflectiveOperationException {
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        // A static field takes null as its receiver; with the field null again, the next Picasso
        // lookup builds a new instance for the running app.
        singleton.set(null, null);
    }

    /**
     * Settles first so a fragment whose showing was just requested is attached; the lookup uses
     * the simple class name as tag, and cast passes a null through when no such fragment is found.
     */
    private <F extends Fragment> F shown(Class<F> type) throws InterruptedException {
        settle();
        return type.cast(main.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    /** Signs a new user in and opens the profile editor from their own page, as the Me tab does. */
    private EditUserDataDialog openEditor() throws InterruptedException {
        // Order matters here: storage is started before the sign-up, and the page is opened only
        // once main exists.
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
            // Each row is built fresh from the adapter with no view to reuse, so the search does
            // not depend on what the list has laid out.
            View row = choices.getAdapter().getView(i, null, choices);
            TextView choice = row.findViewById(R.id.btn_choice);
            if (choice.getText().toString().equals(item)) {
                // The click goes to the btn_choice text inside the row, not to the row itself.
                choice.performClick();
                settle();
                return;
            }
        }
        // Reached only when no row's text equals item exactly.
        throw new AssertionError("no item " + item);
    }

    /** A small PNG the system picker hands back under a content Uri. */
    private static Uri galleryImage(String name) {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // A 40 by 40 image in one solid colour; PNG is lossless, so the quality of 100 has no
        // effect.
        bitmap.eraseColor(0xff3366cc);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/" + name);
        // Registers the PNG bytes with the shadow content resolver, so opening this content Uri
        // yields that image.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    /** The picker and the crop screen hand their results back as the framework would. */
    private void pickAndCrop(Uri picked) throws InterruptedException, IOException {
        ShadowActivity host = shadowOf(main);
        ShadowActivity.IntentForResult pick = host.getNextStartedActivityForResult();
        // The first activity started for a result must be the gallery picker; it is answered with
        // the picked Uri as its data.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        host.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Settling lets the app handle the pick and start the crop screen, whose intent is read
        // next.
        settle();
        ShadowActivity.IntentForResult crop = host.getNextStartedActivityForResult();
        Uri in = crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri out = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Stands in for the cropper by copying the input file byte for byte to the output path;
        // both Uris are taken as file paths.
        try (FileOutputStream cropped = new FileOutputStream(out.getPath())) {
            cropped.write(java.nio.file.Files.readAllBytes(new File(in.getPath()).toPath()));
        }
        // Answers the crop with RESULT_OK and the output Uri, as the crop screen reports its
        // result.
        host.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
    }

    /**
     * Runs the main thread with the clock going on until the condition holds (30 s at most): the
     * image loader hands a loaded picture on after a short delay, the uploader retries. Memory is
     * collected each tick, as it may be on a device meanwhile: a load held only weakly is lost.
     */
    private static void awaitTicking(BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time, since idleFor only moves the looper's own clock.
        long deadline = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            System.gc();
            // Each pass moves the main looper on by 100 ms and runs what falls due; the real 10 ms
            // sleep lets background threads such as the uploader progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    @Test
    public void aPickedPhotoIsCroppedUploadedAndListed() throws Exception {
        // Points the uploader at the local test server's HTTP port.
        System.setProperty(QiniuUtils.UPLOAD_PROPERTY, "127.0.0.1:" + server.httpPort());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        EditUserDataDialog editor = openEditor();
        final DragItemLayout gallery = editor.getView().findViewById(R.id.dialog_user_profile_photo_gallery);

        // The last child of the gallery opens the add menu, and the gallery item is chosen from
        // it.
        gallery.getChildAt(gallery.getChildCount() - 1).performClick();
        choose("从相册选择");
        pickAndCrop(galleryImage("1"));
        awaitTicking(() -> gallery.getCurrentItemCount() == 1);

        // The empty anonymous subclass keeps UserInfoResponse as the type argument of its
        // superclass, where reflection can read it.
        UserInfoResponse saved = answer(new GET<UserInfoResponse>(R.string.app_api_user_info, LoginMgr.INSTANCE.getUid()) {{ }});
        // The stored album must be one uploaded URL of the form part_<digits>.jpg; the value
        // itself is the failure message.
        assertTrue(saved.userBaseInfo.album, saved.userBaseInfo.album.matches("http://upload-bucket.example/part_\\d+\\.jpg"));
        // The signed-in user's cached info must hold the same album as the one read back.
        assertEquals(saved.userBaseInfo.album, LoginMgr.INSTANCE.getUserInfo().userBaseInfo.album);
    }

    @Test
    public void aPhotoStillUploadingWhenTheEditorClosesIsSaved() throws Exception {
        System.setProperty(QiniuUtils.UPLOAD_PROPERTY, "127.0.0.1:" + server.httpPort());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        EditUserDataDialog editor = openEditor();
        DragItemLayout gallery = editor.getView().findViewById(R.id.dialog_user_profile_photo_gallery);

        gallery.getChildAt(gallery.getChildCount() - 1).performClick();
        choose("从相册选择");
        pickAndCrop(galleryImage("1"));
        // Dismisses the editor right after the crop result, before the upload has had time to
        // finish.
        editor.dismiss();
        // Waits on the cached user info, since the editor's gallery is gone.
        awaitTicking(() -> !LoginMgr.INSTANCE.getUserInfo().userBaseInfo.album.isEmpty());
        assertEquals("照片上传成功", ShadowToast.getTextOfLatestToast());
    }

    private static String text(View root, int id) {
        // Throws ClassCastException when the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the row of the list that shows the name (rows without that view are passed over). */
    private static void tap(ListView list, int nameId, String name) throws InterruptedException {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView shown = row.findViewById(nameId);
            // Rows without a view of that id, such as headers, give null and are passed over.
            if (shown != null && shown.getText().toString().equals(name)) {
                row.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static int drawableOf(View image) {
        // The shadow reports the resource id the drawable was created from, so it can be compared
        // with R.drawable values.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void ownProfileChangesShowOnTheMeTabAndThePage() throws InterruptedException {
        EditUserDataDialog editor = openEditor();
        View form = editor.getView();
        // The Me tab's views are searched from the activity's content root.
        View me = main.findViewById(android.R.id.content);
        View page = shown(UserPersonalPageDialog.class).getView();

        form.findViewById(R.id.edit_user_nick).performClick();
        View nick = shown(EditNickNameDialog.class).getView();
        ((EditText) nick.findViewById(R.id.et_nickname)).setText("Nova");
        nick.findViewById(R.id.uibase_right_button).performClick();
        settle();
        form.findViewById(R.id.edit_user_sex).performClick();
        shown(EditSexDialog.class).getView().findViewById(R.id.female_layout).performClick();
        settle();
        form.findViewById(R.id.edit_user_age).performClick();
        DatePickerDialog picker = (DatePickerDialog) shown(EditBirthdayDialog.class).getDialog();
        // Calendar.AUGUST is 7 because months count from zero; the stored birthday is 1995-08-01.
        picker.updateDate(1995, Calendar.AUGUST, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        form.findViewById(R.id.edit_user_location).performClick();
        // The province, city and district are picked in three steps, each in the list shown next.
        tap(shown(LocatorDialog.class).getView().findViewById(R.id.location_picker), R.id.location_name, "浙江省");
        tap(shown(PickLocationDialog.class).getView().findViewById(R.id.list), R.id.location_name, "宁波市");
        tap(shown(PickLocationDialog.class).getView().findViewById(R.id.list), R.id.location_name, "海曙区");
        form.findViewById(R.id.edit_user_description).performClick();
        View description = shown(EditDescriptionDialog.class).getView();
        ((EditText) description.findViewById(R.id.et_description)).setText("Hi all");
        description.findViewById(R.id.uibase_right_button).performClick();
        settle();

        // Age is expected as this year minus 1995, for example 30 when the year is 2025.
        String age = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1995);
        // The location shows only the short province and city names, without the district.
        assertEquals("Nova 女 " + age + " 浙江 宁波 Hi all", text(form, R.id.dialog_user_profile_txt_nickname) + " "
                + text(form, R.id.dialog_user_profile_gender) + " " + text(form, R.id.dialog_user_profile_age) + " "
                + text(form, R.id.dialog_user_profile_txt_location) + " " + text(form, R.id.dialog_user_profile_description));
        // The Me tab and the page show the star sign for August 1 in place of the gender text, and
        // the gender as an image.
        assertEquals("Nova 狮子座 " + age + " 浙江 宁波", text(me, R.id.txt_user_nickname) + " "
                + text(me, R.id.txt_constellation) + " " + text(me, R.id.txt_age) + " " + text(me, R.id.txt_location));
        assertEquals(R.drawable.sex_girl, drawableOf(me.findViewById(R.id.img_gender)));
        assertEquals("Nova 狮子座 " + age + " 浙江 宁波 Hi all", text(page, R.id.user_page_nickname) + " "
                + text(page, R.id.user_page_constellation) + " " + text(page, R.id.user_page_age) + " "
                + text(page, R.id.user_page_location) + " " + text(page, R.id.user_page_note));
        assertEquals(R.drawable.sex_girl, drawableOf(page.findViewById(R.id.user_page_gender_img)));
        UserInfoResponse saved = answer(new GET<UserInfoResponse>(R.string.app_api_user_info, LoginMgr.INSTANCE.getUid()) {{ }});
        // Gender and location are stored as codes, not as the shown text.
        assertEquals("Nova 2 1995-08-01 330203 Hi all", saved.userBaseInfo.userName + " " + saved.userBaseInfo.gender + " "
                + saved.userBaseInfo.birthday + " " + saved.userBaseInfo.locateCode + " " + saved.userBaseInfo.description);
    }

    @Test
    public void aNicknameUnderTwoCharactersIsRefused() throws InterruptedException {
        openEditor();
        // Removes the editor at once with commitNow, so the nickname dialog is opened on its own.
        main.getSupportFragmentManager().beginTransaction().remove(shown(EditUserDataDialog.class)).commitNow();
        EditNickNameDialog.openDialog(main);
        View nick = shown(EditNickNameDialog.class).getView();
        EditText name = nick.findViewById(R.id.et_nickname);

        // An empty name and a one-character name each give their own toast.
        name.setText("");
        nick.findViewById(R.id.uibase_right_button).performClick();
        settle();
        assertEquals("用户昵称不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("N");
        nick.findViewById(R.id.uibase_right_button).performClick();
        settle();

        assertEquals("用户昵称不能少于2个字符", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(EditNickNameDialog.class).isVisible());
        UserInfoResponse saved = answer(new GET<UserInfoResponse>(R.string.app_api_user_info, LoginMgr.INSTANCE.getUid()) {{ }});
        // A fresh user's name is empty, and both the stored and the cached name stay that way
        // after both refusals.
        assertEquals("", saved.userBaseInfo.userName);
        assertEquals("", LoginMgr.INSTANCE.getUserInfo().userBaseInfo.userName);
    }

    @Test
    public void aPhotoIsDeletedButNotTheLastOne() throws Exception {
        System.setProperty(QiniuUtils.UPLOAD_PROPERTY, "127.0.0.1:" + server.httpPort());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        final DragItemLayout gallery = openEditor().getView().findViewById(R.id.dialog_user_profile_photo_gallery);
        for (int i = 1; i <= 2; i++) {
            gallery.getChildAt(gallery.getChildCount() - 1).performClick();
            choose("从相册选择");
            pickAndCrop(galleryImage(String.valueOf(i)));
            final int count = i;
            // Waits for each upload before the next, so the album holds the first photo before the
            // second.
            awaitTicking(() -> gallery.getCurrentItemCount() == count);
        }
        // Album URLs are joined by '#', so album[0] is the first photo and album[1] the second.
        String[] album = LoginMgr.INSTANCE.getUserInfo().userBaseInfo.album.split("#");

        // Clicking a photo, here the first, opens the menu with the delete item.
        gallery.getChildAt(0).performClick();
        choose("删除");
        settle();

        assertEquals(1, gallery.getCurrentItemCount());
        UserInfoResponse saved = answer(new GET<UserInfoResponse>(R.string.app_api_user_info, LoginMgr.INSTANCE.getUid()) {{ }});
        assertEquals(album[1], saved.userBaseInfo.album);
        // The personal page's photo count follows the deletion.
        assertEquals("1/1", text(shown(UserPersonalPageDialog.class).getView(), R.id.user_page_photo_count));

        gallery.getChildAt(0).performClick();
        // choose settles by itself, so no further settle is needed before the toast is checked.
        choose("删除");

        assertEquals("相册不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(1, gallery.getCurrentItemCount());
        // The refused deletion leaves the stored album unchanged.
        assertEquals(album[1], answer(new GET<UserInfoResponse>(R.string.app_api_user_info, LoginMgr.INSTANCE.getUid()) {{ }}).userBaseInfo.album);
    }

    @Test
    public void aFailedUploadLeavesTheAlbumAsItWas() throws Exception {
        // Uses a port other than the test server's, so the upload cannot reach it and fails.
        System.setProperty(QiniuUtils.UPLOAD_PROPERTY, "127.0.0.1:1");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DragItemLayout gallery = openEditor().getView().findViewById(R.id.dialog_user_profile_photo_gallery);

        gallery.getChildAt(gallery.getChildCount() - 1).performClick();
        choose("从相册选择");
        pickAndCrop(galleryImage("1"));
        awaitTicking(() -> "照片上传失败".equals(ShadowToast.getTextOfLatestToast()));

        // After the failure toast, no photo is shown and the stored album stays empty.
        assertEquals(0, gallery.getCurrentItemCount());
        assertEquals("", answer(new GET<UserInfoResponse>(R.string.app_api_user_info, LoginMgr.INSTANCE.getUid()) {{ }}).userBaseInfo.album);
    }
}
