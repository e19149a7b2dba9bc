/*
 * Feedback sync listener whose reply callbacks do nothing, for callers that must pass one.
 */
package com.galnovel.publicutils;

import com.umeng.fb.model.Conversation.SyncListener;

import java.util.List;

class EmptySyncListener implements SyncListener {

	@Override
	public void onReceiveDevReply(List arg0) {

	}

	@Override
	public void onSendUserReply(List arg0) {

	}

}
