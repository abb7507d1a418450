/*
 * Opens the camera, shows its preview on the sv_capture surface and decodes QR codes from the
 * preview frames. The camera and the surface become ready independently. openCamera, called from
 * onResume or after permission is granted, and surfaceCreated each start the preview only when the
 * other side is ready, tracked by mCamera and mHasSurface. Frames are decoded one at a time on a
 * single worker, gated by mDecoding, and the first success returns the text. onPause releases the
 * camera and onDestroy stops the worker.
 */
package com.caltetec.ruiHuaOA.ui.qr_code;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Scans a QR code from the camera preview and returns RESULT_OK with the decoded text as the
 * String extra "result".
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final int REQUEST_CAMERA = 1;
    /**
     * A single thread, so two frames are never decoded at once. shutdownNow in onDestroy
     * interrupts it.
     */
    private final ExecutorService mDecoder = Executors.newSingleThreadExecutor();
    private SurfaceHolder mHolder;
    private boolean mHasSurface;
    private Camera mCamera;
    /**
     * volatile because it is set on the main thread and cleared on the worker thread.
     */
    private volatile boolean mDecoding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initData() {
        // Without the permission, the openCamera call from onResume returns early. The camera then
        // waits for onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    protected void initView() {
        mHolder = ((SurfaceView) findViewById(R.id.sv_capture)).getHolder();
        mHolder.addCallback(this);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void execute() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCamera != null) {
            // The callback is cleared before stopping, so no frame is delivered for a released
            // camera. mCamera is nulled so the next onResume opens the camera again.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDecoder.shutdownNow();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) return;
        // An empty result array, as when the request is interrupted, counts as a denial and closes
        // the screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ToastUtils.showShortToast(this, "请开启相机权限");
            finish();
        }
    }

    private void openCamera() {
        // Guards against opening twice, since onResume and the permission result can both call
        // this. It also stops opening after finish or without permission.
        if (mCamera != null || isFinishing()
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return;
        try {
            mCamera = Camera.open();
            // Rotates only the displayed preview, for portrait. The bytes in onPreviewFrame keep
            // the sensor's orientation.
            mCamera.setDisplayOrientation(90);
            Camera.Parameters p = mCamera.getParameters();
            List<String> modes = p.getSupportedFocusModes();
            // Continuous focus is used only if the device lists it; otherwise the default focus
            // mode stays.
            if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(p);
            }
            mCamera.setPreviewCallback(this);
            if (mHasSurface) startPreview();
        } catch (RuntimeException e) {
            ToastUtils.showShortToast(this, "无法打开相机");
            finish();
        }
    }

    /**
     * Needs a non-null mCamera and a live surface. If setPreviewDisplay fails, the screen stays
     * open without a preview.
     */
    private void startPreview() {
        try {
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
        } catch (Exception e) {
            ToastUtils.showShortToast(this, "无法打开相机");
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHasSurface = true;
        if (mCamera != null) startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that a later openCamera leaves the start of the preview to surfaceCreated.
        mHasSurface = false;
    }

    // Frames arrive on the main thread; one at a time is decoded on a worker, the rest are skipped.
    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (mDecoding || data == null) return;
        // The preview size tells how to read the bytes. In the default NV21 format they begin with
        // a w*h luminance plane, which is what PlanarYUVLuminanceSource reads.
        Camera.Size size = camera.getParameters().getPreviewSize();
        final int w = size.width, h = size.height;
        // Set before handing the frame off, so frames that arrive in the meantime are dropped by
        // the check above.
        mDecoding = true;
        mDecoder.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The crop covers the whole frame with no flip; a 1280x720 preview reads
                    // 921600 luminance bytes.
                    final String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                            new PlanarYUVLuminanceSource(data, w, h, 0, 0, w, h, false)))).getText();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // mDecoding stays true after a success, so no other frame is decoded
                            // while the activity finishes.
                            setResult(RESULT_OK, new Intent().putExtra("result", text));
                            finish();
                        }
                    });
                } catch (ReaderException | RuntimeException e) {
                    // A failed decode, whether no code was found or the data was bad, reopens the
                    // gate for the next frame.
                    mDecoding = false;
                }
            }
        });
    }
}
