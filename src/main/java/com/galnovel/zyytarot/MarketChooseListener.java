/*
 * Confirming the prompt opens the market page for the package named in the given TarotInfo;
 * cancelling does nothing and leaves the main screen as it was.
 */
package com.galnovel.zyytarot;

import com.galnovel.publicutils.PublicUtils;
import com.galnovel.zyytarot.utils.ChooseListener;
import com.galnovel.zyytarot.utils.TarotInfo;

class MarketChooseListener implements ChooseListener {
	final TartorMainActivity activity;
	private final TarotInfo info;
	
	MarketChooseListener(TartorMainActivity activity, TarotInfo info){
		this.activity = activity;
		this.info = info;
	}

	public void confirm() {
		PublicUtils.gotoMarketAction(activity, info.packageName);
	}

	public void cancel() {
		
	}

}
