/*
 * Drives the join-company screen into the QR scanner, takes the scanner's private camera by
 * reflection and hands it synthetic NV21 preview frames through Robolectric's camera shadow. A
 * blank frame must leave the scanner on top. A frame carrying a company string must lead to
 * QrDetailActivity, with that exact string in its "result" extra. The servers are started once for
 * the class, before any test runs.
 */
package com.caltetec.ruiHuaOA.ui.qr_code;

import android.hardware.Camera;

import com.caltetec.ruiHuaOA.Phone;
import com.caltetec.ruiHuaOA.ui.main.minefragment.JoinCompanyActivity;
import com.caltetec.ruiHuaOA.ui.main.minefragment.QrDetailActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scanning a company's QR code with the camera leads to the request to join that company. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    @BeforeClass
    public static void servers() throws Exception {
        Phone.startServers();
    }

    /** A camera preview frame (NV21) of the given size showing a QR code of the text, or a blank one. */
    private static byte[] frame(String text, int w, int h) throws Exception {
        // NV21 holds w*h luma bytes followed by w*h/2 interleaved chroma bytes, so 640x480 gives
        // 307200 + 153600 = 460800.
        byte[] nv21 = new byte[w * h * 3 / 2];
        // 128 is neutral chroma, so the frame has no colour; the next fill then makes every luma
        // byte white.
        Arrays.fill(nv21, (byte) 128);
        Arrays.fill(nv21, 0, w * h, (byte) 255);
        if (text != null) {
            // The code fills three quarters of the shorter edge, e.g. 480 * 3 / 4 = 360 pixels for
            // a 640x480 frame.
            int side = Math.min(w, h) * 3 / 4;
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    // Dark modules set luma to 0 at an offset that centres the code: for 640x480
                    // and side 360, x shifts by 140 and y by 60.
                    if (code.get(x, y)) nv21[(y + (h - side) / 2) * w + x + (w - side) / 2] = 0;
                }
            }
        }
        return nv21;
    }

    @Test
    public void aScannedCompanyCodeOpensTheJoinRequest() throws Exception {
        Phone phone = new Phone();
        phone.login("13800000002", "654321");
        phone.open(JoinCompanyActivity.class);
        phone.tap("tv_qrcode", 0);
        assertTrue(phone.top() instanceof CaptureActivity);
        // mCamera is private, so renaming it in CaptureActivity breaks this test.
        Field field = CaptureActivity.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(phone.top());
        Camera.Size size = camera.getParameters().getPreviewSize();

        shadowOf(camera).invokePreviewCallback(frame(null, size.width, size.height));
        phone.waitMs(300);
        assertTrue("a frame without a code is passed over", phone.top() instanceof CaptureActivity);

        shadowOf(camera).invokePreviewCallback(frame("c2,测试贸易有限公司,u3", size.width, size.height));
        assertTrue(phone.waitFor(QrDetailActivity.class, 3000));
        assertEquals("c2,测试贸易有限公司,u3", phone.top().getIntent().getStringExtra("result"));
    }
}
