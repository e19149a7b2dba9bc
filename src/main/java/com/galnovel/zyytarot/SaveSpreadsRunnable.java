/*
 * Writes each saved item's rawData, followed by the record separator, to spreadsaved.pt in the
 * picture directory. It then sends the handler message 2 on success or 3 on failure.
 */
package com.galnovel.zyytarot;

import com.galnovel.publicutils.PublicUtils;
import com.galnovel.zyytarot.utils.Utils;

class SaveSpreadsRunnable implements Runnable {
	final TarotSavedSpreadsActivity activity;
	
	SaveSpreadsRunnable(TarotSavedSpreadsActivity activity){
		this.activity = activity;
	}

	public void run() {
		StringBuffer strBuf = new StringBuffer();
		for(int i=0;i<activity.savedItems.size();i++)
		{
			SavedSpreadItem curItem = activity.savedItems.get(i);
			// With no items, the file is written as an empty string.
			strBuf.append(curItem.rawData).append("\u25b3");
		}
		boolean result = Utils.writeStrToFile(PublicUtils.PIC_DIR, "spreadsaved.pt", strBuf.toString(), false);
		if(result)
		{
			activity.handler.sendEmptyMessage(2);
		}else
		{
			activity.handler.sendEmptyMessage(3);
		}

	}

}
