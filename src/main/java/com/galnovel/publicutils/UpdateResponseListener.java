/*
 * Handles the result of the forced update check started by ForceUpdateTask. Statuses 1 and 3 each
 * show a toast in the given context; every other status is ignored, and updateInfo is never read.
 * The parent field refers back to the task that created this listener.
 */
package com.galnovel.publicutils;

import android.content.Context;

import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateResponseListener implements UmengUpdateListener {

	private final Context context;
	final ForceUpdateTask parent;

	UpdateResponseListener(ForceUpdateTask parent, Context context) {
		this.parent = parent;
		this.context = context;
	}

	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		switch (updateStatus) {
		case 1:
			// 已是最新版本
			PublicUtils.toastInfo(context, R.string.public_alreadynew_tip);
			break;
		case 3:
			// 网络超时
			PublicUtils.toastInfo(context, R.string.public_neterror_tip);
			break;
		default:
			break;
		}
	}

}
