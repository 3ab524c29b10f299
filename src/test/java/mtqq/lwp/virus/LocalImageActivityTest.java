/*
 * Tests LocalImageActivity. The set button writes the shown image into the GLImage field for the
 * requested face id. An unknown id changes no field but still confirms. The layout ends with an ad
 * view. The arrow buttons wrap between the first and last images.
 */
package mtqq.lwp.virus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.google.ads.AdView;

@RunWith(RobolectricTestRunner.class)
public class LocalImageActivityTest
{
	// GLImage fields in face id order, as LocalImageActivity maps them.
	static final String[] FIELDS = {"mBitmap3", "mBitmap1", "mBitmap4", "mBitmap5", "mBitmap6", "mBitmap2"};
	/**
	 * A sentinel compared by reference, so any field the activity replaces is detected.
	 */
	private final Bitmap unset = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

	private LocalImageActivity open(int face)
	{
		Intent it = new Intent(RuntimeEnvironment.getApplication(), LocalImageActivity.class)
			.putExtra("category", "cube").putExtra("id", face);
		return Robolectric.buildActivity(LocalImageActivity.class, it).setup().get();
	}

	private int shown(LocalImageActivity activity)
	{
		// Reports which drawable resource the ImageView was created from.
		return shadowOf(((ImageView) activity.findViewById(R.id.ImageView01)).getDrawable()).getCreatedFromResId();
	}

	private void click(LocalImageActivity activity, int button)
	{
		activity.findViewById(button).performClick();
	}

	// Returns the face ids whose GLImage field the set button changed.
	private String setAndSeeChanged(int face) throws Exception
	{
		for (String field : FIELDS)
		{
			GLImage.class.getField(field).set(null, unset);
		}
		LocalImageActivity activity = open(face);
		// Next from the first image shows img10, so every changed field must hold img10's pixels.
		click(activity, R.id.ImageButtonNext);
		click(activity, R.id.ImageButtonWallpapers);
		assertEquals("Setting successful.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		String changed = "";
		for (int i = 0; i < FIELDS.length; i++)
		{
			Bitmap stored = (Bitmap) GLImage.class.getField(FIELDS[i]).get(null);
			if (stored != unset)
			{
				// Appends the field's index, so a single change to face 2 returns "2".
				changed += i;
				assertTrue(stored.sameAs(BitmapFactory.decodeResource(activity.getResources(), R.drawable.img10)));
			}
		}
		return changed;
	}

	@Test
	public void setStoresShownImageInTheFaceFieldAndShowsAds() throws Exception
	{
		for (int face = 0; face < 6; face++)
		{
			assertEquals(String.valueOf(face), setAndSeeChanged(face));
		}
		ViewGroup layout = (ViewGroup) open(0).findViewById(R.id.AdmainLayout);
		assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof AdView);
	}

	@Test
	public void setWithUnknownFaceChangesNothingButConfirms() throws Exception
	{
		// Id 6 is past the last face, 5.
		assertEquals("", setAndSeeChanged(6));
	}

	@Test
	public void arrowsWrapBetweenFirstAndLastImage()
	{
		LocalImageActivity activity = open(0);
		assertEquals(R.drawable.img1, shown(activity));
		click(activity, R.id.ImageButtonNext);
		assertEquals(R.drawable.img10, shown(activity));
		click(activity, R.id.ImageButtonPri);
		// Two presses of Pri from img10 end at img9, and Next from img9 wraps back to img1.
		click(activity, R.id.ImageButtonPri);
		assertEquals(R.drawable.img9, shown(activity));
		click(activity, R.id.ImageButtonNext);
		assertEquals(R.drawable.img1, shown(activity));
	}
}
