/*
 * Opens `ContactsActivity` on the simulated phone in two ways and checks where a tap on a contact
 * goes. With the "type" extra "chooseman", the test registers itself on the default EventBus only
 * for the tap, so `onPicked` stores the posted `MessageEvent_people`. Without that extra, a tap
 * sends a dial `Intent` out of the app, and `phone.outside` records it.
 */
package com.caltetec.ruiHuaOA.ui.mobiledirectory;

import android.content.Intent;

import com.caltetec.ruiHuaOA.Phone;
import com.caltetec.ruiHuaOA.event.MessageEvent_people;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The phone's contacts: sorted by pinyin, a pick hands the name and number on, otherwise it dials. */
@RunWith(RobolectricTestRunner.class)
public class PhoneContactsTest {
    /**
     * Set by `onPicked` during the tap; it stays null if nothing is posted, and the asserts that
     * read it then throw `NullPointerException`.
     */
    private MessageEvent_people picked;

    @BeforeClass
    public static void servers() throws Exception {
        Phone.startServers();
    }

    @Subscribe
    public void onPicked(MessageEvent_people event) {
        picked = event;
    }

    @Test
    public void contactsAreSortedByPinyinAndAPickHandsOnNameAndNumber() throws Exception {
        Phone phone = new Phone();
        phone.open(new Intent(RuntimeEnvironment.getApplication(), ContactsActivity.class).putExtra("type", "chooseman"));
        String[] expected = {"Anna", "李娜", "王芳", "张伟"};
        // A Latin name sorts first, then the Chinese names by pinyin; index 1 carries the letter
        // header "L".
        for (int i = 0; i < expected.length; i++) assertEquals(expected[i], phone.text("tv_contact_name", i));
        assertEquals("L", phone.text("tv_contact_letter", 1));
        // Unregistering in `finally` keeps a failed tap from leaving this test subscribed to later
        // posts.
        EventBus.getDefault().register(this);
        try {
            phone.tap("tv_contact_name", 3);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("张伟", picked.name);
        // The picked number arrives in the event's `roleId` field.
        assertEquals("13800138000", picked.roleId);
        // A null top is accepted as well as another activity, since closing the picker may leave
        // no activity at all.
        assertTrue(phone.top() == null || !(phone.top() instanceof ContactsActivity));
    }

    @Test
    public void withoutAPickerATapDialsTheNumber() throws Exception {
        Phone phone = new Phone();
        phone.open(ContactsActivity.class);
        phone.tap("tv_contact_name", 0);
        assertEquals(Intent.ACTION_DIAL, phone.outside.getAction());
        // The `tel:` URI is compared whole, including its country prefix.
        assertEquals("tel:+8613700137000", phone.outside.getDataString());
    }
}
