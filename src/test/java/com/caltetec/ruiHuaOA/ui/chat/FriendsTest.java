/*
 * Robolectric tests that drive the app's friend screens through the shared Phone helper, against
 * servers started once for the class. Each test logs in through AddressBookTest.addressTab as a
 * seeded account and opens my friends, then reads view texts by resource id name with texts() and
 * taps views by id and index. The tests cover list order and search, the banner for a rejected
 * request, finding and asking a new friend, and accepting or rejecting incoming requests. Some
 * steps then reopen the screen as another account to see what the server now holds.
 */
package com.caltetec.ruiHuaOA.ui.chat;

import com.caltetec.ruiHuaOA.Phone;
import com.caltetec.ruiHuaOA.ui.personinfo.PersonInfoActivity;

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

/** My friends, adding a friend, and answering requests. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
    /**
     * Runs once before the class's tests, so all of them share the servers and any data that
     * earlier tests changed.
     */
    @BeforeClass
    public static void servers() throws Exception {
        Phone.startServers();
    }

    /**
     * Enters the address tab as the given mobile and taps the first my-friends entry. The 1.5 s
     * wait lets the friend list and its badges load before the caller reads them. Calling it again
     * for a user is how later steps see fresh server data.
     */
    private static Phone myFriends(String mobile) throws Exception {
        Phone phone = addressTab(mobile);
        phone.tap("ll_myfriend", 0);
        phone.waitMs(1500);
        return phone;
    }

    @Test
    public void friendsAreSortedByPinyinAndSearchedHere() throws Exception {
        Phone phone = myFriends("13900014001");
        // The names come back in the same order as their index letters asserted next, Q before S.
        assertEquals(Arrays.asList("钱二", "孙三"), texts(phone, "side_bar_name"));
        assertEquals(Arrays.asList("Q", "S"), texts(phone, "side_bar_letter"));
        // The badge shows one pending item for this account.
        assertEquals("1", texts(phone, "act_myfriend_msg_count").get(0));
        // No wait follows the typing, so the filter is expected to apply at once.
        phone.type("act_myfriend_sousuo", "孙");
        assertEquals(Arrays.asList("孙三"), texts(phone, "side_bar_name"));
        phone.tap("side_bar_name", 0);
        assertTrue(phone.top() instanceof PersonInfoActivity);
        // The profile screen receives the tapped friend's id as the "id" extra.
        assertEquals("a14u3", phone.top().getIntent().getStringExtra("id"));
    }

    @Test
    public void aRejectedRequestShowsItsBannerOnceAndCanBeSentAgain() throws Exception {
        Phone phone = myFriends("13900014002");
        // The banner opens the result dialog for the rejected request, which names the user who
        // rejected it.
        phone.tap("act_myfriend_msg_tishi", 0);
        assertEquals("吴五", texts(phone, "dialog_apply_result_name").get(0));
        phone.tap("dialog_apply_result_btn_again", 0);
        phone.waitMs(1000);
        assertEquals("好友申请已发送", ShadowToast.getTextOfLatestToast());
        // Entering again as the same user, the banner view is gone, so it shows only once.
        phone = myFriends("13900014002");
        assertTrue(texts(phone, "act_myfriend_chakan").isEmpty());
    }

    @Test
    public void aFriendIsFoundByNameOrPhoneAndAsked() throws Exception {
        Phone phone = myFriends("13900014005");
        // The header's right button opens the add-friend search.
        phone.tap("tv_head_right", 0);
        // Searching one's own number finds oneself, and asking gives the refusal toast instead of
        // the sent toast.
        phone.type("act_add_new_friend_sousuo", "13900014005");
        phone.waitMs(1000);
        phone.tap("item_add_new_friend_but", 0);
        assertEquals("不可添加自己为好友！", ShadowToast.getTextOfLatestToast());
        phone.type("act_add_new_friend_sousuo", "冯八");
        phone.waitMs(1000);
        assertEquals(Arrays.asList("冯八"), texts(phone, "item_add_new_friend_name"));
        assertEquals(Arrays.asList("13900014008"), texts(phone, "item_add_new_friend_phonenumber"));
        phone.tap("item_add_new_friend_but", 0);
        phone.waitMs(1000);
        assertEquals("好友申请已发送", ShadowToast.getTextOfLatestToast());

        // The asked account sees the asker among its new-friend requests.
        phone = myFriends("13900014008");
        phone.tap("act_myfriend_newfriend", 0);
        phone.waitMs(1000);
        assertTrue(texts(phone, "item_add_new_friend_name").contains("吴五"));
    }

    @Test
    public void requestsAreAcceptedFromTheListOrRejectedFromTheDetail() throws Exception {
        Phone phone = myFriends("13900014003");
        // Two pending requests, which match the two rows listed after the tap.
        assertEquals("2", texts(phone, "act_myfriend_msg_count").get(0));
        phone.tap("act_myfriend_newfriend", 0);
        phone.waitMs(1000);
        assertEquals(Arrays.asList("周四", "吴五"), texts(phone, "item_add_new_friend_name"));
        // Accepting the first row changes only that row's button label; the second row keeps its
        // agree label.
        phone.tap("item_add_new_friend_but", 0);
        phone.waitMs(1000);
        assertEquals(Arrays.asList("已同意", "同意"), texts(phone, "item_add_new_friend_but"));
        // The second request's detail shows the applicant's phone, and rejecting it there gives
        // the rejected toast.
        tapText(phone, "item_add_new_friend_name", "吴五");
        phone.waitMs(1000);
        assertEquals("13900014005", texts(phone, "friend_apply_for_details_phone").get(0));
        phone.tap("friend_apply_for_details_jujue", 0);
        phone.waitMs(1000);
        assertEquals("已拒绝好友申请", ShadowToast.getTextOfLatestToast());

        // Afterwards the pending entry is gone and the accepted applicant is in the list. The
        // applicant sees the accepter as a friend, and the rejected applicant's banner names the
        // rejecting account.
        phone = myFriends("13900014003");
        assertTrue(texts(phone, "act_myfriend_newfriend").isEmpty());
        assertEquals(Arrays.asList("赵一", "周四"), texts(phone, "side_bar_name"));
        phone = myFriends("13900014004");
        assertEquals(Arrays.asList("孙三"), texts(phone, "side_bar_name"));
        phone = myFriends("13900014005");
        phone.tap("act_myfriend_msg_tishi", 0);
        assertEquals("孙三", texts(phone, "dialog_apply_result_name").get(0));
    }
}
