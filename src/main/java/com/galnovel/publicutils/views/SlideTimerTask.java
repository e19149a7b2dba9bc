/*
 * Runs on the Timer thread and only sends a message with what set to 2 to the slide view's
 * handler, which handles it on its own thread.
 */
package com.galnovel.publicutils.views;

import android.os.Message;

import java.util.TimerTask;

class SlideTimerTask extends TimerTask {
	
	SlideTimerTask(PublicSlideView slideView) {
		this.slideView = slideView;
	}

	@Override
	public void run() {
		Message message = new Message();  
        message.what = 2;  
        slideView.handler.sendMessage(message);
	}
	
	final PublicSlideView slideView;
}
