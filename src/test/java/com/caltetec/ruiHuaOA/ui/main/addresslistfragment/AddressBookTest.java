/*
 * Drives the app through the simulated `Phone` to check the address tab: each test logs in,
 * switches to that tab, then reads view texts and taps views by resource id name. `texts` collects
 * the text of every shown view whose id name matches, in the order `phone.views()` yields them.
 * `tapText` turns a label into that list's index, so tests tap by label. The servers start once
 * for the class, and each test builds its own `Phone`, so no screen carries over between tests.
 */
package com.caltetec.ruiHuaOA.ui.main.addresslistfragment;

import android.view.View;
import android.widget.TextView;

import com.caltetec.ruiHuaOA.Phone;
import com.caltetec.ruiHuaOA.ui.personinfo.PersonInfoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The address tab, people search and the company structure, as 赵一 (manager of 通讯录科技有限公司) sees them. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {
    @BeforeClass
    public static void servers() throws Exception {
        Phone.startServers();
    }

    /** The texts of the shown views with that id, in screen order. */
    public static List<String> texts(Phone phone, String id) throws Exception {
        List<String> out = new ArrayList<>();
        for (View v : phone.views()) {
            // The cast assumes every view with that id is a `TextView`; any other view type under
            // that id throws `ClassCastException`.
            if (id.equals(phone.idName(v))) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    public static void tapText(Phone phone, String id, String text) throws Exception {
        // `indexOf` gives the first match, so with duplicate labels only the first is tapped, and
        // with no match -1 is passed to `tap`.
        phone.tap(id, texts(phone, id).indexOf(text));
    }

    /**
     * Logs in with the given mobile and taps the first `tv_tab_addresslist` view. The 2000 ms wait
     * lets the lists loaded from the servers appear before the test reads them.
     */
    public static Phone addressTab(String mobile) throws Exception {
        Phone phone = new Phone();
        phone.login(mobile, "123456");
        phone.tap("tv_tab_addresslist", 0);
        phone.waitMs(2000);
        return phone;
    }

    @Test
    public void addressTabShowsTheCompanyTheContactsAndTheRequestBadge() throws Exception {
        Phone phone = addressTab("13900014001");
        assertEquals(Arrays.asList("通讯录科技有限公司"), texts(phone, "tv_company_name"));
        assertEquals(Arrays.asList("行政部"), texts(phone, "tv_department"));
        // The request badge is checked by its text, which must be exactly one pending item.
        assertEquals(Arrays.asList("1"), texts(phone, "ll_myfriend_msg_count"));
        phone.tap("rl_linkman", 0);
        // Tapping the contacts row lists the contacts; the order is compared exactly, not as a
        // set.
        assertEquals(Arrays.asList("孙三", "钱二"), texts(phone, "tv_name"));
        tapText(phone, "tv_name", "钱二");
        assertTrue(phone.top() instanceof PersonInfoActivity);
        // The profile receives the contact's id as its "id" extra.
        assertEquals("a14u2", phone.top().getIntent().getStringExtra("id"));
    }

    @Test
    public void searchFindsColleaguesByNameOrMobileAndOpensTheProfile() throws Exception {
        Phone phone = addressTab("13900014001");
        phone.tap("tv_head_right", 0);
        // A name that matches nobody must leave no result rows at all.
        phone.type("et_search", "没有这个人");
        phone.key("et_search", "ENTER");
        phone.waitMs(1000);
        assertEquals(0, texts(phone, "tv_name").size());
        // A prefix shared by several mobile numbers matches several colleagues; `containsAll`
        // tolerates extra matches and any order.
        phone.type("et_search", "1390001400");
        phone.key("et_search", "ENTER");
        phone.waitMs(1000);
        assertTrue(texts(phone, "tv_name").containsAll(Arrays.asList("赵一", "钱二", "孙三", "周四")));
        // A single character of a name narrows the results to one colleague, whose row also shows
        // the department.
        phone.type("et_search", "钱");
        phone.key("et_search", "ENTER");
        phone.waitMs(1000);
        assertEquals(Arrays.asList("钱二"), texts(phone, "tv_name"));
        assertEquals(Arrays.asList("技术部"), texts(phone, "tv_department"));
        phone.tap("tv_name", 0);
        assertTrue(phone.top() instanceof PersonInfoActivity);
        assertEquals("a14u2", phone.top().getIntent().getStringExtra("id"));
    }

    @Test
    public void structureBrowsesDownIntoOfficesAndBackByTheBreadcrumb() throws Exception {
        Phone phone = addressTab("13900014001");
        // Index 0 is the only structure row; the wait lets its top level load.
        phone.tap("rl_zuzhijiagou", 0);
        phone.waitMs(1000);
        assertEquals(Arrays.asList("总部", "行政部"), texts(phone, "tv_zuzhijiagou_name"));
        phone.tap("tv_zuzhijiagou_name", 0);
        phone.waitMs(1000);
        // Entering the first top-level entry opens `MarketActivity`, which shows its departments
        // and a breadcrumb naming the office just entered.
        assertTrue(phone.top() instanceof MarketActivity);
        assertEquals(Arrays.asList("技术部", "市场部"), texts(phone, "tv_zuzhijiagou_name"));
        assertEquals(Arrays.asList("总部"), texts(phone, "item_subordinate_company_name"));
        // Entering the first department lists its members in screen order.
        phone.tap("tv_zuzhijiagou_name", 0);
        phone.waitMs(1000);
        assertEquals(Arrays.asList("钱二", "周四"), texts(phone, "tv_man_name"));
        // The breadcrumb returns to the office's department list, where the other department is
        // chosen by label rather than by index.
        phone.tap("item_subordinate_company_name", 0);
        phone.waitMs(1000);
        tapText(phone, "tv_zuzhijiagou_name", "市场部");
        phone.waitMs(1000);
        assertEquals(Arrays.asList("孙三"), texts(phone, "tv_man_name"));
        // Tapping a member opens the profile with that member's id as the "id" extra.
        phone.tap("tv_man_name", 0);
        assertTrue(phone.top() instanceof PersonInfoActivity);
        assertEquals("a14u3", phone.top().getIntent().getStringExtra("id"));
    }
}
