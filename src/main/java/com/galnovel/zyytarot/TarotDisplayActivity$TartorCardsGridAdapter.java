/*
 * Feeds TarotDisplayActivity's card grid straight from the activity's cardItems list and inflater,
 * so its count and items follow that list without a copy. Each cell shows one TarotCard's image
 * and caption. The image comes from the network when Utils.isSdCard reports the kind that way, and
 * from the assets otherwise. Taps go to one TarotCardClickListener, which identifies the card
 * through the position tag on the image view.
 */
package com.galnovel.zyytarot;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnovel.publicutils.HttpUtils;
import com.galnovel.zyytarot.utils.Utils;

public class TarotDisplayActivity$TartorCardsGridAdapter extends BaseAdapter {

    public TarotDisplayActivity$TartorCardsGridAdapter(TarotDisplayActivity activity, Context context) {
        super();
    	this.activity = activity;
        this.context = context;
        // The listener is bound to the activity rather than to this adapter, so it works from the
        // activity's state.
        clickListener = new TarotCardClickListener(activity);
    }
    
    private TarotCardClickListener clickListener = null;
    private Context context = null;
    
    @Override
    public final int getCount() {
        // Reads the activity's list on each call, so cards added in initViews before setAdapter
        // are all counted.
        return activity.cardItems.size();
    }

    @Override
    public final Object getItem(int position) {
       return activity.cardItems.get(position);
    }
    
    @Override
    public final long getItemId(int position) {
        // The row position doubles as the id, because cards carry no id of their own.
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //holds the view objects
        TarotCardViewHolder holder = null;
        //check to see if this view has been inflated already
        if (convertView == null) 
        {
        	holder = new TarotCardViewHolder();
            convertView = activity.inflater.inflate(R.layout.grid_item_image, null);
            holder.cardView = (TarotView)convertView.findViewById(R.id.cardImageID);
            holder.titleView = (TextView)convertView.findViewById(R.id.cardTitleID);
            convertView.setTag(holder);
        }
        else
        {
            //recycle old holder
            holder = (TarotCardViewHolder)convertView.getTag();
        }
        //get the card item from the adapter
        TarotCard data = (TarotCard)activity.cardItems.get(position);
        // build the image path
        StringBuffer name = new StringBuffer();
        if (Utils.isSdCard(activity.kind.kindDirName))
        {
        	name.append("http://").append(HttpUtils.sDomainName)
        	    .append("/tarot/").append(data.name);// from net
        }else
        	name.append(data.name);// from assets
        //set the photo
        holder.cardView.setTag(name.toString());
        holder.cardView.updateTarotImage(context, name.toString(),
        		 data.cardType, 1, null);
        holder.titleView.setText(data.content);
        // The position goes in a separate keyed slot, so it sits beside the path tag instead of
        // replacing it.
        holder.cardView.setTag(R.id.cardId, position);
        holder.cardView.setOnClickListener(clickListener);
        //return the view to the gridview
        return convertView;
    }
    
    final TarotDisplayActivity activity;
}
