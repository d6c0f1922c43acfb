/*
 * Checks where ad requests end up under Robolectric: interstitial calls each log a startapp
 * failure and leave the menu showing, and the Chartboost gameplay interstitial is requested once
 * in five rounds. AirPush and AppLovin providers built directly report failure to their listener.
 * Each test runs on the activity GameTest has already launched to the menu.
 */
package com.teldeto.bg.game;

import static org.junit.Assert.assertEquals;

import com.teldeto.bg.adsdk.video.BaseAdVideo;
import com.teldeto.bg.adsdk.video.IAdVideoListener;
import com.teldeto.bg.adsdk.video.X2AirPushVideo;
import com.teldeto.bg.adsdk.video.X2AppLovinVideo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * Jobs 19 and 22: interstitials, and the video providers outside the factory's queue.
 */
public class AdsTest extends GameTest {
	/**
	 * Counts the log entries under pTag whose message equals pMessage exactly; entries pile up
	 * over the whole test, so a count covers every call made so far.
	 */
	private static long logged(String pTag, String pMessage) {
		return ShadowLog.getLogsForTag(pTag).stream().filter(l -> l.msg.equals(pMessage)).count();
	}

	@Test
	public void interstitialsGoThroughTheRegisteredProvider() {
		activity.showInterstitialAdAndGoToMenuScene();
		activity.showInterstitialAdAndGoToMenuScene("airpush");
		activity.show360AirPush();
		activity.showInterstitialAdmob();
		// Lets the posted ad callbacks run before the log is read.
		tick(50);
		// One failure for each of the four calls, all through the same provider whatever name is
		// passed.
		assertEquals(4, logged("BlackJack", "IInterstitialListener - onFailed startapp"));
		assertEquals(1, SceneManager.sceneType);
	}

	@Test
	public void everyFifthRoundAsksForAChartboostInterstitial() {
		tapMenu(0);
		// Raises the 15 gems to 115, so five surrendered bets of 10 (5 lost each) never run short.
		game().addAdditionalChips(100);
		chip(1);
		for (int round = 1; round <= 5; round++) {
			// Still zero before round five starts, so the single request comes only after the
			// fifth round.
			assertEquals(0, logged("X2ChartboostVideo", "call showInterstitialsAdsGamePlaying"));
			// Player 10 and 6, dealer 9 up and 8 down; surrender ends the round at once.
			deal(10, 9, 6, 8);
			press(5);
			waitFor("betting", () -> state() == 1);
		}
		assertEquals(1, logged("X2ChartboostVideo", "call showInterstitialsAdsGamePlaying"));
	}

	@Test
	public void providersOutsideTheQueueReportFailureWithNoAd() {
		final List<String> failed = new ArrayList<String>();
		IAdVideoListener listener = new IAdVideoListener() {
			@Override
			public void onSuccessAdVideo(String pName) {
			}

			@Override
			public void onFailedAdVideo(String pName) {
				failed.add(pName);
			}
		};
		BaseAdVideo[] providers = { new X2AirPushVideo(activity, listener), new X2AppLovinVideo(activity, listener) };
		for (BaseAdVideo provider : providers) {
			provider.init();
			provider.show();
		}
		// Checked without a tick, so each failure must be reported during init or show, in the
		// array's order.
		assertEquals(List.of("airpush", "applovin"), failed);
	}
}
