/*
 * Lists the image source choices from a string array. When the first entry is picked, it forwards
 * the caller's category and face id to LocalImageActivity. Any tap closes this screen, so going
 * back from the image browser returns to the settings rather than to this list.
 */
package mtqq.lwp.virus;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class ChooseActivity extends ListActivity
{

	public static final int LOCAL_IMG=0;
	public static final int NET_IMG=1;
	public static final int CANCEL=2;

	private String category;
	private int styleId;
	private void setLayout()
	{
		String[] src=getResources().getStringArray(R.array.list_choose);
		
		ArrayAdapter<String> aa=new ArrayAdapter<String>(this,R.layout.list_item,R.id.item_text,src);
		setListAdapter(aa);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose);
		setLayout();
		Intent it=getIntent();
		category=it.getStringExtra("category");
		// Set to -1 when the extra is absent, and LocalImageActivity then replaces no bitmap.
		styleId= it.getIntExtra("id",-1);
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		super.onListItemClick(l, v, position, id);
		
		switch (position)
		{
		// Only position 0 opens the image browser; every other row falls through to finish() and
		// does nothing else.
		case LOCAL_IMG:
			Intent it=new Intent()
				.setClass(this,LocalImageActivity.class);
		it.putExtra("category",category);
		it.putExtra("id",styleId);
		startActivity(it);
			break;

		default:
			break;
		}
		finish();
		
	}
}
