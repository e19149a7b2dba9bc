/*
 * Debug screen that shows one fixed card image. It builds the local path cards/Classic
 * Tarot/big/The Chariot.jpg and passes it to the TarotView in the card_detail layout, together
 * with the folder Classic Tarot/big and the value 1.
 */
package com.galnovel.zyytarot;

import android.os.Bundle;
import android.view.Window;

import com.galnovel.publicutils.FatherActivity;

/**
 * 测试卡片图片显示
 *
 */
public class TestActivity extends FatherActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.card_detail);
		StringBuffer imgBuffer = new StringBuffer("cards/");
		imgBuffer.append("Classic Tarot").append("/big/");
		imgBuffer.append("The Chariot").append(".jpg");
		String imagePath = imgBuffer.toString();
		
		TarotView bigcardview = (TarotView) findViewById(R.id.bigCard);
		
		bigcardview.updateTarotImage(this, imagePath, new StringBuffer("Classic Tarot").append("/big").toString(), 1);
		
		
	}
	
}
