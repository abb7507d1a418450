package com.caltetec.ruiHuaOA.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A name with its index letter, for the letter side bar of the address list.
 */
public class Contact {
    private String index;
    private String name;

    public Contact(String index, String name) {
        this.index = index;
        this.name = name;
    }

    public String getIndex() { return index; }
    public String getName() { return name; }

    /** Sample contacts, ordered by index letter. */
    public static List<Contact> getChineseContacts() {
        List<Contact> contacts = new ArrayList<>();
        contacts.add(new Contact("A", "安然"));
        contacts.add(new Contact("C", "陈晨"));
        contacts.add(new Contact("L", "李磊"));
        contacts.add(new Contact("L", "刘洋"));
        contacts.add(new Contact("W", "王芳"));
        contacts.add(new Contact("Z", "张伟"));
        contacts.add(new Contact("Z", "赵敏"));
        return contacts;
    }
}
