/*
 * Robolectric tests for the main screen's four tabs and the jobs behind the message, mine and work
 * tabs, run through the Phone helper against servers started once for the class. Helpers count or
 * index shown views by id name and read the "user" preferences. table() reaches into Backend's
 * data by reflection so a test can remove or restore rows behind the app; such edits are made
 * while synchronized on Phone.backend. Most tests log in as seeded accounts and tap through the
 * screens. The last one binds Adapter_apply directly without any screen.
 */
package com.caltetec.ruiHuaOA.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.caltetec.ruiHuaOA.Phone;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.ApplyHistory;
import com.caltetec.ruiHuaOA.event.Message_refreshAll;
import com.caltetec.ruiHuaOA.ui.approval.ApprovalActivity;
import com.caltetec.ruiHuaOA.ui.attendance.AttendanceActivity;
import com.caltetec.ruiHuaOA.ui.backlog.BacklogActivity;
import com.caltetec.ruiHuaOA.ui.field_sign.Field_signActivity;
import com.caltetec.ruiHuaOA.ui.login.LoginActivity;
import com.caltetec.ruiHuaOA.ui.main.mainactivity.MainActivity;
import com.caltetec.ruiHuaOA.ui.main.minefragment.Adapter_apply;
import com.caltetec.ruiHuaOA.ui.main.minefragment.JoinCompanyActivity;
import com.caltetec.ruiHuaOA.ui.main.minefragment.QrDetailActivity;
import com.caltetec.ruiHuaOA.ui.main.workfragment.WorkSettingActivity;
import com.caltetec.ruiHuaOA.ui.manage_calendars.Manage_calendarsActivity;
import com.caltetec.ruiHuaOA.ui.my_schedule.My_ScheduleActivity;
import com.caltetec.ruiHuaOA.ui.notice.NoticeActivity;
import com.caltetec.ruiHuaOA.ui.work_report.Work_ReportActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import standin.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** What the four tabs load when the main screen opens, and each job of the message, mine and work tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * Runs once before the class's tests, so all of them share the servers and the rows earlier
     * tests changed.
     */
    @BeforeClass
    public static void servers() throws Exception {
        Phone.startServers();
    }

    /** Which of the shown views with that id (from 0) shows the text. */
    private static int nth(Phone phone, String id, String text) throws Exception {
        // Only views with the matching id are counted, so the result is the index that phone.tap
        // expects for that id.
        int n = 0;
        for (View v : phone.views()) {
            if (!id.equals(phone.idName(v))) continue;
            // Assumes every view with that id is a TextView.
            if (((TextView) v).getText().toString().equals(text)) return n;
            n++;
        }
        // The failure message carries the screen dump to show what was there instead.
        throw new AssertionError("no " + id + " showing " + text + " on " + phone.screen());
    }

    private static int count(Phone phone, String id) throws Exception {
        int n = 0;
        // Returns 0 when no shown view has the id.
        for (View v : phone.views()) n += id.equals(phone.idName(v)) ? 1 : 0;
        return n;
    }

    private static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE, the same "user" file the app writes.
        return RuntimeEnvironment.getApplication().getSharedPreferences("user", 0);
    }

    /** A table of the stand-in backend, to change what it holds behind the app's back. */
    private static JsonArray table(String name) throws Exception {
        // Backend's private db field holds a JsonObject of named arrays. The array returned is the
        // live one, so removing or adding rows changes what the server answers.
        Field db = Backend.class.getDeclaredField("db");
        db.setAccessible(true);
        return ((JsonObject) db.get(Phone.backend)).getAsJsonArray(name);
    }

    @Test
    public void messageTabShowsTodayTheSignaturePunchStateAndThePushes() throws Exception {
        Phone phone = new Phone();
        phone.login("13800000001", "123456");
        // The date shown starts with today's date in yyyy-MM-dd form.
        assertTrue(phone.text("tv_time_message", 0).startsWith(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date())));
        assertEquals("“ 今天也要加油 ”", phone.text("tv_user_title_message", 0));
        // This account has no punch yet.
        assertEquals("最近打卡:无", phone.text("tv_daka_time", 0));
        assertEquals("年终总结会议安排", phone.text("tv_info_detail", 0));
        assertEquals("移动管家：新版本已发布", phone.text("tv_content", 0));
    }

    /** Leaving the main screen as soon as it shows leaves none of its tabs' refreshes behind (they ran on unbound views before). */
    @Test
    public void leavingTheMainScreenAtOnceEndsItsTabsRefreshes() throws Exception {
        Phone phone = new Phone();
        phone.open(LoginActivity.class);
        phone.type("et_account", "13900012001");
        phone.type("et_pwd", "123456");
        phone.tap("btn_login", 0);
        assertTrue(phone.waitFor(MainActivity.class, 5000));
        // Going back 500 ms after the main screen shows leaves its tab refreshes unfinished. The 3
        // s wait lets them complete, and the test needs no crash and the main screen gone.
        phone.waitMs(500);
        phone.back();
        phone.waitMs(3000);
        assertFalse(phone.top() instanceof MainActivity);
    }

    @Test
    public void aUserWithoutSignatureIsGreetedByName() throws Exception {
        Phone phone = new Phone();
        phone.login("13800000002", "654321");
        assertEquals("李四", phone.text("tv_user_title_message", 0));
    }

    @Test
    public void addressTabShowsTheJoinedCompaniesAndTheFriendRequestBadge() throws Exception {
        Phone phone = new Phone();
        phone.login("13800000001", "123456");
        phone.tap("tv_tab_addresslist", 0);
        // The address tab's badge shows one friend request.
        assertEquals("1", phone.text("ll_myfriend_msg_count", 0));
        assertEquals("示例科技有限公司", phone.text("tv_company_name", 0));
        assertEquals("总经办", phone.text("tv_department", 0));
    }

    @Test
    public void mineTabSwitchesTheCurrentCompanyAndTheWorkTabFollows() throws Exception {
        Phone phone = new Phone();
        phone.login("13800000004", "123456");
        phone.tap("tv_tab_work", 0);
        assertEquals("示例科技有限公司", phone.text("tv_head_title", 0));
        assertTrue(phone.screen().contains("\"外勤签到\""));
        phone.tap("tv_tab_mine", 0);
        assertEquals("孙七", phone.text("tv_username_person", 0));
        assertEquals("示例科技有限公司", phone.text("tv_dangqiancompany", 0));
        // Picks the second company in the switch list. The preferences then hold its id, its name
        // and "0" for isgly.
        phone.tap("rl_dangqian_company", 0);
        phone.tap("ll_company", 1);
        phone.waitMs(2000);
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("c2", app.getSharedPreferences("user", 0).getString("companyid", ""));
        assertEquals("0", app.getSharedPreferences("user", 0).getString("isgly", ""));
        assertEquals("测试贸易有限公司", app.getSharedPreferences("user", 0).getString("companyname", ""));
        phone.tap("tv_tab_work", 0);
        assertEquals("测试贸易有限公司", phone.text("tv_head_title", 0));
        // The chosen company is still current after a fresh login.
        phone.login("13800000004", "123456");
        phone.tap("tv_tab_mine", 0);
        assertEquals("测试贸易有限公司", phone.text("tv_dangqiancompany", 0));
    }

    @Test
    public void aCompanysPushesOpenPagedAndAJoinRequestRowOpensTheRequest() throws Exception {
        Phone phone = new Phone();
        phone.login("13900012001", "123456");
        phone.tap("ll_up", 0);
        phone.waitMs(2500);
        assertEquals("星河软件有限公司", phone.text("tv_head_title", 0));
        RecyclerView list = (RecyclerView) phone.find("recy_dialog", 0);
        // The first page holds 8 rows. Scrolling far past the end loads more, and the second
        // scroll followed by pump makes the request row available to nth.
        assertEquals(8, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        phone.waitMs(2000);
        assertTrue(list.getAdapter().getItemCount() > 8);
        list.scrollBy(0, 100000);
        phone.pump();
        phone.tap("tv_title_content", nth(phone, "tv_title_content", "郑阳申请加入星河软件有限公司"));
        phone.waitMs(1500);
        assertEquals("郑阳", phone.text("tv_apply_name", 0));
        assertEquals("星河软件有限公司", phone.text("tv_apply_company", 0));
    }

    @Test
    public void yiDongOpensAVersionsNotesAndKeepsItsRowsWhenARefreshFindsNone() throws Exception {
        Phone phone = new Phone();
        phone.login("13900012001", "123456");
        phone.tap("rl_yidong", 0);
        phone.waitMs(2500);
        assertEquals("移动管家：v1.2 版本说明", phone.text("tv_info_title", 1));
        // Removes every push whose type is "1" under the backend's lock, so the pull-down refresh
        // finds none and the earlier rows must stay. The finally block puts the removed rows back
        // even if the swipe fails, so later tests see the full table.
        JsonArray pushes = table("pushInfo");
        List<JsonElement> system = new ArrayList<>();
        try {
            synchronized (Phone.backend) {
                for (Iterator<JsonElement> i = pushes.iterator(); i.hasNext(); ) {
                    JsonElement p = i.next();
                    if (p.getAsJsonObject().get("type").getAsString().equals("1")) {
                        system.add(p);
                        i.remove();
                    }
                }
            }
            phone.swipe("recy_dialog", 0, "down");
            phone.waitMs(2500);
        } finally {
            synchronized (Phone.backend) {
                for (JsonElement p : system) pushes.add(p);
            }
        }
        // The second row, still shown after the empty refresh, opens the version notes.
        phone.tap("ll_up", 1);
        phone.waitMs(1500);
        assertEquals("移动管家：v1.2 版本说明", phone.text("tv_title_notice_detail", 0));
        assertEquals("新增工作台设置；修复已知问题。", phone.text("tv_notice_content", 0));
    }

    @Test
    public void withoutACompanyTheMineTabSaysSoAndAScannedCodeFilesARequest() throws Exception {
        Phone phone = new Phone();
        phone.login("13900012004", "123456");
        phone.tap("tv_tab_mine", 0);
        assertEquals("未加入企业", phone.text("tv_company", 0));
        // The scan result has three comma-separated parts; its middle one, a company name, is what
        // the request list shows at the end.
        phone.open(new Intent(RuntimeEnvironment.getApplication(), QrDetailActivity.class).putExtra("result", "a12c2,晨光物流有限公司,a12u7"));
        phone.type("prompt_input", "扫码申请");
        phone.tap("prompt_positive", 0);
        phone.waitMs(1500);
        // After the OK dialog, the request list shows the new request with its remind action.
        phone.tap("text_dialog_ok", 0);
        phone.tap("rl_guanliqiye", 0);
        phone.waitMs(2000);
        assertEquals("晨光物流有限公司", phone.text("tv_company_name", 0));
        assertEquals("提醒一下", phone.text("tv_remind", 0));
    }

    @Test
    public void aRefusedRequestIsFiledAgainAndItsManagerReminded() throws Exception {
        Phone phone = new Phone();
        phone.login("13900012003", "123456");
        phone.tap("tv_tab_mine", 0);
        phone.tap("rl_guanliqiye", 0);
        phone.waitMs(2000);
        // nth finds the refused row's reapply button. After reapplying, the row's action becomes
        // remind, and tapping it gives a toast naming the manager.
        phone.tap("tv_remind", nth(phone, "tv_remind", "再次申请"));
        phone.type("prompt_input", "我有三年调度经验");
        phone.tap("prompt_positive", 0);
        phone.waitMs(1000);
        phone.back();
        phone.tap("rl_guanliqiye", 0);
        phone.waitMs(2000);
        assertEquals("晨光物流有限公司", phone.text("tv_company_name", 0));
        assertEquals("提醒一下", phone.text("tv_remind", 0));
        phone.tap("tv_remind", 0);
        phone.waitMs(1000);
        assertEquals("已提醒卫雪审核", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyRequestListOnReturnKeepsTheRowsThatTapsRead() throws Exception {
        Phone phone = new Phone();
        phone.login("13900012005", "123456");
        phone.tap("tv_tab_mine", 0);
        phone.tap("rl_guanliqiye", 0);
        phone.waitMs(2000);
        // JoinCompanyActivity is opened on top so that its list reloads on the way back. Removing
        // row a12r3 under the lock makes that reload return no rows, and the rows shown earlier
        // must remain for the tap to read.
        phone.open(JoinCompanyActivity.class);
        synchronized (Phone.backend) {
            table("joinApply").remove(byId(table("joinApply"), "a12r3"));
        }
        phone.back();
        phone.waitMs(2000);
        phone.tap("tv_remind", 0);
        // The remaining row's action opens the apply prompt with its confirm label.
        assertEquals("确认申请", phone.text("prompt_positive", 0));
    }

    private static JsonElement byId(JsonArray rows, String id) {
        // Returns the first row with that id, or null if none has it.
        for (JsonElement e : rows) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e;
        }
        return null;
    }

    @Test
    public void leavingACompanyFromItsInfoMovesTheTabsToTheOtherOne() throws Exception {
        Phone phone = new Phone();
        phone.login("13900012002", "123456");
        phone.tap("tv_tab_mine", 0);
        phone.tap("rl_guanliqiye", 0);
        phone.waitMs(2000);
        phone.tap("ll_hadjoin", 0);
        phone.waitMs(1500);
        assertEquals("星河软件有限公司", phone.text("tv_info_name", 0));
        phone.tap("iv_qr_code", 0);
        // The tapped code opens a second, larger copy, so two views with that id are shown until
        // back closes it.
        assertEquals("the code opens above the screen", 2, count(phone, "iv_qr_code"));
        phone.back();
        phone.tap("tv_exit_company", 0);
        phone.waitMs(2500);
        // After leaving, one joined company remains in the list.
        assertEquals(phone.screen(), 1, count(phone, "ll_hadjoin"));
        phone.back();
        phone.waitMs(2500);
        // The mine tab's current company and the work tab's title both move to the remaining
        // company.
        assertEquals("晨光物流有限公司", phone.text("tv_dangqiancompany", 0));
        phone.tap("tv_tab_work", 0);
        assertEquals("晨光物流有限公司", phone.text("tv_head_title", 0));
    }

    /** Counts the posts that tell the tabs to drop the current company. */
    public static class Refreshes {
        /**
         * Incremented by each event while registered; the test reads it only after unregistering.
         */
        int count;

        /**
         * EventBus calls this public method for each Message_refreshAll posted while the object is
         * registered.
         */
        @Subscribe
        public void on(Message_refreshAll event) {
            count++;
        }
    }

    @Test
    public void theManagerCannotLeaveAndTheTabsKeepTheCompany() throws Exception {
        Phone phone = new Phone();
        phone.login("13900012001", "123456");
        phone.tap("tv_tab_mine", 0);
        phone.tap("rl_guanliqiye", 0);
        phone.waitMs(2000);
        phone.tap("ll_hadjoin", 0);
        phone.waitMs(1000);
        // Registered only around the exit tap. The finally block unregisters it from the default
        // bus even if the tap fails, so later tests are not affected.
        Refreshes refreshes = new Refreshes();
        EventBus.getDefault().register(refreshes);
        try {
            phone.tap("tv_exit_company", 0);
            phone.waitMs(1500);
        } finally {
            EventBus.getDefault().unregister(refreshes);
        }
        assertEquals("企业管理员不能退出企业", ShadowToast.getTextOfLatestToast());
        // No refresh is posted for a refused exit, and the stored company id stays the same.
        assertEquals(0, refreshes.count);
        assertEquals("a12c1", prefs().getString("companyid", ""));
    }

    @Test
    public void aSearchedCompanysManagerOpensTheRequestFromThePushList() throws Exception {
        Phone phone = new Phone();
        phone.login("13900012003", "123456");
        phone.tap("tv_tab_mine", 0);
        phone.tap("rl_jiaruqiye", 0);
        phone.tap("btn_join_company", 0);
        // An empty name is refused with a toast before any search.
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());
        phone.type("et_input_invitecode", "星河");
        phone.tap("btn_join_company", 0);
        phone.waitMs(1500);
        assertEquals("星河软件有限公司", phone.text("tv_company_name", 0));
        phone.tap("tv_apply", 0);
        phone.type("prompt_input", "应聘测试岗位");
        phone.tap("prompt_positive", 0);
        phone.waitMs(1500);
        phone.tap("text_dialog_ok", 0);
        // A second request to the same company is refused with the pending toast. The manager's
        // request detail then shows the first reason, not the second.
        phone.tap("tv_apply", 0);
        phone.type("prompt_input", "再问一次");
        phone.tap("prompt_positive", 0);
        phone.waitMs(1500);
        assertEquals("已申请加入该企业，请等待审核", ShadowToast.getTextOfLatestToast());
        phone.login("13900012001", "123456");
        phone.tap("ll_up", 0);
        phone.waitMs(2500);
        phone.tap("ll_dialog", 0);
        phone.waitMs(1500);
        assertEquals("郑阳", phone.text("tv_apply_name", 0));
        assertEquals("应聘测试岗位", phone.text("tv_apply_reason", 0));
    }

    @Test
    public void myInfoEditsAreSavedAndShownAndThePhotoComesFromTheBackend() throws Exception {
        Phone phone = new Phone();
        phone.login("13900012006", "123456");
        phone.tap("tv_tab_mine", 0);
        phone.tap("iv_usericon_person", 0);
        phone.waitMs(1000);
        // Each triple is the row to tap, the text to type and the view that must then show it. The
        // header's right button saves, and the 1.5 s wait lets the reply arrive.
        for (String[] edit : new String[][]{{"rl_user_name", "褚清风", "tv_user_name"},
                {"rl_user_mail", "qingfeng@example.com", "tv_user_mail"}, {"rl_user_sign", "一路向前", "tv_user_sign"}}) {
            phone.tap(edit[0], 0);
            phone.type("et_change_info", edit[1]);
            phone.tap("tv_head_right", 0);
            phone.waitMs(1500);
            assertEquals(edit[1], phone.text(edit[2], 0));
        }
        phone.tap("rl_user_sex", 0);
        // The first choice in the sheet is shown as female.
        phone.tap("btn_choose", 0);
        phone.waitMs(1500);
        assertEquals("女", phone.text("tv_user_sex", 0));
        phone.tap("rl_user_icon", 0);
        phone.tap("btn_choose", 0);
        File face = File.createTempFile("face", ".png");
        face.deleteOnExit();
        // A 40 by 40 black PNG in a temp file is picked as the photo; deleteOnExit removes the
        // file when the JVM ends.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", face);
        phone.pick(face);
        phone.waitMs(2000);
        phone.tap("iv_back", 0);
        phone.waitMs(2000);
        assertEquals("褚清风", phone.text("tv_username_person", 0));
        // The stored icon must be a URL under the backend's base URL with "/f/" swapped for
        // "/files/". The stored value is the failure message.
        assertTrue(prefs().getString("userIcon", ""), prefs().getString("userIcon", "").startsWith(Phone.backend.baseUrl().replace("/f/", "/files/")));
    }

    @Test
    public void eachModuleCellOpensItsScreen() throws Exception {
        Phone phone = new Phone();
        phone.login("13900012001", "123456");
        phone.tap("tv_tab_work", 0);
        // The screens follow the grid cells' order. Each tap must open its screen, and back
        // returns to the grid before the next tap.
        Class<?>[] screens = {NoticeActivity.class, AttendanceActivity.class, Work_ReportActivity.class, My_ScheduleActivity.class,
                ApprovalActivity.class, Field_signActivity.class, Manage_calendarsActivity.class, BacklogActivity.class};
        for (int i = 0; i < screens.length; i++) {
            phone.tap("text_work", i);
            assertTrue(phone.top().toString(), screens[i].isInstance(phone.top()));
            phone.waitMs(1000);
            phone.back();
        }
    }

    @Test
    public void theManagersModuleChoiceIsSavedAndTheGridFollowsWhileOthersSeeSix() throws Exception {
        Phone phone = new Phone();
        phone.login("13900012007", "123456");
        phone.tap("tv_tab_work", 0);
        phone.tap("tv_head_right", 0);
        phone.waitMs(1500);
        // A manager sees 7 modules. Unchecking the first one and saving removes the notice module
        // from the grid, while approval stays.
        assertEquals(7, count(phone, "item_checkbox_work"));
        phone.tap("item_checkbox_work", 0);
        phone.tap("tv_head_right", 0);
        phone.waitMs(2000);
        assertFalse(phone.screen().contains("\"公告\""));
        assertTrue(phone.screen().contains("\"审批\""));
        // An account in another company still has the notice module, sees 6 boxes, and saving
        // leaves it on the settings screen.
        phone.login("13900012006", "123456");
        phone.tap("tv_tab_work", 0);
        assertTrue("another company keeps its modules", phone.screen().contains("\"公告\""));
        phone.tap("tv_head_right", 0);
        phone.waitMs(1500);
        assertEquals(6, count(phone, "item_checkbox_work"));
        phone.tap("tv_head_right", 0);
        phone.waitMs(1500);
        assertTrue("only a manager saves", phone.top() instanceof WorkSettingActivity);
        phone.back();
        // With isgly removed from the preferences, the settings screen also shows 6 boxes.
        prefs().edit().remove("isgly").commit();
        phone.open(WorkSettingActivity.class);
        phone.waitMs(1500);
        assertEquals(6, count(phone, "item_checkbox_work"));
    }

    /**
     * Raw types let the test call the generic adapter methods with a plain ViewHolder.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Test
    public void aRequestRowBoundAfterAnAcceptedOneShowsItsButton() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Adapter_apply apply = new Adapter_apply(app);
        // Two request rows, with statuses "3" and "4".
        apply.setData(new Gson().fromJson("{\"body\":{\"data\":[{\"status\":\"3\"},{\"status\":\"4\"}]}}", ApplyHistory.class));
        RecyclerView.Adapter adapter = apply;
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        // Binding row 0 and then row 1 into the same holder, as recycling does, checks that row
        // 1's bind makes tv_remind visible whatever row 0 left it as.
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.tv_remind).getVisibility());
    }
}
