/*
 * Drives MainActivity and second under Robolectric, where shown ads appear as Toasts, so tests
 * check the latest Toast or the static flags. Helpers open a kalma by clicking its tagged button
 * and replaying the started intent. They come back by pressing back and resuming the launcher, and
 * they switch the shadow network so ad loads fail or succeed. reset must run before each test
 * because the SDK singleton and both flags outlive a test.
 */
package com.tapdaq.kalmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.Button;

import com.tapdaq.sdk.Tapdaq;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> main;
	private ConnectivityManager connectivity;
	private NetworkInfo connected;

	@Before
	public void reset() throws Exception {
		// The ad SDK stand-in and the app's flags are static: clear what an earlier test left.
		Field loaded = Tapdaq.class.getDeclaredField("loaded");
		loaded.setAccessible(true);
		((Map<?, ?>) loaded.get(Tapdaq.getInstance())).clear();
		MainActivity.backInterstitialLoaded = false;
		second.backPressed = false;
		// The device's part: it knows the recitations, and its network can be taken away.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The default connected network, saved so network(true) can restore it.
		connected = connectivity.getActiveNetworkInfo();
	}

	private void launch() {
		main = Robolectric.buildActivity(MainActivity.class).setup();
	}

	private void network(boolean on) {
		shadowOf(connectivity).setActiveNetworkInfo(on ? connected : null);
	}

	private second openKalma(String number) {
		main.get().getWindow().getDecorView().findViewWithTag(number).performClick();
		Intent intent = shadowOf(main.get()).getNextStartedActivity();
		// Pausing and stopping the launcher mirrors Android moving it behind the kalma, so a later
		// restart and resume run onResume as on a device.
		main.pause().stop();
		return Robolectric.buildActivity(second.class, intent).setup().get();
	}

	private void comeBackFromAKalma() {
		// The back press is expected to set second.backPressed, which the resumed launcher then
		// reads.
		openKalma("1").onBackPressed();
		main.restart().resume();
	}

	private void waitASecond() {
		// Advancing the main looper one second runs any load retry posted with a delay of up to a
		// second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void launchShowsTheLaunchAdAndLoadsTheBackAd() {
		launch();
		assertEquals("Ad: interstitial applaunchpopup", ShadowToast.getTextOfLatestToast());
		assertTrue(MainActivity.backInterstitialLoaded);
	}

	@Test
	public void kalma3ShowsB3AndPlaysE3() {
		launch();
		assertEquals("Kalma 3", ((Button) main.get().getWindow().getDecorView().findViewWithTag("3")).getText().toString());
		second kalma = openKalma("3");
		assertEquals("3", kalma.getIntent().getStringExtra("listing"));
		assertEquals(R.drawable.b3, shadowOf(kalma.imageView.getBackground()).getCreatedFromResId());
		kalma.playButton.performClick();
		assertEquals(R.raw.e3, shadowOf(kalma.mediaPlayer).getSourceResId());
		assertTrue(kalma.mediaPlayer.isPlaying());
	}

	@Test
	public void comingBackShowsTheBackInterstitialAndLoadsAnother() {
		launch();
		comeBackFromAKalma();
		assertEquals("Ad: interstitial appbackpopup", ShadowToast.getTextOfLatestToast());
		assertTrue(MainActivity.backInterstitialLoaded);
	}

	@Test
	public void comingBackWithNoInterstitialLoadedShowsTheVideo() {
		launch();
		network(false);
		comeBackFromAKalma();
		// The first return spends the interstitial loaded at launch, and its reload fails offline.
		// The second return then finds the flag false and shows the video loaded at launch.
		comeBackFromAKalma();
		assertEquals("Ad: video appbackpopup", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void failedLoadsAreRetriedEverySecondUntilTheNetworkIsBack() {
		network(false);
		launch();
		waitASecond();
		assertFalse(MainActivity.backInterstitialLoaded);
		network(true);
		waitASecond();
		assertTrue(MainActivity.backInterstitialLoaded);
		network(false);
		comeBackFromAKalma();
		// As above: the first return spends the retried interstitial, and the offline reload
		// fails. The second return falls back to the video that also loaded on the retry.
		comeBackFromAKalma();
		assertEquals("Ad: video appbackpopup", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pauseThenPlayGoesOnWithTheRecitation() {
		launch();
		second kalma = openKalma("2");
		// EMULATE makes the shadow player treat calls that its state does not allow as a real
		// player would.
		shadowOf(kalma.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		kalma.pauseButton.performClick();
		assertFalse(kalma.mediaPlayer.isPlaying());
		kalma.playButton.performClick();
		kalma.pauseButton.performClick();
		assertFalse(kalma.mediaPlayer.isPlaying());
		kalma.playButton.performClick();
		assertTrue(kalma.mediaPlayer.isPlaying());
	}

	@Test
	public void leavingAKalmaWithoutBackReleasesItsPlayer() {
		ActivityController<second> kalma = Robolectric.buildActivity(second.class, new Intent().putExtra("listing", "4")).setup();
		ShadowMediaPlayer player = shadowOf(kalma.get().mediaPlayer);
		kalma.pause().stop().destroy();
		// Only release() moves a player to END, so this checks that pausing, stopping and
		// destroying the kalma released it.
		assertEquals(ShadowMediaPlayer.State.END, player.getState());
	}
}
