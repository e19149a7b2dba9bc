/*
 * Orders DivineBean entries by ascending getIndex(); comparing index 2 with index 5 gives -3, so 2
 * sorts first.
 */
package com.galnovel.zyytarot;

import com.galnovel.zyytarot.beans.DivineBean;

import java.util.Comparator;

class DivineIndexComparator implements Comparator<DivineBean> {
	final TartorListActivity activity;
	
	DivineIndexComparator(TartorListActivity activity){
		this.activity = activity;
	}

	public int compare(DivineBean lhs, DivineBean rhs) {
		return lhs.getIndex() - rhs.getIndex();
	}

}
