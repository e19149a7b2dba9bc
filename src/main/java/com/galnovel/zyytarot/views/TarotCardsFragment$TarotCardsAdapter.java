/*
 * Feeds the card grid from the fragment's cardItems, one cell per CardItem, and reuses cells
 * through a TarotViewHolder kept as the view tag. Each cell's TarotView gets its card image and a
 * position tag. All cells share one CardInfoClickListener built on the fragment.
 */
package com.galnovel.zyytarot.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnovel.zyytarot.R;
import com.galnovel.zyytarot.TarotView;

/**
 * Grid adapter over the fragment's cardItems.
 */
public class TarotCardsFragment$TarotCardsAdapter extends BaseAdapter {
	final TarotCardsFragment fragment;
	private CardInfoClickListener clickListener = null;

	public TarotCardsFragment$TarotCardsAdapter(TarotCardsFragment fragment) {
		super();
		this.fragment = fragment;
		clickListener = new CardInfoClickListener(fragment);
	}

	@Override
	public final int getCount() {
		return fragment.cardItems.size();
	}

	@Override
	public final Object getItem(int position) {
		return fragment.cardItems.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TarotViewHolder holder = null;
		if (convertView == null) {
			holder = new TarotViewHolder();
			convertView = fragment.inflater.inflate(R.layout.tarot_card_item, null);
			holder.tarotView = (TarotView) convertView.findViewById(R.id.tarotCardView);
			holder.nameView = (TextView) convertView.findViewById(R.id.tarotCardName);
			convertView.setTag(holder);
		} else {
			holder = (TarotViewHolder) convertView.getTag();
		}
		CardItem item = (CardItem) fragment.cardItems.get(position);
		// Also tags the view with the image path, which CardInfoClickListener reads back.
		holder.tarotView.updateTarotImage(fragment.getActivity(), item.imagePath, item.cardType, 1);
		holder.nameView.setText(item.name);
		// The shared listener can tell cells apart only by their view tags, so the position is
		// reset on every bind; a reused cell still carries its old position until then.
		holder.tarotView.setTag(R.id.tartor_list_item_tag, position);
		holder.tarotView.setOnClickListener(clickListener);
		return convertView;
	}
}
