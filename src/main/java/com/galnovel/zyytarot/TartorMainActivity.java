/*
 * Main screen that hosts the matrix, reading and settings fragments and switches between them from
 * a bottom menu. onCreate sets the layout and initializes PublicUtils. It then calls initViews,
 * which fills static Utils fields (screen size, camera height, language, matrix name, tarot kind)
 * and shows page 1. Last, it sends a version request whose reply comes back as message 3 to
 * handleMessage. switchContent hides every fragment and shows the chosen one in one transaction,
 * then recolours the menu labels; updateTitle sets the header from currentIndex.
 */
package com.galnovel.zyytarot;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovel.publicutils.HttpUtils;
import com.galnovel.publicutils.PublicFragmentActivity;
import com.galnovel.publicutils.PublicUtils;
import com.galnovel.zyytarot.utils.TarotInfo;
import com.galnovel.zyytarot.utils.Utils;
import com.galnovel.zyytarot.views.MatrixsFragment;
import com.galnovel.zyytarot.views.TarotPopupWindow;
import com.galnovel.zyytarot.views.TarotPopupWindowItemListener;
import com.galnovel.zyytarot.views.TarotReadingFragment;

public class TartorMainActivity extends PublicFragmentActivity implements Handler.Callback, MainViewListener, TarotPopupWindowItemListener {

	/**
	 * Created in initViews and used by showMenuPopup; null before that.
	 */
	private LayoutInflater inflater = null;
	/**
	 * Index of the visible page: 0 matrix, 1 reading, 2 settings; initViews resets it to 1.
	 */
	private int currentIndex = 1;
	/**
	 * Header text view, looked up in initViews and written by updateTitle.
	 */
	private TextView titleView = null;
	/**
	 * Both stay -1 until initViews loads them from resources, so switchContent must not run
	 * before that.
	 */
	private int normalColor = -1;
	private int selectedColor = -1;

	/**
	 * 初始化屏幕参数、语言、卡片集和页面
	 */
	private void initViews() {
		// updateTitle compares this count with 22 to pick the reading page title.
		Utils.sCardCount = 22;
		//获得屏幕高度
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		Utils.SCREEN_WIDTH = wm.getDefaultDisplay().getWidth();
		Utils.SCREEN_HEIGHT = wm.getDefaultDisplay().getHeight();
		Utils.vlog("witdh:" + Utils.SCREEN_WIDTH + "---height:" + Utils.SCREEN_HEIGHT);
		// Keeps the screen's aspect ratio at the fixed camera width; e.g. CAMERA_WIDTH 480 on a
		// 720x1280 screen gives 480*1280/720 = 853 after integer division.
		Utils.CAMERA_HEIGHT = (Utils.CAMERA_WIDTH * Utils.SCREEN_HEIGHT) / Utils.SCREEN_WIDTH;
		
		currentIndex = 1;
		//判断语言
		Utils.checkZH(this);
		
		// These colours must be loaded before the switchContent call below, which applies them to
		// the menu labels.
		normalColor = getResources().getColor(R.color.lightwhite);
		selectedColor = getResources().getColor(R.color.white);
		
		// checkZH has already run, so sISZH is set when it picks the matrix asset name here.
		if(Utils.sISZH){//是中文
			Utils.sMatrixName = "matrix";
		}else{
			Utils.sMatrixName = "matrix-en";
		}
		//初始化卡片集
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		Utils.sTarotKind = preferences.getString("tarotkindkey", "Classic Tarot");
		Utils.sTarotKind = "Original Rider";
		
		//初始化 布局显示
		inflater = LayoutInflater.from(this);

		//设置按钮点击效果
		ImageView hideMenuview = (ImageView) findViewById(R.id.hidemenu);
		hideMenuview.setOnClickListener(new MainCloseClickListener(this));

		titleView = (TextView) findViewById(R.id.maintitle);

		View skipView = findViewById(R.id.skip);
		skipView.setVisibility(View.VISIBLE);
		skipView.setOnClickListener(new MainOpenClickListener(this));

		//底部菜单点击监听
		TextView menuMatrixView = (TextView) findViewById(R.id.menu_matrix);
		TextView menuDivnView = (TextView) findViewById(R.id.menu_divining);
		TextView menuSettingView = (TextView) findViewById(R.id.menu_setting);
		// Tags 0, 1 and 2 equal the page indexes used by switchContent and updateTitle.
		menuMatrixView.setTag(0);
		menuDivnView.setTag(1);
		menuSettingView.setTag(2);

		MenuClickListener listener = new MenuClickListener(this);
		menuMatrixView.setOnClickListener(listener);
		menuDivnView.setOnClickListener(listener);
		menuSettingView.setOnClickListener(listener);

		
		// Shows the reading page and sets its title; titleView and both colours are ready by this
		// point.
		switchContent(currentIndex);

	}

