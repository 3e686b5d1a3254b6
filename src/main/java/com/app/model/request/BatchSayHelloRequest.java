/*
 * The JSON body holding the list of user ids for the batch call.
 */
package com.app.model.request;

import java.util.ArrayList;

public class BatchSayHelloRequest {

	private ArrayList<String> listUid;

	public BatchSayHelloRequest(ArrayList<String> listUid) {
		this.listUid = listUid;
	}
}
