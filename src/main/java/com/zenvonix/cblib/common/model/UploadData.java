/*
 * Describes one pending upload: its ids, the HTTP action type, the payload string and whether it
 * is usable; toString shows only clientId and data.
 */
package com.zenvonix.cblib.common.model;

import com.zenvonix.cblib.common.enums.HttpActionType;

/**
 * 待上传的数据model
 * 
 */

public class UploadData {
	public long id;
	public long serverId;
	public long clientId;	// client rowId
	public HttpActionType type;
	public String data;
	public boolean enable; // is this data usable?
	
	@Override
	public String toString() {
		return "UploadData{clientId='" + clientId + "', data='" + data + "'}";
	}	

}
