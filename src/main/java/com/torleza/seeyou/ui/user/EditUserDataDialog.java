/*
 * Shows the signed-in user's profile for editing: an album of up to eight photos, gender, age,
 * nickname, location and description. The fields are filled from LoginMgr.INSTANCE user info when
 * the content view is created, and refreshed in on(UserInfoChangedEvent). Each text field is
 * edited in its own dialog. For the album, albumUrls mirrors the gallery slots index for index.
 * Taps on slots open popups, new images are picked through photoHelper and uploaded with
 * QiniuUtils, and uploads, deletes and moves all end in saveAlbumPhoto. saveAlbumPhoto builds a
 * '#'-joined album string and sends a save request, with selectedPhotoView deciding between append
 * and replace.
 */
package com.torleza.seeyou.ui.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qiniu.android.http.ResponseInfo;
import com.torleza.seeyou.R;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.core.Locator;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.event.UserInfoChangedEvent;
import com.torleza.seeyou.model.response.UserInfoResponse;
import com.torleza.seeyou.ui.common.CheckPermissionDialog;
import com.torleza.seeyou.ui.common.PopupDialog;
import com.torleza.seeyou.ui.location.LocatorDialog;
import com.torleza.seeyou.ui.view.DragItemLayout;
import com.torleza.seeyou.ui.view.LockableScrollView;
import com.torleza.seeyou.uibase.ToolbarDialogFragmentEx;
import com.torleza.seeyou.utils.DateUtils;
import com.torleza.seeyou.utils.Imgs;
import com.torleza.seeyou.utils.Logging;
import com.torleza.seeyou.utils.PhotoHelper;
import com.torleza.seeyou.utils.QiniuUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Implementing DragItemLayout.OnItemClickListener lets the gallery report slot taps, reorders and
 * drag start/end to this dialog.
 */
public class EditUserDataDialog extends ToolbarDialogFragmentEx implements DragItemLayout.OnItemClickListener {
    @BindView(R.id.dialog_user_profile_rootlayout)
    LockableScrollView mRootScroll;

    @BindView(R.id.dialog_user_profile_photo_gallery)
    DragItemLayout mPhotoGallery;
    @BindDimen(R.dimen.default_round_rect_corner)
    int mPhotoCorner;

    @BindView(R.id.dialog_user_profile_gender)
    TextView mTxtGender;
    @BindView(R.id.dialog_user_profile_age)
    TextView mTxtAge;
    @BindView(R.id.dialog_user_profile_txt_nickname)
    TextView mTxtNickname;
    @BindView(R.id.dialog_user_profile_txt_location)
    TextView mTxtLocation;
    @BindView(R.id.dialog_user_profile_description)
    TextView mTxtDescription;

    /**
     * Holds the photo slot last tapped. While it is null a finished upload is appended to the
     * album; otherwise it replaces that slot. It is reset to null after a delete.
     */
    View selectedPhotoView = null;
    /**
     * Entry i is the url shown in gallery slot i. Any change to one side must be made at the same
     * index on the other.
     */
    ArrayList<String> albumUrls = null;

    /**
     * The square crop and 512 size limit are applied to picked images before onPicked receives
     * their uri.
     */
    PhotoHelper photoHelper = new PhotoHelper(EditUserDataDialog.this, new PhotoHelper.Config() {
        {
            cropSquare = true;
            maxSize = 512;
            filePicker = new FilePicker() {
                @Override
                public void onPicked(final Uri uri) {
                    // A null uri means no usable image came back, so nothing is uploaded and the
                    // album stays unchanged.
                    if (uri == null) {
                        Toast.makeText(getContext(), "获取图片失败", Toast.LENGTH_LONG).show();

                        return;
                    }
                    Logging.d(uri.toString());
                    // On success the upload key itself becomes the new album entry. On failure
                    // only a toast is shown and the album is not touched.
                    QiniuUtils.upload(getContext(), uri, new QiniuUtils.UploadCallback() {
                        @Override
                        public void onSuccess(String key) {
                            saveAlbumPhoto(key, uri);

                            showToast(R.string.upload_gallery_photo_success);
                        }

                        @Override
                        public void onFailure(String key, ResponseInfo info, JSONObject response) {
                            showToast(R.string.upload_gallery_photo_failed);
                        }
                    });
                }
            };
        }
    });

