/*
 * Rounds the image's top-left and top-right corners by drawing the view into an offscreen bitmap,
 * erasing quarter-round wedges from it with a DST_OUT paint, and then copying that bitmap to the
 * real canvas. The corner size comes from the public_08 dimension, which replaces DEFAULT_CORNER
 * in init. The four corner helpers build the same wedge mirrored to their own corner; draw calls
 * the two top ones.
 */
package com.galnovel.publicutils.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.galnovel.publicutils.R;

public class RoundImageView extends ImageView {
	private static final int DEFAULT_CORNER = 8; // 圆角尺寸
	
	private int cornerWidth = DEFAULT_CORNER; // 圆角宽度
	private int cornerHeight = DEFAULT_CORNER; // 圆角高度
	private Paint cornerPaint; // 圆角画笔用于去除边角
	private Paint bitmapPaint; // 绘制图片

	public RoundImageView(Context context) {
		super(context);
		init(context, null);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}
	
	private void init(Context context, AttributeSet attrs) {
		// Width and height get the same pixel size, so each corner is a circular arc.
		cornerHeight = cornerWidth = context.getResources().getDimensionPixelSize(R.dimen.public_08);
		cornerPaint = new Paint();
		cornerPaint.setColor(Color.WHITE);
		cornerPaint.setAntiAlias(true);
		// DST_OUT clears the destination wherever the path is drawn and uses only the paint's
		// alpha, so opaque white makes the wedges fully transparent; anti-aliasing softens the
		// curved edge.
		cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		bitmapPaint = new Paint();
		bitmapPaint.setXfermode(null); 
	}
	/**
	 * 绘制左上角
	 */
	
	private void drawTopLeftCorner(Canvas canvas){
		Path path = new Path();
		path.moveTo(0, cornerHeight);
		path.lineTo(0, 0);
		path.lineTo(cornerWidth, 0);
		path.arcTo(new RectF(0,0,cornerWidth*2,cornerHeight*2), -90, -90);
		path.close();
		canvas.drawPath(path, cornerPaint);
	}
	/**
	 * 绘制左下角
	 */
	private void drawBottomLeftCorner(Canvas canvas){
		Path path = new Path();
		path.moveTo(0, getHeight()-cornerHeight);
		path.lineTo(0, getHeight());
		path.lineTo(cornerWidth, getHeight());
		path.arcTo(new RectF(0,getHeight()-cornerHeight*2,0+cornerWidth*2,getHeight()), 90, 90);
		path.close();
		canvas.drawPath(path, cornerPaint);
	}
	/**
	 * 绘制右下角
	 */
	private void drawBottomRightCorner(Canvas canvas){
		Path path = new Path();
		path.moveTo(getWidth() - cornerWidth, getHeight());
		path.lineTo(getWidth(), getHeight());
		path.lineTo(getWidth(), getHeight()-cornerHeight);
		path.arcTo(
				new RectF(getWidth() - cornerWidth * 2,
						getHeight() - cornerHeight * 2, getWidth(),
						getHeight()), 0, 90);
		path.close();
		canvas.drawPath(path, cornerPaint);
	}
	/**
	 * 绘制右上角
	 */
	private void drawTopRightCorner(Canvas canvas){
		Path path = new Path();
		path.moveTo(getWidth(), cornerHeight);
		path.lineTo(getWidth(), 0);
		path.lineTo(getWidth() - cornerWidth, 0);
		path.arcTo(new RectF(getWidth()-cornerWidth*2,0,getWidth(),0+cornerHeight*2), -90, 90);
		path.close();
		canvas.drawPath(path, cornerPaint);
	}
	
	@Override
	public void draw(Canvas canvas) {
		// A new bitmap is made on every draw; while width or height is 0 there is nothing to cut.
		if (getWidth() == 0 || getHeight() == 0) {
			super.draw(canvas);
			return;
		}
		// ARGB_8888 gives the offscreen bitmap an alpha channel, which the DST_OUT erase needs to
		// leave transparent corners.
		Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas2 = new Canvas(bitmap);
		super.draw(canvas2);
		drawTopLeftCorner(canvas2);
		drawTopRightCorner(canvas2);
		canvas.drawBitmap(bitmap, 0, 0, bitmapPaint); 
		bitmap.recycle(); 
	}
}
