package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's update listener (the SDK cannot be had):
 * only the callback the app implements.
 */
public interface UmengUpdateListener {

	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);

}
