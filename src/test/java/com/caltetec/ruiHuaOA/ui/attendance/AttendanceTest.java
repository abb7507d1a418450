/*
 * Drives punching in and out, the attendance record and the company rule editor through the shared
 * phone helper, on accounts seeded for attendance. module logs in and opens a work-tab tile. Tests
 * then tap the punch buttons, or the message tab's punch dialog, and read the status labels and
 * toasts. Record tests turn the month picker and check which days the calendar marks. Rule tests
 * pass the password check through editRule, then set work days, times, Wi-Fi and places, save and
 * delete, asserting the toast after each action.
 */
package com.caltetec.ruiHuaOA.ui.attendance;


import com.caltetec.ruiHuaOA.Phone;
import com.jeek.calendar.widget.calendar.DayGridView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Punching in and out (attendance screen and the message tab's header), the record, the company rule and its places,
 * on the companies of stubs/servers/seed/attendance.json: the phone stands by 人民广场 on the Wi-Fi RuiHua-Office.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AttendanceTest {
    @BeforeClass
    public static void servers() throws Exception {
        // Started once before any test; every test then logs into seeded accounts on the same
        // servers.
        Phone.startServers();
    }


    static String toast() {
        // Turning the latest toast into a String keeps a missing toast comparable: String.valueOf
        // gives "null" rather than throwing.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Logs in and opens the work tab's module of that name. */
    static Phone module(String mobile, String name) throws Exception {
        Phone phone = new Phone();
        phone.login(mobile, "123456");
        phone.tap("tv_tab_work", 0);
        int i = 0;
        while (!phone.text("text_work", i).equals(name)) i++;
        phone.tap("text_work", i);
        phone.waitMs(1500);
        return phone;
    }

    /** Turns a year-month picker (opened by iv_select_year) to that month of 2026. */
    static void pickMonth(Phone phone, int month) throws Exception {
        phone.tap("iv_select_year", 0);
        phone.type("picker_year", "2026");
        phone.type("picker_month", String.valueOf(month));
        phone.tap("picker_sure", 0);
        phone.waitMs(1500);
    }

    static boolean hinted(Phone phone, int month, Integer... days) throws Exception {
        // A month is looked up under the key year×12 + month − 1, so June 2026 is 2026×12 + 5 =
        // 24317. The marked days must equal exactly the given set, so an extra or missing day
        // fails.
        return ((DayGridView) phone.find("mcvCalendar", 0)).hints.get(2026 * 12 + month - 1).equals(new HashSet<>(Arrays.asList(days)));
    }

    /** Opens the rule screen from the attendance screen and, as a manager, passes the password check. */
    static void editRule(Phone phone, String button) throws Exception {
        phone.tap("tv_head_right", 0);
        phone.waitMs(1000);
        phone.tap(button, 0);
        phone.type("et_jurisdiction", "123456");
        phone.tap("btn_queren", 0);
        phone.waitMs(1000);
    }

    @Test
    public void punchNearAPlaceIsKeptLateAndEarlyByTheRuleAndShowsInTheRecord() throws Exception {
        Phone phone = module("13900016002", "考勤打卡");
        phone.tap("ll_daka", 0);
        phone.waitMs(1500);
        assertEquals("打卡成功", toast());
        assertEquals("迟到", phone.text("tv_nomal", 0));
        phone.tap("ll_xiaban", 0);
        // Signing off before the rule's end time asks for confirmation first; the sign-off happens
        // only after the confirm button.
        assertTrue(phone.screen().contains("还未到下班时间，确定要打下班卡吗?"));
        phone.tap("btn_queren", 0);
        phone.waitMs(1500);
        assertEquals("早退", phone.text("tv_afterwork", 0));
        phone.tap("tv_attendance_record", 0);
        phone.waitMs(1500);
        assertEquals("迟到", phone.text("tv_morning", 0));
        assertEquals("早退", phone.text("tv_afternoon", 0));
        // The record's end time must be five characters long, the HH:mm shape.
        assertEquals(5, phone.text("tv_endtime", 0).length());
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so year×12 + MONTH gives the same key as hinted's year×12
        // + month − 1, checking that today is marked.
        assertTrue(((DayGridView) phone.find("mcvCalendar", 0)).hints.get(now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH))
                .contains(now.get(Calendar.DAY_OF_MONTH)));
    }

    @Test
    public void punchOnTheRulesWifiFarFromItsPlaceIsOnTimeAndSignsOffWithoutAsking() throws Exception {
        Phone phone = module("13900016008", "考勤打卡");
        phone.tap("ll_daka", 0);
        phone.waitMs(1500);
        assertEquals("正常打卡", phone.text("tv_nomal", 0));
        phone.tap("ll_xiaban", 0);
        phone.waitMs(1500);
        assertEquals("正常打卡", phone.text("tv_afterwork", 0));
    }

    @Test
    public void punchAwayFromThePlacesAndOffTheirWifiIsRefusedOnBothScreens() throws Exception {
        Phone phone = new Phone();
        phone.login("13900016009", "123456");
        phone.tap("tv_daka_message", 0);
        // btn_quxiao is the dialog button that makes the first punch; the later message-tab test
        // shows the same tap recording a punch time.
        phone.tap("btn_quxiao", 0);
        phone.waitMs(1500);
        assertEquals("您不在考勤范围内", toast());
        assertEquals("最近打卡:无", phone.text("tv_daka_time", 0));
        phone = module("13900016009", "考勤打卡");
        // Clears the first screen's toast so the second assertion can only pass on a new one.
        ShadowToast.reset();
        phone.tap("ll_daka", 0);
        phone.waitMs(1500);
        assertEquals("您不在考勤范围内", toast());
        // A refused punch leaves the status label empty.
        assertEquals("", phone.text("tv_nomal", 0));
    }

    @Test
    public void withoutARuleBothButtonsSayNoPunching() throws Exception {
        Phone phone = module("13900016010", "考勤打卡");
        assertEquals("不可打卡", phone.text("tv_nomal", 0));
        assertEquals("不可打卡", phone.text("tv_afterwork", 0));
    }

    @Test
    public void messageTabPunchesInAndOutAndTheAttendanceScreenShowsThem() throws Exception {
        Phone phone = new Phone();
        phone.login("13900016005", "123456");
        phone.tap("tv_daka_message", 0);
        phone.tap("btn_quxiao", 0);
        phone.waitMs(1500);
        assertTrue(phone.text("tv_daka_time", 0).matches("最近打卡：\\d\\d:\\d\\d"));
        assertEquals("打卡", phone.text("tv_daka_message", 0));
        phone.tap("tv_daka_message", 0);
        // btn_queren is the dialog's other button, which makes the sign-off punch.
        phone.tap("btn_queren", 0);
        phone.waitMs(1500);
        assertEquals("已打卡", phone.text("tv_daka_message", 0));
        phone.tap("tv_tab_work", 0);
        // Opens the second work tile by position, not by name, and expects it to be the attendance
        // screen.
        phone.tap("text_work", 1);
        phone.waitMs(1500);
        assertEquals("迟到", phone.text("tv_nomal", 0));
        assertEquals("早退", phone.text("tv_afterwork", 0));
    }

    @Test
    public void recordMarksTheMonthsDaysListsADayAndPagesByMonth() throws Exception {
        Phone phone = module("13900016003", "考勤打卡");
        phone.tap("tv_attendance_record", 0);
        phone.waitMs(1500);
        pickMonth(phone, 6);
        assertTrue(hinted(phone, 6, 1, 15));
        assertEquals("2026-06-01 星期一", phone.text("tv_hint", 0));
        assertEquals("09:20", phone.text("tv_starttime", 0));
        assertEquals("迟到", phone.text("tv_morning", 0));
        phone.tap("iv_right_month", 0);
        phone.waitMs(1500);
        assertEquals("2026 年 7 月", phone.text("tv_month", 0));
        // July has no records, so no day detail is drawn.
        assertFalse(phone.screen().contains("tv_hint"));
    }

    @Test
    public void managerSavesAWifiOnlyRuleAfterThePasswordCheckThenDeletesIt() throws Exception {
        Phone phone = module("13900016011", "考勤打卡");
        phone.tap("tv_head_right", 0);
        phone.waitMs(1000);
        phone.tap("btn_setrule", 0);
        // A wrong password first: the toast reports it and the rule screen stays at its no-rule
        // text.
        phone.type("et_jurisdiction", "654321");
        phone.tap("btn_queren", 0);
        phone.waitMs(1000);
        assertEquals("密码错误", toast());
        assertEquals("暂无考勤规则", phone.text("tv_wuguize", 0));
        phone.back();
        editRule(phone, "btn_setrule");
        phone.tap("rl_work_day", 0);
        // Ticks check_day rows 1 to 5, which the saved rule later shows as Monday to Friday.
        for (int day = 1; day <= 5; day++) phone.tap("check_day", day);
        // The head-right button confirms each sub-screen and returns to the rule form; the last
        // one saves.
        phone.tap("tv_head_right", 0);
        phone.tap("rl_work_time", 0);
        for (String[] t : new String[][]{{"rl_gotowork", "9"}, {"rl_go_offwork", "18"}}) {
            phone.tap(t[0], 0);
            phone.type("picker_hour", t[1]);
            phone.type("picker_minute", "0");
            phone.tap("picker_sure", 0);
        }
        phone.tap("tv_head_right", 0);
        phone.tap("rl_wifi_attendance", 0);
        // Taps the first listed network and backs out, which the saved rule then shows as its
        // Wi-Fi.
        phone.tap("ll_wifi_list", 0);
        phone.back();
        phone.tap("tv_head_right", 0);
        phone.waitMs(1000);
        assertEquals("保存成功", toast());
        phone.back();
        phone.tap("tv_head_right", 0);
        phone.waitMs(1000);
        assertEquals("周一、周二、周三、周四、周五", phone.text("tv_workday", 0));
        assertEquals("09:00-18:00", phone.text("tv_worktime", 0) + "-" + phone.text("tv_worktime2", 0));
        assertEquals("RuiHua-Office", phone.text("tv_wifi_attendance", 0));
        phone.back();
        // Once a rule exists, the password check is reached through the head-right button instead
        // of btn_setrule.
        editRule(phone, "tv_head_right");
        phone.tap("btn_delete_rules", 0);
        phone.tap("btn_queren", 0);
        phone.waitMs(1500);
        assertEquals("删除成功", toast());
        assertEquals("暂无考勤规则", phone.text("tv_wuguize", 0));
    }

    @Test
    public void managerPicksAtMostFivePlacesForTheRule() throws Exception {
        Phone phone = module("13900016012", "考勤打卡");
        editRule(phone, "btn_setrule");
        phone.tap("rl_address_attendance", 0);
        phone.waitMs(1000);
        // Taps rows 1, 1, 2, 3 and 4 in turn; with five places then chosen, the sixth row's tap is
        // refused with a toast and the list keeps five.
        for (int chosen = 0; chosen < 5; chosen++) phone.tap("ll_address", Math.max(1, chosen));
        phone.tap("ll_address", 5);
        assertEquals("最多只能选取5个考勤地点", toast());
        phone.back();
        assertEquals("上海博物馆", phone.text("tv_address_attendance", 0));
        assertEquals(5, ((android.support.v7.widget.RecyclerView) phone.find("recy_place", 0)).getAdapter().getItemCount());
    }

    @Test
    public void managerAddsAPlaceFoundOnTheMapNearbyOrBySearch() throws Exception {
        Phone phone = module("13900016012", "考勤打卡");
        editRule(phone, "btn_setrule");
        phone.tap("rl_address_attendance", 0);
        phone.waitMs(1000);
        phone.tap("btn_add_place", 0);
        phone.waitMs(1000);
        assertEquals("上海市人民政府", phone.text("tv_name_poi", 0));
        // The nearby list comes first; the searched place appears only after the search.
        assertFalse(phone.screen().contains("外滩"));
        phone.tap("tv_head_right", 0);
        phone.waitMs(1000);
        // Saving with no place chosen is refused with a toast.
        assertEquals("请选择考勤地点", toast());
        phone.tap("btn_add_place", 0);
        phone.waitMs(1000);
        phone.tap("et_search_address", 0);
        phone.type("et_search_address", "外滩");
        phone.waitMs(500);
        phone.tap("tv_name_poi", 0);
        phone.waitMs(1000);
        // Selecting the position row marks the searched result as the chosen place before saving.
        phone.tap("ll_position", 0);
        phone.tap("tv_head_right", 0);
        phone.waitMs(1500);
        assertEquals("保存成功", toast());
        assertTrue(phone.screen().contains("\"外滩\""));
    }

    @Test
    public void managerDeletesAPlaceInTheEditList() throws Exception {
        Phone phone = module("13900016012", "考勤打卡");
        editRule(phone, "btn_setrule");
        phone.tap("rl_address_attendance", 0);
        phone.waitMs(1000);
        // The head-right button puts the place list into edit mode, which shows a delete icon on
        // each row.
        phone.tap("tv_head_right", 0);
        phone.waitMs(1000);
        int row = 0;
        while (!phone.text("tv_address", row).equals("外滩旧址")) row++;
        phone.tap("iv_delete_place", row);
        phone.tap("btn_queren", 0);
        phone.waitMs(1500);
        assertEquals("删除成功", toast());
        assertFalse(phone.screen().contains("外滩旧址"));
    }
}
