/*
 * Pairs a row TextView field with a fixed TextListAdapter reference.
 */
package com.galnovel.publicutils.views;

import android.widget.TextView;

class ItemTextHolder {
    TextView textView;
    final TextListAdapter adapter;
    
    ItemTextHolder(TextListAdapter adapter){
        this.adapter = adapter;
    }
}
