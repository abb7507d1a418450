/*
 * Drives the approval module end to end through a shared phone helper that logs in, taps views by
 * id, types, swipes, sends pushes and reads what is on screen. Small static helpers chain
 * together. hub logs in and opens the hub, list opens one of its lists, pick ticks people in the
 * member picker, and submit sends a form and returns the id of the request it opened. leave
 * strings these into one submitted leave request. Each test then switches accounts to approve,
 * refuse, copy, remind or withdraw, and checks states, badges and toasts as each account sees
 * them.
 */
package com.caltetec.ruiHuaOA.ui.approval;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltetec.ruiHuaOA.Phone;
import com.caltetec.ruiHuaOA.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Requests of the five kinds made by 赵一 (13900015001), passed on by the approvers 钱二 (…002) and 孙三
 * (…003) and copied to 周四 (…004); 吴五 (…005) and 郑六 (…006) see the hub's request; 郑六 approves one other.
 * Every test leaves nothing waiting for 孙三 or 郑六.
 * People are picked as the member picker gives them: 赵一's contacts are 钱二, 孙三, 周四, 吴五, 郑六 in
 * that order, 钱二's are 赵一, 孙三, 周四.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalTest {
    @BeforeClass
    public static void servers() throws Exception {
        // Runs once before any test, so every test uses the same servers and sees what earlier
        // tests stored; that is why the tests must not leave requests waiting for the two accounts
        // the class comment names.
        Phone.startServers();
    }

    /** Logs in and opens the approval hub from the work tab's tile. */
    private static void hub(Phone phone, String mobile) throws Exception {
        phone.login(mobile, "123456");
        phone.open(ApprovalActivity.class);
        // Gives the hub time to load its badges before a caller reads or taps anything.
        phone.waitMs(500);
    }

    /** Opens a list of the hub (rl_apply, rl_sp, rl_copy) and lets it load. */
    private static void list(Phone phone, String tile) throws Exception {
        phone.tap(tile, 0);
        // The long wait lets the list's network load finish before rows are counted or tapped.
        phone.waitMs(2500);
    }

    /** Picks people in the member picker opened from the nth add cell, as a user ticks the contacts' rows. */
    private static void pick(Phone phone, int addCell, int... rows) throws Exception {
        phone.tap("iv_member_icon", addCell);
        phone.waitMs(800);
        // Rows are positions in the picker's contact list, so the order in the class comment
        // decides who is picked; row 0 of the applicant's picker is the first contact.
        for (int row : rows) phone.tap("checkbox", row);
        phone.tap("btn_confirm", 0);
    }

    /**
     * Opens the start picker and the end picker and accepts each one's default, so the form gets
     * both times without typing any.
     */
    private static void times(Phone phone) throws Exception {
        phone.tap("rl_start_time", 0);
        phone.tap("picker_sure", 0);
        phone.tap("rl_end_time", 0);
        phone.tap("picker_sure", 0);
    }

    /** Submits the form on top and returns the new request's id from the detail it opens. */
    private static String submit(Phone phone) throws Exception {
        phone.tap("btn_submit_approval", 0);
        // The screen dump is the assertion message, so a failed submit shows what was on screen
        // instead of the detail.
        assertTrue(phone.screen(), phone.waitFor(SpApplyDetailActivity.class, 5000));
        phone.waitMs(800);
        // The detail screen's launching intent carries the new request's id; a push test later
        // sends it back to open the same request.
        return phone.top().getIntent().getStringExtra("approvalId");
    }

    /** 赵一 asks for a day's leave, to the approvers and CC people at those rows of the picker. */
    private static String leave(Phone phone, int[] approvers, int... cc) throws Exception {
        hub(phone, "13900015001");
        phone.tap("ll_leave", 0);
        return leaveForm(phone, approvers, cc);
    }

    /** Fills and submits the leave form on top. */
    private static String leaveForm(Phone phone, int[] approvers, int... cc) throws Exception {
        phone.tap("rl_leave_type", 0);
        phone.tap("queding", 0);
        times(phone);
        phone.type("et_tianshu_leave", "1");
        phone.type("et_hour_leave", "8");
        phone.type("et_leave_reason", "家中有事");
        pick(phone, 0, approvers);
        // The CC add cell comes after every picked approver plus the approvers' own add cell. For
        // one approver, cells 0 and 1 are taken, so the CC add cell is index 2; for two approvers
        // it is index 3, as the leave form test taps directly.
        if (cc.length > 0) pick(phone, approvers.length + 1, cc);
        return submit(phone);
    }

    private static File photo() throws Exception {
        // Writes a real 4×4 JPEG to a temp file so the gallery and camera pickers get an actual
        // image to upload.
        File f = File.createTempFile("photo", ".jpg");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", f);
        return f;
    }

    /** The states of the rows in a tab of 我审批的 (NotDealFragment waits for me, DealFragment was handled by me), comma-joined. */
    private static String states(Phone phone, Class<? extends Fragment> tab) {
        StringBuilder sb = new StringBuilder();
        // Only the fragment of the requested class is read, because the pager holds the waiting
        // tab and the handled tab side by side.
        for (Fragment f : ((FragmentActivity) phone.top()).getSupportFragmentManager().getFragments()) {
            if (!tab.isInstance(f)) continue;
            RecyclerView list = (RecyclerView) f.getView().findViewById(R.id.recy_hadread);
            // A hidden list, shown when the tab has no rows, adds nothing, so an empty tab yields
            // "" and one row yields its state alone, with no commas.
            for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
                TextView state = (TextView) list.getChildAt(i).findViewById(R.id.tv_apply_state);
                sb.append(i == 0 ? "" : ",").append(state.getText());
            }
        }
        return sb.toString();
    }

    /** Opens the first request of the list on top and agrees to it. */
    private static void agreeFirst(Phone phone) throws Exception {
        phone.tap("ll_item", 0);
        phone.waitMs(800);
        phone.tap("btn_agree", 0);
        phone.waitMs(800);
    }

    /** Whether the work tab's tile of that name shows its red dot. */
    private static boolean dot(Phone phone, String tile) throws Exception {
        phone.tap("tv_tab_work", 0);
        int i = 0;
        while (!phone.text("text_work", i).equals(tile)) i++;
        // The dot is a sibling of the label, so it is looked up through the label's parent rather
        // than by its own index.
        return ((View) phone.find("text_work", i).getParent()).findViewById(R.id.item_iv_work).isShown();
    }

    @Test
    public void theWorkTabsApprovalTileShowsItsDotWhileARequestWaits() throws Exception {
        Phone phone = new Phone();
        // Approver row 1 is the second contact, the account that logs in next, so only that
        // account has the request waiting.
        leave(phone, new int[]{1});
        phone.login("13900015003", "123456");
        assertTrue(dot(phone, "审批"));
        assertFalse(dot(phone, "考勤打卡"));
        phone.open(ApprovalActivity.class);
        list(phone, "rl_sp");
        agreeFirst(phone);
        // Logging in again rebuilds the work tab, so the dot is read from fresh data after the
        // agree.
        phone.login("13900015003", "123456");
        assertFalse(dot(phone, "审批"));
    }

    @Test
    public void handledByMeShowsAnApprovedRequestOnRefreshAfterItOpenedEmpty() throws Exception {
        Phone phone = new Phone();
        // Row 4 is the fifth contact, the account that opens the hub next.
        leave(phone, new int[]{4});
        hub(phone, "13900015006");
        list(phone, "rl_sp");
        // The handled tab starts empty for this account, which is the case the refresh must
        // recover from.
        assertEquals("", states(phone, DealFragment.class));
        agreeFirst(phone);
        phone.back();
        // Swipes the pager to the handled tab, then pulls down its second frame to refresh it.
        phone.swipe("vp_sp", 0, "left");
        phone.waitMs(1000);
        phone.swipe("test_list_view_frame", 1, "down");
        phone.waitMs(2500);
        assertEquals("审批成功", states(phone, DealFragment.class));
    }

    @Test
    public void seededRequestsOpenWithTheirFormsFromTheListAndFromAPush() throws Exception {
        Phone phone = new Phone();
        // A separate seeded account whose second list row is a business trip request.
        hub(phone, "13900016001");
        list(phone, "rl_sp");
        assertEquals("出差", phone.text("tv_apply_type", 1));
        phone.tap("ll_item", 1);
        phone.waitMs(800);
        assertEquals("北京", phone.text("tv_place", 0));
        assertEquals("5天", phone.text("tv_time_days", 0));
        // A push naming a seeded overtime request opens that request's detail directly, with no
        // tap in the list.
        phone.push("{\"type\":\"4004\",\"id\":\"a16ap3\",\"procDefKey\":\"overtime\"}");
        phone.waitMs(800);
        assertEquals("加班详情", phone.text("tv_head_title", 0));
        assertEquals("3小时", phone.text("tv_jiaban_hours", 0));
        assertEquals("版本上线", phone.text("tv_reason", 0));
    }

    @Test
    public void hubBadgesCountWhatWaitsAndWhatIsCopiedUnreadUntilItIsRead() throws Exception {
        Phone phone = new Phone();
        // One approver, at row 3, and one CC person, at row 4. The next two logins are those two
        // accounts, so each badge must count only its own kind.
        leave(phone, new int[]{3}, 4);
        hub(phone, "13900015005");
        assertEquals("1", phone.text("tv_rednum_sp", 0));
        assertFalse(phone.shown("tv_rednum_cc"));
        hub(phone, "13900015006");
        assertEquals("1", phone.text("tv_rednum_cc", 0));
        assertFalse(phone.shown("tv_rednum_sp"));
        list(phone, "rl_copy");
        assertEquals("请假", phone.text("tv_apply_type", 0));
        assertTrue(phone.shown("btn_red_point"));
        phone.tap("ll_item", 0);
        phone.waitMs(800);
        // The first back closes the detail and the second closes the list, so the hub reloads its
        // badges after the copy was read.
        phone.tap("iv_back", 0);
        phone.tap("iv_back", 0);
        phone.waitMs(800);
        assertFalse(phone.shown("tv_rednum_cc"));
    }

    @Test
    public void leaveFormSendsItsFieldsPeopleAndAGalleryPhoto() throws Exception {
        Phone phone = new Phone();
        hub(phone, "13900015001");
        phone.tap("ll_leave", 0);
        phone.tap("rl_leave_type", 0);
        phone.tap("queding", 0);
        times(phone);
        phone.type("et_tianshu_leave", "2");
        phone.type("et_hour_leave", "16");
        phone.type("et_leave_reason", "回老家");
        // Ticks rows 0 and 1, the first two contacts, as approvers; the CC pick then uses add cell
        // 3 because two approvers fill cells 0 and 1.
        pick(phone, 0, 0, 1);
        pick(phone, 3, 2);
        assertEquals("钱二", phone.text("tv_members_name", 0));
        assertEquals("周四", phone.text("tv_members_name", 3));
        phone.tap("iv_xiangji_leave", 0);
        // Chooses the gallery in the photo dialog; phone.pick then hands over the temp JPEG as the
        // chosen file.
        phone.tap("btn_choose", 0);
        phone.pick(photo());
        submit(phone);
        assertEquals("事假", phone.text("tv_leave_type", 0));
        assertEquals("2天", phone.text("tv_leave_days", 0));
        assertEquals("16小时", phone.text("tv_leave_long", 0));
        assertEquals("回老家", phone.text("tv_reason_leave", 0));
        assertEquals("业务部", phone.text("tv_department", 0));
        assertTrue("the uploaded photo", phone.shown("imgView"));
        assertEquals("钱二", phone.text("tv_name", 2));
        assertEquals("审批中", phone.text("tv_state", 1));
    }

    @Test
    public void goOutFormTakesAPhotoWithTheCamera() throws Exception {
        Phone phone = new Phone();
        hub(phone, "13900015001");
        phone.tap("ll_out", 0);
        times(phone);
        // Zero days with three hours, so the detail shows only the hours.
        phone.type("et_tianshu_out", "0");
        phone.type("et_hour_out", "3");
        phone.type("et_out_reason", "拜访客户");
        pick(phone, 0, 0);
        phone.tap("iv_xiangji_out", 0);
        phone.tap("btn_paizhao", 0);
        phone.pick(photo());
        submit(phone);
        assertEquals("外出详情", phone.text("tv_head_title", 0));
        assertEquals("3小时", phone.text("tv_out_long", 0));
        assertEquals("拜访客户", phone.text("tv_reason_out", 0));
        assertTrue("the uploaded photo", phone.shown("imgView"));
    }

    @Test
    public void businessTripFormSendsPlaceAndDays() throws Exception {
        Phone phone = new Phone();
        hub(phone, "13900015001");
        phone.tap("ll_chuchai", 0);
        times(phone);
        phone.type("et_chuchai_address", "北京");
        phone.type("et_chuchai_days", "2");
        pick(phone, 0, 0);
        submit(phone);
        assertEquals("北京", phone.text("tv_place", 0));
        assertEquals("2天", phone.text("tv_time_days", 0));
    }

    @Test
    public void overtimeFormSendsHoursAndTheHolidayChoice() throws Exception {
        Phone phone = new Phone();
        hub(phone, "13900015001");
        phone.tap("ll_jiaban", 0);
        times(phone);
        phone.type("et_jiaban_hour", "3");
        phone.tap("rl_holiday", 0);
        // After the holiday row is tapped, the same button id in the dialog that opens gives the
        // answer the detail later shows as "是".
        phone.tap("btn_paizhao", 0);
        pick(phone, 0, 0);
        submit(phone);
        assertEquals("3小时", phone.text("tv_jiaban_hours", 0));
        assertEquals("是", phone.text("tv_ishoilday", 0));
    }

    @Test
    public void sealFormSendsDepartmentHandlerDocumentAndSealKind() throws Exception {
        Phone phone = new Phone();
        hub(phone, "13900015001");
        phone.tap("ll_yongyin", 0);
        phone.waitMs(500);
        phone.tap("rl_yongyin_department", 0);
        phone.tap("queding", 0);
        // Opens the handler list and ticks its first row, which the detail then shows as the
        // handler.
        phone.tap("rl_manager", 0);
        phone.waitMs(800);
        phone.tap("checkbox", 0);
        phone.tap("rl_date", 0);
        phone.tap("picker_sure", 0);
        phone.type("et_yonyin_file", "采购合同");
        // The number of copies goes into a field whose id is shared with the leave form's hours;
        // the detail shows it with its unit, "2份".
        phone.type("et_hour_leave", "2");
        phone.tap("rl_yongyin_kind", 0);
        phone.tap("queding", 0);
        pick(phone, 0, 0);
        submit(phone);
        assertEquals("行政部", phone.text("tv_yongyin_office", 0));
        assertEquals("钱二", phone.text("tv_peoplename", 0));
        assertEquals("采购合同", phone.text("tv_yongyin_file", 0));
        assertEquals("2份", phone.text("tv_file_num", 0));
        assertEquals("公章", phone.text("tv_yongyin_type", 0));
        assertEquals("钱二", phone.text("tv_name", 2));
    }

    @Test
    public void aMissingRequiredFieldKeepsTheFormAndSendsNothing() throws Exception {
        Phone phone = new Phone();
        hub(phone, "13900015001");
        phone.tap("ll_leave", 0);
        phone.tap("rl_leave_type", 0);
        phone.tap("queding", 0);
        times(phone);
        phone.type("et_tianshu_leave", "1");
        phone.type("et_hour_leave", "8");
        // The reason and the approvers are left out, so submit must stop at validation with a
        // toast and stay on the leave form.
        phone.tap("btn_submit_approval", 0);
        phone.waitMs(500);
        assertEquals("必填项不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof LeaveActivity);
    }

    @Test
    public void anApproverFindsTheRequestWaitingWithAgreeAndRefuse() throws Exception {
        Phone phone = new Phone();
        leave(phone, new int[]{0});
        phone.login("13900015002", "123456");
        // After logging in, the message tab's first row is the push telling the approver about the
        // new request.
        assertEquals("the company's push row", "赵一的请假申请", phone.text("tv_info_detail", 0));
        phone.open(ApprovalActivity.class);
        list(phone, "rl_sp");
        assertEquals("待审批", phone.text("tv_apply_state", 0));
        phone.tap("ll_item", 0);
        phone.waitMs(800);
        assertEquals("赵一", phone.text("tv_name", 0));
        assertTrue(phone.shown("btn_agree") && phone.shown("btn_refuse"));
        // The withdraw link belongs to the applicant, so the approver must not see it.
        assertFalse(phone.shown("tv_cancel_apply_leave"));
    }

    @Test
    public void approvalsGoInTheApproversOrderAndTheLastOneEndsTheRequestApproved() throws Exception {
        Phone phone = new Phone();
        // Rows 0 and 1 make a two-step chain: the first contact approves first, then the second.
        leave(phone, new int[]{0, 1});
        hub(phone, "13900015003");
        list(phone, "rl_sp");
        // Before the first approver acts, the second one's waiting tab is empty.
        assertEquals("not yet 孙三's turn", "", states(phone, NotDealFragment.class));
        // The order matters: the second approver can only find the request after the first has
        // agreed.
        for (String approver : new String[]{"13900015002", "13900015003"}) {
            hub(phone, approver);
            list(phone, "rl_sp");
            agreeFirst(phone);
            assertEquals("已同意", ShadowToast.getTextOfLatestToast());
            assertFalse(phone.shown("btn_agree"));
        }
        // In the detail's process rows, index 1 and index 2 are the two approvers, and both must
        // read agreed.
        assertEquals("已同意", phone.text("tv_state", 1));
        assertEquals("已同意", phone.text("tv_state", 2));
        hub(phone, "13900015001");
        list(phone, "rl_apply");
        assertEquals("审批成功", phone.text("tv_apply_state", 0));
        phone.tap("ll_item", 0);
        phone.waitMs(800);
        assertFalse("no withdrawing once approved", phone.shown("tv_cancel_apply_leave"));
    }

    @Test
    public void refusingWithAReasonEndsTheRequestAndCopiesItToThePickedPeople() throws Exception {
        Phone phone = new Phone();
        leave(phone, new int[]{0, 1});
        hub(phone, "13900015002");
        list(phone, "rl_sp");
        phone.tap("ll_item", 0);
        phone.waitMs(800);
        phone.tap("btn_refuse", 0);
        phone.type("et_reson", "时间冲突");
        // In the refuse dialog the approver's own picker is used; its row 2 is the third of that
        // account's contacts, the account that checks its copy list below.
        pick(phone, 0, 2);
        phone.tap("btn_queding", 0);
        phone.waitMs(800);
        assertEquals("已拒绝：时间冲突", phone.text("tv_state", 1));
        assertFalse(phone.shown("btn_agree"));
        hub(phone, "13900015003");
        list(phone, "rl_sp");
        // A refusal ends the chain, so the second approver never gets it.
        assertEquals("a refused request goes no further", "", states(phone, NotDealFragment.class));
        hub(phone, "13900015004");
        list(phone, "rl_copy");
        assertEquals("审批失败", phone.text("tv_apply_state", 0));
        assertTrue(phone.shown("btn_red_point"));
        hub(phone, "13900015001");
        list(phone, "rl_apply");
        assertEquals("审批失败", phone.text("tv_apply_state", 0));
    }

    @Test
    public void handledByMeListsWhatTheApproverPassedOn() throws Exception {
        Phone phone = new Phone();
        leave(phone, new int[]{1});
        hub(phone, "13900015003");
        list(phone, "rl_sp");
        agreeFirst(phone);
        // Backs out of the detail and the list to the hub, then reopens the list so both tabs
        // reload after the agree.
        phone.tap("iv_back", 0);
        phone.tap("iv_back", 0);
        list(phone, "rl_sp");
        assertEquals("", states(phone, NotDealFragment.class));
        assertTrue(states(phone, DealFragment.class).startsWith("审批成功"));
        phone.tap("ll_item", 0);
        phone.waitMs(800);
        assertEquals("已同意", phone.text("tv_state", 1));
        assertFalse(phone.shown("btn_agree") || phone.shown("tv_cancel_apply_leave"));
    }

    @Test
    public void myRequestsShowTheFirstOneOnRefreshAfterTheyOpenedEmpty() throws Exception {
        Phone phone = new Phone();
        // This account has no requests of its own yet, so its list opens showing the empty view.
        hub(phone, "13900015002");
        list(phone, "rl_apply");
        assertTrue(phone.shown("tv_wugonggao"));
        // Opens the leave form directly as this account; row 0 of its picker is its first contact.
        phone.open(LeaveActivity.class);
        leaveForm(phone, new int[]{0});
        // Withdrawing at once ends the request, so nothing is left waiting for the contact it was
        // sent to.
        phone.tap("tv_cancel_apply_leave", 0);
        phone.tap("btn_queren", 0);
        phone.waitMs(800);
        phone.tap("iv_back", 0);
        // Pull-to-refresh on the already empty list must bring in the withdrawn request.
        phone.swipe("mine_view_frame", 0, "down");
        phone.waitMs(2500);
        assertFalse(phone.shown("tv_wugonggao"));
        assertEquals("已撤销", phone.text("tv_apply_state", 0));
    }

    @Test
    public void theApplicantRemindsThePendingApprover() throws Exception {
        Phone phone = new Phone();
        leave(phone, new int[]{0});
        // Backs from the new request's detail to the hub, which the applicant is still logged
        // into.
        phone.tap("iv_back", 0);
        list(phone, "rl_apply");
        phone.tap("ll_item", 0);
        phone.waitMs(800);
        phone.tap("btn_remind", 0);
        phone.waitMs(500);
        assertEquals("已提醒审批人", ShadowToast.getTextOfLatestToast());
        phone.tap("iv_back", 0);
        phone.tap("iv_back", 0);
        list(phone, "rl_apply");
        // After the reminder, the applicant's list row shows the reminded state instead of the
        // plain pending one.
        assertEquals("催办中", phone.text("tv_apply_state", 0));
    }

    @Test
    public void thePendingRequestIsWithdrawn() throws Exception {
        Phone phone = new Phone();
        leave(phone, new int[]{0});
        // The detail opened by submit still belongs to the applicant, so its withdraw link is
        // tapped straight away.
        phone.tap("tv_cancel_apply_leave", 0);
        phone.tap("btn_queren", 0);
        phone.waitMs(800);
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        assertFalse(phone.shown("tv_cancel_apply_leave"));
        assertEquals("已撤销", phone.text("tv_state", 1));
        phone.tap("iv_back", 0);
        list(phone, "rl_apply");
        assertEquals("已撤销", phone.text("tv_apply_state", 0));
    }

    @Test
    public void anApprovalPushOpensTheRequestToApprove() throws Exception {
        Phone phone = new Phone();
        String id = leave(phone, new int[]{0});
        phone.login("13900015002", "123456");
        // A push of type 4001 that carries the id returned by submit must open that same request
        // for the approver, with agree available.
        phone.push("{\"type\":\"4001\",\"id\":\"" + id + "\",\"procDefKey\":\"leave\"}");
        assertTrue(phone.waitFor(SpApplyDetailActivity.class, 3000));
        phone.waitMs(800);
        assertEquals("请假详情", phone.text("tv_head_title", 0));
        assertTrue(phone.shown("btn_agree"));
    }
}
