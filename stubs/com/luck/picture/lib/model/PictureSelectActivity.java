// Part of the stand-in for LuckSiege PictureSelector 1.x: a screen without a view that asks the system
// gallery (ACTION_GET_CONTENT) or camera (ACTION_IMAGE_CAPTURE into a new MediaStore entry) for pictures,
// copies each into the app's files so that it has a plain path, and reports them to PictureConfig's callback.
package com.luck.picture.lib.model;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectActivity extends Activity {
    static final String CAMERA = "camera";
    private static final String OUTPUT = "output";
    private Uri output;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            output = savedInstanceState.getParcelable(OUTPUT);
            return;
        }
        FunctionConfig config = PictureConfig.getPictureConfig().config;
        Intent intent;
        try {
            if (getIntent().getBooleanExtra(CAMERA, false)) {
                output = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                if (output == null) {
                    finish();
                    return;
                }
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType(config.type == 2 ? "video/*" : "image/*")
                        .addCategory(Intent.CATEGORY_OPENABLE)
                        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.selectMode == 1 && config.maxSelectNum > 1);
            }
            startActivityForResult(intent, 1);
        } catch (RuntimeException e) {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(OUTPUT, output);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PictureConfig pc = PictureConfig.getPictureConfig();
        FunctionConfig config = pc.config;
        List<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && output != null) {
            uris.add(output);
        } else if (resultCode == RESULT_OK && data != null && data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) uris.add(data.getClipData().getItemAt(i).getUri());
        } else if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            uris.add(data.getData());
        } else if (output != null) {
            getContentResolver().delete(output, null, null);
        }
        List<LocalMedia> result = new ArrayList<>();
        if (output == null && !uris.isEmpty()) {
            for (LocalMedia chosen : config.selectMedia) result.add(copyOf(chosen.getPath(), chosen.getType()));
        }
        for (Uri uri : uris) {
            // The system picker has no limit, so picks beyond maxSelectNum (counting the files
            // already chosen) are silently dropped here, whereas PictureSelector's own album
            // screen stops further picks once the limit is reached.
            if (output == null && result.size() >= config.maxSelectNum) break;
            String path = toFile(uri);
            if (path != null) result.add(copyOf(path, config.type));
        }
        if (!uris.isEmpty() && pc.callback != null) pc.callback.onSelectSuccess(result);
        finish();
    }

    private static LocalMedia copyOf(String path, int type) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setType(type);
        return media;
    }

    /** Copies the picked content into the app's pictures folder and returns that file's path. */
    private String toFile(Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = getFilesDir();
        File file = new File(dir, "pick_" + System.nanoTime() + "." + (ext == null ? "jpg" : ext));
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return file.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
