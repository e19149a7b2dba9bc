/*
 * Test screen that opens the comment check view in a dialog as soon as it is created.
 * PublicUtils.init is called before the view is built and before the dialog is sized from
 * PublicUtils.screenWidth and screenHeight, each at four fifths. The view is filled with a fixed
 * sample string and a CommentSubmitListener bound to this activity.
 */
package com.galnovel.publicutils;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.galnovel.publicutils.views.PublicPinLunCheckView;

public class TestActivity extends FatherActivity {
	Dialog dialog;

	private void showPinLunDialog() {
		PublicUtils.init(TestActivity.this);
		PublicPinLunCheckView view = new PublicPinLunCheckView(TestActivity.this);
		String mysay = "123:怎么地你管我治不治，我看你应该去精神科看看";
		view.initData(true, mysay, new CommentSubmitListener(TestActivity.this));
		dialog = new Dialog(TestActivity.this, R.style.public_dialog_style);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// A screen 1080 px wide gives a dialog 864 px wide.
		lp.width = PublicUtils.screenWidth * 4 / 5;
		lp.height = PublicUtils.screenHeight * 4 / 5;
		window.setAttributes(lp);
		dialog.show();
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// The window feature must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.public_webview);
		showPinLunDialog();
	}

}
