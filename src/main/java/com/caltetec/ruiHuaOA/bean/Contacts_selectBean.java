/*
 * Holds one field, a four-level nested map ending in String-to-String entries, which can be read,
 * replaced and Java-serialized.
 */
package com.caltetec.ruiHuaOA.bean;

import java.io.Serializable;
import java.util.Map;

/** The checked contacts stored in db.Contacts_check: company -> office -> ... */
public class Contacts_selectBean implements Serializable {
    /**
     * Fixed, so serialized copies still load after compatible changes to the class; changing it
     * makes older data unreadable.
     */
    private static final long serialVersionUID = 1L;
    private Map<String, Map<String, Map<String, Map<String, String>>>> list;

    public Map<String, Map<String, Map<String, Map<String, String>>>> getList() {
        return list;
    }

    public void setList(Map<String, Map<String, Map<String, Map<String, String>>>> list) {
        this.list = list;
    }
}
