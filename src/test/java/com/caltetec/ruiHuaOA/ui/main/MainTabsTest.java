package com.caltetec.ruiHuaOA.ui.main;

import android.content.Context;
import android.widget.TextView;

import com.caltetec.ruiHuaOA.Phone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the four tabs load when the main screen opens, and switching the current company. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    @BeforeClass
    public static void servers() throws Exception {
        Phone.startServers();
    }

    private static String text(Phone phone, String id, int nth) throws Exception {
        return ((TextView) phone.find(id, nth)).getText().toString();
    }

    @Test
    public void messageTabShowsTodayTheSignaturePunchStateAndThePushes() throws Exception {
        Phone phone = new Phone();
        phone.login("13800000001", "123456");
        assertTrue(text(phone, "tv_time_message", 0).startsWith(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date())));
        assertEquals("“ 今天也要加油 ”", text(phone, "tv_user_title_message", 0));
        assertEquals("最近打卡:无", text(phone, "tv_daka_time", 0));
        assertEquals("年终总结会议安排", text(phone, "tv_info_detail", 0));
        assertEquals("移动管家：新版本已发布", text(phone, "tv_content", 0));
    }

    @Test
    public void aUserWithoutSignatureIsGreetedByName() throws Exception {
        Phone phone = new Phone();
        phone.login("13800000002", "654321");
        assertEquals("李四", text(phone, "tv_user_title_message", 0));
    }

    @Test
    public void addressTabShowsTheJoinedCompaniesAndTheFriendRequestBadge() throws Exception {
        Phone phone = new Phone();
        phone.login("13800000001", "123456");
        phone.tap("tv_tab_addresslist", 0);
        assertEquals("1", text(phone, "ll_myfriend_msg_count", 0));
        assertEquals("示例科技有限公司", text(phone, "tv_company_name", 0));
        assertEquals("总经办", text(phone, "tv_department", 0));
    }

    @Test
    public void mineTabSwitchesTheCurrentCompanyAndTheWorkTabFollows() throws Exception {
        Phone phone = new Phone();
        phone.login("13800000004", "123456");
        phone.tap("tv_tab_work", 0);
        assertEquals("示例科技有限公司", text(phone, "tv_head_title", 0));
        assertTrue(phone.screen().contains("\"外勤签到\""));
        phone.tap("tv_tab_mine", 0);
        assertEquals("孙七", text(phone, "tv_username_person", 0));
        assertEquals("示例科技有限公司", text(phone, "tv_dangqiancompany", 0));
        phone.tap("rl_dangqian_company", 0);
        phone.tap("ll_company", 1);
        phone.waitMs(2000);
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("c2", app.getSharedPreferences("user", 0).getString("companyid", ""));
        assertEquals("0", app.getSharedPreferences("user", 0).getString("isgly", ""));
        phone.tap("tv_tab_work", 0);
        assertEquals("测试贸易有限公司", text(phone, "tv_head_title", 0));
        phone.login("13800000004", "123456");
        phone.tap("tv_tab_mine", 0);
        assertEquals("测试贸易有限公司", text(phone, "tv_dangqiancompany", 0));
    }
}
