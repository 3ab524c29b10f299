/*
 * Shows a banner ad as a settings row: onCreateView inflates the ads layout, and each later bind
 * looks up its ad view and starts a fresh ad load.
 */
package mtqq.lwp.virus;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class AdsPreference extends Preference
{
	public AdsPreference(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	@Override
	protected void onBindView(View preferenceview)
	{
		super.onBindView(preferenceview);
		
		AdView ad = preferenceview.findViewById(R.id.ad);

		// Initiate a generic request to load it with an ad
		AdRequest request = new AdRequest();
		ad.loadAd(request);
	}
	
	@Override
	protected View onCreateView(ViewGroup parent)
	{
		// The layout is inflated with no parent, so its root layout attributes are not resolved
		// against the list it ends up in.
		return LayoutInflater.from(getContext()).inflate(R.layout.ads, null);
	}
}
