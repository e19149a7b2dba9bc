package com.galnovel.zyytarot;

class DisplayEmptyRunnable implements Runnable {
	final TarotDisplayActivity activity;
	
	DisplayEmptyRunnable(TarotDisplayActivity activity){
		this.activity = activity;
	}

	public void run() {
	}

}
