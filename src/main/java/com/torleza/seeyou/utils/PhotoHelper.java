/*
 * Gets an image from the camera or the gallery, crops it with uCrop, and hands the cropped file's
 * Uri to Config.filePicker. takePhoto and pickFromGallery make the photo directory on external
 * storage, pick a timestamped file name and launch an intent with request code 834 or 832. The
 * host must forward its onActivityResult here, which routes each code to the next step. A camera
 * result crops the file stored in photoFile. A gallery result re-encodes the picked image into the
 * cache directory and crops that copy. photoFile is state shared between the launch and the
 * result, so the same instance must receive the result.
 */
package com.torleza.seeyou.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.torleza.seeyou.core.SeeYouApp;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PhotoHelper {

    /**
     * Host for launching intents and resolving a context; the dispatch and crop methods check
     * activity first and fall back to fragment.
     */
    private Fragment fragment;
    private Activity activity;
    private final Config config;
    /**
     * Target file of the last takePhoto or pickFromGallery call; the 834 result crops this file.
     */
    private File photoFile;

    /**
     * config is kept by reference, so its fields are read when each method runs rather than at
     * construction.
     */
    public PhotoHelper(Fragment fragment, Config config){
        this.fragment = fragment;
        this.config = config;
    }

    /**
     * When external storage is not mounted, this only shows a short toast and launches nothing.
     */
    public void pickFromGallery() {

        if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            Toast.makeText(SeeYouApp.getInstance(), "请插入SD卡", Toast.LENGTH_SHORT).show();
        }
        else {
            try {
                // mkdirs returns false when the directory already exists, so the log line marks
                // only its first creation.
                if (getPhotoDir().mkdirs())
                    Logging.log("create photo dir.");
                // The file is passed as EXTRA_OUTPUT, but the 832 result reads the picked Uri from
                // the returned intent instead.
                photoFile = new File(getPhotoDir(), newPhotoFileName());
                dispatchPickIntent(Uri.fromFile(photoFile));
            } catch (ActivityNotFoundException anfe) {
                Toast toast = Toast.makeText(SeeYouApp.getInstance(), "没有找到图片", Toast.LENGTH_LONG);
                toast.show();
                Logging.logException(anfe);
            }
        }
    }

    /**
     * Same storage check and directory setup as pickFromGallery; the camera app is asked to write
     * its picture into photoFile.
     */
    public void takePhoto(){

        if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            Toast.makeText(SeeYouApp.getInstance(), "请插入SD卡", Toast.LENGTH_SHORT).show();
        }
        else {
            try {
                if (getPhotoDir().mkdirs())
                    Logging.log("create photo dir.");
                photoFile = new File(getPhotoDir(), newPhotoFileName());
                dispatchCameraIntent(Uri.fromFile(photoFile));
            } catch (ActivityNotFoundException anfe) {
                Toast toast = Toast.makeText(SeeYouApp.getInstance(), "打开图片失败", Toast.LENGTH_LONG);
                toast.show();
                Logging.logException(anfe);
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results that are not RESULT_OK, or arrive with no filePicker set, are dropped: nothing
        // is cropped or reported.
        if(resultCode == Activity.RESULT_OK && config.filePicker != null){
            switch (requestCode){
                case 834:{
                    // Depends on photoFile from the preceding takePhoto call on this same
                    // instance.
                    startCrop(Uri.fromFile(photoFile));
                    break;
                }
                case 832:{
                    // a fragment result is handled here alone and leaves the switch
                    if (fragment != null) {
                        Uri uri = intent.getData();
                        Bitmap bmp = null;
                        try {
                            // Decodes the whole picked image into memory before re-encoding it.
                            bmp = MediaStore.Images.Media.getBitmap(fragment.getContext().getContentResolver(), uri);
                            String path = fragment.getContext().getCacheDir() + File.separator + newPhotoFileName();
                            File file = new File(path);
                            FileOutputStream out = new FileOutputStream(file);
                            // Writes JPEG bytes at quality 80, under a name from newPhotoFileName,
                            // into the fragment's cache directory.
                            bmp.compress(Bitmap.CompressFormat.JPEG, 80, out);
                            out.close();
                            Uri tmpUri = Uri.fromFile(file);
                            // The bitmap is freed once its bytes are on disk; cropping then works
                            // from the file.
                            bmp.recycle();
                            startCrop(tmpUri);
                            break;
                        } catch (IOException e) {
                            Toast.makeText(fragment.getContext(), "加载图片失败", Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }

                    if (activity != null) {
                        Uri uri = intent.getData();
                        Bitmap bmp = null;
                        try {
                            bmp = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
                            String path = activity.getCacheDir() + File.separator + newPhotoFileName();
                            File file = new File(path);
                            FileOutputStream out = new FileOutputStream(file);
                            bmp.compress(Bitmap.CompressFormat.JPEG, 80, out);
                            out.close();
                            Uri tmpUri = Uri.fromFile(file);
                            bmp.recycle();
                            startCrop(tmpUri);
                        } catch (IOException e) {
                            Toast.makeText(activity, "加载图片失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                case 69:{
                    // UCrop.getOutput reads the cropped file's Uri from the returned intent, and
                    // it is passed to the caller's picker.
                    config.filePicker.onPicked(UCrop.getOutput(intent));
                    break;
                }
            }
        }
    }

    /**
     * If both activity and fragment are null, no intent is started.
     */
    private void dispatchCameraIntent(Uri output) {
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, null);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        if (activity != null)
            activity.startActivityForResult(intent, 834);
        else if (fragment != null)
            // starts the activity through the fragment's host
            fragment.getActivity().startActivityFromFragment(fragment, intent, 834);
    }

    private void dispatchPickIntent(Uri output) {
        Intent intent;
        // Below API 19 it uses ACTION_GET_CONTENT; from 19 on, ACTION_PICK. setType limits the
        // choice to images.
        if (Build.VERSION.SDK_INT < 19)
            intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        else
            intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        if (activity != null)
            activity.startActivityForResult(intent, 832);
        else if (fragment != null){
            fragment.getActivity().startActivityFromFragment(fragment, intent, 832);
        }
    }

    /**
     * The crop output goes to a new timestamped file in the host's cache directory. In the
     * fragment branch, uCrop delivers its result to the fragment.
     */
    private void startCrop(Uri source){

        if (activity != null) {
            UCrop crop = UCrop.of(source, Uri.fromFile(new File(activity.getCacheDir(), newPhotoFileName())));
            crop = configureCrop(crop);
            crop.start(activity);
        }
        else if (fragment != null){
            UCrop crop = UCrop.of(source, Uri.fromFile(new File(fragment.getContext().getCacheDir(), newPhotoFileName())));
            crop = configureCrop(crop);
            crop.start(fragment.getContext(), fragment);
        }
    }

    /**
     * Free-style cropping is always on. cropSquare locks the ratio to 1:1, and a positive maxSize
     * caps both sides; for example, maxSize 800 gives at most 800x800. The default of -1 leaves
     * the size uncapped.
     */
    private UCrop configureCrop(UCrop c){
        UCrop.Options options = new UCrop.Options();
        options.setFreeStyleCropEnabled(true);
        c.withOptions(options);

        if(config.cropSquare)
            c = c.withAspectRatio(1, 1);
        if(config.maxSize > 0)
            c = c.withMaxResultSize(config.maxSize, config.maxSize);
        return c;
    }

    /**
     * The pattern gives "IMG_" plus date and time to the second, then ".png". Two calls within the
     * same second therefore get the same name.
     */
    private String newPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss", Locale.CHINA );
        return String.format("%s.png", dateFormat.format(date));
    }

    private File getPhotoDir() {
        // Plain string joining of the storage root and photoDirPath, so the path must begin with a
        // separator, as the default "/DCIM/Camera" does.
        return new File(String.format("%s%s", Environment.getExternalStorageDirectory(), config.photoDirPath));
    }

    /**
     * The fields are protected and have defaults, so they can be set only from this package or a
     * subclass. filePicker must be set, or every result is ignored.
     */
    public static class Config{

        protected boolean cropSquare = false;
        protected int maxSize = -1;
        protected String photoDirPath = "/DCIM/Camera";

        protected FilePicker filePicker;

        public interface FilePicker{
            void onPicked(Uri fileUri);
        }
    }
}
