/*
 * Robolectric tests for the my-groups list and a group's info screen, run through the Phone helper
 * against servers started once for the class. groupInfo walks from the address tab through the
 * group's chat to its info. Each test logs in as seeded accounts and checks the results from the
 * owner's side and from a member's side. The steps cover creating a group from the organization
 * tree, adding, removing and searching members, renaming, a member leaving and the owner deleting.
 * A test also reopens a saved info screen after its group is gone.
 */
package com.caltetec.ruiHuaOA.ui.chat;

import android.content.Intent;

import com.caltetec.ruiHuaOA.Phone;
import com.caltetec.ruiHuaOA.ui.main.addresslistfragment.MyGroupActivity;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My groups and a group's info: create, add and remove members, rename, exit and delete. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
    /**
     * Runs once before the class's tests, so every test shares the servers and what earlier tests
     * changed there.
     */
    @BeforeClass
    public static void servers() throws Exception {
        Phone.startServers();
    }

    /**
     * The 2.5 s wait lets both group lists and their counts load before the caller reads them.
     */
    private static Phone myGroups(Phone phone) throws Exception {
        phone.tap("ll_myqunzu", 0);
        phone.waitMs(2500);
        return phone;
    }

    /** From the address tab: my groups, the group's chat, and its info from the chat's header. */
    private static void groupInfo(Phone phone, String name) throws Exception {
        // The instanceof checks stop the test at once if the chat or the info screen did not open,
        // instead of tapping ids on the wrong screen.
        tapText(myGroups(phone), "tv_company_name_group", name);
        assertTrue(phone.top() instanceof CustomChatActvity);
        phone.tap("tv_head_right", 0);
        phone.waitMs(1000);
        assertTrue(phone.top() instanceof GroupDetailActivity);
    }

    @Test
    public void newGroupShowsInBothMembersListsWithTheCounts() throws Exception {
        Phone phone = myGroups(addressTab("13900014004"));
        // The created and joined counts are read from the tab labels in the screen dump, as quoted
        // strings.
        assertTrue(phone.screen().contains("\"我创建的 (0)\"") && phone.screen().contains("\"我加入的 (1)\""));
        assertEquals(Arrays.asList("技术群"), texts(phone, "tv_company_name_group"));
        phone.tap("tv_head_right", 0);
        phone.waitMs(1500);
        // Confirming with no one selected gives a toast and creates nothing; the created count is
        // still 1 after the single real creation below.
        phone.tap("btn_confirm", 0);
        assertEquals("未选择联系人", ShadowToast.getTextOfLatestToast());
        // Reopens the picker and walks two levels down the organization tree to pick one member.
        phone.tap("tv_head_right", 0);
        phone.waitMs(1500);
        phone.tap("rl_zuzhijiagou", 0);
        phone.waitMs(1000);
        tapText(phone, "tv_zuzhijiagou_name", "总部");
        phone.waitMs(1000);
        tapText(phone, "tv_zuzhijiagou_name", "市场部");
        phone.waitMs(1000);
        tapText(phone, "tv_man_name", "孙三");
        phone.tap("btn_confirm", 0);
        phone.waitMs(1000);
        assertTrue(phone.top() instanceof CustomChatActvity);
        // The new group's id is kept so it can be compared with the one the chosen member opens.
        String id = phone.top().getIntent().getStringExtra("id");
        // The title is built from the chosen member's name followed by a full-width comma.
        assertEquals("孙三，", phone.text("tv_head_title", 0));
        phone.back();
        phone.waitMs(2000);
        phone.back();
        myGroups(phone);
        assertTrue(phone.screen().contains("\"我创建的 (1)\"") && phone.screen().contains("\"我加入的 (1)\""));

        // The chosen member sees the group under the same title, and opening it carries the same
        // id.
        phone = myGroups(addressTab("13900014003"));
        tapText(phone, "tv_company_name_group", "孙三，");
        assertEquals(id, phone.top().getIntent().getStringExtra("id"));
    }

    @Test
    public void ownerAddsRenamesRemovesAndDeletesWhileAMemberCanOnlyLeave() throws Exception {
        Phone phone = addressTab("13900014006");
        groupInfo(phone, "讨论群");
        // The last cell is the add cell, at index 3, which the next tap uses.
        assertEquals(Arrays.asList("郑六", "王七", "吴五", "添加"), texts(phone, "tv_members_name"));
        phone.tap("iv_member_icon", 3);
        phone.waitMs(1500);
        tapText(phone, "tv_name", "冯八");
        phone.tap("btn_confirm", 0);
        phone.waitMs(1000);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Reopening the info reloads the members, with the new one placed before the add cell.
        groupInfo(phone, "讨论群");
        assertEquals(Arrays.asList("郑六", "王七", "吴五", "冯八", "添加"), texts(phone, "tv_members_name"));

        // Renaming is saved by the header's right button, and the info title updates.
        phone.tap("rl_group_name", 0);
        phone.type("et_groupname", "新讨论群");
        phone.tap("tv_head_right", 0);
        phone.waitMs(1000);
        assertEquals("新讨论群", texts(phone, "tv_group_name").get(0));

        // The removal screen lists the members apart from the owner, who is shown in a separate
        // field.
        phone.tap("tv_delete_members", 0);
        phone.waitMs(1000);
        assertEquals(Arrays.asList("王七", "吴五", "冯八"), texts(phone, "tv_user_name"));
        assertEquals("郑六", texts(phone, "tv_owner_name").get(0));
        // Deleting at index 1 removes the second listed member.
        phone.tap("iv_delete", 1);
        phone.waitMs(1000);
        assertEquals(Arrays.asList("王七", "冯八"), texts(phone, "tv_user_name"));
        phone.type("et_search", "王");
        phone.waitMs(1000);
        assertEquals(Arrays.asList("王七"), texts(phone, "tv_user_name"));
        phone.back();
        phone.waitMs(1000);
        // Going back to the info screen shows the removal without reopening it.
        assertEquals(Arrays.asList("郑六", "王七", "冯八", "添加"), texts(phone, "tv_members_name"));

        phone = addressTab("13900014007");
        groupInfo(phone, "新讨论群");
        // The info screen's intent is kept so the deleted group's screen can be opened again later
        // as another member.
        Intent detail = phone.top().getIntent();
        // A member sees no remove-members entry and can only exit.
        assertTrue(texts(phone, "tv_delete_members").isEmpty());
        phone.tap("rl_exit_group", 0);
        phone.tap("btn_queren", 0);
        phone.waitMs(2500);
        assertTrue(phone.top() instanceof MyGroupActivity);
        assertEquals("已退出该群组", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(phone, "tv_company_name_group").contains("新讨论群"));

        phone = addressTab("13900014006");
        groupInfo(phone, "新讨论群");
        assertEquals(Arrays.asList("郑六", "冯八", "添加"), texts(phone, "tv_members_name"));
        // The owner's exit deletes the group, and the created count drops to 0.
        phone.tap("rl_exit_group", 0);
        phone.tap("btn_queren", 0);
        phone.waitMs(2500);
        assertEquals("已删除该群组", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.screen().contains("\"我创建的 (0)\""));

        // 冯八 still had the group's info open: its info no longer loads, and leaving is refused.
        phone = addressTab("13900014008");
        // The saved intent is opened as the member added earlier, after the group was deleted.
        phone.open(detail);
        phone.waitMs(1000);
        assertEquals("群组不存在", ShadowToast.getTextOfLatestToast());
        phone.tap("rl_exit_group", 0);
        phone.tap("btn_queren", 0);
        phone.waitMs(2500);
        assertTrue(phone.top() instanceof MyGroupActivity);
        assertEquals("退出群组失败", ShadowToast.getTextOfLatestToast());
    }
}
