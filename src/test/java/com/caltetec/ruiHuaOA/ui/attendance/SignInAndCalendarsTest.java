/*
 * Robolectric tests that drive four attendance screens as different seeded users: field sign-in
 * and its history, the manager's calendar, and the personal schedule list and its editor. Each
 * test gets a logged-in Phone from AttendanceTest.module and reads views by id name and index.
 * Wherever a network round trip ends a step, the test uses a fixed wait before it reads a toast or
 * a list. The schedule tests first call pickMonth with 6, and their expected rows come from that
 * month's seeded entries.
 */
package com.caltetec.ruiHuaOA.ui.attendance;

import com.caltetec.ruiHuaOA.Phone;
import com.caltetec.ruiHuaOA.ui.my_schedule.My_ScheduleActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.caltetec.ruiHuaOA.ui.attendance.AttendanceTest.hinted;
import static com.caltetec.ruiHuaOA.ui.attendance.AttendanceTest.module;
import static com.caltetec.ruiHuaOA.ui.attendance.AttendanceTest.pickMonth;
import static com.caltetec.ruiHuaOA.ui.attendance.AttendanceTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Field sign-in and its history, the manager's calendar and my schedule, on the company 十六号科技 of
 * stubs/servers/seed/attendance.json, whose people punched, signed in, reported and applied on 2026-06-01.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class SignInAndCalendarsTest {
    @BeforeClass
    public static void servers() throws Exception {
        // Runs once before any test in the class; every test depends on the servers answering.
        Phone.startServers();
    }

    @Test
    public void fieldSignInAtANearbyPlaceShowsFirstInTheHistory() throws Exception {
        Phone phone = module("13900016004", "外勤签到");
        assertEquals("上海大剧院", phone.text("tv_name_poi", 2));
        // Tapping nearby place 2 opens the confirm screen, which shows that place's full address.
        phone.tap("ll_position", 2);
        assertEquals("上海市上海市黄浦区人民大道300号", phone.text("tv_place", 0));
        phone.tap("btn_queren", 0);
        // The toast only appears after the sign-in request returns, so the wait has to come first.
        phone.waitMs(1500);
        assertEquals("签到成功", toast());
        // The history lists the newest sign-in at index 0, so the seeded entry moves down to index
        // 1.
        phone.tap("tv_head_right", 0);
        phone.waitMs(1500);
        assertEquals("上海大剧院", phone.text("tv_address_name", 0));
        assertEquals("大世界", phone.text("tv_address_name", 1));
    }

    @Test
    public void managersCalendarCountsTheCompanysDayAndListsACategory() throws Exception {
        Phone phone = module("13900016001", "管理日历");
        pickMonth(phone, 6);
        assertTrue(hinted(phone, 6, 1, 2, 3, 15));
        assertEquals("正常上班5人", phone.text("tv_nomal_num_on", 0));
        assertEquals("正常下班4人", phone.text("tv_nomaloff_num", 0));
        // Joins two counts with a space so that one assertion checks both.
        assertEquals("迟到1人 早退1人", phone.text("tv_chidao_num", 0) + " " + phone.text("tv_zaotui_num", 0));
        assertEquals("已签到1人 已提交1人", phone.text("tv_num", 0) + " " + phone.text("tv_num", 1));
        assertEquals("请假1人 出差1人 加班1人 用印1人", phone.text("tv_levae_num", 0) + " " + phone.text("tv_bus_num", 0)
                + " " + phone.text("tv_jiaban_num", 0) + " " + phone.text("tv_yongyin_num", 0));
        // Until it is tapped, index 4 holds the category's "more" link. After the tap and the
        // reload, the same index holds a person, which shows that the list grew.
        assertEquals("更多", phone.text("tv_name", 4));
        phone.tap("tv_name", 4);
        phone.waitMs(1500);
        assertEquals("褚五", phone.text("tv_name", 4));
    }

    @Test
    public void scheduleListsTheDayAndASwipeDeletesOne() throws Exception {
        Phone phone = module("13900016006", "我的日程");
        pickMonth(phone, 6);
        assertTrue(hinted(phone, 6, 1));
        assertEquals("周会", phone.text("tv_schedule_title", 0));
        // The left swipe reveals the row's hidden button, whose id is add, and the next tap
        // presses that button to delete.
        phone.swipe("rowFG", 0, "left");
        phone.tap("add", 0);
        phone.waitMs(1500);
        assertEquals("删除成功", toast());
        // The day began with two entries. After the delete, the second entry moves to index 0 and
        // the count drops to 1.
        assertEquals("客户拜访", phone.text("tv_schedule_title", 0));
        assertEquals(1, ((android.support.v7.widget.RecyclerView) phone.find("rvScheduleList", 0)).getAdapter().getItemCount());
    }

    @Test
    public void aRowSwipedAfterTheEditorCameBackShowsItsDelete() throws Exception {
        Phone phone = module("13900016006", "我的日程");
        pickMonth(phone, 6);
        // Opens the editor on row 0 and comes back before swiping, so the swipe acts on the list
        // as it stands after the return.
        phone.tap("rowFG", 0);
        phone.back();
        phone.swipe("rowFG", 0, "left");
        assertTrue(phone.top() instanceof My_ScheduleActivity);
        // A negative translation means the row slid left and uncovered its delete button.
        assertTrue(phone.find("rowFG", 0).getTranslationX() < 0);
    }

    /**
     * The pickers only exist after the row is tapped, so the order matters: tap the row, type the
     * hour and minute, then confirm.
     */
    private static void pick(Phone phone, String row, String hour, String minute) throws Exception {
        phone.tap(row, 0);
        phone.type("picker_hour", hour);
        phone.type("picker_minute", minute);
        phone.tap("picker_sure", 0);
    }

    @Test
    public void newScheduleChecksItsTimesIsListedOnItsDayEditedAndOpenedByItsPush() throws Exception {
        Phone phone = module("13900016007", "我的日程");
        phone.tap("tv_head_right", 0);
        phone.type("et_theme", "项目评审");
        phone.type("et_place", "二楼会议室");
        pick(phone, "rl_start_time", "10", "0");
        // An end time equal to the 10:00 start is rejected too, so the end has to be strictly
        // later.
        pick(phone, "rl_end_time", "10", "0");
        pick(phone, "rl_notice_time", "9", "30");
        phone.tap("tv_head_right", 0);
        assertEquals("结束时间不可早于开始时间", toast());
        pick(phone, "rl_end_time", "11", "0");
        pick(phone, "rl_notice_time", "10", "1");
        phone.tap("tv_head_right", 0);
        assertEquals("提醒时间不可晚于开始时间", toast());
        pick(phone, "rl_notice_time", "10", "0");
        phone.tap("tv_head_right", 0);
        phone.waitMs(1500);
        assertEquals("保存成功", toast());
        // Only the times are fixed; the dates follow the day the test runs, so a pattern matches
        // them.
        assertTrue(phone.text("tv_schedule_time", 0).matches("\\d{4}-\\d\\d-\\d\\d 10:00 - \\d{4}-\\d\\d-\\d\\d 11:00"));
        phone.tap("rowFG", 0);
        assertEquals("编辑日程", phone.text("tv_head_title", 0));
        phone.type("et_theme", "项目终审");
        phone.tap("tv_head_right", 0);
        phone.waitMs(1500);
        assertEquals("项目终审", phone.text("tv_schedule_title", 0));
        // The count stays at 1 after the edit, so saving an edited entry replaces it rather than
        // adding a second one.
        assertEquals(1, ((android.support.v7.widget.RecyclerView) phone.find("rvScheduleList", 0)).getAdapter().getItemCount());
        phone.back();
        // A push of type 5001 brings the schedule screen back to the top.
        phone.push("{\"type\":\"5001\"}");
        assertTrue(phone.top() instanceof My_ScheduleActivity);
    }
}
