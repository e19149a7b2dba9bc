/*
 * Lists the card kinds as a grid inside the buy dialog, one row per KindBean that
 * TarotBuyPageActivity builds from the asset folders. Each cell shows the kind's name and a
 * preview card taken from that kind's big-card folder. A single click listener serves every cell
 * and finds the row through the position stored on the cell view.
 */
package com.galnovel.zyytarot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galnovel.zyytarot.beans.KindBean;

import java.util.ArrayList;

public class TarotBuyPageActivity$TartorAllKindsListAdapter extends ArrayAdapter {

	/**
	 * Taken from the context's system service so that each new cell can be inflated without going
	 * back to the activity.
	 */
	private LayoutInflater inflater;
	private Context context = null;
	/**
	 * One listener is shared by all cells; it reads the clicked row from the
	 * R.id.ITEM_CLICKTYPE_KEY tag, not from its own state.
	 */
	private KindItemClickListener clickListener = null;

	public TarotBuyPageActivity$TartorAllKindsListAdapter(TarotBuyPageActivity activity,
			Context context, ArrayList kinds) {
		super(context, 0, kinds);
		this.activity = activity;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		clickListener = new KindItemClickListener(this);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// holds the view objects
		CardViewHolder holder = null;
		// check to see if this view has been inflated already
		if (convertView == null) {
			holder = new CardViewHolder();
			convertView = inflater.inflate(R.layout.grid_item_card_buy, null);
			holder.card = (TarotView) convertView
					.findViewById(R.id.kindCardImageID);
			holder.label = (TextView) convertView
					.findViewById(R.id.cardLabelID);
			convertView.setTag(holder);
		} else {
			// A recycled cell keeps its holder in the untagged slot, so the child views are not
			// looked up again.
			holder = (CardViewHolder) convertView.getTag();
		}
		// get data for this item
		KindBean k = (KindBean) getItem(position);
		holder.label.setText(k.kindName);
		// build the asset path of the preview card
		StringBuffer name = new StringBuffer("cards");
		// The preview is always The World card of the kind, for example "cards/deckA/big/The
		// World.jpg" when kindDirName is deckA.
		name.append("/").append(k.kindDirName).append("/big")
				.append("/The World.jpg");
		// set the photo
		String folder = k.kindDirName;
		// Prefixing "buycards" gives a string such as "buycardscards/deckA/big/The World.jpg",
		// which differs from the bare asset path; it is both the view tag and the key passed to
		// updateTarotImage.
		StringBuffer keyWord = new StringBuffer("buycards");
		keyWord.append(name.toString());
		holder.card.setTag(keyWord.toString());
		holder.card.updateTarotImage(context, name.toString(), folder,
				keyWord.toString());
		// Uses a keyed tag, so the holder stored by setTag(holder) is not overwritten.
		convertView.setTag(R.id.ITEM_CLICKTYPE_KEY, position);
		convertView.setOnClickListener(clickListener);
		return convertView;
	}
	
	/**
	 * The owning activity, stored by the constructor.
	 */
	final TarotBuyPageActivity activity;
}
