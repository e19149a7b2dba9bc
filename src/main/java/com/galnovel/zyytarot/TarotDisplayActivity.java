/*
 * Shows every card of one kind in a grid and offers a menu to download the kind's files or to show
 * a detail tip. The kind comes from the "kindbeankey" intent extra. initViews parses that kind's
 * .info asset into TarotCard objects in cardItems, which the grid adapter reads directly.
 * Downloads run on a separate thread through DeckDownloadRunnable. The runnable reports back
 * through the handler, which is created in onCreate with this activity as its callback.
 * handleMessage therefore runs on the main thread and updates or closes the progress dialog.
 */
package com.galnovel.zyytarot;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.galnovel.publicutils.FatherActivity;
import com.galnovel.publicutils.PublicUtils;
import com.galnovel.zyytarot.beans.FileType;
import com.galnovel.zyytarot.beans.KindBean;
import com.galnovel.zyytarot.utils.Utils;
import com.galnovel.zyytarot.views.TarotPopupWindow;
import com.galnovel.zyytarot.views.TarotPopupWindowItemListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

/** This activity display cards which belong to a type */ 
public class TarotDisplayActivity extends FatherActivity 
		implements Handler.Callback, TarotPopupWindowItemListener{

	/** Store all of the cards data */
	ArrayList cardItems = null;
	/**
	 * Set in initViews from the intent; the grid adapter and the menu code read it afterwards.
	 */
	KindBean kind = null;
	/**
	 * Package-visible because the grid adapter inflates its cells with it.
	 */
	LayoutInflater inflater;
	
	/** Receives the download messages of DeckDownloadRunnable */
	Handler handler;
	/**
	 * Created only when checkAndDownload finds missing files; handleMessage uses it.
	 */
	private ProgressDialog progressDialog = null;
	/** The adapter of the grid view */
	private TarotDisplayActivity$TartorCardsGridAdapter gridAdapter = null;

	/** Initialize these widgets */
	private void initViews() {
		kind = (KindBean) this.getIntent().getSerializableExtra(
				"kindbeankey");
		
		findViewById(R.id.topLeftBtnID)
		    .setOnClickListener(new DisplayCloseClickListener(
		    		TarotDisplayActivity.this));
		
		View actionBtn = findViewById(R.id.topRightBtnID);
		actionBtn.setVisibility(View.VISIBLE);
		actionBtn.setOnClickListener(new DisplayActionClickListener(
				TarotDisplayActivity.this));
		((TextView)findViewById(R.id.titleTextWWWW)).
		     setText(kind.kindName);

		inflater = LayoutInflater.from(this);

		cardItems = new ArrayList();

		// Reads the same per-kind file as the buy page, for example "cards/deckA/deckA.info".
		StringBuffer infoPath = new StringBuffer("cards/");
		infoPath.append(kind.kindDirName).append("/").append(kind.kindDirName)
				.append(".info");

		GridView lv = (GridView) findViewById(R.id.dialogListViewID);
		try {
			InputStreamReader isr = new InputStreamReader(getResources()
					.getAssets().open(infoPath.toString()));
			BufferedReader reader = new BufferedReader(isr);
			String line = null;
			StringBuffer text = new StringBuffer();
			while ((line = reader.readLine()) != null) {
				text.append(line);
			}
			reader.close();
			// After splitting on "△", section 1 holds the big cards and section 2 the small cards.
			// Each section is a "#" list of entries of the form "localName@fileName".
			String[] cards = text.toString().split("△");
			String[] bigCards = cards[1].split("#");
			for (int i = 0; i < bigCards.length; i++) {
				TarotCard card = new TarotCard(this);
				// Orientation 1 marks the big cards; the small cards below get 0.
				card.orientation = 1;
				String[] card_names = bigCards[i].split("@");
				StringBuffer imagePath = new StringBuffer("cards/");
				// The second "@" field is the image file name: "X@The Fool" gives
				// "cards/deckA/big/The Fool.jpg".
				imagePath.append(kind.kindDirName).append("/big/")
						.append(card_names[1]).append(".jpg");
				if (Utils.sISZH)
				{
				    if (PublicUtils.YUYAN == 0)
				    {
				        // Same language rule as the kind name: toLong(first field) when
				        // Utils.sISZH is set and YUYAN is 0, the first field as is for other YUYAN
				        // values, and the file-name field when sISZH is not set.
				        card.content = PublicUtils.toLong(card_names[0]);
				    }else
				        card.content = card_names[0]; 
				}else
					card.content = card_names[1];
				card.name = imagePath.toString();
				// For example "deckA/big"; the adapter passes this to updateTarotImage with the
				// card.
				card.cardType = new StringBuffer(kind.kindDirName)
						.append("/big").toString();
				cardItems.add(card);
			}
			String[] smallCards = cards[2].split("#");
			for (int i = 0; i < smallCards.length; i++) {
				TarotCard card = new TarotCard(this);
				card.orientation = 0;
				String[] card_names = smallCards[i].split("@");
				StringBuffer imagePath = new StringBuffer("cards/");
				imagePath.append(kind.kindDirName).append("/small/")
						.append(card_names[1]).append(".jpg");
				if (Utils.sISZH)
				{
				    if (PublicUtils.YUYAN == 0)
				    {
				        card.content = PublicUtils.toLong(card_names[0]);
				    }else
				        card.content = card_names[0]; 
				}else
					card.content = card_names[1];
				card.name = imagePath.toString();
				card.cardType = new StringBuffer(kind.kindDirName)
						.append("/small").toString();
				cardItems.add(card);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		gridAdapter = new TarotDisplayActivity$TartorCardsGridAdapter(TarotDisplayActivity.this,
				TarotDisplayActivity.this);
		lv.setAdapter(gridAdapter);
		// A transparent selector hides the grid's default highlight on press.
		lv.setSelector(new ColorDrawable(Color.TRANSPARENT));
	}

	/** Display the popup window menu */
	final void showPopupMenu () {
		View actionView = findViewById(R.id.popupAnchorID);
		View view = inflater.inflate(R.layout.popup_menu, null);
		TextView titleText = (TextView) view
				.findViewById(R.id.popupTitleId);
		String s = this.getResources().getString( R.string.cardgroup_str );
		titleText.setText(new StringBuffer(s).append(kind.kindName).toString());
		
		View pdfMenu = view.findViewById(R.id.pdfMenuID);
		// These tags, 1 and 2, match the extra values that itemAction acts on: 1 starts the
		// download check and 2 shows the detail tip.
		pdfMenu.setTag(Integer.valueOf(1));
		
		View wordMenu = view.findViewById(R.id.wordMenuID);
		wordMenu.setTag(Integer.valueOf(2));
		
		
		TarotPopupWindow popupWindow = new TarotPopupWindow(
				TarotDisplayActivity.this, this, 0);
		popupWindow.setMenuItems(pdfMenu, wordMenu);
		popupWindow.setContentView(view);
		popupWindow.setHeight(100);
		popupWindow.setWidth(100);
		// The WRAP_CONTENT calls replace the 100-pixel sizes set just before them, so the popup
		// fits its content.
		popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
	    popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
	    popupWindow.showAsDropDown(actionView, 0, 0);
	}

	/** Action about the card pairs of a card type */
	private void checkAndDownload () {
		//check whether the files exist under the dir of this name, 
        // if they already exist, then show the tip dialog,
        // else start a new thread to download the due files
        ArrayList fileNames = Utils.checkExist(TarotDisplayActivity.this, 
        		kind.kindDirName, 3, true);
        // Starts true, so an empty list counts as complete and only shows the tip.
        boolean isSaved = true;
        for (int i = 0; i < fileNames.size(); i++)
        {
            if (!((FileType)fileNames.get(i)).isSaved) {isSaved = false; break;}
        }
        
        if (isSaved) {showTip();}
        else {
        	String tip = this.getResources().getString( R.string.downloaded_str );
        	StringBuffer nums = new StringBuffer();
        	// Starts the counter at zero, for example "(0/3)" followed by the downloaded text when
        	// three files are listed.
        	nums.append("(0").append("/").append(fileNames.size()).append(")").append(tip);
        	progressDialog = new ProgressDialog(
        			TarotDisplayActivity.this);
        	progressDialog
        			.setMessage(nums.toString());
        	progressDialog.setCancelable(true);
        	progressDialog.setCanceledOnTouchOutside(false);
        	// The thread posts to the handler on the main thread; those messages run only after
        	// this method returns, so the dialog is already shown when the first one arrives.
        	new Thread(
        			new DeckDownloadRunnable(
        					TarotDisplayActivity.this)).start();
        	progressDialog.show();
        }
	}
	
	/** Show a tip that the files of the card type are ready */
	private void showTip (){
        StringBuffer title = new StringBuffer("\"");
        title.append(kind.kindName).append("\"")
        .append(this.
        		getString(R.string.download_finished)).append("\n").append("");
        Utils.showTip(TarotDisplayActivity.this, 
        		getResources().getString( R.string.sm_note ), title.toString());
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		// what 0 means finished, 1 reports one downloaded file whose name is in obj, and 2 means a
		// network failure; other codes are ignored.
		if (msg.what == 0)
        {
            progressDialog.dismiss();
            showTip();
        }else if (msg.what == 1)
        {
           String fileName = (String)msg.obj;
           StringBuffer message = new StringBuffer();
           message.append(getResources().getString( R.string.downloaded_str )).append(fileName);
           // Replaces the "(0/N)" text with the name of the latest file.
           progressDialog.setMessage(message.toString());
        }else if (msg.what == 2)
        {
        	progressDialog.dismiss();
        	PublicUtils.toastInfo(TarotDisplayActivity.this, R.string.network_wrong);
        }
		// Returning false lets the Handler also run its own handleMessage, which has no override
		// here.
		return false;
	}

	@Override
	public void itemAction(int id, int extra) {
		if (extra == 1) { //download the card files
			checkAndDownload();
		}else if (extra == 2) { //show the detail tip
			Utils.showTip(TarotDisplayActivity.this,
					null, null, 
					0.666666666666667f, 0.9f);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_display_items);
		// Must exist before any download starts, because DeckDownloadRunnable posts to it.
		handler = new Handler(this);
		
		initViews ();
	}
	
	@Override
	protected void onDestroy () {
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			// The menu key only opens the popup; the event still goes to super.
			showPopupMenu ();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPause () {
		super.onPause();
		PublicUtils.onPauseAction(this);
	}
	
	@Override
	protected void onResume () {
		super.onResume();
		PublicUtils.onResumeAction(this);
	}
}
