/*
 * Checks the helpers that the screens share: the MD5 helper against the login's own hash, SPUtils
 * against the "user" preferences file, the OkHttpUtils callbacks against the local servers, and
 * BaseActivity's loading dialog and exit broadcast. The servers are started once for the class,
 * and each test that needs the main looper advanced creates its own Phone.
 */
package com.caltetec.ruiHuaOA.base;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.SpannableStringBuilder;

import com.caltetec.ruiHuaOA.Phone;
import com.caltetec.ruiHuaOA.ui.login.LoginActivity;
import com.caltetec.ruiHuaOA.ui.settings.SettingActivity;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.MD5Utils;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules every screen rests on: the password hash, the "user" preferences, the HTTP helper, the base screen. */
@RunWith(RobolectricTestRunner.class)
public class FoundationTest {
    @BeforeClass
    public static void servers() throws Exception {
        Phone.startServers();
    }

    @Test
    public void md5UtilsHashesExactlyAsTheLoginDoesDroppingLeadingZeros() {
        // The expected hash has 31 hex digits rather than 32, because leading zeros are dropped,
        // as the test name says.
        assertEquals("67490e2d67398cb6a014115b08f8f3c", MD5Utils.getMD5("pw21"));
        assertEquals(LoginActivity.getMD5("pw21"), MD5Utils.getMD5("pw21"));
    }

    @Test
    public void spUtilsReadsTheUserFileThatLoginWritesTypedByTheDefault() {
        Context app = RuntimeEnvironment.getApplication();
        // The value is written straight into the "user" file, bypassing SPUtils, to show that
        // SPUtils reads the same file the login writes.
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("JSESSIONID", "s1").commit();
        assertEquals("s1", SPUtils.get(app, "JSESSIONID", ""));
        // A key that is absent returns the default, and the default's type (Boolean here) decides
        // which getter is used.
        assertEquals(true, SPUtils.get(app, "notifiy", true));
        SPUtils.put(app, "no_notify", true);
        assertEquals(true, SPUtils.get(app, "no_notify", false));
        // A CharSequence that is not a String is stored and read back as the plain String "王五".
        SPUtils.put(app, "username", new SpannableStringBuilder("王五"));
        assertEquals("王五", SPUtils.get(app, "username", ""));
        SPUtils.clear(app);
        assertEquals("", SPUtils.get(app, "JSESSIONID", ""));
    }

    /**
     * Records each callback together with the thread it ran on, so the tests can require delivery
     * on the main looper.
     */
    private static class Answer implements OkHttpUtils.OnReusltListener {
        final List<String> got = new ArrayList<>();

        @Override
        public void onFailure(Call call, IOException e) {
            got.add((Looper.myLooper() == Looper.getMainLooper() ? "main " : "worker ") + "failure " + e);
        }

        @Override
        public void onSucces(Call call, String response) {
            got.add((Looper.myLooper() == Looper.getMainLooper() ? "main " : "worker ") + response);
        }
    }

    @Test
    public void okHttpAnswersOnTheMainThreadReportsHttpErrorsAndDropsCancelledCalls() throws Exception {
        Phone phone = new Phone();
        Answer answer = new Answer();
        OkHttpUtils http = OkHttpUtils.newInstance(RuntimeEnvironment.getApplication());
        http.getAsyncData(BaseUrl.BASE_URL + "getRandomCode?mobile=13800000001&type=2", answer);
        http.getAsyncData(BaseUrl.BASE_URL + "no/such/path", answer);
        // This waits at most 100 × 20 ms = 2 s, stopping as soon as both answers have arrived.
        for (int i = 0; i < 100 && answer.got.size() < 2; i++) phone.waitMs(20);
        assertEquals(2, answer.got.size());
        assertTrue(answer.got.toString(), answer.got.contains("main {\"success\":true,\"errorCode\":\"-1\",\"msg\":\"验证码已发送\",\"body\":{}}"));
        // The two answers may arrive in either order, so the index of the failure is chosen by
        // which entry contains "failure"; a 404 must come back as a failure on the main thread.
        assertTrue(answer.got.toString(), answer.got.get(answer.got.get(0).contains("failure") ? 0 : 1).matches("main failure .*404.*"));

        Answer cancelled = new Answer();
        http.getAsyncData(BaseUrl.BASE_URL + "oa/oaAttendance/getTodayTime", cancelled);
        // The cancel comes right after the call is enqueued, and the 500 ms wait that follows
        // shows that no callback, not even a failure, reaches the listener.
        http.cannclehttp();
        phone.waitMs(500);
        assertTrue(cancelled.got.isEmpty());
    }

    @Test
    public void theExitBroadcastClosesEveryScreenAndLoadingShowsOneDialogAtMost() throws Exception {
        Phone phone = new Phone();
        phone.open(LoginActivity.class);
        BaseActivity login = (BaseActivity) phone.top();
        phone.open(SettingActivity.class);
        BaseActivity setting = (BaseActivity) phone.top();
        setting.showLoading(true);
        // The second showLoading(true) must not stack another dialog, so the count stays at 1.
        setting.showLoading(true);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        setting.showLoading(false);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("exit_app"));
        // The broadcast only reaches the screens' receivers once the main looper runs.
        phone.pump();
        assertTrue(login.isFinishing() && setting.isFinishing());
        assertNull(phone.top());
        // A finished screen still accepts showLoading calls without throwing.
        setting.showLoading(true);
        setting.showLoading(false);
    }
}
