/*
 * Robolectric tests for getting into the app: the guide, password and SMS-code login,
 * registration, the forgotten-password reset, logout and what the launcher opens. The tests run
 * through the Phone helper against servers started once for the class. They read SMS codes back
 * from Phone.backend.sentCode and check the app's "user" preferences for the login state it
 * stores. enterSmsCode and forgotPassword are shared steps, each starting from the screen where
 * its first tap applies.
 */
package com.caltetec.ruiHuaOA.ui.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.caltetec.ruiHuaOA.Phone;
import com.caltetec.ruiHuaOA.ui.glide.GlideActivity;
import com.caltetec.ruiHuaOA.ui.glide.SplashActivity;
import com.caltetec.ruiHuaOA.ui.main.mainactivity.MainActivity;
import com.caltetec.ruiHuaOA.ui.main.messagefragment.YiDongDetailActivity;
import com.caltetec.ruiHuaOA.ui.settings.SettingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The way in: guide, password and code login, registration, forgotten password, logout. */
@RunWith(RobolectricTestRunner.class)
public class WayInTest {
    /**
     * Runs once before the class's tests, so all of them share the servers and their data.
     */
    @BeforeClass
    public static void servers() throws Exception {
        Phone.startServers();
    }

    /**
     * The app's "user" preferences, where the tests read the session, user id, name, password hash
     * and first-run flag.
     */
    private static SharedPreferences user() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /** Types a number on the code screen, asks for the SMS code and types what the SMS brought. */
    private static void enterSmsCode(Phone phone, String idPhone, String mobile, String type) throws Exception {
        phone.type(idPhone, mobile);
        phone.tap("tv_time_verification", 0);
        // The 500 ms wait lets the code request reach the backend before sentCode reads what it
        // recorded. The type strings used in this file are "1" for registration, "2" for code
        // login and "3" for a forgotten password.
        phone.waitMs(500);
        phone.type("et_verification", Phone.backend.sentCode(mobile, type));
    }

    /** From login: the forgotten password's SMS code for that number, then the screen that sets the new one. */
    private static void forgotPassword(Phone phone, String mobile) throws Exception {
        phone.tap("tv_forgetpwd", 0);
        enterSmsCode(phone, "et_phone", mobile, "3");
        phone.tap("btn_next", 0);
        // waitFor reports whether the activity appeared within 2 s.
        assertTrue(phone.waitFor(SetPwdActivity.class, 2000));
    }

    @Test
    public void seededUserLogsInWithPasswordAndSeesTheMainScreen() throws Exception {
        Phone phone = new Phone();
        phone.launch();
        // launch starts at the guide, and its enter button leads to login.
        phone.tap("btn_guide_enter", 0);
        assertTrue(phone.waitFor(LoginActivity.class, 5000));
        phone.type("et_account", "13800000001");
        phone.type("et_pwd", "123456");
        phone.tap("btn_login", 0);
        assertTrue(phone.waitFor(MainActivity.class, 5000));
        phone.waitMs(2500);
        String screen = phone.screen();
        // Each tab label must be on the screen, and the screen dump is the failure message.
        for (String tab : new String[]{"消息", "通讯录", "工作", "我的"}) assertTrue(screen, screen.contains(tab));
        phone.tap("tv_tab_mine", 0);
        assertEquals("张三", phone.text("tv_username_person", 0));
        // What is stored is LoginActivity.getMD5 of the typed password, not the password itself.
        assertEquals(LoginActivity.getMD5("123456"), user().getString("userPassword", ""));
    }

    @Test
    public void wrongPasswordStaysOnLoginWithTheServersMessage() throws Exception {
        Phone phone = new Phone();
        phone.open(LoginActivity.class);
        phone.type("et_account", "13800000001");
        phone.type("et_pwd", "1234567");
        phone.tap("btn_login", 0);
        phone.waitMs(1000);
        assertTrue(phone.top() instanceof LoginActivity);
        // The server's message is shown as a toast, and no session is stored.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", user().getString("JSESSIONID", ""));
    }

    @Test
    public void smsCodeLoginOpensTheMainScreenWithTheSession() throws Exception {
        Phone phone = new Phone();
        phone.open(LoginActivity.class);
        phone.tap("tv_verification_code_login", 0);
        enterSmsCode(phone, "et_phone", "13800000002", "2");
        phone.tap("btn_ver_login", 0);
        assertTrue(phone.waitFor(MainActivity.class, 5000));
        // Code login stores the user id and sets the hadlogin flag.
        assertEquals("u2", user().getString("userId", ""));
        assertTrue(user().getBoolean("hadlogin", false));
    }

    @Test
    public void noCodeIsSentToANumberThatIsNoMobileNumber() throws Exception {
        Phone phone = new Phone();
        phone.open(LoginActivity.class);
        phone.tap("tv_verification_code_login", 0);
        // The rejected inputs are ten digits, eleven digits starting 154 or 179, and twelve
        // digits. null from sentCode shows that no code was asked for any of them, while the
        // eleven-digit number starting 147 gets one.
        for (String wrong : new String[]{"1540000000", "15400000000", "17900000000", "138000000011"}) {
            phone.type("et_phone", wrong);
            phone.tap("tv_time_verification", 0);
            phone.waitMs(300);
            assertNull(wrong, Phone.backend.sentCode(wrong, "2"));
        }
        phone.type("et_phone", "14700000000");
        phone.tap("tv_time_verification", 0);
        phone.waitMs(500);
        assertNotNull(Phone.backend.sentCode("14700000000", "2"));
    }

