package com.caltetec.ruiHuaOA.db;

import com.caltetec.ruiHuaOA.bean.Contacts_selectBean;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "contacts")
 public class Contacts_check {

 	@DatabaseField(columnName = "_id", generatedId = true)
 	private Long _id;
 	/**
 	 * With DataType.SERIALIZABLE, the bean is written as a serialized blob, so its class must
 	 * implement Serializable.
 	 */
 	@DatabaseField(columnName = "select",dataType = DataType.SERIALIZABLE)
 	private Contacts_selectBean mSelectBean;

 	/**
 	 * ORMLite needs this no-argument constructor to build the objects it reads back from the
 	 * table.
 	 */
 	public Contacts_check() {
 	}
 	
 	/**
 	 * Leaves _id null, so the database assigns it when the row is created.
 	 */
 	public Contacts_check(Contacts_selectBean selectBean){
 		this.mSelectBean = selectBean;
 	}

 	public Long get_id() {
 		return _id;
 	}

 	public void set_id(Long _id) {
 		this._id = _id;
 	}

 	public Contacts_selectBean getWord() {
 		return mSelectBean;
 	}

 	public void setWord(Contacts_selectBean selectBean) {
 		this.mSelectBean = selectBean;
 	}

 }
