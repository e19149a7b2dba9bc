/*
 * Callback a dialog calls when its confirm button is pressed.
 */
package com.galnovel.publicutils;

/**
 * 对话框确定按钮的回调
 */
public interface PublicDialogListener {

	void confirmAction();

}
