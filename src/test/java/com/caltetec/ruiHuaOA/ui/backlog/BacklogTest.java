/*
 * Robolectric tests of the approval backlog for one reviewer: the paged list and its refresh,
 * search, and the approval screens for each kind of item. review logs in and calls open, which
 * sends a JSON push carrying type, id, procDefKey and appShow, then waits for the screen. A
 * decision is made through push 7002 or 7003. Reopening the same id with 7001 shows the item
 * read-only, so a test can check what the decision stored. pick drives the member picker, which
 * has to be on top already. All tests share the servers started once for the class.
 */
package com.caltetec.ruiHuaOA.ui.backlog;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caltetec.ruiHuaOA.Phone;
import com.caltetec.ruiHuaOA.ui.main.addresslistfragment.SelectmemberActivity;
import com.caltetec.ruiHuaOA.ui.main.messagefragment.CompanyDialogActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The backlog of 13900017001 (one item of each kind, stubs/servers/seed/backlog.json): list, search and review. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class BacklogTest {
    @BeforeClass
    public static void servers() throws Exception {
        // Runs once before any test in the class.
        Phone.startServers();
    }

    /** Logs in the reviewer and opens an item as its push (7001 view, 7002 approve, 7003 approve with extra values) does. */
    private static Phone review(String push, String id, String kind, String appShow) throws Exception {
        Phone phone = new Phone();
        phone.login("13900017001", "123456");
        open(phone, push, id, kind, appShow);
        return phone;
    }

    private static void open(Phone phone, String push, String id, String kind, String appShow) throws Exception {
        // The payload is built by string joining, so none of the values may contain a double
        // quote.
        phone.push("{\"type\":\"" + push + "\",\"id\":\"" + id + "\",\"procDefKey\":\"" + kind + "\",\"appShow\":\"" + appShow + "\"}");
        // Leaves time for the pushed screen to load its detail before the caller reads it.
        phone.waitMs(1500);
    }

    /** Ticks people in the member picker's 组织架构: pairs of a department's row (总经办, 工程部, 财务部) and a person's row in it. */
    private static void pick(Phone phone, int... departmentAndPerson) throws Exception {
        // Precondition: the caller has already opened the picker by tapping a change icon.
        assertTrue(phone.top() instanceof SelectmemberActivity);
        phone.waitMs(1000);
        phone.tap("rl_zuzhijiagou", 0);
        phone.waitMs(1000);
        // The arguments are read in pairs, department index then person index. For example,
        // pick(phone, 1, 1, 2, 0) ticks person 1 of department 1 and then person 0 of department
        // 2. An odd count of arguments fails at index i + 1.
        for (int i = 0; i < departmentAndPerson.length; i += 2) {
            // From the second pair on, back returns from a person list to the department list
            // before the next department is tapped.
            if (i > 0) phone.back();
            phone.tap("tv_zuzhijiagou_name", departmentAndPerson[i]);
            phone.waitMs(1000);
            phone.tap("tv_man_name", departmentAndPerson[i + 1]);
        }
        // Confirming closes the picker and hands the ticked people to the approval screen.
        phone.tap("btn_confirm", 0);
        phone.waitMs(1000);
    }

    /** Leaving while the next page waits to load leaves nothing behind (the load ran on the unbound list before). */
    @Test
    public void leavingBeforeTheNextPageLoadsEndsItsLoad() throws Exception {
        Phone phone = new Phone();
        phone.login("13900017001", "123456");
        phone.open(BacklogActivity.class);
        phone.waitMs(2500);
        // The upward swipe starts the next-page load, and back follows at once, while that load is
        // still pending.
        phone.swipe("act_business_manage_view_frame", 0, "up");
        phone.back();
        phone.waitMs(1500);
        // After the wait the backlog screen is no longer on top, so the pending load did not keep
        // it open.
        assertFalse(phone.top() instanceof BacklogActivity);
    }

    @Test
    public void theListPagesAndTheSearchOpensAnItemWhosePassIsKept() throws Exception {
        Phone phone = new Phone();
        phone.login("13900017001", "123456");
        phone.open(BacklogActivity.class);
        phone.waitMs(2500);
        RecyclerView list = (RecyclerView) phone.find("act_business_manage_rv", 0);
        // The first page holds 10 items.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("城东污水处理厂监理合同申请", phone.text("item_backlog_type_headline", 0));
        assertEquals("待审批", phone.text("item_backlog_state", 0));
        for (int i = 0; i < 5; i++) {
            phone.swipe("act_business_manage_view_frame", 0, "up");
            phone.waitMs(1500);
        }
        // Five more swipes bring the total to 18, so after the 10 of the first page there were
        // only 8 more.
        assertEquals(18, list.getAdapter().getItemCount());
        phone.swipe("act_business_manage_view_frame", 0, "up");
        // Once the end is reached, another swipe shows no loading text.
        assertFalse("the end is not asked for again", phone.screen().contains("加载中..."));

        list.scrollToPosition(0);
        // Scrolling to the top first lets the downward swipe act as a refresh rather than a
        // scroll.
        phone.swipe("act_business_manage_view_frame", 0, "down");
        phone.waitMs(2500);
        phone.tap("item_backlog_type_headline", 4);
        // Item 4 is one the app cannot handle, so tapping it only shows the no-permission toast.
        // After the next refresh its state reads as signed for.
        assertEquals("无操作权限请在PC端操作", ShadowToast.getTextOfLatestToast());
        phone.swipe("act_business_manage_view_frame", 0, "down");
        phone.waitMs(2500);
        assertEquals("已签收", phone.text("item_backlog_state", 4));

        phone.tap("tv_head_right", 0);
        phone.waitMs(1000);
        phone.tap("act_backlog_search_type", 0);
        // Chooses option 1 of the type spinner, whose dropdown rows use the platform id text1.
        phone.tap("text1", 1);
        phone.type("act_backlog_search_keyword", "污水");
        phone.tap("act_backlog_search_but", 0);
        phone.waitMs(1000);
        assertEquals(1, ((RecyclerView) phone.find("act_backlog_search_rv", 0)).getAdapter().getItemCount());
        phone.tap("item_backlog_type_headline", 0);
        phone.waitMs(1000);
        assertEquals("RH-HT-2026-118", phone.text("act_contract_applyfor_tv_contract_number", 0));
        assertEquals("2026-12-01", phone.text("act_contract_applyfor_tv_contract_take_effect_data", 0));
        phone.tap("item_backlog_text_one", 2);
        // Tapping attachment row 2 sends an intent outside the app. Its data ends with src=
        // followed by the encoded file URL, made from the backend base URL with /f/ swapped for
        // /files/.
        assertTrue(phone.outside.getDataString().endsWith("src=" + Uri.encode(Phone.backend.baseUrl().replace("/f/", "/files/") + "a17-contract.docx")));
        phone.tap("act_contract_applyfor_but_pass", 0);
        phone.waitMs(1500);
        assertEquals("审批已通过", ShadowToast.getTextOfLatestToast());
        // After the pass, the search result row shows the approved state without a new search.
        assertEquals("已审批", phone.text("item_backlog_state", 0));

        phone.type("act_backlog_search_keyword", "没有这样的标题");
        phone.tap("act_backlog_search_but", 0);
        phone.waitMs(1000);
        // A search that finds nothing shows a toast.
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());

        // Opens the company's message screen directly with its id and name extras. It should now
        // list the approval just made.
        phone.open(new Intent(phone.top(), CompanyDialogActivity.class).putExtra("companyId", "a17c1").putExtra("companyName", "瑞和工程咨询有限公司"));
        phone.waitMs(2000);
        assertTrue(phone.screen().contains("\"合同申请：城东污水处理厂监理合同申请\""));
        assertTrue(phone.screen().contains("\"赵敏 已通过\""));
        phone.tap("tv_title_type", 0);
        // The row's title can be tapped, but no new screen opens.
        assertTrue("the row opens no approval detail", phone.top() instanceof CompanyDialogActivity);
    }

    @Test
    public void aUserWithNothingToReviewIsToldSo() throws Exception {
        Phone phone = new Phone();
        phone.login("13900017003", "123456");
        phone.open(BacklogActivity.class);
        phone.waitMs(2500);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void viewOnlyItemsHaveNoButtonsAndUnrejectableOnesOnlyPass() throws Exception {
        // Push 7001 with appShow 0 opens the item for viewing only, so neither its pass nor its
        // reject button is shown.
        Phone phone = review("7001", "a17b10", "43", "0");
        assertEquals("委托方项目取消", phone.text("act_contract_invalid_alteration_cause", 0));
        assertFalse(phone.shown("act_contract_invalid_but_pass"));
        assertFalse(phone.shown("act_contract_invalid_but_reject"));
        // This kind opened through 7002 with appShow 1 offers only a pass button.
        open(phone, "7002", "a17b3", "56", "1");
        assertFalse(phone.shown("act_administration_stamp_but_reject"));
        phone.tap("act_administration_stamp_but_pass", 0);
        phone.waitMs(1000);
        assertEquals("审批已通过", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theProjectLeadersPickedOrShownAreSentWithTheDecision() throws Exception {
        Phone phone = review("7003", "a17b8", "39", "0");
        // The seeded leader is shown as a name followed by a comma. The same shape holds for lists
        // of several names.
        assertEquals("钱进,", phone.text("act_project_register_tv_project_Leader", 0));
        phone.tap("act_project_register_iv_project_Leader_change", 0);
        pick(phone, 1, 1);
        assertEquals("孙立,", phone.text("act_project_register_tv_project_Leader", 0));
        phone.tap("act_project_register_but_pass", 0);
        phone.waitMs(1000);
        // Reopening read-only shows the picked leader, which proves the pass sent it.
        open(phone, "7001", "a17b8", "39", "0");
        assertEquals("孙立,", phone.text("act_project_register_tv_project_Leader", 0));

        open(phone, "7003", "a17b13", "41", "0");
        assertEquals("孙立,周婷,", phone.text("act_project_alteration_tv_project_Leader", 0));
        // Rejecting without changing anything still stores the leaders that were shown.
        phone.tap("act_project_alteration_but_reject", 0);
        phone.waitMs(1000);
        assertEquals("审批已驳回", ShadowToast.getTextOfLatestToast());
        open(phone, "7001", "a17b13", "41", "0");
        assertEquals("孙立,周婷,", phone.text("act_project_alteration_tv_project_Leader", 0));
    }

    @Test
    public void theReportTreesOpenAndTheNumberIsRequiredBeforeItIsKept() throws Exception {
        Phone phone = review("7003", "a17b9", "45", "0");
        phone.tap("act_report_reexamine_ll_self_inspection", 0);
        phone.waitMs(1000);
        assertEquals("项目负责人复核", phone.text("tv_head_title", 0));
        assertEquals("工程量计算准确", phone.text("item_lv_dialog_report_reexamine_tv_text", 0));
        // The tick icon shows that the first checklist item is marked as met.
        assertTrue(phone.shown("item_lv_dialog_report_reexamine_iv_gou"));
        phone.tap("iv_back", 0);
        phone.tap("act_report_reexamine_ll_proofread", 0);
        phone.waitMs(1000);
        assertEquals("扣分", phone.text("dialog_report_reexamine_tv_title", 0));
        assertEquals("2", phone.text("item_lv_dialog_report_reexamine_tv_count", 0));
        phone.tap("iv_back", 0);

        phone.tap("act_report_reexamine_but_pass", 0);
        phone.waitMs(1000);
        // Passing with the report number empty is refused with a toast, and the screen stays open,
        // as the next line checks.
        assertEquals("请输入报告编号", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof ReportReexamineActivity);
        phone.type("act_report_reexamine_tv_report_number", "RH-BG-2026-052");
        phone.tap("act_report_reexamine_but_pass", 0);
        phone.waitMs(1000);
        open(phone, "7001", "a17b9", "45", "0");
        assertEquals("RH-BG-2026-052", phone.text("act_report_reexamine_tv_report_number", 0));

        open(phone, "7003", "a17b14", "46", "0");
        // The alteration report takes its number through its own field, which is kept in the same
        // way.
        phone.type("act_report_alteration_tv_report_number", "RH-BG-2026-044A");
        phone.tap("act_report_alteration_but_pass", 0);
        phone.waitMs(1000);
        open(phone, "7001", "a17b14", "46", "0");
        assertEquals("RH-BG-2026-044A", phone.text("act_report_alteration_tv_report_number", 0));
    }

    @Test
    public void theLeadersOpinionAndTheHandlersPickedOrShownAreKept() throws Exception {
        Phone phone = review("7003", "a17b4", "55", "0");
        assertEquals("钱进,", phone.text("act_in_message_executor", 0));
        phone.type("act_in_message_leader_text", "请工程部牵头自查");
        phone.tap("act_in_message_iv_executor", 0);
        // Ticks two handlers in two departments, replacing the single seeded handler.
        pick(phone, 1, 1, 2, 0);
        phone.tap("act_in_message_but_pass", 0);
        phone.waitMs(1000);
        open(phone, "7001", "a17b4", "55", "0");
        assertEquals("请工程部牵头自查", phone.text("act_in_message_leader_text", 0));
        assertEquals("孙立,周婷,", phone.text("act_in_message_executor", 0));

        open(phone, "7003", "a17b18", "55", "0");
        // Passes without opening the picker, so only the handler shown on the screen goes with the
        // decision.
        phone.tap("act_in_message_but_pass", 0);
        phone.waitMs(1000);
        open(phone, "7001", "a17b18", "55", "0");
        assertEquals("the handlers shown are kept", "孙立,", phone.text("act_in_message_executor", 0));
    }

    @Test
    public void theSubcontractChoiceIsKeptWithTheBid() throws Exception {
        Phone phone = review("7003", "a17b2", "50", "0");
        // The subcontract spinner starts on its first option.
        assertEquals("否", phone.text("text1", 0));
        phone.tap("act_bidapplyfor_bid_result", 0);
        phone.tap("text1", 1);
        // This screen's reset button sends the approval, as the pass toast that follows shows.
        phone.tap("act_bidapplyfor_but_reset", 0);
        phone.waitMs(1000);
        assertEquals("审批已通过", ShadowToast.getTextOfLatestToast());
        open(phone, "7001", "a17b2", "50", "0");
        assertEquals("是", phone.text("text1", 0));
        View spinner = phone.find("act_bidapplyfor_bid_result", 0);
        // In the read-only view the kept choice is shown, and the spinner is disabled.
        assertFalse(spinner.isEnabled());
    }
}
