/*
 * Each construction replaces the shared static officeIds list of department data entries, which
 * every reader of the class sees.
 */
package com.caltetec.ruiHuaOA.event;

import com.caltetec.ruiHuaOA.bean.DepartmentBean;

import java.util.List;

public class MessageEvent_officeIdsList {
    public static List<DepartmentBean.BodyBean.DataBean> officeIds;
    public  MessageEvent_officeIdsList(List<DepartmentBean.BodyBean.DataBean> ids) {
        officeIds=ids;
    }

}
