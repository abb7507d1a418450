/*
 * Robolectric tests of the 工作报告 flows against the seeded servers: writing day and month reports,
 * choosing recipients and groups, listing sent and received reports, and the report detail with
 * its comments. reports logs a seeded user in on a new Phone and opens one entry of the report
 * screen. group and pickQianFang choose recipients through the group list and the member picker,
 * and count reads how many items a RecyclerView holds. Because one test checks what another user
 * wrote, several tests log in as two users in turn.
 */
package com.caltetec.ruiHuaOA.ui.work_report;

import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.caltetec.ruiHuaOA.Phone;
import com.caltetec.ruiHuaOA.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static com.caltetec.ruiHuaOA.ui.notice.NoticeTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Work reports written, read and commented by the staff of stubs/servers/seed/notices.json. */
@RunWith(RobolectricTestRunner.class)
public class WorkReportTest {
    @BeforeClass
    public static void servers() throws Exception {
        Phone.startServers();
    }

    /** Logs in and taps that entry (ll_day_report, rl_my_get...) of the 工作报告 screen. */
    static Phone reports(String mobile, String entry) throws Exception {
        Phone phone = new Phone();
        phone.login(mobile, "123456");
        phone.tap("tv_tab_work", 0);
        tapText(phone, "text_work", "工作报告");
        phone.tap(entry, 0);
        phone.waitMs(2000);
        return phone;
    }

    /** Chooses the group through the add cell (the Nth iv_member_icon), ChooseQun and my groups. */
    static void group(Phone phone, int addCell, String name) throws Exception {
        phone.tap("iv_member_icon", addCell);
        phone.tap("rl_group", 0);
        phone.waitMs(1500);
        tapText(phone, "tv_company_name_group", name);
    }

    /** Ticks 钱芳 of 行政部 in the member picker and confirms there. */
    static void pickQianFang(Phone phone) throws Exception {
        // Waits between steps so that each list can load before its row is tapped.
        phone.waitMs(1500);
        phone.tap("rl_zuzhijiagou", 0);
        phone.waitMs(1000);
        tapText(phone, "tv_zuzhijiagou_name", "行政部");
        phone.waitMs(1000);
        tapText(phone, "tv_man_name", "钱芳");
        phone.tap("btn_confirm", 0);
    }

    /**
     * Counts adapter items rather than laid-out rows, so items off screen are included.
     */
    static int count(Phone phone, String list) throws Exception {
        return ((RecyclerView) phone.find(list, 0)).getAdapter().getItemCount();
    }

    @Test
    public void aMonthlyReportGoesWithPicturesAndAFileToItsGroupOnceItHasRecipients() throws Exception {
        Phone phone = reports("13900018002", "ll_month_report");
        // With nothing typed, the first check is on the work content, before recipients.
        phone.tap("btn_submit", 0);
        assertEquals("请输入工作内容", ShadowToast.getTextOfLatestToast());
        phone.type("et_input_content", "完成季度回款");
        phone.type("et_input_plan", "开拓两家新客户");
        phone.type("et_input_remark", "需要市场部支持");
        phone.tap("btn_submit", 0);
        assertEquals("请选择接收人或接收群", ShadowToast.getTextOfLatestToast());
        // The test expects 备忘群 alone not to count as a recipient, so the report is refused again
        // and the writing screen stays.
        group(phone, 1, "备忘群");
        phone.tap("btn_submit", 0);
        phone.waitMs(1000);
        assertEquals("请选择接收人或接收群", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof WriteReportActivity);

        // The chosen group now sits in cell 1, so the add cell is at index 2.
        group(phone, 2, "市场群");
        phone.tap("iv_select_pic_report", 0);
        phone.tap("btn_choose", 0);
        phone.pick(new File("stubs/servers/files/a18_pic.png"));
        // The picture is copied under a .jpeg name into external storage so that the file browser
        // lists it as the second attachment.
        File plan = new File(Environment.getExternalStorageDirectory(), "plan.jpeg");
        Files.copy(new File("stubs/servers/files/a18_pic.png").toPath(), plan.toPath());
        phone.tap("iv_select_pic_plan", 0);
        phone.tap("btn_file", 0);
        tapText(phone, "text1", "plan.jpeg");
        assertEquals("plan.jpeg", phone.text("tv_file_name", 1));
        // The attachment's icon must not be the generic file icon, which means the image file is
        // shown with a preview.
        Drawable shown = ((ImageView) phone.find("fiv", 1)).getDrawable();
        assertNotEquals(R.drawable.icon_fujian_file, shadowOf(shown).getCreatedFromResId());
        phone.tap("btn_submit", 0);
        phone.waitMs(3000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof Work_ReportActivity);

        // The second account is expected to belong to 市场群, so the report appears among the reports
        // it received.
        phone = reports("13900018003", "rl_my_get");
        tapText(phone, "tv_today_summary", "完成季度回款");
        phone.waitMs(1500);
        assertEquals("吴敏", phone.text("tv_user_name_post", 0));
        assertEquals("开拓两家新客户", phone.text("tv_today_summary2", 0));
        // Two images are expected: the picked picture and the .jpeg attachment.
        assertEquals(2, count(phone, "recy_image"));
    }

