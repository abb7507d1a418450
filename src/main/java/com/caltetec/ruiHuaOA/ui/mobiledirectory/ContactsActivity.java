/*
 * Asks for READ_CONTACTS in execute, then loadContacts reads every phone number row into
 * PhoneContact objects, works out each one's pinyin and group letter, sorts them and refreshes the
 * list. The contacts list is shared by the adapter, the row click handler and the side bar, so
 * ListView positions are indexes into it. If permission is denied, a toast shows and the screen
 * closes.
 */
package com.caltetec.ruiHuaOA.ui.mobiledirectory;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.event.MessageEvent_people;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The phone's contacts, sorted by pinyin with a letter side bar. With the extra type "chooseman"
 * a tap hands the name and number back (MessageEvent_people) and closes; otherwise it opens the
 * dialer.
 */
public class ContactsActivity extends BaseActivity {
    /**
     * Matched in onRequestPermissionsResult so that only this activity's own request is handled
     * there.
     */
    private static final int REQUEST_CONTACTS = 1;
    private final List<PhoneContact> contacts = new ArrayList<>();
    private ListView mListView;
    private ContactAdapter mAdapter;

    static class PhoneContact {
        /**
         * pinyin is the upper-case sort key. letter is its first character if that is A–Z,
         * otherwise "#".
         */
        String name, phone, pinyin, letter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contacts;
    }

    @Override
    protected void initData() {
        mAdapter = new ContactAdapter();
    }

    @Override
    protected void initView() {
        ImageView back = (ImageView) findViewById(R.id.iv_back);
        back.setImageResource(R.drawable.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_head_title)).setText("手机通讯录");
        mListView = (ListView) findViewById(R.id.lv_phone_contacts);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header rows, so the ListView position indexes contacts directly.
                PhoneContact contact = contacts.get(position);
                if ("chooseman".equals(getIntent().getStringExtra("type"))) {
                    EventBus.getDefault().post(new MessageEvent_people(contact.name, contact.phone));
                    finish();
                } else {
                    // ACTION_DIAL only opens the dialer with the number filled in. It does not
                    // place the call and needs no call permission.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact.phone)));
                }
            }
        });
        SideBar sideBar = (SideBar) findViewById(R.id.sidebar_phone_contacts);
        sideBar.setTextView((TextView) findViewById(R.id.tv_phone_contacts_dialog));
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // Scrolls to the first contact with the touched letter. A letter with no contacts
                // leaves the list where it is.
                for (int i = 0; i < contacts.size(); i++) {
                    if (contacts.get(i).letter.equals(letter)) {
                        mListView.setSelection(i);
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected void execute() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACTS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CONTACTS) {
            // An empty result array, which Android gives when the request is interrupted, is
            // treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadContacts();
            } else {
                Toast.makeText(this, "请开启读取手机联系人权限", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    private void loadContacts() {
        // Cleared first so that loading again does not duplicate rows.
        contacts.clear();
        // Queries phone number rows, not people, so a contact with two numbers is listed twice.
        // The query runs on the calling thread.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PhoneContact contact = new PhoneContact();
                // Spaces and hyphens are stripped, so "12 34-56" becomes "123456".
                contact.phone = cursor.getString(1) == null ? "" : cursor.getString(1).replaceAll("[\\s-]", "");
                // A contact with no name is listed under its number.
                contact.name = cursor.getString(0) == null || cursor.getString(0).isEmpty() ? contact.phone : cursor.getString(0);
                contact.pinyin = CharacterParser.getInstance().getSelling(contact.name).toUpperCase();
                char first = contact.pinyin.isEmpty() ? '#' : contact.pinyin.charAt(0);
                // Example: 张三 gives ZHANGSAN with letter "Z". A name starting with a digit or a
                // symbol gets "#".
                contact.letter = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
                contacts.add(contact);
            }
            cursor.close();
        }
        Collections.sort(contacts, new Comparator<PhoneContact>() {
            @Override
            public int compare(PhoneContact l, PhoneContact r) {
                // "#" rows sort after all lettered rows; within each side, the pinyin strings are
                // compared in plain string order. So ZHANGSAN comes before a "#" row such as 123.
                if (l.letter.equals("#") != r.letter.equals("#")) {
                    return l.letter.equals("#") ? 1 : -1;
                }
                return l.pinyin.compareTo(r.pinyin);
            }
        });
        // Refreshed only after sorting, so the adapter always sees the final order.
        mAdapter.notifyDataSetChanged();
    }

    class ContactAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return contacts.size();
        }

        @Override
        public Object getItem(int position) {
            return contacts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(ContactsActivity.this).inflate(R.layout.item_phone_contacts, parent, false);
            }
            PhoneContact contact = contacts.get(position);
            TextView letter = (TextView) convertView.findViewById(R.id.tv_contact_letter);
            letter.setText(contact.letter);
            // The letter shows only on the first row of each group. This works only because the
            // sort above keeps each letter's contacts together.
            letter.setVisibility(position == 0 || !contacts.get(position - 1).letter.equals(contact.letter) ? View.VISIBLE : View.GONE);
            ((TextView) convertView.findViewById(R.id.tv_contact_name)).setText(contact.name);
            ((TextView) convertView.findViewById(R.id.tv_contact_phone)).setText(contact.phone);
            return convertView;
        }
    }
}
