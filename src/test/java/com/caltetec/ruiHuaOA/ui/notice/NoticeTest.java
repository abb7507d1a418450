/*
 * Logs in as the manager or as staff, opens the notice screen from the work tab, and checks
 * posting, reading, history, closing and push. `newNotice` fills every field of the post form
 * except its range, `range` ticks the range in the member picker, and `postNotice` combines the
 * two. Posted notices stay on the servers, so a reader who logs in afterwards on a fresh `Phone`
 * sees them, and so do later tests of the class.
 */
package com.caltetec.ruiHuaOA.ui.notice;

import android.view.View;
import android.webkit.WebView;

import com.caltetec.ruiHuaOA.Phone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notices, posted by the manager 周经理 (13900018001) and read by the staff of stubs/servers/seed/notices.json. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    @BeforeClass
    public static void servers() throws Exception {
        Phone.startServers();
    }

    /** Taps the view with that id whose text is the given one. */
    public static void tapText(Phone phone, String id, String text) throws Exception {
        // The loop has no upper bound: it ends only when a view with that text is found or when
        // `phone.text` throws.
        for (int i = 0; ; i++) {
            if (phone.text(id, i).equals(text)) {
                phone.tap(id, i);
                return;
            }
        }
    }

    /** Logs in and opens the 公告 screen from the work tab. */
    static Phone notices(String mobile) throws Exception {
        Phone phone = new Phone();
        phone.login(mobile, "123456");
        phone.tap("tv_tab_work", 0);
        // The work entry is found by its label rather than by a fixed index.
        tapText(phone, "text_work", "公告");
        phone.waitMs(1000);
        return phone;
    }

    /** As the manager, fills in a notice and ticks its range in the member picker. */
    static Phone postNotice(String title, String... people) throws Exception {
        Phone phone = newNotice(title);
        range(phone, people);
        return phone;
    }

    /** As the manager, fills in a notice but its range. */
    static Phone newNotice(String title) throws Exception {
        Phone phone = notices("13900018001");
        phone.tap("btn_post", 0);
        phone.type("et_title_postnotice", title);
        phone.type("et_content_postnotice", title + "，请相互转告");
        // Each date picker is confirmed with the value it opens with, and the notice type takes
        // the first entry offered.
        phone.tap("rl_start_time", 0);
        phone.tap("picker_sure", 0);
        phone.tap("rl_end_time", 0);
        phone.tap("picker_sure", 0);
        phone.tap("rl_notice_type", 0);
        phone.tap("text1", 0);
        return phone;
    }

    /** Ticks a notice's range in the member picker: those people of 市场部, or with none every department. */
    static void range(Phone phone, String... people) throws Exception {
        phone.tap("rl_notice_range", 0);
        phone.waitMs(1500);
        phone.tap("rl_zuzhijiagou", 0);
        phone.waitMs(1000);
        // With no names, `chek_all` ticks every department and returns straight to the form, so no
        // confirm is pressed.
        if (people.length == 0) {
            phone.tap("chek_all", 0);
            return;
        }
        tapText(phone, "tv_zuzhijiagou_name", "市场部");
        phone.waitMs(1000);
        // Each name is ticked in that department's member list, then the selection is confirmed.
        for (String name : people) tapText(phone, "tv_man_name", name);
        phone.tap("btn_confirm", 0);
    }

    @Test
    public void theUnreadNoticeOpensAndReadingItMarksItRead() throws Exception {
        Phone phone = notices("13900018004");
        // The red point marks an unread notice before it is opened.
        assertEquals(View.VISIBLE, phone.find("tv_red_point", 0).getVisibility());
        tapText(phone, "tv_notice_title", "年会通知");
        phone.waitMs(1000);
        assertEquals("发布人：周经理", phone.text("tv_faburen", 0));
        assertEquals("2人已读", phone.text("tv_read_num", 0));
        assertEquals("2人未读", phone.text("tv_not_read_num", 0));
        WebView web = (WebView) phone.find("web_view", 0);
        // The content reaches the `WebView` as HTML through `loadDataWithBaseURL`, so its bold
        // markup is kept.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<b>周五晚</b>"));
        // The attached images are counted through the image list's adapter; this notice has one.
        assertEquals(1, ((android.support.v7.widget.RecyclerView) phone.find("recy_iv", 0)).getAdapter().getItemCount());
        phone.back();
        phone.waitMs(1000);
        // Once read, the notice no longer counts as new in the list.
        assertEquals("暂无新公告", phone.text("tv_wugonggao", 0));
    }

    @Test
    public void aManagerPostsANoticeWithAPictureToDepartmentsWhoseMembersFindIt() throws Exception {
        Phone phone = newNotice("周会安排");
        // Posting without a range is refused with a toast and nothing is sent.
        phone.tap("btn_post_notice", 0);
        assertEquals("请选择公示范围", ShadowToast.getTextOfLatestToast());
        range(phone);
        assertTrue(phone.top() instanceof PostNoticeActivity);
        assertEquals("已选择2个部门", phone.text("tv_range_num", 0));
        // The image chooser's `btn_choose` leads to `phone.pick`, which supplies a file from the
        // stub server files.
        phone.tap("iv_select_img", 0);
        phone.tap("btn_choose", 0);
        phone.pick(new File("stubs/servers/files/a18_pic.png"));
        phone.tap("btn_post_notice", 0);
        phone.waitMs(2000);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof NoticeActivity);

        phone = notices("13900018003");
        tapText(phone, "tv_notice_title", "周会安排");
        phone.waitMs(1000);
        // Opening the notice counts this reader at once, giving 1 read against 3 unread among the
        // recipients.
        assertEquals("1人已读", phone.text("tv_read_num", 0));
        assertEquals("3人未读", phone.text("tv_not_read_num", 0));
        assertEquals("周会安排，请相互转告", phone.text("tv_notice_content", 0));
        assertEquals(1, ((android.support.v7.widget.RecyclerView) phone.find("recy_iv", 0)).getAdapter().getItemCount());
    }

    @Test
    public void theHistoryListsEveryNoticeOfTheCompanyNewestFirst() throws Exception {
        // With one name, the range label counts people rather than departments.
        Phone phone = postNotice("值班安排", "吴敏");
        assertEquals("已选择1人", phone.text("tv_range_num", 0));
        phone.tap("btn_post_notice", 0);
        phone.waitMs(1500);

        phone = notices("13900018004");
        // A reader outside the range does not see the notice in the current list, but the history
        // opened by `tv_head_right` does list it.
        assertFalse(phone.screen().contains("值班安排"));
        phone.tap("tv_head_right", 0);
        phone.waitMs(1000);
        assertEquals("值班安排", phone.text("tv_notice_title", 0));
        String screen = phone.screen();
        // Index order on the screen dump shows the newer notice first; the dump is also the
        // failure message.
        assertTrue(screen, screen.indexOf("值班安排") < screen.indexOf("年会通知"));
    }

    @Test
    public void aClosedNoticeLeavesEveryonesLists() throws Exception {
        Phone phone = postNotice("停电通知", "吴敏", "郑强");
        phone.tap("btn_post_notice", 0);
        phone.waitMs(1500);
        // The poster opens the history, then the notice, and the header's right button on the
        // detail closes it.
        phone.tap("tv_head_right", 0);
        phone.waitMs(1000);
        tapText(phone, "tv_notice_title", "停电通知");
        phone.waitMs(1000);
        phone.tap("tv_head_right", 0);
        phone.waitMs(1000);
        assertEquals("关闭成功", ShadowToast.getTextOfLatestToast());

        // A recipient then finds the closed notice in neither the current list nor the history.
        phone = notices("13900018002");
        assertFalse(phone.screen().contains("停电通知"));
        phone.tap("tv_head_right", 0);
        phone.waitMs(1000);
        assertFalse(phone.screen().contains("停电通知"));
    }

    @Test
    public void aNoticePushAndTheCompanysPushListOpenTheNotice() throws Exception {
        Phone phone = new Phone();
        phone.login("13900018001", "123456");
        // A pushed JSON payload with a notice type and id opens that notice's detail directly.
        phone.push("{\"type\":\"1001\",\"id\":\"a18n1\",\"state\":\"1\"}");
        phone.waitMs(1000);
        assertEquals("年会通知", phone.text("tv_title_notice_detail", 0));
        phone.back();
        // The company's entry in the info list opens its push list, where the notice is found by
        // its title.
        tapText(phone, "tv_info_title", "杭州公告科技有限公司");
        phone.waitMs(1500);
        // newest first: the seeded notice is further down once other notices and reports were sent
        for (int i = 0; i < 10 && !phone.screen().contains("年会通知"); i++) {
            phone.swipe("recy_dialog", 0, "up");
            phone.waitMs(800);
        }
        tapText(phone, "tv_title_content", "年会通知");
        phone.waitMs(1000);
        assertTrue(phone.top() instanceof NoticeDetailActivity);
        assertEquals(View.VISIBLE, phone.find("web_view", 0).getVisibility());
    }
}
