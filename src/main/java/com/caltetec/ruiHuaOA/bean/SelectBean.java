package com.caltetec.ruiHuaOA.bean;

import java.io.Serializable;

/** A row of db.Work (stored serialized). */
public class SelectBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
