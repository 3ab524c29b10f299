package mtqq.lwp.virus;

import android.app.TabActivity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TabHost;

public class MainSettings extends TabActivity
{
	private void setLiveWP()
	{
		WallpaperInfo newInfo = WallpaperManager.getInstance(this)
				.getWallpaperInfo();
		// getWallpaperInfo returns null when no live wallpaper is active, and then the package
		// check is skipped.
		if(newInfo!=null)
		{
		String wallpaperPackage = newInfo.getPackageName();
		
		String ownPackage = this.getPackageName();
		Log.e("str1", wallpaperPackage);
		Log.e("str2", ownPackage);
		if (!wallpaperPackage.equalsIgnoreCase(ownPackage))
		{
			Intent chooser = new Intent(
					WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			startActivity(chooser);
			finish();
			return;
		}
		}
		
		setContentView(R.layout.main);
		
		
		TabHost tabHost = getTabHost();
		
		TabHost.TabSpec spec = tabHost.newTabSpec("TabTitle")
				.setContent(
					new Intent().setClass(this, LiveWallpaperSettings.class));
		spec.setIndicator("TabTitle");
		
		tabHost.addTab(spec);
		tabHost.setCurrentTab(0);
		
		// With no live wallpaper active, the chooser opens so that this one can be set; with
		// this one active, the settings tab stays open.
		if(newInfo==null)
		{
		Intent chooser = new Intent(
			WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		startActivity(chooser);
		finish();
		}
	}
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setLiveWP();	
	}
	
}
