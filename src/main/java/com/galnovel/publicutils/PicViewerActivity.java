/*
 * Full-screen viewer for one image, whose file path comes in the "picpath" extra. It falls back to
 * a bundled placeholder when the path is null or empty, the file is absent, or decoding throws.
 * The bitmap is positioned by a translation matrix. The gesture fields are package-visible, and
 * the touch and button listeners receive this activity. handleMessage handles MSG_SAVE_DONE by
 * closing the saving dialog and showing a toast.
 */
package com.galnovel.publicutils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

/**
 * 显示图片，涉及到一些图片的手势操作
 * 
 */
public class PicViewerActivity extends FatherActivity implements Handler.Callback {

	static final int DIALOG_SAVING = 1;// 显示保存对话框
	static final int MSG_SAVE_DONE = 0;// 保存消息
	private static final int STATE_ZOOM = 2; // 缩放模式

	ImageView imageView, beforeView;// 图片展示的控件，
	Matrix savedMatrix = new Matrix(); // 用来保存矩阵操作时候的临时矩阵
	PointF startPoint = new PointF(); // 手势滑动的起始地点
	PointF midPoint = new PointF(); // 两指戳屏幕时两指连线的中心点
	int mode = 0; // 手势操作的状态
	float oldDist; // 第一次两指戳屏幕时的长度，留作后用
	float minScale; // 最小缩放的比例
	float maxScale; // 最大缩放的比例
	Matrix matrix = new Matrix(); // 用来进行图片移动的矩阵对象
	boolean isDragging = false; // 用来判断用户的移动操作是移动图片还是移动屏幕
	float startX, startY, lastDist; // 初始移动的坐标，需要移动的距离，手指间的最后的距离
	private TextView backView = null;// 返回按钮
	private TextView saveView = null;// 保存图片按钮
	Bitmap bitmap = null;// 图片对应的bitmap对象
	String picPath = null; // 图片目录
	private final int defaultMode = 1; // 当前模式
	Handler handler = null;// 保存异步处理handler

	/**
	 * 处理保存图片的结果
	 */
	@Override
	public boolean handleMessage(Message msg) {

		switch (msg.what) {

		case MSG_SAVE_DONE:
			dismissDialog(DIALOG_SAVING);
			// msg.obj must be a String: empty means the save failed, and any other text is
			// appended after the success message.
			String info = (String) msg.obj;
			PublicUtils
					.toastInfo(
							this,
							"".equals(info) ? this.getResources().getString(
									R.string.public_savepicfail)
									: this.getResources().getString(
											R.string.public_savepiczhi)
											+ info);

			break;

		}

		// Returning false lets Handler go on to its own handleMessage, which does nothing for a
		// plain Handler.
		return false;
	}

	/**
	 * 初始化一些数据
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.public_image_activity);
		// Created in onCreate on the main thread, so messages reach handleMessage on that thread.
		handler = new Handler(this);

		picPath = getIntent().getStringExtra("picpath");
		if (picPath == null) {
			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.public_noimage);
		} else if ("".equals(picPath)) {
			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.public_noimage);
		} else {
			try {
				File file = new File(picPath);
				// A path that points to no file falls back to the placeholder.
				if (file == null || !file.exists()) {
					bitmap = BitmapFactory.decodeResource(getResources(),
							R.drawable.public_noimage);
				} else {
					bitmap = BitmapFactory.decodeFile(picPath);
				}

			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.public_noimage);
			} catch (Exception e) {
				e.printStackTrace();
				bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.public_noimage);
			}

		}
		backView = (TextView) findViewById(R.id.public_fanhui);
		saveView = (TextView) findViewById(R.id.public_baocun);
		backView.setOnClickListener(new PicBackClickListener(this));
		saveView.setOnClickListener(new PicSaveClickListener(this));
		imageView = (ImageView) findViewById(R.id.public_imageView);
		// MATRIX scale type is required for setImageMatrix to take effect.
		imageView.setScaleType(ImageView.ScaleType.MATRIX);

		imageView.setImageBitmap(bitmap);
		// bitmap can still be null when decodeFile returns null for unreadable data; then no
		// translation is applied.
		if (bitmap != null) {
			// Example: screen width 1080 and bitmap width 800 give dx = 140; a bitmap wider than
			// the screen gives a negative dx, which centers it and crops both sides.
			int dx = (PublicUtils.screenWidth - bitmap.getWidth()) / 2;
			int dy = 0;
			// Vertical centering only applies when the image is shorter than the screen: height
			// 1920 and bitmap 1000 give dy = 460; otherwise the image is top-aligned.
			if (PublicUtils.screenHeight > bitmap.getHeight()) {
				dy = (PublicUtils.screenHeight - bitmap.getHeight()) / 2;
			}
			matrix.postTranslate(dx, dy);
		}
		imageView.setImageMatrix(matrix);
		imageView.setOnTouchListener(new PicTouchListener(this));

	}

	@Override
	protected Dialog onCreateDialog(int id) {

		Dialog dialog = null;
		switch (id) {

		case DIALOG_SAVING:
			ProgressDialog progressDialog = new ProgressDialog(this);
			// The back key can cancel the dialog, but a touch outside it cannot.
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setMessage(this.getResources().getString(
					R.string.public_baocuning));
			dialog = progressDialog;
			break;

		}
		return dialog;
	}

	/**
	 * 销毁，回收bitmap
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// recycle frees the pixel memory, so the bitmap must not be drawn after this.
		if (bitmap != null) {
			bitmap.recycle();
		}
	}

	/**
	 * 暂停
	 */
	@Override
	protected void onPause() {
		super.onPause();
		PublicUtils.onPauseAction(this);
	}

	/**
	 * 继续运行
	 */
	@Override
	protected void onResume() {
		super.onResume();
		PublicUtils.onResumeAction(this);
	}
}
