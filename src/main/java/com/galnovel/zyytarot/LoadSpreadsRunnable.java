/*
 * Reads spreadsaved.pt from the picture directory and appends one SavedSpreadItem per record to
 * savedItems. It then sorts them newest first and sends the handler message 1, or message 0 if the
 * read returned null.
 */
package com.galnovel.zyytarot;

import com.galnovel.publicutils.PublicUtils;
import com.galnovel.zyytarot.utils.Utils;

import java.util.Collections;

class LoadSpreadsRunnable implements Runnable {
	final TarotSavedSpreadsActivity activity;
	
	LoadSpreadsRunnable(TarotSavedSpreadsActivity activity){
		this.activity = activity;
	}

	public void run() {
		boolean result = true;
		String readStr = Utils.readStrFromFile(PublicUtils.PIC_DIR, "spreadsaved.pt");
		if(readStr != null)
		{
			SavedSpreadItem curItem = null;
			// Records and their fields use two different separator characters, matching what
			// SaveSpreadsRunnable writes; empty records are skipped.
			String[] records = readStr.split("\u25b3");
			for(String line:records)
			{
				if(line == null || "".equals(line)) continue;
				curItem = new SavedSpreadItem(activity);
				curItem.rawData = line;
				// fields: type, matrix index, saved time, card count, then type-specific values
				String[] fields = line.split("\u25bd");
				curItem.matrixType = Integer.parseInt(fields[0]);
				// Type 1 records take a DivineBean by the index in field 1 and a type string from
				// field 4; other types build a CardType from fields 4 to 6. A record with missing
				// fields or non-numeric numbers throws.
				if(curItem.matrixType == 1)
				{
					int matrixIndex = Integer.parseInt(fields[1]);
					curItem.divineBean = activity.divineBeans.get(matrixIndex);
					curItem.typeString = fields[4];
				}else
				{
					int cardResIndex = Integer.parseInt(fields[4]);
					int isUp = Integer.parseInt(fields[5]);
					String strTag = fields[6];
					curItem.cardType = new CardType(cardResIndex,isUp, strTag);
				}
				curItem.savedTime = fields[2];
				curItem.cardCount = Integer.parseInt(fields[3]);
				activity.savedItems.add(curItem);
			}
			Collections.sort(activity.savedItems, new SpreadDateComparator(this));
		}else
		{
			result = false;
		}
		if(result)
		{
			activity.handler.sendEmptyMessage(1);
		}else
		{
			activity.handler.sendEmptyMessage(0);
		}

	}

}
