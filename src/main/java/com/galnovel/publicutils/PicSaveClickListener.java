/*
 * Saves the viewer's bitmap as a JPEG named by the current time in milliseconds. A tap shows the
 * saving dialog and starts a thread, and the thread sends MSG_SAVE_DONE with the result to the
 * activity's handler.
 */
package com.galnovel.publicutils;

import android.graphics.Bitmap;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 保存图片：显示保存对话框，在子线程保存，结果（路径，失败为""）交给handler
 */
class PicSaveClickListener implements View.OnClickListener, Runnable {

	private final PicViewerActivity activity;

	PicSaveClickListener(PicViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDialog(PicViewerActivity.DIALOG_SAVING);
		new Thread(this).start();
	}

	@Override
	public void run() {
		String path = "";
		try {
			// Example: a save at time 1700 ms writes 1700.jpg in the savepic folder, so two saves
			// in the same millisecond would share one name.
			File file = new File(PublicUtils.getFilePath(activity, "savepic"), System.currentTimeMillis() + ".jpg");
			FileOutputStream out = new FileOutputStream(file);
			// Quality 90 out of 100; path is filled in only when compress reports success.
			if (activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
				path = file.getPath();
			}
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Always sent, even after an exception, so the saving dialog can be closed; path stays an
		// empty string unless the file was written.
		activity.handler.sendMessage(activity.handler.obtainMessage(PicViewerActivity.MSG_SAVE_DONE, path));
	}

}
