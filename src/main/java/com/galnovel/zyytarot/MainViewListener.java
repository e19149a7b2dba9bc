/*
 * Contract the main screen implements so its fragments can trigger buyAction and refresh the
 * title.
 */
package com.galnovel.zyytarot;

/**
 * Lets the main screen's fragments reach the main screen.
 */
public interface MainViewListener {
	void buyAction();

	void updateTitle();
}
