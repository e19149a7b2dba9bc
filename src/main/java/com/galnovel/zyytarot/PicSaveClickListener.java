/*
 * Saves the picture viewer's current bitmap as a PNG in the app's picture directory, named after
 * the current time, then toasts either the saved path or an error. Saving fails when there is no
 * bitmap, no save directory, or the file cannot be written.
 */
package com.galnovel.zyytarot;

import android.graphics.Bitmap;
import android.view.View;

import com.galnovel.publicutils.PublicUtils;
import com.galnovel.zyytarot.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

class PicSaveClickListener implements android.view.View.OnClickListener {
	final TarotPicViewerActivity activity;
	
	PicSaveClickListener(TarotPicViewerActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {

		StringBuffer picFile = new StringBuffer();
		boolean result = true;
		if(activity.bitmap != null)
		{
			String dirName = Utils.getPicSaveDir(activity);
			
			if(dirName != null)
			{
				String title="";
				try{
					// The name has one-second resolution, fourteen digits from the yyyyMMddHHmmss
					// pattern; if formatting throws, the raw millisecond count is used instead.
					SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
					title = df.format(new Date(System.currentTimeMillis()));
				}catch(Exception e)
				{
					e.printStackTrace();
					title = System.currentTimeMillis()+"";
				}
				
				picFile.append(dirName).append(File.separator).append(title).append(".png");
				File file = new File(picFile.toString());
				// An existing file with the same name, for example from a second save within the
				// same second, is deleted so the new image replaces it.
				if(file.exists())
				{
					file.delete();
				}
				
				try{
					FileOutputStream out = new FileOutputStream(file);
					activity.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
					out.flush();
					out.close();
				}catch(FileNotFoundException e)
				{
					result = false;
					e.printStackTrace();
				}catch(IOException e)
				{
					result = false;
					e.printStackTrace();
				}
			}else
			{
				result = false;
			}
		}else
		{
			result = false;
		}
		if(result)
		{
			String tipString = activity.getResources().getString(R.string.download_ok);
			StringBuffer messageBody = new StringBuffer(tipString);
			messageBody.append("\n").append(picFile.toString());
			PublicUtils.toastInfo(activity, messageBody.toString());
		}else
		{
			PublicUtils.toastInfo(activity, R.string.download_error);
		}

	}

}
