/*
 * Covers the add-staff form that 赵一 reaches from the address tab: picking a person from four
 * sources, the job and department wheels, the phone-number check, and saving. A save is checked by
 * the office list and by a fresh session for the new mobile. The shared helpers addressTab,
 * tapText and texts come from AddressBookTest.
 */
package com.caltetec.ruiHuaOA.ui.AddStaff;

import com.caltetec.ruiHuaOA.Phone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.caltetec.ruiHuaOA.ui.main.addresslistfragment.AddressBookTest.addressTab;
import static com.caltetec.ruiHuaOA.ui.main.addresslistfragment.AddressBookTest.tapText;
import static com.caltetec.ruiHuaOA.ui.main.addresslistfragment.AddressBookTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A manager adds staff: the person picked from anywhere, the job and department wheels, the phone rule. */
@RunWith(RobolectricTestRunner.class)
public class AddStaffTest {
    @BeforeClass
    public static void servers() throws Exception {
        Phone.startServers();
    }

    /** 赵一 opens 邀请同事 and confirms his company on the wheel. */
    private static Phone addStaff() throws Exception {
        Phone phone = addressTab("13900014001");
        phone.tap("ll_inviteman", 0);
        // The wheel's first displayed value is the company that is about to be confirmed.
        assertEquals("通讯录科技有限公司", ((android.widget.NumberPicker) phone.find("wheelview", 0)).getDisplayedValues()[0]);
        phone.tap("queding", 0);
        phone.waitMs(1000);
        assertTrue(phone.top() instanceof AddStaffActivity);
        return phone;
    }

    private static void assertPicked(Phone phone, String name, String mobile) throws Exception {
        assertTrue(phone.top() instanceof AddStaffActivity);
        // Name and phone are compared as one list, so a failure shows both fields at once.
        assertEquals(Arrays.asList(name, mobile), Arrays.asList(texts(phone, "et_name_addstaff").get(0), texts(phone, "et_phone_addstaff").get(0)));
    }

    @Test
    public void staffIsPickedFromAContactAnOfficeTheStructureOrThePhone() throws Exception {
        Phone phone = addStaff();
        phone.tap("iv_chooseman", 0);
        phone.waitMs(1500);
        // From the contact list a pick fills both name and mobile.
        tapText(phone, "tv_name", "孙三");
        assertPicked(phone, "孙三", "13900014003");
        phone.tap("iv_chooseman", 0);
        phone.waitMs(1500);
        phone.tap("rl_market", 0);
        phone.waitMs(1000);
        tapText(phone, "tv_man_name", "赵一");
        // A person picked from the office list comes with an empty phone field.
        assertPicked(phone, "赵一", "");
        phone.tap("iv_chooseman", 0);
        phone.waitMs(1500);
        phone.tap("rl_zuzhijiagou", 0);
        phone.waitMs(1000);
        // The structure is walked down level by level (总部, then 技术部), with a wait after each tap
        // for its list to load.
        tapText(phone, "tv_zuzhijiagou_name", "总部");
        phone.waitMs(1000);
        tapText(phone, "tv_zuzhijiagou_name", "技术部");
        phone.waitMs(1000);
        tapText(phone, "tv_man_name", "周四");
        assertPicked(phone, "周四", "");
        phone.tap("iv_chooseman", 0);
        // The phone-contacts path loads without waits, and here the mobile comes from the device
        // contact.
        phone.tap("tv_phone_list", 0);
        tapText(phone, "tv_contact_name", "张伟");
        assertPicked(phone, "张伟", "13800138000");
    }

    @Test
    public void addedStaffShowsInTheOfficeAndCanLogIn() throws Exception {
        Phone phone = addStaff();
        assertEquals("经理", texts(phone, "tv_job").get(0));
        phone.type("et_name_addstaff", "冯九");
        // A 10-digit number is refused with a toast when saving.
        phone.type("et_phone_addstaff", "1390001400");
        phone.tap("tv_head_right", 0);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        phone.type("et_phone_addstaff", "13900014009");
        phone.tap("rl_job", 0);
        // Typing into the wheel selects the matching value, and queding confirms it.
        phone.type("wheelview", "工程师");
        phone.tap("queding", 0);
        phone.tap("rl_department", 0);
        phone.type("wheelview", "行政部");
        phone.tap("queding", 0);
        phone.tap("tv_head_right", 0);
        phone.waitMs(1000);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        phone.tap("rl_market", 0);
        phone.waitMs(1000);
        // After saving, the office lists 冯九 after 赵一.
        assertEquals(Arrays.asList("赵一", "冯九"), texts(phone, "tv_man_name"));

        // Reaching the address tab as 13900014009 shows that the new staff member exists with the
        // chosen company and department.
        phone = addressTab("13900014009");
        assertEquals(Arrays.asList("通讯录科技有限公司"), texts(phone, "tv_company_name"));
        assertEquals(Arrays.asList("行政部"), texts(phone, "tv_department"));
    }

    /** 十六号科技 has no jobs: save says so and the form stays (it threw before). */
    @Test
    public void aCompanyWithNoJobsKeepsTheForm() throws Exception {
        Phone phone = addressTab("13900016001");
        phone.tap("ll_inviteman", 0);
        phone.tap("queding", 0);
        phone.waitMs(1000);
        phone.type("et_name_addstaff", "冯九");
        phone.type("et_phone_addstaff", "13900016099");
        phone.tap("tv_head_right", 0);
        // With no jobs loaded, saving only shows a toast and the screen stays on the form.
        assertEquals("职位列表尚未加载，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof AddStaffActivity);
    }
}
