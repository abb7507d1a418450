/*
 * Logs in, opens `PersonInfoActivity` with a colleague's id as the "id" extra, and checks the
 * profile fields loaded from the servers and the actions on the phone number. Tapping the number
 * opens a chooser: `btn_paizhao` calls and `btn_choose` sends a text, and `phone.outside` records
 * each `Intent` that leaves the app. The header's right button opens `CustomChatActvity`, and
 * `waitFor` allows up to 3000 ms for it to come on top.
 */
package com.caltetec.ruiHuaOA.ui.personinfo;

import android.content.Intent;

import com.caltetec.ruiHuaOA.Phone;
import com.caltetec.ruiHuaOA.ui.chat.CustomChatActvity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A colleague's profile: the backend's data, call and SMS, and a chat titled with the name. */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoTest {
    @BeforeClass
    public static void servers() throws Exception {
        Phone.startServers();
    }

    @Test
    public void aColleaguesProfileCallsTextsAndOpensAChatWithThatName() throws Exception {
        Phone phone = new Phone();
        phone.login("13900011004", "123456");
        phone.open(new Intent(RuntimeEnvironment.getApplication(), PersonInfoActivity.class).putExtra("id", "a11u2"));
        // Waits for the profile data to arrive from the servers before its fields are read.
        phone.waitMs(1000);
        assertEquals("吴二", phone.text("tv_username_person", 0));
        assertEquals("账户测试有限公司", phone.text("tv_company_name_person", 0));
        assertEquals("文员", phone.text("tv_job_person", 0));
        phone.tap("tv_phone_person", 0);
        phone.tap("btn_paizhao", 0);
        // The call button sends `ACTION_CALL`, not a dial, carrying the colleague's number from
        // the profile.
        assertEquals(Intent.ACTION_CALL, phone.outside.getAction());
        assertEquals("tel:13900011002", phone.outside.getDataString());
        phone.tap("tv_phone_person", 0);
        phone.tap("btn_choose", 0);
        // The SMS button uses an `smsto:` URI with the same number.
        assertEquals("smsto:13900011002", phone.outside.getDataString());
        phone.tap("tv_head_right", 0);
        assertTrue(phone.waitFor(CustomChatActvity.class, 3000));
        // The chat's header is titled with the colleague's name.
        assertEquals("吴二", phone.text("tv_head_title", 0));
    }
}
