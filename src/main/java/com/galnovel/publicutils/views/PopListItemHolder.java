/*
 * Caches a row's TextView so PopListAdapter avoids findViewById on reused rows.
 */
package com.galnovel.publicutils.views;

import android.widget.TextView;

class PopListItemHolder {
    TextView textView;
    final PopListAdapter adapter;
    
    PopListItemHolder(PopListAdapter adapter){
        this.adapter = adapter;
    }
}
