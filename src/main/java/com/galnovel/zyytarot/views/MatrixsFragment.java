/*
 * Lists the reading layouts. onCreateView inflates the ListView and keeps the inflater for the
 * adapter, and initMatrix loads, sorts and attaches the data. initMatrix uses listView, so it must
 * run after onCreateView.
 */
package com.galnovel.zyytarot.views;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galnovel.zyytarot.R;
import com.galnovel.zyytarot.beans.DivineBean;
import com.galnovel.zyytarot.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 牌阵页面：列出所有牌阵
 */
public class MatrixsFragment extends Fragment {
	LayoutInflater inflater = null;
	private ListView listView = null;
	/**
	 * The list is package-visible so the adapter can read it. initMatrix replaces the whole list,
	 * so a new adapter is created after each load.
	 */
	ArrayList<DivineBean> divineBeans = new ArrayList<DivineBean>();
	MatrixsFragment$TartorMatrixListAdapter adapter = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		listView = (ListView) inflater.inflate(R.layout.matrixs_list, container, false);
		return listView;
	}

	/**
	 * 读取所有牌阵，按序号排列，每个牌阵的牌按位置排列
	 */
	public void initMatrix() {
		divineBeans = Utils.readAllDivineBeans(getActivity());
		// Both sorts finish before the adapter exists, so rows and their detail text appear
		// already in order.
		Collections.sort(divineBeans, new DivineIndexComparator(this));
		for (int i = 0; i < divineBeans.size(); i++) {
			Collections.sort(divineBeans.get(i).getCards(), new CardIndexComparator(this));
		}
		adapter = new MatrixsFragment$TartorMatrixListAdapter(this);
		listView.setAdapter(adapter);
	}
}
