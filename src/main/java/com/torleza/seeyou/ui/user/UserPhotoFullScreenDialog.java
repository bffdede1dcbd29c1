/*
 * Full-screen, swipeable viewer for a list of photo URLs that show passes in the arguments bundle,
 * opening at a given index. onCreateView inflates one page view per URL into photoViews, which the
 * pager adapter, the save handler and the sizing runnable all read through this dialog. The title
 * shows the 1-based position out of the total. An empty or missing list posts a runnable that
 * dismisses the dialog. A long press on a photo offers to save it, ending in saveBitmapToGallery
 * writing a JPEG to a dcim subfolder named after the app and asking the media scanner to index it.
 */
package com.torleza.seeyou.ui.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torleza.seeyou.R;
import com.torleza.seeyou.uibase.DialogFragmentEx;
import com.torleza.seeyou.utils.Imgs;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class UserPhotoFullScreenDialog extends DialogFragmentEx {

    /**
     * Filled by onCreateView with one inflated page per URL in list order, so index i matches
     * pager position i; stays null when the list is empty.
     */
    ArrayList<View> photoViews;


    @BindView(R.id.txtview_title)
    TextView mTxtViewTitle;

    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @BindView(R.id.default_img)
    ImageView mDefaultImg;

    /**
     * These bundle keys must match the ones onCreateView reads; the dialog is hosted by f's
     * fragment manager and tagged with the class's simple name.
     */
    public static void show(Fragment f, int index, ArrayList<String> imgs) {
        UserPhotoFullScreenDialog d = new UserPhotoFullScreenDialog();
        Bundle b = new Bundle();
        b.putInt("index", index);
        b.putStringArrayList("arr_img_list", imgs);
        d.setArguments(b);
        d.show(f.getFragmentManager(), UserPhotoFullScreenDialog.class.getSimpleName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives the window no title bar and a translucent background, so the photos can take up
        // the whole screen.
        setStyle(DialogFragment.STYLE_NORMAL,
                android.R.style.Theme_Translucent_NoTitleBar);
    }


    /**
     * Throws IOException only when the folder or file cannot be created; errors while compressing
     * or writing are printed rather than thrown, and the method then goes on to the scan
     * broadcast.
     */
    public void saveBitmapToGallery(Bitmap bm) throws IOException {

        File out = null;
        try {
            // The stamp is precise to the second; createTempFile adds generated characters after
            // the prefix, so two saves in the same second still get distinct names of the form
            // IMG_<stamp>_<chars>.jpg.
            String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                    Locale.CHINA).format(new Date());
            String imageFileName = "IMG_" + timestamp + "_";

            File storageDir = new File(Environment.getExternalStorageDirectory() + "/dcim/"
                    + getString(R.string.app_name));

            // mkdirs returns false when the folder already exists, so only a missing folder ends
            // the method here. Callers see that as an IOException.
            if (!storageDir.mkdirs()) {
                if (!storageDir.exists()) {
                    throw new IOException("create storage dir failed");
                }
            }
            out = File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached when the folder or temp file could not be created above. Callers see this as an IOException.
        if (out == null) {
            throw new IOException("create temp file failed");
        }

        try {
            FileOutputStream fos = new FileOutputStream(out);
            // 100 is the top of the 0 to 100 quality range, so the least compression is applied.
            bm.compress(Bitmap.CompressFormat.JPEG,
                    100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Asks the media scanner to index the new file so gallery apps list it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(out.getAbsolutePath()));
        intent.setData(uri);
        getActivity().sendBroadcast(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.dialog_user_photo_full_screen, container, false);
        ButterKnife.bind(this, rootView);

        // Same key that show stores the list under.
        ArrayList<String> imgs_url = getArguments().getStringArrayList("arr_img_list");
        if (imgs_url != null && imgs_url.size() > 0) {
            // Posted so it runs after layout, once the pager's width is known.
            rootView.post(new UserPhotoFullScreenDialogSquarePagerRunnable(this));


            mViewpager.addOnPageChangeListener(new FullScreenPhotoViewPageChangeListener(getArguments().getInt("index"), imgs_url.size()));
            // Runs after the listener's constructor has written its own title, so this 1-based
            // text is what shows: index 2 of 5 images reads 3/5.
            mTxtViewTitle.setText(String.format(Locale.CHINA, "%d/%d",
                    getArguments().getInt("index") + 1, imgs_url.size()));
            photoViews = new ArrayList<>();

            for (int i = 0; i < imgs_url.size(); i++) {

                // Inflated with the pager as parent only to get layout params, and not attached
                // (false); the adapter adds and removes these views as pages come and go.
                View view = inflater.inflate(R.layout.dialog_use_photo_full_screen_viewpager_item,
                        mViewpager, false);
                ImageView imgview = (ImageView) view.findViewById(R.id.photo_image);

                Imgs.load(getContext(), imgs_url.get(i), imgview);

                // Each page gets its own listener, but the save handler picks the photo from the
                // pager's current item, not from the view that was pressed.
                imgview.setOnLongClickListener(new UserPhotoFullScreenDialogSaveMenuListener(this));

                photoViews.add(view);
            }

            PagerAdapter adapter = new UserPhotoFullScreenDialogPhotoPagerAdapter(this);

            mViewpager.setAdapter(adapter);
            // Set after setAdapter because the pager needs the page count before it can move to
            // the index.
            mViewpager.setCurrentItem(getArguments().getInt("index"));
        } else {
            // Dismissal is posted rather than done here, so it happens after onCreateView has
            // returned the view.
            rootView.post(new UserPhotoFullScreenDialogEmptyDismissRunnable(this));
        }

        return rootView;
    }


    @OnClick({R.id.left_button_layout})
    public void onBackPress() {
        dismiss();
    }


    /**
     * Keeps the title in step with the selected page; positions are 0-based, so 1 is added for
     * display.
     */
    public class FullScreenPhotoViewPageChangeListener implements ViewPager.OnPageChangeListener {
        private int pageCount = 0;
        private int currentIndex = 0;

        public FullScreenPhotoViewPageChangeListener(int index, int count) {
            pageCount = count;
            currentIndex = index;
            mTxtViewTitle.setText(String.format(Locale.CHINA, "%d/%d", currentIndex, pageCount));
        }

        /**
         * Left empty; only selection changes update the title.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            mTxtViewTitle.setText(String.format(Locale.CHINA, "%d/%d",
                    position + 1, pageCount));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