    public static void show(Fragment fragment) {
        EditUserDataDialog dlg = new EditUserDataDialog();

        // The simple class name is used as the fragment tag in the caller's fragment manager.
        dlg.show(fragment.getFragmentManager(), EditUserDataDialog.class.getSimpleName());
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, RelativeLayout root, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_edit_user_profile, root, false);

        // Binding must happen before the lines below, which use mPhotoGallery and the text views.
        ButterKnife.bind(this, view);

        setTitle("编辑我的资料");

        albumUrls = new ArrayList<>();
        mPhotoGallery.setItemViewLayout(R.layout.layout_photo_item);
        mPhotoGallery.setItemClickListener(this);

        // The album is stored as one '#'-separated string. String.split drops trailing empty
        // pieces, and the loop keeps at most the first 8. Each url is added to albumUrls and gets
        // a gallery slot in the same order.
        if (!LoginMgr.INSTANCE.getUserInfo().userBaseInfo.album.isEmpty()) {
            String[] albums = LoginMgr.INSTANCE.getUserInfo().userBaseInfo.album.split("#");
            if (albums.length > 0 && !albums[albums.length - 1].isEmpty()) {
                for (int i = 0; i < 8 && i < albums.length; i++) {
                    albumUrls.add(albums[i]);

                    loadGalleryImage(albums[i]);
                }
            }
        }
        // Gender 2 is female, as EditSexDialog sends it; any other shows male, as in on().
        if (LoginMgr.INSTANCE.getUserInfo().userBaseInfo.gender != 2) {
            mTxtGender.setText(getString(R.string.male));
        }
        else {
            mTxtGender.setText(getString(R.string.female));
        }
        String birthday = LoginMgr.INSTANCE.getUserInfo().userBaseInfo.birthday;
        int age = 0;
        // The age counts whole years, from each birthday on. An empty birthday falls back to
        // 1992-01-01.
        if (!birthday.isEmpty()) {
            age = DateUtils.getAge(birthday, "yyyy-MM-dd");
        }
        else {
            age = DateUtils.getAge("1992-01-01", "yyyy-MM-dd");
        }
        // A birthday in the future gives a negative age, which is shown as 0.
        if (age < 0) {
            age = 0;
        }
        mTxtDescription.setText(LoginMgr.INSTANCE.getUserInfo().userBaseInfo.description);
        mTxtAge.setText(String.valueOf(age));
        mTxtNickname.setText(LoginMgr.INSTANCE.getUserInfo().userBaseInfo.userName);

        // The location name arrives asynchronously through the listener, so mTxtLocation stays
        // unset until the lookup completes.
        Locator.getInstance().loadLocationByCode(LoginMgr.INSTANCE.getUserInfo().userBaseInfo.locateCode, new EditUserDataDialogLocationLoadedListener(this));

