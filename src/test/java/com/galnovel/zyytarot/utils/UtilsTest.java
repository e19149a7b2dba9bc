/*
 * Checks that Utils.checkZH sets the static flag Utils.sISZH from the application's locale, which
 * Robolectric qualifiers switch.
 */
package com.galnovel.zyytarot.utils;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	@Test
	public void checkZHFollowsTheLocale() {
		RuntimeEnvironment.setQualifiers("zh");
		Utils.checkZH(RuntimeEnvironment.getApplication());
		assertTrue(Utils.sISZH);
		// Switching to en shows the flag can also turn false, not just stay set.
		RuntimeEnvironment.setQualifiers("en");
		Utils.checkZH(RuntimeEnvironment.getApplication());
		assertFalse(Utils.sISZH);
	}
}
