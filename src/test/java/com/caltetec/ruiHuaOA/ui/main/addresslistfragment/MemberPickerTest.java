/*
 * Opens each screen that starts `SelectmemberActivity`, ticks people there and checks what that
 * caller shows after the picker returns. The helpers share one path: `open` logs in as the same
 * account and starts a screen by `Intent`, and `intoTechDepartment` walks the structure two levels
 * down. `pickSunAndQian` and `pickContact` tick people and press confirm; `texts` and `tapText`
 * come from `AddressBookTest`. Several tests reuse one `Phone` for many callers, so each caller is
 * opened only after the previous pick has returned to its screen.
 */
package com.caltetec.ruiHuaOA.ui.main.addresslistfragment;

import android.app.Activity;
import android.content.Intent;
import android.widget.Checkable;

import com.caltetec.ruiHuaOA.Phone;
import com.caltetec.ruiHuaOA.ui.approval.LeaveActivity;
import com.caltetec.ruiHuaOA.ui.approval.RefuseActivity;
import com.caltetec.ruiHuaOA.ui.approval.YongYinActivity;
import com.caltetec.ruiHuaOA.ui.backlog.InMessageApplyforActivity;
import com.caltetec.ruiHuaOA.ui.backlog.ProjectRegisterActivity;
import com.caltetec.ruiHuaOA.ui.chat.CustomChatActvity;
import com.caltetec.ruiHuaOA.ui.notice.PostNoticeActivity;
import com.caltetec.ruiHuaOA.ui.work_report.WriteReportActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static com.caltetec.ruiHuaOA.ui.main.addresslistfragment.AddressBookTest.tapText;
import static com.caltetec.ruiHuaOA.ui.main.addresslistfragment.AddressBookTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The member picker in each mode its callers start it with: 赵一 ticks people among his contacts and
 * in the offices of his company, and the choice comes back to the caller's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberPickerTest {
    @BeforeClass
    public static void servers() throws Exception {
        Phone.startServers();
    }

    /** Ticks the contact 孙三, then 钱二 in 总部 > 技术部 of the structure, and confirms there. */
    static void pickSunAndQian(Phone phone) throws Exception {
        // Checks that the picker is on top; otherwise the taps below would land on the caller's
        // views.
        assertTrue(phone.top() instanceof SelectmemberActivity);
        phone.waitMs(1500);
        tapText(phone, "tv_name", "孙三");
        // The counter in `tv_nums` reads 1 after a single tick in the contact list.
        assertEquals("1", texts(phone, "tv_nums").get(0));
        intoTechDepartment(phone);
        tapText(phone, "tv_man_name", "钱二");
        // Now `tv_select_num` reads 2: a tick from the contact list and one from the structure add
        // up into one selection.
        assertEquals("2", texts(phone, "tv_select_num").get(0));
        phone.tap("btn_confirm", 0);
        phone.waitMs(1000);
    }

    /**
     * Each one-second wait lets the next level load from the servers before its rows are tapped by
     * label.
     */
    static void intoTechDepartment(Phone phone) throws Exception {
        phone.tap("rl_zuzhijiagou", 0);
        phone.waitMs(1000);
        tapText(phone, "tv_zuzhijiagou_name", "总部");
        phone.waitMs(1000);
        tapText(phone, "tv_zuzhijiagou_name", "技术部");
        phone.waitMs(1000);
    }

    /** Ticks one contact in the picker and confirms there. */
    static void pickContact(Phone phone, String name) throws Exception {
        // Unlike `pickSunAndQian`, this does not check which activity is on top before tapping.
        phone.waitMs(1500);
        tapText(phone, "tv_name", name);
        phone.tap("btn_confirm", 0);
        phone.waitMs(1000);
    }

    static Phone open(Intent screen) throws Exception {
        Phone phone = new Phone();
        phone.login("13900014001", "123456");
        phone.open(screen);
        phone.waitMs(1000);
        return phone;
    }

    static Intent screen(Class<? extends Activity> type) {
        // The Robolectric application serves as context, so the `Intent` targets the given
        // activity class inside the app.
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    @Test
    public void approversCcAndHandlerComeBackToTheApprovalForms() throws Exception {
        Phone phone = open(screen(LeaveActivity.class));
        phone.tap("iv_member_icon", 0);
        pickSunAndQian(phone);
        assertTrue(phone.top() instanceof LeaveActivity);
        // Picked approvers are inserted before the add-approver cell that was tapped (index 0),
        // ahead of the add-cc cell.
        assertEquals(Arrays.asList("孙三", "钱二", "添加审批人", "添加抄送人"), texts(phone, "tv_members_name"));
        // With two approvers in front, index 3 is now the add-cc icon, so the cc lands between the
        // two add cells.
        phone.tap("iv_member_icon", 3);
        pickContact(phone, "钱二");
        assertEquals(Arrays.asList("孙三", "钱二", "添加审批人", "钱二", "添加抄送人"), texts(phone, "tv_members_name"));

        // The same `Phone` opens the next caller; its receiver list likewise takes the picked
        // names before its add cell.
        phone.open(screen(RefuseActivity.class));
        phone.tap("iv_member_icon", 0);
        pickSunAndQian(phone);
        assertTrue(phone.top() instanceof RefuseActivity);
        assertEquals(Arrays.asList("孙三", "钱二", "添加接收人"), texts(phone, "tv_members_name"));

        phone.open(screen(YongYinActivity.class));
        phone.tap("rl_manager", 0);
        phone.waitMs(1500);
        // In the manager mode the picker shows no confirm button: a single tap on a contact picks
        // and returns at once.
        assertTrue(texts(phone, "btn_confirm").isEmpty());
        tapText(phone, "tv_name", "孙三");
        assertTrue(phone.top() instanceof YongYinActivity);
        assertEquals("孙三", texts(phone, "tv_manager").get(0));
        phone.tap("rl_manager", 0);
        phone.waitMs(1500);
        // The same single-tap pick works from a department's member list, and a second pick
        // replaces the first in `tv_manager`.
        intoTechDepartment(phone);
        tapText(phone, "tv_man_name", "周四");
        assertTrue(phone.top() instanceof YongYinActivity);
        assertEquals("周四", texts(phone, "tv_manager").get(0));
    }

    @Test
    public void recipientsGroupsAndRangeComeBackToReportsAndNotices() throws Exception {
        Phone phone = open(screen(WriteReportActivity.class));
        phone.tap("iv_member_icon", 0);
        pickSunAndQian(phone);
        assertTrue(phone.top() instanceof WriteReportActivity);
        // The report form lists receivers, then the add-receiver cell, then the add-group cell.
        assertEquals(Arrays.asList("孙三", "钱二", "添加接收人", "添加群"), texts(phone, "tv_members_name"));
        // Index 3 is the add-group icon; choosing an existing group from the group list inserts
        // its name before that cell.
        phone.tap("iv_member_icon", 3);
        phone.tap("rl_group", 0);
        phone.waitMs(1000);
        tapText(phone, "tv_company_name_group", "项目群");
        assertEquals(Arrays.asList("孙三", "钱二", "添加接收人", "项目群", "添加群"), texts(phone, "tv_members_name"));
        // After one group, the add-group icon sits at index 4. Creating a group there names it by
        // the picked names joined with a comma, and that name is at index 3.
        phone.tap("iv_member_icon", 4);
        phone.tap("rl_create_group", 0);
        pickSunAndQian(phone);
        assertTrue(phone.top() instanceof WriteReportActivity);
        assertEquals("孙三,钱二", texts(phone, "tv_members_name").get(3));
        // The created group is stored on the servers, so it shows up in `MyGroupActivity` once
        // that list has loaded.
        phone.open(screen(MyGroupActivity.class));
        phone.waitMs(2500);
        assertTrue(texts(phone, "tv_company_name_group").contains("孙三,钱二"));

        phone.open(screen(PostNoticeActivity.class));
        phone.tap("rl_notice_range", 0);
        // In range mode the picker's header title changes, which shows the caller started it in
        // that mode.
        assertEquals("公示范围", texts(phone, "tv_head_title").get(0));
        pickSunAndQian(phone);
        assertTrue(phone.top() instanceof PostNoticeActivity);
        assertEquals("已选择2人", texts(phone, "tv_range_num").get(0));
        // Ticking every department with `chek_all` returns to the form with no confirm, and the
        // label switches from people to a count of departments.
        phone.tap("rl_notice_range", 0);
        phone.waitMs(1500);
        phone.tap("rl_zuzhijiagou", 0);
        phone.waitMs(1000);
        phone.tap("chek_all", 0);
        assertTrue(phone.top() instanceof PostNoticeActivity);
        assertEquals("已选择2个部门", texts(phone, "tv_range_num").get(0));
    }

    @Test
    public void leaderAndPerformerComeBackToTheBacklogItems() throws Exception {
        // The "id", "appAudit" and "appShow" extras are passed as the backlog screen reads them;
        // their values come from the seed data.
        Phone phone = open(screen(ProjectRegisterActivity.class).putExtra("id", "a14b8").putExtra("appAudit", "2").putExtra("appShow", "0"));
        phone.tap("act_project_register_iv_project_Leader_change", 0);
        pickSunAndQian(phone);
        assertTrue(phone.top() instanceof ProjectRegisterActivity);
        // The leader field joins the picked names, each followed by a comma, so a trailing comma
        // remains.
        assertEquals("孙三,钱二,", texts(phone, "act_project_register_tv_project_Leader").get(0));
        phone.open(screen(InMessageApplyforActivity.class).putExtra("id", "a14b4").putExtra("appAudit", "2").putExtra("appShow", "0"));
        phone.tap("act_in_message_iv_executor", 0);
        pickContact(phone, "孙三");
        assertTrue(phone.top() instanceof InMessageApplyforActivity);
        // A single pick is shown with the same trailing comma.
        assertEquals("孙三,", texts(phone, "act_in_message_executor").get(0));
    }

    @Test
    public void newChatOpensTheChatWithOnePersonAndMakesAGroupWithSeveral() throws Exception {
        Phone phone = new Phone();
        phone.login("13900014001", "123456");
        // The header's right button opens a menu, and its item 1 starts the picker for a new chat.
        phone.tap("tv_head_right", 0);
        phone.tap("trm_menu_item", 1);
        pickContact(phone, "钱二");
        assertTrue(phone.top() instanceof CustomChatActvity);
        Intent chat = phone.top().getIntent();
        // With one person picked, a one-to-one chat opens; its extras carry the type "friend" and
        // that person's id and name.
        assertEquals(Arrays.asList("friend", "a14u2", "钱二"), Arrays.asList(chat.getStringExtra("type"), chat.getStringExtra("id"), chat.getStringExtra("name")));
        phone.back();
        phone.tap("tv_head_right", 0);
        phone.tap("trm_menu_item", 1);
        // With several people picked, a group chat opens, titled with the names each followed by a
        // full-width comma.
        pickSunAndQian(phone);
        assertTrue(phone.top() instanceof CustomChatActvity);
        chat = phone.top().getIntent();
        assertEquals("group", chat.getStringExtra("type"));
        assertEquals("孙三，钱二，", phone.text("tv_head_title", 0));
        // Logging in as another member on the same `Phone` finds the group under that title, and
        // it opens with the same chat id, so the group was stored on the servers.
        phone.login("13900014003", "123456");
        phone.open(screen(MyGroupActivity.class));
        phone.waitMs(2500);
        tapText(phone, "tv_company_name_group", "孙三，钱二，");
        assertEquals(chat.getStringExtra("id"), phone.top().getIntent().getStringExtra("id"));
    }

    @Test
    public void ticksStayWithTheirPersonWhenBrowsingOtherOffices() throws Exception {
        // The "report" extra starts the picker directly, without a calling form.
        Phone phone = open(screen(SelectmemberActivity.class).putExtra("report", "report"));
        phone.waitMs(1500);
        intoTechDepartment(phone);
        tapText(phone, "tv_man_name", "钱二");
        // Leaving the department by the breadcrumb and entering it again must keep the member's
        // tick.
        phone.tap("item_subordinate_company_name", 0);
        phone.waitMs(1000);
        tapText(phone, "tv_zuzhijiagou_name", "技术部");
        phone.waitMs(1000);
        assertTrue(((Checkable) phone.find("checkbox", 0)).isChecked());
        // The other department's member shows unticked while the counter still reads 1, so ticks
        // stay with their person rather than with a row index.
        phone.back();
        tapText(phone, "tv_zuzhijiagou_name", "总部");
        phone.waitMs(1000);
        tapText(phone, "tv_zuzhijiagou_name", "市场部");
        phone.waitMs(1000);
        assertEquals(Arrays.asList("孙三"), texts(phone, "tv_man_name"));
        assertFalse(((Checkable) phone.find("checkbox", 0)).isChecked());
        assertEquals("1", texts(phone, "tv_select_num").get(0));
        // Three back presses unwind the structure levels and then leave the picker itself.
        for (int i = 0; i < 3; i++) phone.back();
        assertFalse(phone.top() instanceof SelectmemberActivity);
    }

    /** The picker's own back arrow ends its ticks as the back key does (the next picker showed them still ticked). */
    @Test
    public void ticksEndWhenThePickerIsLeftByItsArrow() throws Exception {
        Phone phone = open(screen(SelectmemberActivity.class).putExtra("report", "report"));
        phone.waitMs(1500);
        intoTechDepartment(phone);
        tapText(phone, "tv_man_name", "钱二");
        while (!(phone.top() instanceof SelectmemberActivity)) phone.back();
        phone.tap("iv_back", 0);
        // A fresh picker opened the same way must show the member unticked.
        phone.open(screen(SelectmemberActivity.class).putExtra("report", "report"));
        phone.waitMs(1500);
        intoTechDepartment(phone);
        assertFalse(((Checkable) phone.find("checkbox", 0)).isChecked());
    }
}