        return view;
    }

    @Observer("更新基本信息")
    public void on(UserInfoChangedEvent e) {
        mTxtDescription.setText(LoginMgr.INSTANCE.getUserInfo().userBaseInfo.description);
        mTxtNickname.setText(LoginMgr.INSTANCE.getUserInfo().userBaseInfo.userName);

        if (LoginMgr.INSTANCE.getUserInfo().userBaseInfo.gender == 2) {
            mTxtGender.setText(R.string.female);
        }
        else {
            mTxtGender.setText(R.string.male);
        }

        String birthday = LoginMgr.INSTANCE.getUserInfo().userBaseInfo.birthday;
        int age = 0;
        if (!birthday.isEmpty()) {
            age = DateUtils.getAge(birthday, "yyyy-MM-dd");
        }
        else {
            age = DateUtils.getAge("1992-01-01", "yyyy-MM-dd");
        }
        if (age < 0) {
            age = 0;
        }
        mTxtAge.setText(String.valueOf(age));
    }

    @OnClick
    public void onEditUserNick() {
        // Each edit handler opens its dialog on the host activity. This dialog picks up the new
        // value when on(UserInfoChangedEvent) redraws the fields.
        EditNickNameDialog.openDialog(getActivity());
    }

    @OnClick
    public void onEditUserAge() {
        EditBirthdayDialog.openDialog(getActivity());
    }

    @OnClick
    public void onEditUserSex() {
        EditSexDialog.openDialog(getActivity());
    }

    @OnClick
    public void onEditUserLocation() {
        LocatorDialog.show(getActivity(), new EditUserDataDialogLocationSelectedListener(this), null);
    }

    @OnClick
    public void onEditUserDescription() {
        EditDescriptionDialog.openDialog(getActivity());
    }

    @Override
    public void onEmptySlotClick(View view) {
        // An empty slot has no url, so selectedPhotoView is left as it is; whatever is uploaded
        // next goes through saveAlbumPhoto.
        new PopupDialog.Builder(this)
            .addItem("拍照", new EditUserDataDialogEmptySlotCameraClick(this))
            .addItem("从相册选择", new EditUserDataDialogEmptySlotGalleryClick(this))
            .addCancelItem("取消", new EditUserDataDialogEmptySlotCancelClick(this))
            .show();
    }

    @Override
    public void onPhotoSlotClick(View view) {
        // Remembered so that the chosen action, delete or replace, can find the slot's index once
        // the popup item is tapped.
        selectedPhotoView = view;

        new PopupDialog.Builder(this)
            .addItem("删除", new PopupDialog.OnClickListener() {
                @Override
                public void onItemClick(String itemTitle) {
                    if (selectedPhotoView != null) {
                        // Deleting is refused when one or no photo remains, so the album is never
                        // emptied from here.
                        if (albumUrls.size() <= 1) {
                            Toast.makeText(getContext(), "相册不能为空", Toast.LENGTH_SHORT).show();

                            selectedPhotoView = null;
                        }
                        else {
                            // The slot index must be valid for both the gallery and albumUrls
                            // before anything is removed, which keeps the two lists in step.
                            int slot = mPhotoGallery.indexOfChild(selectedPhotoView);
                            if (slot >= 0 && slot < mPhotoGallery.getCurrentItemCount() && slot < albumUrls.size()) {
                                mPhotoGallery.removeItemView(slot);
                                albumUrls.remove(slot);

                                // selectedPhotoView is still set here, so buildAlbumString takes
                                // its replace path with an empty url. If removeItemView has
                                // detached the view, indexOfChild returns -1 and the remaining
                                // urls are joined as they are.
                                saveAlbumPhoto("", null);
                            }

                            selectedPhotoView = null;
                        }
                    }
                }
            })
            .addItem("拍照", new PopupDialog.OnClickListener() {
                @Override
                public void onItemClick(String itemTitle) {
                    CheckPermissionDialog.show(getActivity(), 4, 0, "申请拍照权限", userAction);
                }
            })
            .addItem("从相册选择", new EditUserDataDialogPhotoSlotGalleryClick(this))
            .addCancelItem("取消", new EditUserDataDialogPhotoSlotCancelClick(this))
            .show();
    }

    @Override
    public void onItemMoved(int fromIndex, int toIndex) {
        // Adjacent swaps move one entry and shift the others, matching the gallery. For example,
        // [a,b,c,d] moved from 0 to 2 becomes [b,a,c,d] and then [b,c,a,d].
        if (fromIndex < toIndex) {
            for (int i = fromIndex; i < toIndex; i++) {
                Collections.swap(albumUrls, i, i + 1);
            }
        }
        if (fromIndex > toIndex) {
            for (int i = fromIndex; i > toIndex; i--) {
                Collections.swap(albumUrls, i, i - 1);
            }
        }

        saveAlbumPhoto("", null);
    }

    @Override
    public void onDragStart() {
        // Scrolling is locked during a drag so the scroll view does not take over the gesture.
        // onDragEnd unlocks it.
        mRootScroll.setScrollingEnabled(false);
    }

    @Override
    public void onDragEnd() {
        mRootScroll.setScrollingEnabled(true);
    }

    /**
     * The permission dialog shown by the photo-slot camera item reports the user's choice to this
     * listener.
     */
    CheckPermissionDialog.IUserAction userAction = new EditUserDataDialogCameraPermissionListener(this);

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each result is forwarded to photoHelper after the base handling, so the pick flow it
        // started can finish and reach onPicked.
        if (photoHelper != null) {
            photoHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void loadGalleryImage(String url) {
        // The slot is added at once and the bitmap fills it in later. Slot order therefore follows
        // call order even when images load out of order.
        View itemLayout = mPhotoGallery.addItemView();
        if (itemLayout != null) {
            final ImageView imageView = (ImageView) itemLayout.findViewById(R.id.layout_photo_image);

            if (imageView != null) {
                Imgs.loadInternetBitmap(getContext(), url, new Imgs.LoadInternetBitmap() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        Bitmap rounded = Imgs.toRoundCorner(bitmap, mPhotoCorner);

                        imageView.setImageBitmap(rounded);
                    }
                });
            }
        }
    }

    final void syncAlbumToServer() {
        // The list is joined with '#', the same format that onCreateContentView splits.
        final String albumString = TextUtils.join("#", albumUrls);

        LoginMgr.INSTANCE.updateInfo(new LoginMgr.UpdateInfoAction() {
            @Override
            public void apply(UserInfoResponse userInfo) {
                userInfo.userBaseInfo.album = albumString;
                // The first album photo also becomes the header image, so reordering the album can
                // change it.
                userInfo.userBaseInfo.headerURL = albumUrls.get(0);
            }
        });
    }

    private String buildAlbumString(String newAlbumUrl, boolean addTail) {
        // 修改相册内容
        StringBuilder albumString = new StringBuilder();

        // Append mode: for example, [a,b] with new c gives "a#b#c", and an empty list with new c
        // gives "c".
        if (addTail) {
            if (!albumUrls.isEmpty()) {
                albumString.append(TextUtils.join("#", albumUrls)).append("#");
            }
            albumString.append(newAlbumUrl);
        }
        else {
            // Replace mode uses the slot of selectedPhotoView. For example, [a,b,c] at slot 1 with
            // x gives "a#x#c", and with an empty url gives "a#c".
            int slot = mPhotoGallery.indexOfChild(selectedPhotoView);

            if (slot >= 0 && slot < mPhotoGallery.getCurrentItemCount() && slot < albumUrls.size()) {
                for (int i = 0; i < albumUrls.size(); i++) {
                    boolean append = false;

                    if (slot == i) {
                        if (!newAlbumUrl.isEmpty()) {
                            albumString.append(newAlbumUrl);

                            append = true;
                        }
                    }
                    else {
                        albumString.append(albumUrls.get(i));

                        append = true;
                    }
                    if (i != albumUrls.size() - 1 && append) {
                        albumString.append("#");
                    }
                }
            }
            else if (slot < 0 && newAlbumUrl.isEmpty() && albumUrls.size() > 0) {
                return TextUtils.join("#", albumUrls);
            }
        }

        return albumString.toString();
    }

    private void saveAlbumPhoto(final String newAlbumUrl, final Uri uri) {
        String albumsString;
        // albumUrls is not changed here; only the string sent with the request reflects the new
        // url.
        if (selectedPhotoView == null) {
            // 追加模式
            albumsString = buildAlbumString(newAlbumUrl, true);
        }
        else {
            albumsString = buildAlbumString(newAlbumUrl, false);
        }

        // The request carries the uid as the format argument of the resource string, along with
        // the new album string and the new url and uri.
        new EditUserDataDialogSaveAlbumRequest(this, R.string.udpate_userinfo, new Object[]{LoginMgr.INSTANCE.getUid()}, albumsString, newAlbumUrl, uri).send();
    }
}
