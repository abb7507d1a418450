/*
 * Uploads one file as a multipart form through a process-wide singleton and reports to the single
 * listener held on that instance. uploadFile checks the file on the caller's thread, then builds
 * and runs the request on a new thread. So initUpload, onUploadProcess and onUploadDone arrive on
 * that thread, except the missing-file case. Setting a new listener redirects the final result of
 * uploads that are still running.
 */
package com.caltetec.ruiHuaOA.util;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Uploads one file as a multipart POST on a worker thread and reports to the listener. */
public class UploadUtil {
    /**
     * Codes passed to onUploadDone: 1 when the server answered with a 2xx status, 2 when the file
     * is null or absent, 3 for a non-2xx status or an I/O error.
     */
    public static final int UPLOAD_SUCCESS_CODE = 1;
    public static final int UPLOAD_FILE_NOT_EXISTS_CODE = 2;
    public static final int UPLOAD_SERVER_ERROR_CODE = 3;
    private static UploadUtil uploadUtil;
    /**
     * 60 s read and write timeouts against 15 s to connect.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();
    private OnUploadProcessListener onUploadProcessListener;

    public interface OnUploadProcessListener {
        void onUploadDone(int responseCode, String message);

        void onUploadProcess(int uploadSize);

        void initUpload(int fileSize);
    }

    public static synchronized UploadUtil getInstance() {
        if (uploadUtil == null) uploadUtil = new UploadUtil();
        return uploadUtil;
    }

    public void setOnUploadProcessListener(OnUploadProcessListener listener) {
        this.onUploadProcessListener = listener;
    }

    public void uploadFile(final File file, final String fileKey, final String requestURL, final Map<String, String> param) {
        if (file == null || !file.exists()) {
            // Reported synchronously on the caller's thread, before any thread is started.
            done(UPLOAD_FILE_NOT_EXISTS_CODE, "文件不存在");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
                if (param != null) {
                    for (Map.Entry<String, String> e : param.entrySet()) {
                        // A null parameter value is sent as an empty form part.
                        body.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
                    }
                }
                body.addFormDataPart(fileKey, file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
                // Read once, so initUpload and onUploadProcess reach the same receiver even if the
                // field is replaced meanwhile.
                OnUploadProcessListener l = onUploadProcessListener;
                // The byte count is cast to int, which holds exact sizes up to 2,147,483,647
                // bytes.
                if (l != null) l.initUpload((int) file.length());
                try (Response response = client.newCall(new Request.Builder().url(requestURL).post(body.build()).build()).execute()) {
                    // Progress is reported once, with the full length, and only after the server
                    // has answered.
                    if (l != null) l.onUploadProcess((int) file.length());
                    String result = response.body() == null ? "" : response.body().string();
                    // The body is passed on for both a success and a server error, so the listener
                    // sees the server's reply either way.
                    done(response.isSuccessful() ? UPLOAD_SUCCESS_CODE : UPLOAD_SERVER_ERROR_CODE, result);
                } catch (IOException e) {
                    done(UPLOAD_SERVER_ERROR_CODE, "上传失败：" + e.getMessage());
                }
            }
        }).start();
    }

    private void done(int code, String message) {
        if (onUploadProcessListener != null) onUploadProcessListener.onUploadDone(code, message);
    }
}
