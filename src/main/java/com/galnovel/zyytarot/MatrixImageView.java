/*
 * An ImageView with only the Context and AttributeSet constructor, which is the one used when it
 * is inflated from a layout.
 */
package com.galnovel.zyytarot;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The spread picture of a spread row.
 */
public class MatrixImageView extends ImageView {

	public MatrixImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
