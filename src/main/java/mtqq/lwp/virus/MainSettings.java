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
		String str1 = newInfo.getPackageName();
		
		String str2 = this.getPackageName();
		Log.e("str1", str1);
		Log.e("str2", str2);
		if (!str1.equalsIgnoreCase(str2))
		{
			Intent intent1 = new Intent(
					WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			startActivity(intent1);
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
		Intent intent2 = new Intent(
			WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		startActivity(intent2);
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
