/*
 * Holds six bitmaps in static fields so the image screen can swap a single one in place. load
 * keeps the resources and decodes img1 to img6 into mBitmap1 to mBitmap6 in order. A later decode
 * into any one field replaces that bitmap for all code that reads the field afterwards.
 */
package mtqq.lwp.virus;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

class GLImage
{
    public static Bitmap mBitmap1;
    public static Bitmap mBitmap2;
    public static Bitmap mBitmap3;
    public static Bitmap mBitmap4;
    public static Bitmap mBitmap5;
    public static Bitmap mBitmap6;
    public static Resources mResources = null;
    
    public static void load(Resources res) {
        mResources = res;

        mBitmap1 = BitmapFactory.decodeResource(mResources, R.drawable.img1);
        mBitmap2 = BitmapFactory.decodeResource(mResources, R.drawable.img2);
        mBitmap3 = BitmapFactory.decodeResource(mResources, R.drawable.img3);
        mBitmap4 = BitmapFactory.decodeResource(mResources, R.drawable.img4);
        mBitmap5 = BitmapFactory.decodeResource(mResources, R.drawable.img5);
        mBitmap6 = BitmapFactory.decodeResource(mResources, R.drawable.img6);
    }
}
