package com.umeng.fb.model;

import java.util.List;

/**
 * Stand-in for the Umeng feedback SDK's conversation (the SDK cannot be had):
 * only the sync listener interface the app implements.
 */
public class Conversation {

	public interface SyncListener {

		void onReceiveDevReply(List replies);

		void onSendUserReply(List replies);

	}

}
