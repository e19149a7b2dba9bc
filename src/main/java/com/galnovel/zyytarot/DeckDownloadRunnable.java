/*
 * Fetches the card files of the activity's deck that are not yet stored, one at a time in list
 * order, and reports each one to the activity's handler. The first failed download ends the run,
 * so the files after it wait for a later run. Each body is written to a sibling .temp file and
 * renamed to its real name only when the body is complete and not empty.
 */
package com.galnovel.zyytarot;

import com.galnovel.publicutils.HttpUtils;
import com.galnovel.zyytarot.beans.FileType;
import com.galnovel.zyytarot.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Downloads the deck files that are not on the sd card from
 * http://<sDomainName>/tarot/cards/<kind>/<file> into the deck folder, sending the activity's
 * handler 1 (file name in obj) per file, then 0; 2 when a download fails.
 */
class DeckDownloadRunnable implements Runnable {
	/**
	 * Supplies both the deck folder name and the handler that receives every progress message.
	 */
	final TarotDisplayActivity activity;
	
	DeckDownloadRunnable(TarotDisplayActivity activity){
		this.activity = activity;
	}

	public void run() {
		String kindDir = activity.kind.kindDirName;
		// Each FileType carries a file name and an isSaved flag; files already saved are skipped
		// below.
		ArrayList fileNames = Utils.checkExist(activity, kindDir, 3, true);
		for (int i = 0; i < fileNames.size(); i++) {
			FileType fileType = (FileType) fileNames.get(i);
			if (fileType.isSaved) {
				continue;
			}
			// The same relative path names the server resource under /tarot/ and the local file,
			// so the disk layout mirrors the server's.
			String path = "cards/" + kindDir + "/" + fileType.fileName;
			if (!download("http://" + HttpUtils.sDomainName + "/tarot/" + path,
					Utils.getLocalFile(path))) {
				// The run ends at the first failure and never sends 0, so the last message the
				// activity gets is either 2 or 0.
				activity.handler.sendEmptyMessage(2);
				return;
			}
			activity.handler.obtainMessage(1, fileType.fileName).sendToTarget();
		}
		activity.handler.sendEmptyMessage(0);
	}

	/** Writes the url's body to file; a partly written or empty file is removed */
	private boolean download(String url, File file) {
		// Writing under a .temp name keeps a half-downloaded file from ever appearing under its
		// real name.
		File temp = new File(file.getPath() + ".temp");
		try {
			// Deck file names hold spaces ("The Fool.jpg").
			HttpURLConnection conn = (HttpURLConnection) new URL(url.replace(" ", "%20"))
					.openConnection();
			// Any status other than 200, a redirect included, counts as failure before anything is
			// written to disk.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return false;
			}
			// Creates the deck folder on the first download; a folder that already exists is left
			// as it is.
			file.getParentFile().mkdirs();
			InputStream is = conn.getInputStream();
			FileOutputStream fos = new FileOutputStream(temp);
			byte[] data = new byte[4096];
			int len;
			while ((len = is.read(data)) != -1) {
				fos.write(data, 0, len);
			}
			fos.close();
			is.close();
			// An empty body counts as failure, and its temp file is removed.
			if (temp.length() == 0) {
				temp.delete();
				return false;
			}
			// The download succeeds only if the rename into the final name succeeds.
			return temp.renameTo(file);
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, such as a read error mid-stream, drops the partial temp file.
			temp.delete();
			return false;
		}
	}

}
