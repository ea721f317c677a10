/*
 * Carries one upload payload as plain bytes, encrypted bytes, a table name and a public string,
 * each set independently. The poster sends only the encrypted bytes, so setEncryptData must run
 * before posting.
 */
package com.cmcm.support.http;

public class KHttpData implements Cloneable {

	private byte[]  mData = null;
	private byte[]  mEncryptData = null;
	private String  mTableName = null;
	private String mPublicString = null;
	
	private int getDataSize() {
		return mData == null ? 0 : mData.length;
	}

	/**
	 * Shallow copy through Object.clone: the clone shares the same byte arrays, so changing one
	 * array's contents shows in both objects.
	 */
	@Override
	public Object clone() {
		KHttpData o = null;
		try {
			o = (KHttpData) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return o;
	}

	public byte[] getData() {
		return mData;
	}
	
	public byte[] getEncryptData() {
		return mEncryptData;
	}

	public String getPublicString() {
		return mPublicString;
	}

	public String getTableName() {
		return mTableName;
	}

	public void setData(byte[] a_data) {
		mData = a_data;
	}
	
	public void setEncryptData(byte[] a_data) {
		mEncryptData = a_data;
	}
	
	public void setPublicString(String a_str) {
		mPublicString = a_str;
	}

	public void setTableName(String a_str) {
		mTableName = a_str;
	}
	
	/**
	 * Returns Object's default class-and-hash string; the results of the two calls above are
	 * discarded.
	 */
	@Override
	public String toString() {
		getTableName();
		getDataSize();
		return super.toString();
	}
}
