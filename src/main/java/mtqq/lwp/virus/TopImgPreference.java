/*
 * A settings entry that picks the top face's image. A click runs Preference's usual handling, then
 * starts ChooseActivity with category "cube" and the top-face id. The other overrides only call
 * Preference.
 */
package mtqq.lwp.virus;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TopImgPreference extends Preference
{
	private TextView textView;
	
	public TopImgPreference(Context context)
	{
		super(context);
	}
	
	public TopImgPreference(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public TopImgPreference(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onBindView(View view)
	{
		super.onBindView(view);
	}
	
	/**
	 * Opens the chooser for face id 4, which LocalImageActivity stores in GLImage.mBitmap6.
	 */
	@Override
	protected void onClick()
	{
		super.onClick();	
		Intent it=new Intent()
			.setClass(getContext(), ChooseActivity.class);
		it.putExtra("category","cube");
		// The id reaches LocalImageActivity unchanged through ChooseActivity and decides which
		// GLImage field is replaced.
		it.putExtra("id",LocalImageActivity.TOP_FACE);
		getContext().startActivity(it);
	}
	
	@Override
	protected View onCreateView(ViewGroup parent)
	{		
		return super.onCreateView(parent);
	}	
}
