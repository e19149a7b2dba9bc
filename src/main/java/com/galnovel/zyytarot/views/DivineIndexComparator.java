/*
 * Orders divine beans by ascending index: compare returns the first index minus the second, so
 * lower indexes sort first.
 */
package com.galnovel.zyytarot.views;

import com.galnovel.zyytarot.beans.DivineBean;

import java.util.Comparator;

class DivineIndexComparator implements Comparator<DivineBean> {
	final MatrixsFragment fragment;

	DivineIndexComparator(MatrixsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int compare(DivineBean arg0, DivineBean arg1) {
		return arg0.getIndex() - arg1.getIndex();
	}

}
