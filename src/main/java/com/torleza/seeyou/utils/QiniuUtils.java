/*
 * Uploads an image to Qiniu storage. It loads the image at a Uri as a bitmap and encodes it as PNG
 * bytes. It then asks the app server for an upload token with a JSON POST and puts the bytes
 * through Qiniu's UploadManager under a generated key. The outcome goes to UploadCallback: a
 * public URL built from the key on success, or the key and whatever Qiniu returned on failure.
 */
package com.torleza.seeyou.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.annotations.SerializedName;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.utils.AsyncRun;
import com.torleza.seeyou.R;
import com.torleza.seeyou.core.SeeYouApp;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.POST_JSON;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

public class QiniuUtils {

    /** The setting that points uploads at the image store's upload host ("host:port"). */
    public static final String UPLOAD_PROPERTY = "seeyou.upload";

    public interface UploadCallback{
        void onSuccess(String fileHttpUrl);
        void onFailure(String key, ResponseInfo info, JSONObject response);
    }

    /**
     * Uses uid 0 and a null token, so the token request is sent without the app auth headers.
     */
    public static void upload(Context context, Uri localURI, UploadCallback callback){
        upload(context, localURI, callback, 0, null);
    }

    public static void upload(Context context, Uri localURI, final UploadCallback callback, final long uid, final String token){
        // nanoTime gives each call its own key, such as part_123456789.jpg.
        final String fileName = String.format(Locale.CHINA, "part_%d.jpg", System.nanoTime());
        // Imgs holds the load until it ends: Picasso alone holds a target only weakly, and a target
        // collected before its image has loaded would never upload. A load failure only logs, so
        // the caller never hears of it.
        Imgs.loadInternetBitmap(context, localURI.toString(), new Imgs.LoadInternetBitmap() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                // toByteArray copies the buffer, so closing the stream afterwards does not affect
                // the upload.
                uploadBytes(fileName, outputStream.toByteArray(), callback, uid, token);
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private static void uploadBytes(final String fileName, final byte[] fileBytes, final UploadCallback callback, final long uid, final String token){
        // An anonymous POST_JSON subclass sets body, headers and callbacks in its instance
        // initializer, before send runs.
        new POST_JSON<QiniuResponse>(R.string.api_qiniu_upload_token, new Object[0]){
            {
                // The round trip through JSON turns QiniuRequest into a map keyed by its
                // serialized names, file_name and bucket_type.
                body = JSON.fromJson(JSON.toJson(new QiniuRequest(fileName, 1)), HashMap.class);
                // Both headers are added only when a non-empty token is given.
                if(!TextUtils.isEmpty(token)){
                    headers.put("X-App-Uid", uid);
                    headers.put("X-App-Token", token);
                }
                final UpCompletionHandler upload = new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        Logging.d(key + ",\r\n " + info + ",\r\n " + response);
                        if(info.isOK()) {
                            // The public URL is the bucket base with the key the store returned
                            // appended.
                            callback.onSuccess("http://upload-bucket.example/" + key);
                        }
                        else{
                            // the SDK reports a failed connection on its network thread
                            AsyncRun.runInMain(() -> callback.onFailure(key, info, response));
                        }
                    }
                };
                successCallback = new RequestEx.Success() {
                    @Override
                    public void onSuccess(int requestCode, Object response) {
                        // The server's token reply arrives as a QiniuResponse, and the storage
                        // upload starts only after it.
                        startUpload(requestCode, (QiniuResponse) response);
                    }

                    public void startUpload(int requestCode, QiniuResponse response){
                        // The host comes from the UPLOAD_PROPERTY system property and falls back
                        // to a local address. Bytes above the 512 KiB put threshold are sent in
                        // 256 KiB chunks. The timeouts are 10 s to connect and 60 s for a
                        // response.
                        Configuration config = new Configuration.Builder() // 定制上传配置
                                .zone(new FixedZone(new String[]{System.getProperty(UPLOAD_PROPERTY, "127.0.0.1:8080")}))
                                .chunkSize(256 * 1024)
                                .putThreshhold(512 * 1024)
                                .connectTimeout(10)
                                .responseTimeout(60)
                                .build();
                        UploadManager uploadManager = new UploadManager(config);
                        // The key is the generated file name. The token is the one just issued by
                        // the server, and no extra upload options are passed.
                        uploadManager.put(fileBytes, fileName, response.qiniuToken, upload, null);
                    }
                };
                // A failed token request shows a toast and tells the UploadCallback, with no
                // ResponseInfo or response since the storage service was never reached.
                failListener = (statusCode, reason) -> {
                    Toast.makeText(SeeYouApp.getInstance(), "图片上传失败", Toast.LENGTH_SHORT).show();
                    callback.onFailure(fileName, null, null);
                };
            }
        }.send();
    }

    /**
     * Token reply from the app server, with the token read from qiniu_token.
     */
    static class QiniuResponse extends ResponseEx {
        @SerializedName("qiniu_token")
        public String qiniuToken;
    }

    static class QiniuRequest {
        @SerializedName("file_name")
        public String fileName;
        @SerializedName("bucket_type")
        public int bucketType;

        public QiniuRequest(String fileName, int bucketType){
            this.fileName = fileName;
            this.bucketType = bucketType;
        }

        /**
         * No-arg constructor, so Gson can create instances.
         */
        public QiniuRequest(){

        }
    }
}