    @Test
    public void aNewUserRegistersAndCanThenLogInWithThePassword() throws Exception {
        Phone phone = new Phone();
        phone.open(LoginActivity.class);
        phone.tap("tv_register_now", 0);
        enterSmsCode(phone, "et_phone", "13900000009", "1");
        // On the registration screen, the code button leads to RegisterActivity for the name and
        // password.
        phone.tap("btn_ver_login", 0);
        assertTrue(phone.waitFor(RegisterActivity.class, 5000));
        phone.type("et_name", "赵六");
        phone.type("et_psd", "abcdef");
        phone.type("et_confirm_new_pwd", "abcdef");
        phone.tap("btn_confirm", 0);
        assertTrue(phone.waitFor(MainActivity.class, 5000));
        assertEquals("赵六", user().getString("username", ""));

        // A fresh Phone logs in with the password chosen at registration.
        Phone again = new Phone();
        again.login("13900000009", "abcdef");
    }

    @Test
    public void aForgottenPasswordIsReplacedThroughAnSmsCode() throws Exception {
        Phone phone = new Phone();
        phone.open(LoginActivity.class);
        // For this first number the reset answers with the code-error toast and the screen stays.
        // The back button returns to login for the second try.
        forgotPassword(phone, "13800000099");
        phone.type("et_new_pwd", "newpass1");
        phone.type("et_confirm_new_pwd", "newpass1");
        phone.tap("btn_confirm", 0);
        phone.waitMs(1000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof SetPwdActivity);
        phone.tap("iv_back", 0);
        forgotPassword(phone, "13800000003");
        phone.type("et_new_pwd", "newpass1");
        phone.type("et_confirm_new_pwd", "newpass2");
        phone.tap("btn_confirm", 0);
        // The mismatch is reported at once, before any wait, so it is checked before the server
        // replies.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        phone.type("et_confirm_new_pwd", "newpass1");
        phone.tap("btn_confirm", 0);
        phone.waitMs(1000);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The new password works for a fresh login.
        phone.login("13800000003", "newpass1");
    }

    @Test
    public void logoutReturnsToLoginKeepingTheAccountAndARelaunchShowsTheGuideAgain() throws Exception {
        Phone phone = new Phone();
        phone.login("13800000001", "123456");
        phone.tap("tv_tab_mine", 0);
        phone.tap("rl_settings", 0);
        assertTrue(phone.top() instanceof SettingActivity);
        phone.tap("rl_exit", 0);
        phone.tap("btn_queren", 0);
        assertTrue(phone.waitFor(LoginActivity.class, 5000));
        // Logout clears the session but leaves the account filled in on the login screen.
        assertEquals("", user().getString("JSESSIONID", ""));
        assertEquals("13800000001", phone.text("et_account", 0));

        Phone relaunched = new Phone();
        // isFirst is not set to false here, unlike the next two tests, and the launcher goes to
        // SplashActivity.
        relaunched.open(GlideActivity.class);
        assertTrue(relaunched.waitFor(SplashActivity.class, 5000));
    }

    @Test
    public void aStoredLoginOpensTheMainScreenFromTheLauncher() throws Exception {
        Phone phone = new Phone();
        phone.login("13800000001", "123456");
        // With isFirst false and a stored login, the launcher skips the guide and opens the main
        // screen.
        user().edit().putBoolean("isFirst", false).commit();
        Phone relaunched = new Phone();
        relaunched.open(GlideActivity.class);
        assertTrue(relaunched.waitFor(MainActivity.class, 5000));
    }

    @Test
    public void aLaterRunWithNoStoredLoginOpensTheLoginScreen() throws Exception {
        // Robolectric gives each test fresh preferences, so no login is stored here and only
        // isFirst is set.
        user().edit().putBoolean("isFirst", false).commit();
        Phone phone = new Phone();
        phone.open(GlideActivity.class);
        assertTrue(phone.waitFor(LoginActivity.class, 5000));
    }

    @Test
    public void anOpenedVersionPushShowsItsTextAsTheTitleAndTheVersionNotes() throws Exception {
        Phone phone = new Phone();
        phone.login("13900011004", "123456");
        // The payload is JSON with a type and an id, followed by a space and the text that becomes
        // the title.
        phone.push("{\"type\":\"1002\",\"id\":\"a12p1\"} 新版本1.2已发布");
        assertTrue(phone.waitFor(YiDongDetailActivity.class, 2000));
        phone.waitMs(800);
        assertEquals("新版本1.2已发布", phone.text("tv_head_title", 0));
        assertEquals("新增工作台设置；修复已知问题。", phone.text("tv_notice_content", 0));
    }
}