	@Override
	public void buyAction() {//购买功能

	}

	/**
	 * 显示Menu
	 */
	final void showMenuPopup() {
		//由于使用PopupWindow做菜单 所以在menu键的View作为popupwindow的参照父亲存在
		View hideView = findViewById(R.id.hiddenview);

		//设置布局Menu的内容
		View menuView = inflater.inflate(R.layout.menu, null);

		View menuSavedView = menuView.findViewById(R.id.menu_saved);
		// Tags 2 and 3 equal the item values itemAction uses for saved spreads and the about page.
		menuSavedView.setTag(2);
		TextView menuSavedTextView = (TextView) menuView
				.findViewById(R.id.menu_saved_text);
		menuSavedTextView.setText(R.string.menu_saved_text);

		TextView buyTextView = (TextView) menuView
				.findViewById(R.id.menu_buy_text);
		buyTextView.setText(R.string.menu_buy_text);

		View menuHistoryView = menuView.findViewById(R.id.menu_histroy);
		// The history and buy rows are hidden, so of the two rows handed to the popup only saved
		// spreads shows.
		menuHistoryView.setVisibility(View.GONE);

		View menuBuyView = menuView.findViewById(R.id.menu_buy);
		menuBuyView.setVisibility(View.GONE);
		menuBuyView.setTag(3);
		//创建Menu
		TarotPopupWindow menuPopupWindow = new TarotPopupWindow(this, this,
				0);
		menuPopupWindow.setMenuItems(menuSavedView, menuBuyView);
		menuPopupWindow.setContentView(menuView);
		menuPopupWindow.setHeight(100);
		menuPopupWindow.setWidth(100);
		menuPopupWindow.setWidth(LayoutParams.WRAP_CONTENT);
		menuPopupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		//在View的底部显示
		menuPopupWindow.showAsDropDown(hideView, 0, 0);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Only message 3, the version check reply, is handled; its obj is cast to TarotInfo, and a
		// null obj is ignored.
		switch (msg.what) {
		case 3://更新
			TarotInfo versionInfo = (TarotInfo) msg.obj;
			if (versionInfo != null) {
				PackageManager manager = getPackageManager();
				// If the package lookup fails, info stays null and no prompt is shown.
				PackageInfo info = null;
				try {
					info = manager.getPackageInfo(getPackageName(),
							0);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				if (info != null) {
					int versionCode = info.versionCode;
					String title = getResources().getString(R.string.game_update);
					String updateNotes = null;
					if(Utils.sISZH){//中文版，使用中文更新日志
						updateNotes = versionInfo.versionInfo;
					}else{//英文版，使用英文更新日志
						updateNotes = versionInfo.versionInfoEn;
					}
					// Prompts only when the server's code is strictly greater, e.g. server 12
					// against installed 11; equal codes show nothing.
					if (versionInfo.versionCode > versionCode) {
						Utils.showChoose(this, title, updateNotes, new MarketChooseListener(this, versionInfo));
					}
				}
			}
			break;
		default:
			break;
		}
		// Returning false lets the Handler's own handleMessage also run.
		return false;
	}

	@Override
	public void itemAction(int index, int item) {
		// index is ignored; item selects the action, and values other than 0 to 3 do nothing.
		if (item == 0) {//版本更新
			PublicUtils.gotoMarketAction(this);
		} else if (item == 1) {//给朋友推荐
			PublicUtils.gotoEmail(this, getResources().getString(R.string.menu_recomment), getResources().getString(R.string.menu_recomment_friend));
		} else if (item == 2) {//牌阵管理
			Intent intent = new Intent();
			intent.setClass(this, TarotSavedSpreadsActivity.class);
			startActivity(intent);
		} else if (item == 3) {//关于
			Intent intent = new Intent();
			intent.setClass(this, TarotAboutActivity.class);
			startActivity(intent);
		}

	}

	/**
	 * 切换页面
	 */
	public void menuAction(int index) {
		// Selecting the current page again does nothing, so the fragments are not reshown and
		// initMatrix does not run again.
		if (index != currentIndex) {//和当前页面不一样 则切换
			switchContent(index);//切换到这个类型的页面
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires requestWindowFeature before setContentView, or it throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		getIntent();
		
		PublicUtils.init(this);
		
		
		// initViews needs the content view set above, because it looks up views by id.
		initViews();

		// 检查新版本，结果以消息3交给handleMessage
		HttpUtils.get("http://" + HttpUtils.sDomainName + "/?main_page=tarot_version", new VersionResponseHandler(new Handler(this)));
	}

	@Override
	protected void onPause() {
		super.onPause();
		PublicUtils.onPauseAction(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		PublicUtils.onResumeAction(this);
		
		// mainPageTime counts resumes of this screen only while Utils.isHaoPing is set.
		if(Utils.isHaoPing){
			
			Utils.mainPageTime++;
		}
	}

	public void switchContent(int checkIndex) {
		// Stored first so updateTitle at the end matches the new page. An index outside 0 to 2
		// stores the index, greys all labels and commits nothing.
		currentIndex = checkIndex;
		
		FragmentManager fm = getSupportFragmentManager();
		MatrixsFragment matrixFragment = (MatrixsFragment) fm
				.findFragmentById(R.id.matrixsFragment);
		TarotReadingFragment divFragement = (TarotReadingFragment) fm
				.findFragmentById(R.id.tarotReadingFragment);
		// The reading fragment gets this activity as its MainViewListener on every switch.
		divFragement.setMainViewListener(this);
		Fragment settingFragement = fm.findFragmentById(R.id.settingsFragment);
		
		FragmentTransaction t = fm.beginTransaction();
		
		// All three fragments are hidden in the same transaction that shows the chosen one, so
		// only that one is visible after the commit.
		t.hide(matrixFragment);
		
		t.hide(divFragement);

		t.hide(settingFragement);
		
		TextView menuMatrixView = (TextView) findViewById(R.id.menu_matrix);
		TextView menuDivnView = (TextView) findViewById(R.id.menu_divining);
		TextView menuSettingView = (TextView) findViewById(R.id.menu_setting);
		menuMatrixView.setTextColor(normalColor);
		menuDivnView.setTextColor(normalColor);
		menuSettingView.setTextColor(normalColor);
		
		
		switch (currentIndex) {
		case 0://牌阵
			// commitAllowingStateLoss lets the switch run even after state is saved, at the cost
			// that it can be lost on restore. initMatrix runs right after the commit is queued,
			// each time this page is chosen.
			t.show(matrixFragment).commitAllowingStateLoss();
			matrixFragment.initMatrix();
			menuMatrixView.setTextColor(selectedColor);
			break;
		case 1:
			t.show(divFragement).commitAllowingStateLoss();
			menuDivnView.setTextColor(selectedColor);
			break;
		case 2:
			t.show(settingFragement).commitAllowingStateLoss();
			menuSettingView.setTextColor(selectedColor);
			break;
		default:
			break;
		}
		
		updateTitle();
	}

	@Override
	public void updateTitle() {
		// The reading title depends on Utils.sCardCount: 22, as set in initViews, picks
		// main_read_buy, and any other count picks main_read_present.
		switch (currentIndex) {
		case 0://牌阵
			titleView.setText(R.string.plane_matrix);
			break;
		case 1://占卜
			if(Utils.sCardCount == 22){
				titleView.setText(R.string.main_read_buy);
			}else{
				titleView.setText(R.string.main_read_present);
			}
			break;
		case 2:
			titleView.setText(R.string.main_settings);
			break;
		default:
			break;
		}
	}
	
}
