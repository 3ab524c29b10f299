/*
 * Tests the app's screens and manifest wiring with Robolectric. When this wallpaper is the active
 * one, the launcher activity opens on the settings tab and starts nothing else. Settings rows 0 to
 * 5 start ChooseActivity with the matching face id, and row 6 is the ads preference.
 * ChooseActivity sends the local-image choice on to LocalImageActivity with the same face, and it
 * finishes on every choice. Exactly one receiver handles boot completion.
 */
package mtqq.lwp.virus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.widget.TabHost;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.ads.AdView;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest
{
	@Test
	public void launcherWithOwnWallpaperShowsSettingsTab() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		// setWallpaperComponent needs this permission, so it is granted before the wallpaper is
		// set.
		shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
		WallpaperManager.getInstance(app).setWallpaperComponent(new ComponentName(app, LiveWallpaper.class));

		// The manifest's launch intent is used, so the activity gets the same intent the launcher
		// would send.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		MainSettings main = Robolectric.buildActivity(MainSettings.class, launch).setup().get();

		TabHost.TabSpec tab = shadowOf(main.getTabHost()).getCurrentTabSpec();
		assertEquals(LiveWallpaperSettings.class.getName(),
			shadowOf(tab).getContentAsIntent().getComponent().getClassName());
		// With this wallpaper already active, the screen must neither start another activity nor
		// finish.
		assertNull(shadowOf(main).getNextStartedActivity());
		assertFalse(main.isFinishing());
	}

	private PreferenceActivity settings()
	{
		return Robolectric.buildActivity(LiveWallpaperSettings.class).setup().get();
	}

	@Test
	public void settingsClickOnEachFaceOpensChooserWithItsFaceId()
	{
		PreferenceActivity settings = settings();
		PreferenceScreen screen = settings.getPreferenceScreen();
		// Six face entries plus the ads preference at position 6.
		assertEquals(7, screen.getPreferenceCount());
		assertTrue(screen.getPreference(6) instanceof AdsPreference);

		for (int face = 0; face < 6; face++)
		{
			// Each row's position doubles as its face id, so the list order must match face id
			// order.
			settings.getListView().performItemClick(null, face, face);
			Intent it = shadowOf(settings).getNextStartedActivity();
			assertEquals(ChooseActivity.class.getName(), it.getComponent().getClassName());
			assertEquals("cube", it.getStringExtra("category"));
			assertEquals(face, it.getIntExtra("id", -1));
		}
	}

	@Test
	public void adsPreferenceShowsAdView()
	{
		PreferenceActivity settings = settings();
		assertTrue(settings.getPreferenceScreen().getPreference(6)
			.getView(null, settings.getListView()).findViewById(R.id.ad) instanceof AdView);
	}

	private ChooseActivity choose()
	{
		Intent it = new Intent(RuntimeEnvironment.getApplication(), ChooseActivity.class)
			.putExtra("category", "cube").putExtra("id", 2);
		return Robolectric.buildActivity(ChooseActivity.class, it).setup().get();
	}

	@Test
	public void chooseLocalImageOpensImageScreenForTheFace()
	{
		ChooseActivity choose = choose();
		String[] items = new String[3];
		for (int i = 0; i < 3; i++)
		{
			items[i] = (String) choose.getListAdapter().getItem(i);
		}
		assertArrayEquals(new String[] {"Local image", "Net image", "Cancel"}, items);

		// The choice constant is used as the list position, so list order must match the
		// constants.
		choose.getListView().performItemClick(null, ChooseActivity.LOCAL_IMG, 0);
		Intent it = shadowOf(choose).getNextStartedActivity();
		assertEquals(LocalImageActivity.class.getName(), it.getComponent().getClassName());
		assertEquals("cube", it.getStringExtra("category"));
		assertEquals(2, it.getIntExtra("id", -1));
		assertTrue(choose.isFinishing());
	}

	@Test
	public void chooseNetImageOrCancelOpensNothingAndFinishes()
	{
		for (int choice : new int[] {ChooseActivity.NET_IMG, ChooseActivity.CANCEL})
		{
			ChooseActivity choose = choose();
			// Neither choice starts an activity; both only close the chooser.
			choose.getListView().performItemClick(null, choice, choice);
			assertNull(shadowOf(choose).getNextStartedActivity());
			assertTrue(choose.isFinishing());
		}
	}

	@Test
	public void bootCompletedReachesBootReceiver() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName());
		List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(boot, 0);
		// Exactly one receiver in this package must handle boot completion.
		assertEquals(1, receivers.size());
		// The class named in the manifest is then created and sent the broadcast, so an exception
		// from onReceive fails the test.
		assertEquals(BootReceiver.class.getName(), receivers.get(0).activityInfo.name);
		((BootReceiver) Class.forName(receivers.get(0).activityInfo.name).getDeclaredConstructor()
			.newInstance()).onReceive(app, boot);
	}
}
