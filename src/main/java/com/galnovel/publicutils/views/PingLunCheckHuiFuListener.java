package com.galnovel.publicutils.views;

/**
 * Actions of the PublicPinLunCheckView buttons. The view holds no dialog, so the listener closes
 * whatever shows the view.
 */
public interface PingLunCheckHuiFuListener {
	/** 回复 */
	public void huiFuAction();

	/** 取消 */
	public void cancelAction();
}
