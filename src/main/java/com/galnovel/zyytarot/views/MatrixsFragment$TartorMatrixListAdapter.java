/*
 * Feeds the matrix list with one row per DivineBean in the fragment's divineBeans, reading that
 * list on every call so it always follows whatever list the fragment holds. Rows reuse inflated
 * views through a MatrixViewHolder kept as the view's tag. Every row's frame shares one
 * MatrixItemClickListener, which learns the clicked row from the position tag that getView sets.
 */
package com.galnovel.zyytarot.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnovel.zyytarot.MatrixImageView;
import com.galnovel.zyytarot.R;
import com.galnovel.zyytarot.beans.DivineBean;
import com.galnovel.zyytarot.utils.Utils;

/**
 * List adapter over the fragment's divineBeans: icon of the reading type, name, and the titles of
 * the card positions.
 */
public class MatrixsFragment$TartorMatrixListAdapter extends BaseAdapter {
	final MatrixsFragment fragment;
	/**
	 * A single listener serves all rows, and it is built with this adapter rather than with the
	 * fragment.
	 */
	private MatrixItemClickListener clickListener = null;

	public MatrixsFragment$TartorMatrixListAdapter(MatrixsFragment fragment) {
		super();
		this.fragment = fragment;
		clickListener = new MatrixItemClickListener(this);
	}

	@Override
	public final int getCount() {
		return fragment.divineBeans.size();
	}

	@Override
	public final Object getItem(int position) {
		return fragment.divineBeans.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MatrixViewHolder holder = null;
		if (convertView == null) {
			holder = new MatrixViewHolder();
			convertView = fragment.inflater.inflate(R.layout.matrix_list_item, null);
			holder.frameView = convertView.findViewById(R.id.matrix_frame);
			holder.matrixImage = (MatrixImageView) convertView.findViewById(R.id.matrix_image);
			holder.titleView = (TextView) convertView.findViewById(R.id.matrix_title);
			holder.detailView = (TextView) convertView.findViewById(R.id.matrix_detail);
			holder.dividerView = convertView.findViewById(R.id.matrix_divider);
			convertView.setTag(holder);
		} else {
			holder = (MatrixViewHolder) convertView.getTag();
		}
		DivineBean bean = fragment.divineBeans.get(position);
		holder.matrixImage.setImageResource(Utils.IMAGEICON_RES[bean.getMatrixIndex()]);
		holder.titleView.setText(bean.getName());
		// 牌位名称，按位置顺序
		StringBuffer sBuffer = new StringBuffer();
		for (int i = 0; i < bean.getCards().size(); i++) {
			if (sBuffer.length() > 0) {
				sBuffer.append(" · ");
			}
			sBuffer.append(bean.getCards().get(i).getBiaoti());
		}
		holder.detailView.setText(sBuffer.toString());
		// Only the last row hides its divider; with 5 beans that is position 4.
		holder.dividerView.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);

		// MatrixItemClickListener reads the position back from this tag key.
		holder.frameView.setTag(R.id.tartor_list_item_tag, position);
		holder.frameView.setOnClickListener(clickListener);
		return convertView;
	}
}
