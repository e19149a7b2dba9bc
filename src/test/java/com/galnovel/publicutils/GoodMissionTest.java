/*
 * Tests the rating-reward flow of PublicFragmentActivity against a local HTTP server that returns
 * a fixed status reply and records the requests it gets. setUp sets the PublicUtils statics that
 * gate the flow, and resumeToMission drives the activity until the mission request is answered.
 * Each test then checks the dialog, its buttons, the stored preferences or the broadcast. tearDown
 * stops the server and resets the shared statics.
 */
package com.galnovel.publicutils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodMissionTest {

	private HttpServer server;
	private final List<String> seen = new ArrayList<>();
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		PublicUtils.sUserId = 5;
		PublicUtils.sGoodTipChannelKey = 1;
		PublicUtils.sGoodTipCount = 2;
		PublicUtils.sCalCount = 0;
		PublicUtils.sGoodDelay = 0;
		// Every flag starts false and sGoodDelay starts at 0, so no test begins with a dialog or
		// timer left over from an earlier one.
		PublicUtils.sIsGoodDialog = PublicUtils.sIsGooding = PublicUtils.sGoodTimeOn = false;
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		if (server != null) server.stop(0);
		PublicUtils.sUserId = 0;
		PublicUtils.sGoodTipChannelKey = -1;
		HttpUtils.sDomainName = "www.example.com";
	}

	/** Resumes the activity until the tip count is reached and the mission reply arrives. */
	private ActivityController<PublicFragmentActivity> resumeToMission(String status) throws Exception {
		server = LocalServer.start(("<r><status>" + status + "</status></r>").getBytes(), seen);
		// Points the app's requests at the local server.
		HttpUtils.sDomainName = LocalServer.host(server);
		ActivityController<PublicFragmentActivity> c = Robolectric.buildActivity(PublicFragmentActivity.class).setup();
		// The resume inside setup sends nothing on its own; the pause and second resume below
		// bring the mission request.
		assertTrue(seen.isEmpty());
		c.pause().resume();
		// Waits until the request has been recorded and the reply handled, which shows either as a
		// dialog or as a stored goodmission_key.
		LocalServer.await(() -> !seen.isEmpty() && (ShadowDialog.getLatestDialog() != null || prefs.contains("goodmission_key")));
		// The recorded request must start with this 30-character prefix; its user_id and type
		// parameters are checked on the next line.
		assertEquals("POST /?main_page=mission_info ", seen.get(0).substring(0, 30));
		assertTrue(seen.get(0).contains("user_id=5") && seen.get(0).contains("type=11"));
		return c;
	}

	@Test
	public void rewardShowsDialogAndRatingSendsReward() throws Exception {
		ActivityController<PublicFragmentActivity> c = resumeToMission("1");
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing() && PublicUtils.sIsGoodDialog);
		assertTrue(((TextView) d.findViewById(R.id.content)).getText().toString().contains("10星币和10积分"));
		// Rating dismisses the dialog, clears sIsGoodDialog and opens the app's store page.
		d.findViewById(R.id.haoping).performClick();
		LocalServer.await(() -> !PublicUtils.sIsGoodDialog);
		assertFalse(d.isShowing() || PublicUtils.sIsGoodDialog);
		Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("market://details?id=com.evnozo.fairytaletarot", market.getDataString());
		LocalServer.await(() -> PublicUtils.sGoodTimeOn);
		// Once sGoodTimeOn is set, this next resume sends the goodreward broadcast, and the last
		// broadcast sent is the one checked.
		c.pause().resume();
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals("goodreward", sent.get(sent.size() - 1).getStringExtra("type"));
	}

	@Test
	public void noRewardMarksMissionDone() throws Exception {
		resumeToMission("0");
		// Status 0 shows no dialog and marks the mission as done.
		assertTrue(prefs.getBoolean("goodmission_key", false));
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void notAgainAndNextTimeButtons() throws Exception {
		PublicFragmentActivity a = Robolectric.buildActivity(PublicFragmentActivity.class).setup().get();
		a.showGoodDialog();
		ShadowDialog.getLatestDialog().findViewById(R.id.tipnext).performClick();
		String tip = prefs.getString("goodmissiontip_key", "");
		// tipnext stores a later yyyyMMdd date; fixed-width digit strings compare as text in date
		// order.
		assertTrue(tip.compareTo(PublicUtils.getTimeStr("yyyyMMdd")) > 0);
		a.showGoodDialog();
		ShadowDialog.getLatestDialog().findViewById(R.id.nottip).performClick();
		// nottip marks the mission as done and closes the dialog.
		assertTrue(prefs.getBoolean("goodmission_key", false));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void replyBeanParsesStatus() {
		HuiFuBean reply = new HuiFuBean("hi", 3);
		reply.analyseBean("<r>\n <status>3</status>\n <statusTxt>ok</statusTxt>\n</r>".getBytes());
		// Status 3 is read as HuiFuBean.SUCC, and a truncated document gives "-2".
		assertEquals(HuiFuBean.SUCC, reply.getStatus());
		reply.analyseBean("<r><status>6".getBytes());
		assertEquals("-2", reply.getStatus());
	}
}
