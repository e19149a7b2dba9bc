/*
 * Exactly one method runs per dialog, chosen by ChooseClickListener.
 */
package com.galnovel.zyytarot.utils;

/**
 * The answer to Utils.showChoose.
 */
public interface ChooseListener {
	void confirm();

	void cancel();
}
