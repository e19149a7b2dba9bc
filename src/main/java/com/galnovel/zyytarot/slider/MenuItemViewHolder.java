/*
 * Holds the label and icon views that are found once for each inflated menu row.
 */
package com.galnovel.zyytarot.slider;

import android.widget.ImageView;
import android.widget.TextView;

class MenuItemViewHolder
{
  TextView labelView;
  ImageView iconView;
}
