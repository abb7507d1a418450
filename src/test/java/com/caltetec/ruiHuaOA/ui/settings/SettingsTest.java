package com.caltetec.ruiHuaOA.ui.settings;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.caltetec.ruiHuaOA.Phone;
import com.caltetec.ruiHuaOA.util.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The settings that need no server: clearing the cache and the notification switches. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @BeforeClass
    public static void servers() throws Exception {
        Phone.startServers();
    }

    @Test
    public void clearingTheCacheEmptiesItAndASecondTapFindsNothing() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File cached = new File(app.getCacheDir(), "picture.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        Phone phone = new Phone();
        phone.open(SettingActivity.class);
        assertEquals("2.00KB", ((TextView) phone.find("tv_cache", 0)).getText().toString());
        phone.tap("rl_clean", 0);
        assertFalse(cached.exists());
        assertEquals("0K", ((TextView) phone.find("tv_cache", 0)).getText().toString());
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        phone.tap("rl_clean", 0);
        assertEquals("暂无可清除缓存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNotificationSwitchesAreKeptAcrossVisits() throws Exception {
        Phone phone = new Phone();
        phone.open(NotifyActivity.class);
        phone.tap("check_notify", 0);
        phone.tap("check_notify_xiaban", 0);
        assertEquals(false, SPUtils.get(RuntimeEnvironment.getApplication(), "notifiy", true));
        assertEquals(true, SPUtils.get(RuntimeEnvironment.getApplication(), "no_notify", false));
        phone.back();
        phone.open(NotifyActivity.class);
        assertFalse(((CheckBox) phone.find("check_notify", 0)).isChecked());
        assertEquals(true, ((CheckBox) phone.find("check_notify_xiaban", 0)).isChecked());
    }
}
