/*
 * Orders saved spreads by savedTime string in reverse, so the item whose time text compares
 * greatest comes first.
 */
package com.galnovel.zyytarot;

import java.util.Comparator;

class SpreadDateComparator implements Comparator<SavedSpreadItem> {
	final LoadSpreadsRunnable parent;
	
	SpreadDateComparator(LoadSpreadsRunnable parent){
		this.parent = parent;
	}
	
	public int compare(SavedSpreadItem lhs, SavedSpreadItem rhs) {
		return rhs.savedTime.compareTo(lhs.savedTime);
	}

}
