/*
 * Lets the user browse the thirty bundled images one at a time and assign the one shown to a cube
 * face. The current position lives in sCurrentImg as a one-based number stored as text. The
 * previous and next buttons step it through setCurrentIndexStr, which wraps it, and then setImg
 * redraws. The settings button decodes the current image into the GLImage field chosen by the face
 * id from the launching intent, then confirms with a dialog.
 */
package mtqq.lwp.virus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class LocalImageActivity extends Activity {
	
	/**
	 * These face ids arrive in the "id" extra from the image preferences, and the settings handler
	 * maps each one to a single GLImage field.
	 */
	public static final int FRONT_FACE = 0;
	public static final int BACK_FACE = 1;
	public static final int LEFT_FACE = 2;
	public static final int RIGHT_FACE = 3;
	public static final int TOP_FACE = 4;
	public static final int BOTTOM_FACE = 5;
	public static final int ALL_FACE = 0xff;
	
	
    private AdView adView;  //add ads
    private Resources mRes = null;
    /**
     * A one-based position into mImageIds, kept as text and parsed on every use; "1" shows the
     * first entry.
     */
    private String sCurrentImg = "1";
    /**
     * The total image count as text; it must equal the length of mImageIds, because
     * setCurrentIndexStr wraps at this value.
     */
    private String sCountImg  = "30";
    /**
     * The entries are ordered as their names sort as text, so position 2 shows img10 and position
     * 12 shows img2.
     */
    private Integer[] mImageIds = {
            R.drawable.img1,
            R.drawable.img10,
            R.drawable.img11,
            R.drawable.img12,
            R.drawable.img13,
            R.drawable.img14,
            R.drawable.img15,
            R.drawable.img16,
            R.drawable.img17,
            R.drawable.img18,
            R.drawable.img19,
            R.drawable.img2,
            R.drawable.img20,
            R.drawable.img21,
            R.drawable.img22,
            R.drawable.img23,
            R.drawable.img24,
            R.drawable.img25,
            R.drawable.img26,
            R.drawable.img27,
            R.drawable.img28,
            R.drawable.img29,
            R.drawable.img3,
            R.drawable.img30,
            R.drawable.img4,
            R.drawable.img5,
            R.drawable.img6,
            R.drawable.img7,
            R.drawable.img8,
            R.drawable.img9,
    };
    
    // Adds a banner ad to the layout
    private void addAds()
    {
        adView = new AdView(this,AdSize.BANNER,"YOUR_ADMOB_PUBLISHER_ID");
        RelativeLayout  layout = findViewById(R.id.AdmainLayout);
        layout.addView(adView);
        AdRequest re = new AdRequest(); 
        adView.loadAd(re);
    }

	private String category;
	private int styleId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.local_choose);
		mRes = this.getResources();
		// Runs after setContentView because addAds looks up the layout that it adds the banner to.
		addAds();	
		Intent it=getIntent();
		category=it.getStringExtra("category");
		// Set to -1 when no id extra was sent, which makes the settings button change no bitmap.
		styleId= it.getIntExtra("id",-1);
	
		if (category.equals("cube")) {
		}
		Log.e("this.category", "this.category:" + category
				+ "   this.styleId:" + styleId);
		
		ImageButton pributton = this.findViewById( R.id.ImageButtonPri );
		ImageButton nextbutton = this.findViewById( R.id.ImageButtonNext );
		ImageButton wallpapersbutton = this.findViewById( R.id.ImageButtonWallpapers );
		
		wallpapersbutton.setImageResource(R.drawable.setting );
		wallpapersbutton.getBackground().setAlpha(0); 
		
		pributton.setImageResource(R.drawable.l);
		nextbutton.setImageResource(R.drawable.r);
	
		pributton.getBackground().setAlpha(0);  
		nextbutton.getBackground().setAlpha(0);
		nextbutton.setOnClickListener( new View.OnClickListener(){
			public void onClick(View v) {
					// For example, from "30" this asks for 31, which setCurrentIndexStr turns into
					// "1".
					setCurrentIndexStr(Integer.valueOf(sCurrentImg).intValue()+1);
					setImg();
				}
			}
		);
		pributton.setOnClickListener( new View.OnClickListener(){
			public void onClick(View v) {
					// From "1" this asks for 0, which wraps to "30".
					setCurrentIndexStr(Integer.valueOf(sCurrentImg).intValue()-1);	
					setImg();
				}
			}
		);
	
		wallpapersbutton.setOnClickListener( new View.OnClickListener(){
			public void onClick(View v) {
				// The current one-based position minus one is the array index, so the image
				// decoded is the same one shown on screen.
				switch (styleId) {
				case FRONT_FACE:
					GLImage.mBitmap3 = BitmapFactory.decodeResource(mRes,
							mImageIds[Integer.valueOf(sCurrentImg).intValue() - 1]);
					break;
				case BACK_FACE:
					GLImage.mBitmap1 = BitmapFactory.decodeResource(mRes,
							mImageIds[Integer.valueOf(sCurrentImg).intValue() - 1]);
					break;
				case LEFT_FACE:
					GLImage.mBitmap4 = BitmapFactory.decodeResource(mRes,
							mImageIds[Integer.valueOf(sCurrentImg).intValue() - 1]);
					break;
				case RIGHT_FACE:
					GLImage.mBitmap5 = BitmapFactory.decodeResource(mRes,
							mImageIds[Integer.valueOf(sCurrentImg).intValue() - 1]);
					break;
				case TOP_FACE:
					GLImage.mBitmap6 = BitmapFactory.decodeResource(mRes,
							mImageIds[Integer.valueOf(sCurrentImg).intValue() - 1]);
					break;
				case BOTTOM_FACE:
					GLImage.mBitmap2 = BitmapFactory.decodeResource(mRes,
							mImageIds[Integer.valueOf(sCurrentImg).intValue() - 1]);
					break;
				// An unknown face id or -1 replaces nothing, but the success dialog still appears.
				default:
					break;
				}
				
				
				showDialog("Setting successful.");
				}
			}
		);
		
		setImg();
	}
	
	@Override
	protected void onDestroy() {
		// addAds always sets adView in onCreate, so it is non-null here.
		adView.destroy();
		super.onDestroy();
	}

	private void showDialog(String sText){
		 	AlertDialog.Builder loSet = new AlertDialog.Builder(this);
			// The dialog cannot be cancelled, so it closes only through the OK button, whose
			// handler adds nothing to the default dismissal.
			loSet.setMessage(sText)
		         .setCancelable(false)
		         .setPositiveButton("OK", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		         }
		      });
			AlertDialog alert = loSet.create();
			alert.show();	
	 }

    public void setImg(){
    	ImageButton pributton = this.findViewById( R.id.ImageButtonPri );
		ImageButton nextbutton = this.findViewById( R.id.ImageButtonNext );
		ImageButton wallpapersbutton = this.findViewById( R.id.ImageButtonWallpapers );
		
		// Both arrows stay enabled at every position because the index wraps at both ends.
		pributton.setEnabled(true);
		nextbutton.setEnabled(true);
		
    ImageView imgv=findViewById(R.id.ImageView01);
    
    imgv.setImageResource(mImageIds[Integer.valueOf(sCurrentImg).intValue() - 1]);
    }
    
    // Wraps the index around: 0 goes to the last image, past the last goes to the first
    public void setCurrentIndexStr(int indexInt){
    	// The buttons only pass values from 0 to 31 here, so checking for 0 and for anything above
    	// the total covers both ends.
    	int total_int = Integer.valueOf(sCountImg).intValue();
    	
    	if( indexInt == 0) sCurrentImg = sCountImg;
		else if( indexInt > total_int ) sCurrentImg= "1";
		else sCurrentImg= String.valueOf(indexInt);
    }
}