    @Test
    public void aGroupCreatedInTheMemberPickerIsChosenAndThenListedInMyGroups() throws Exception {
        Phone phone = reports("13900018003", "ll_day_report");
        // Index 1 opens the group choice, where a new group is created from the member picker.
        phone.tap("iv_member_icon", 1);
        phone.tap("rl_create_group", 0);
        pickQianFang(phone);
        phone.waitMs(1500);
        assertTrue(phone.top() instanceof WriteReportActivity);
        // The created group is expected to show under the name of its one member.
        assertEquals("钱芳", phone.text("tv_members_name", 1));
        group(phone, 2, "市场群");
        assertEquals("市场群", phone.text("tv_members_name", 1));
        // Finding the created group by that member's name in my groups shows that it was saved
        // there.
        group(phone, 2, "钱芳");
        assertEquals("钱芳", phone.text("tv_members_name", 1));
    }

    @Test
    public void sentAndReceivedReportsFilterByKindAndShowTheUnreadDot() throws Exception {
        Phone phone = reports("13900018003", "ll_day_report");
        phone.type("et_input_content", "拜访老客户");
        // Index 0 is the person add cell, filled here through the member picker without any group.
        phone.tap("iv_member_icon", 0);
        pickQianFang(phone);
        assertEquals("钱芳", phone.text("tv_members_name", 0));
        phone.tap("btn_submit", 0);
        phone.waitMs(1500);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        phone.tap("rl_my_post", 0);
        phone.waitMs(2000);
        String screen = phone.screen();
        // The other text belongs to a seeded weekly report of the same user; the screen dump
        // serves as the failure message.
        assertTrue(screen, screen.contains("拜访老客户") && screen.contains("走访三家客户"));
        // This filter keeps only day reports under rb_dayreport and only weekly ones under
        // rb_weekreport.
        phone.tap("iv_head_right", 0);
        phone.tap("rb_dayreport", 0);
        phone.waitMs(1000);
        screen = phone.screen();
        assertTrue(screen, screen.contains("拜访老客户") && !screen.contains("走访三家客户"));
        phone.tap("iv_head_right", 0);
        phone.tap("rb_weekreport", 0);
        phone.waitMs(1000);
        screen = phone.screen();
        assertTrue(screen, !screen.contains("拜访老客户") && screen.contains("走访三家客户"));

        // The recipient must see the new report first, with its unread dot shown.
        phone = reports("13900018004", "rl_my_get");
        assertEquals("拜访老客户", phone.text("tv_today_summary", 0));
        assertEquals(View.VISIBLE, phone.find("btn_red_point", 0).getVisibility());
    }

    @Test
    public void theDetailShowsBothFileGridsAndOpeningItMarksItRead() throws Exception {
        Phone phone = reports("13900018001", "rl_my_get");
        tapText(phone, "tv_today_summary", "走访三家客户");
        phone.waitMs(1500);
        // This seeded weekly report is expected to carry one item in each of the two file grids.
        assertEquals("周报", phone.text("tv_head_title", 0));
        assertEquals("郑强", phone.text("tv_user_name_post", 0));
        assertEquals("整理报价单", phone.text("tv_today_summary2", 0));
        assertEquals(1, count(phone, "recy_image"));
        assertEquals(1, count(phone, "recy_image2"));
        phone.back();
        // After a pushed message of type 3002 for report a18w1, the row is expected to name the
        // user who just opened the report as its reader.
        phone.push("{\"type\":\"3002\",\"id\":\"a18w1\",\"typeName\":\"周报\"}");
        phone.waitMs(1500);
        assertEquals("走访三家客户", phone.text("tv_today_summary", 0));
        assertEquals("周经理", phone.text("tv_reader_name", 0));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCommentAndAReplyNameTheirTargetsAndOnesOwnCommentTakesNoReply() throws Exception {
        Phone phone = reports("13900018001", "rl_my_get");
        tapText(phone, "tv_today_summary", "走访三家客户");
        phone.waitMs(1500);
        // This account's comment gives the author, who logs in next, a comment to reply to.
        phone.type("et_comment", "收到");
        phone.tap("btn_send_comment", 0);
        phone.waitMs(1000);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        phone = reports("13900018003", "rl_my_post");
        tapText(phone, "tv_today_summary", "走访三家客户");
        phone.waitMs(1500);
        // Tapping the first commenter's name turns the box into a reply to them, as its hint
        // shows.
        tapText(phone, "tv_comment_name", "周经理");
        assertEquals("回复：周经理", ((android.widget.EditText) phone.find("et_comment", 0)).getHint().toString());
        phone.type("et_comment", "好的");
        phone.tap("btn_send_comment", 0);
        phone.waitMs(1000);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        // The reply is the second entry and names the first commenter as its target.
        assertEquals("周经理", phone.text("tv_comment_name2", 1));
        tapText(phone, "tv_comment_name", "周经理");
        // The second name is the logged-in author's own, and replying to oneself is refused, so
        // the box then sends a plain comment.
        tapText(phone, "tv_comment_name", "郑强");
        assertEquals("不能回复自己哦", ShadowToast.getTextOfLatestToast());
        phone.type("et_comment", "另外补充一句");
        phone.tap("btn_send_comment", 0);
        phone.waitMs(1000);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("另外补充一句", phone.text("tv_comment_content", 2));
        // Splitting the screen dump on tv_huifu and subtracting one counts the reply markers,
        // which must stay at one.
        assertEquals(1, phone.screen().split("tv_huifu").length - 1);
    }
}
