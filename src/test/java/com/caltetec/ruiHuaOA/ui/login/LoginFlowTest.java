package com.caltetec.ruiHuaOA.ui.login;

import android.widget.TextView;

import com.caltetec.ruiHuaOA.Phone;
import com.caltetec.ruiHuaOA.ui.main.mainactivity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    @BeforeClass
    public static void servers() throws Exception {
        Phone.startServers();
    }

    @Test
    public void seededUserLogsInWithPasswordAndSeesTheMainScreen() throws Exception {
        Phone phone = new Phone();
        phone.launch();
        phone.tap("btn_guide_enter", 0);
        assertTrue(phone.waitFor(LoginActivity.class, 5000));
        phone.type("et_account", "13800000001");
        phone.type("et_pwd", "123456");
        phone.tap("btn_login", 0);
        assertTrue(phone.waitFor(MainActivity.class, 5000));
        phone.waitMs(2500);
        String screen = phone.screen();
        for (String tab : new String[]{"消息", "通讯录", "工作", "我的"}) assertTrue(screen, screen.contains(tab));
        phone.tap("tv_tab_mine", 0);
        assertEquals("张三", ((TextView) phone.find("tv_username_person", 0)).getText().toString());
    }
}
