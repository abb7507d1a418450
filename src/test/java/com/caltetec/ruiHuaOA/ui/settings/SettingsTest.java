/*
 * Robolectric tests of the settings screens, run against servers started once for the class. Most
 * tests log in with their own mobile number through settingsRow, which walks 我的 → 设置 to one row,
 * so a test that changes a number or password leaves the other tests' accounts alone.
 * assertLoginRefused then checks from a fresh Phone that the old credentials fail. Results are
 * read from view text, the latest toast, SPUtils preferences, the EaseUI settings provider and the
 * intent recorded in phone.outside.
 */
package com.caltetec.ruiHuaOA.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.CheckBox;

import com.caltetec.ruiHuaOA.Phone;
import com.caltetec.ruiHuaOA.ui.login.LoginActivity;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hyphenate.easeui.controller.EaseUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings: cache, notification switches, account and safety, feedback, updates, about us. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @BeforeClass
    public static void servers() throws Exception {
        Phone.startServers();
    }

    @Test
    public void clearingTheCacheEmptiesItAndASecondTapFindsNothing() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // 2048 bytes in the cache directory are expected to show as "2.00KB", that is 2048 / 1024
        // = 2 with two decimals.
        File cached = new File(app.getCacheDir(), "picture.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        Phone phone = new Phone();
        phone.open(SettingActivity.class);
        assertEquals("2.00KB", phone.text("tv_cache", 0));
        phone.tap("rl_clean", 0);
        assertFalse(cached.exists());
        // After clearing, the file must be gone and the size must read "0K".
        assertEquals("0K", phone.text("tv_cache", 0));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        // With the cache already empty, the same row must answer with a different toast instead of
        // clearing again.
        phone.tap("rl_clean", 0);
        assertEquals("暂无可清除缓存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNotificationSwitchesAreKeptAcrossVisits() throws Exception {
        Phone phone = new Phone();
        phone.open(NotifyActivity.class);
        phone.tap("check_notify", 0);
        phone.tap("check_notify_xiaban", 0);
        // One tap each is expected to turn "notifiy" from on to off and "no_notify" from off to
        // on, both written to preferences immediately.
        assertEquals(false, SPUtils.get(RuntimeEnvironment.getApplication(), "notifiy", true));
        assertEquals(true, SPUtils.get(RuntimeEnvironment.getApplication(), "no_notify", false));
        // The chat library's settings provider must agree with the switch, so messages are no
        // longer notified.
        assertFalse(EaseUI.getInstance().getSettingsProvider().isMsgNotifyAllowed(null));
        // Leaving and reopening checks that the boxes are restored from the stored values.
        phone.back();
        phone.open(NotifyActivity.class);
        assertFalse(((CheckBox) phone.find("check_notify", 0)).isChecked());
        assertEquals(true, ((CheckBox) phone.find("check_notify_xiaban", 0)).isChecked());
    }

    /**
     * Gives the text "null" when no toast has been shown yet, so comparisons never see a null.
     */
    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Logs in and opens 我的 → 设置 → the row given. */
    private static Phone settingsRow(String mobile, String password, String row) throws Exception {
        Phone phone = new Phone();
        phone.login(mobile, password);
        phone.tap("tv_tab_mine", 0);
        phone.tap("rl_settings", 0);
        phone.tap(row, 0);
        return phone;
    }

    /**
     * Opens the login screen on a new Phone and waits a second for the server's answer; a refusal
     * must keep LoginActivity on top and show the credentials error toast.
     */
    private static void assertLoginRefused(String mobile, String password) throws Exception {
        Phone phone = new Phone();
        phone.open(LoginActivity.class);
        phone.type("et_account", mobile);
        phone.type("et_pwd", password);
        phone.tap("btn_login", 0);
        phone.waitMs(1000);
        assertTrue(phone.top() instanceof LoginActivity);
        assertEquals("用户名或密码错误", toast());
    }

    @Test
    public void aNewPhoneNumberTakesOverTheLogin() throws Exception {
        // Each account test uses its own number, so its changes to number or password do not leak
        // into other tests.
        Phone phone = settingsRow("13900011001", "123456", "rl_account_safe");
        phone.tap("rl_change_phone", 0);
        phone.type("et_mima", "123456");
        phone.tap("btn_next", 0);
        phone.waitMs(500);
        // The same field et_mima now takes the new number on the second step.
        phone.type("et_mima", "13900011091");
        phone.tap("tv_get_code", 0);
        phone.waitMs(500);
        // The verification code is read back from the test backend for the new number, where a
        // user would type it.
        phone.type("et_code", Phone.backend.sentCode("13900011091", "4"));
        phone.tap("btn_change_next", 0);
        assertTrue(phone.waitFor(AccountSafeActivity.class, 3000));
        assertEquals("13900011091", phone.text("tv_phone_number", 0));
        // The new number must log in with the unchanged password, while the old number is refused.
        new Phone().login("13900011091", "123456");
        assertLoginRefused("13900011001", "123456");
    }

    @Test
    public void aWrongPasswordOrCodeKeepsTheOldPhoneNumber() throws Exception {
        Phone phone = settingsRow("13900011002", "123456", "rl_account_safe");
        phone.tap("rl_change_phone", 0);
        // A password one character too long must be refused before the number step.
        phone.type("et_mima", "1234567");
        phone.tap("btn_next", 0);
        phone.waitMs(500);
        assertEquals("密码错误,请重新输入", toast());
        phone.type("et_mima", "123456");
        phone.tap("btn_next", 0);
        phone.waitMs(500);
        phone.type("et_mima", "13900011092");
        phone.tap("tv_get_code", 0);
        phone.waitMs(500);
        // Prefixing x guarantees a wrong code even though the right one was sent.
        phone.type("et_code", "x" + Phone.backend.sentCode("13900011092", "4"));
        phone.tap("btn_change_next", 0);
        phone.waitMs(500);
        assertEquals("验证码错误", toast());
        assertTrue(phone.top() instanceof ChangePhoneActivity);
        // Neither number nor password changed, so the old login still works and the new number is
        // unknown.
        new Phone().login("13900011002", "123456");
        assertLoginRefused("13900011092", "123456");
    }

    @Test
    public void aChangedPasswordLogsOutAndOnlyTheNewOneLogsIn() throws Exception {
        Phone phone = settingsRow("13900011003", "123456", "rl_account_safe");
        phone.tap("rl_change_pwd", 0);
        phone.type("et_old_pwd", "123456");
        phone.type("et_new_pwd", "abc123");
        phone.type("et_confirm_new_pwd", "abc123");
        phone.tap("btn_confirm_change", 0);
        // A successful change returns to the login screen, which shows that the session was ended.
        assertTrue(phone.waitFor(LoginActivity.class, 3000));
        assertEquals("密码修改成功", toast());
        new Phone().login("13900011003", "abc123");
        assertLoginRefused("13900011003", "123456");
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndTheUserStaysIn() throws Exception {
        // Reuses the account of aWrongPasswordOrCodeKeepsTheOldPhoneNumber; both tests leave its
        // number and password as they were, so their order does not matter.
        Phone phone = settingsRow("13900011002", "123456", "rl_account_safe");
        phone.tap("rl_change_pwd", 0);
        phone.type("et_old_pwd", "654321");
        phone.type("et_new_pwd", "abc123");
        phone.type("et_confirm_new_pwd", "abc123");
        phone.tap("btn_confirm_change", 0);
        phone.waitMs(1000);
        assertEquals("原密码不正确", toast());
        assertTrue(phone.top() instanceof ChangePwdActivity);
        // The old password must still log in afterwards.
        new Phone().login("13900011002", "123456");
    }

    @Test
    public void feedbackIsSentWithItsUserAndTheScreenCloses() throws Exception {
        Phone phone = settingsRow("13900011004", "123456", "rl_addvice");
        phone.type("et_advice", "希望增加夜间模式");
        phone.tap("btn_submit_advice", 0);
        // Returning to SettingActivity shows that the advice screen closed after a successful
        // submit.
        assertTrue(phone.waitFor(SettingActivity.class, 3000));
        assertEquals("提交成功，感谢您的反馈", toast());
    }

    @Test
    public void aNewerVersionIsDownloadedCheckedAndHandedToTheInstaller() throws Exception {
        Phone phone = settingsRow("13900011004", "123456", "rl_aboutus");
        // The backend's latest version is 1.0.1, which the update dialog must show.
        phone.tap("rl_check_new", 0);
        phone.waitMs(1000);
        assertEquals("V 1.0.1", phone.text("tv_versioncode_version", 0));
        phone.tap("tv_now", 0);
        // Polls up to 50 times at 100 ms, about 5 s, for the install intent to be recorded in
        // phone.outside; the screen dump serves as the failure message.
        for (int i = 0; i < 50 && phone.outside == null; i++) phone.waitMs(100);
        assertNotNull(phone.screen(), phone.outside);
        assertEquals(Intent.ACTION_VIEW, phone.outside.getAction());
        assertEquals("application/vnd.android.package-archive", phone.outside.getType());
    }

    @Test
    public void versionsAreComparedPartByPart() throws Exception {
        Phone phone = new Phone();
        phone.login("13900011004", "123456");
        phone.open(AboutUsActivity.class);
        Context app = RuntimeEnvironment.getApplication();
        // The backend's latest version is 1.0.1.
        for (String installed : new String[]{"1.0.1", "1.1", "1.0.0.5"}) {
            // Sets the installed versionName through the package manager shadow before each check,
            // so the app compares it with the backend's 1.0.1.
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = installed;
            phone.tap("rl_check_new", 0);
            phone.waitMs(1000);
            boolean newer = installed.equals("1.0.0.5");
            phone.tap(newer ? "tv_ignore_more" : "tv_sure_nonewversion", 0);
        }
    }

    /**
     * NATIVE graphics make drawing the shown drawable produce real pixels for ZXing to decode.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aboutUsShowsTheQrCodeOfTheDownload() throws Exception {
        Phone phone = settingsRow("13900011004", "123456", "rl_aboutus");
        phone.tap("rl_about_us", 0);
        assertTrue(phone.waitFor(AboutUsDetailActivity.class, 3000));
        phone.waitMs(1500);
        Drawable shown = ((ImageView) phone.find("iv_update_code", 0)).getDrawable();
        // Renders the drawable at its intrinsic size into an ARGB bitmap, whatever kind of
        // drawable the ImageView holds.
        Bitmap qr = Bitmap.createBitmap(shown.getIntrinsicWidth(), shown.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        shown.setBounds(0, 0, qr.getWidth(), qr.getHeight());
        shown.draw(new Canvas(qr));
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns the pixels' luminance into black and white before QRCodeReader
        // decodes them; decode throws when it finds no code.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The expected link swaps the "/f/" in the backend's base URL for the APK path, e.g. a
        // base ending in /f/ becomes one ending in /files/ruiHuaOA-1.0.1.apk.
        assertEquals(Phone.backend.baseUrl().replace("/f/", "/files/ruiHuaOA-1.0.1.apk"), text);
    }

    @Test
    public void theHiddenServerSwitchLogsOutToTheSetServer() throws Exception {
        Phone phone = settingsRow("13900011004", "123456", "rl_aboutus");
        // Five taps on the about-us row open the hidden server menu, and item index 2 is its third
        // entry.
        for (int i = 0; i < 5; i++) phone.tap("rl_about_us", 0);
        phone.tap("dialogui_item", 2);
        assertTrue(phone.waitFor(LoginActivity.class, 3000));
        // The chosen entry must point BaseUrl.BASE_URL at the test backend and store "2" under
        // "type".
        assertEquals(Phone.backend.baseUrl(), BaseUrl.BASE_URL);
        assertEquals("2", SPUtils.get(RuntimeEnvironment.getApplication(), "type", ""));
        // Logging in again proves that the app still reaches the backend after the switch.
        phone.login("13900011004", "123456");
    }
}
