package com.teldeto.bg.game;

import static org.junit.Assert.assertEquals;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * Job 18, alone in its class: the video queue is static and would carry other launches' providers.
 */
public class VideoAdsTest extends GameTest {
	private static List<String> failures() {
		return ShadowLog.getLogsForTag("BlackJack").stream().map(l -> l.msg)
				.filter(m -> m.startsWith("IAdVideoListener - onFailedAdVideo"))
				.map(m -> m.substring(m.lastIndexOf(' ') + 1)).collect(Collectors.toList());
	}

	private static long logged(String pTag, String pMessage) {
		return ShadowLog.getLogsForTag(pTag).stream().filter(l -> l.msg.equals(pMessage)).count();
	}

	@Test
	public void videosFallThroughTheQueueThenAnInterstitialAndAFinishedOnePaysFive() {
		tapMenu(0);
		activity.showVideoAds();
		assertEquals(List.of("adcolony_gbj", "chartboost", "unityads", "adcolony_gbj"), failures());

		// Chartboost, now at the head of the queue, is asked once about the back key.
		activity.onBackPressed();
		assertEquals(1, logged("X2ChartboostVideo", "onBackPressed"));

		activity.showVideoAds();
		assertEquals(1, logged("X2ChartboostVideo", "call showChartboostInterstitialAds"));

		IUnityAdsListener unity = field(new UnityAds(), "listener");
		unity.onUnityAdsFinish("video", UnityAds.FinishState.COMPLETED);
		assertEquals(20, balance());
		assertEquals(20, gemPreferences().getInt(Preferences.KEY_CUR_GEM, 0));

		// Once a rewarded video is cached, Chartboost plays it; its success clears the failures.
		ChartboostDelegate chartboost = field(new Chartboost(), "delegate");
		chartboost.didCacheRewardedVideo("Default");
		activity.showVideoAds();
		assertEquals(5, failures().size());
		chartboost.didCompleteRewardedVideo("Default", 5);
		assertEquals(25, balance());
		activity.showVideoAds();
		assertEquals(9, failures().size());

		// A reward that comes while the menu is shown is saved for the table.
		tap(piece(0));
		unity.onUnityAdsFinish("video", UnityAds.FinishState.COMPLETED);
		assertEquals(30, gemPreferences().getInt(Preferences.KEY_CUR_GEM, 0));
	}
}
