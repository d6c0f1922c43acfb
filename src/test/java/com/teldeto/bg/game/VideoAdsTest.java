package com.teldeto.bg.game;

import static org.junit.Assert.assertEquals;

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
	@Test
	public void videosFallThroughTheQueueThenAnInterstitialAndAFinishedOnePaysFive() {
		tapMenu(0);
		activity.showVideoAds();
		List<String> failures = ShadowLog.getLogsForTag("BlackJack").stream().map(l -> l.msg)
				.filter(m -> m.startsWith("IAdVideoListener - onFailedAdVideo")).collect(Collectors.toList());
		assertEquals(List.of("adcolony_gbj", "chartboost", "unityads", "adcolony_gbj"),
				failures.stream().map(m -> m.substring(m.lastIndexOf(' ') + 1)).collect(Collectors.toList()));

		activity.showVideoAds();
		assertEquals(1, ShadowLog.getLogsForTag("X2ChartboostVideo").stream()
				.filter(l -> l.msg.equals("call showChartboostInterstititalAds")).count());

		IUnityAdsListener unity = field(new UnityAds(), "listener");
		unity.onUnityAdsFinish("video", UnityAds.FinishState.COMPLETED);
		assertEquals(20, balance());
		assertEquals(20, gemPreferences().getInt(Preferences.KEY_CUR_GEM, 0));
	}
}
