/*
 * Caches the three views of one grid cell for reuse.
 */
package com.galnovel.publicutils.views;

import android.widget.ImageButton;
import android.widget.TextView;

class GridItemViewHolder {
    TextView firstText;
    ImageButton imageButton;
    TextView secondText;
}
