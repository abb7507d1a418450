package com.caltetec.ruiHuaOA.db;

import com.caltetec.ruiHuaOA.bean.SelectBean;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "history")
public class Work {


    @DatabaseField(columnName = "_id", generatedId = true)
    private Long _id;
    /**
     * DataType.SERIALIZABLE stores the bean as a serialized blob, so SelectBean must implement
     * Serializable.
     */
    @DatabaseField(columnName = "select",dataType = DataType.SERIALIZABLE)
    private SelectBean mSelectBean;

    /**
     * ORMLite calls this no-argument constructor when it loads rows.
     */
    public Work(){

    }

    /**
     * Leaves _id null, so the generated key is assigned when the row is created.
     */
    public Work(SelectBean selectBean){
        mSelectBean = selectBean;
    }

    public Long get_id(){
        return _id;
    }

    public void set_id(Long _id){
        this._id = _id;
    }

    public SelectBean getWord(){
        return mSelectBean;
    }

    public void setWord(SelectBean selectBean){
        mSelectBean = selectBean;
    }
}
