/*
 * Sets up the spread screen header: it shows the reset button wired to resetDivine, shows the
 * spread name as the title, and makes the back image close the activity.
 */
package com.galnovel.zyytarot;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class MatrixSetupRunnable implements Runnable {
	final TarotMatrixDetailActivity activity;
	
	MatrixSetupRunnable(TarotMatrixDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		//显示重抽按钮
		View btnReset = activity.findViewById(R.id.header_reset_btn);
		btnReset.setVisibility(View.VISIBLE);
		btnReset.setOnClickListener(new ResetClickListener(this));
		
		//显示占卜标题
		String title = activity.divineBean.getName();
		// "Celtic Cross Spread" becomes "Celtic Cross"; replaceAll removes every " Spread", not
		// only the last one.
		if (title.endsWith(" Spread")) {
			title = title.replaceAll(" Spread", "");
		}
		
		((TextView) activity.findViewById(R.id.header_title_tv))
				.setText(title);
		
		//点击退出整个占卜
		((ImageView) activity.findViewById(R.id.header_back_img))
				.setOnClickListener(new MatrixExitClickListener(this));

	}
}
