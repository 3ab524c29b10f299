/*
 * Tests the wallpaper under Robolectric. The first test shows that starting the service fills
 * every GLImage field, and that an engine's GL view uses the engine's holder, a CubeRenderer and a
 * DefaultWindowSurfaceFactory. The second test drives CubeRenderer through a GL10 proxy that gives
 * out texture names 1 to 6. The proxy records which bound texture received parameters, which
 * counts as an upload, and which one was drawn. Both tests write to GLImage's static fields.
 */
package mtqq.lwp.virus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest
{
	@Test
	public void serviceLoadsImagesAndItsEngineRendersTheCube() throws Exception
	{
		for (String field : LocalImageActivityTest.FIELDS)
		{
			// Clearing the fields first means the non-null checks below can pass only if the
			// service's onCreate loaded them.
			GLImage.class.getField(field).set(null, null);
		}
		LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);
		for (String field : LocalImageActivityTest.FIELDS)
		{
			assertNotNull(GLImage.class.getField(field).get(null));
		}

		WallpaperService.Engine engine = service.onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		GLSurfaceView view = ((LiveWallpaper.CubeEngine) engine).mView;
		assertSame(engine.getSurfaceHolder(), view.getHolder());
		assertTrue(ReflectionHelpers.getField(view, "mRenderer") instanceof CubeRenderer);
		assertTrue(ReflectionHelpers.getField(view, "mEGLWindowSurfaceFactory") instanceof DefaultWindowSurfaceFactory);
		engine.onDestroy();
	}

	// Texture ids that were uploaded (given parameters) and drawn, in order.
	private final List<Integer> uploaded = new ArrayList<>();
	private final List<Integer> drawn = new ArrayList<>();
	private int bound;

	/**
	 * Every call returns null, which fits the void GL10 methods the renderer calls.
	 */
	private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
		(proxy, method, args) ->
		{
			switch (method.getName())
			{
			case "glGenTextures":
				for (int i = 0; i < (Integer) args[0]; i++)
				{
					((int[]) args[1])[i] = i + 1;
				}
				break;
			case "glBindTexture":
				bound = (Integer) args[1];
				break;
			case "glTexParameterf":
				// An upload sets two parameters, so the texture is recorded only once.
				if (!uploaded.contains(bound))
				{
					uploaded.add(bound);
				}
				break;
			case "glDrawArrays":
				// Draws must start at vertices 0, 4, 8 and so on, which means faces are drawn in
				// order.
				assertEquals(drawn.size() * 4, args[1]);
				drawn.add(bound);
				break;
			default:
				break;
			}
			return null;
		});

	@Test
	public void rendererDrawsSixTexturedFacesAndUploadsOnlyAReplacedImage() throws Exception
	{
		GLImage.load(RuntimeEnvironment.getApplication().getResources());
		CubeRenderer renderer = new CubeRenderer();
		renderer.onSurfaceCreated(gl, null);
		renderer.onSurfaceChanged(gl, 480, 800);
		assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), uploaded);
		uploaded.clear();
		renderer.onDrawFrame(gl);
		assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), drawn);
		// An unchanged bitmap reference means no upload on a later frame.
		assertEquals(Arrays.asList(), uploaded);

		// Faces are drawn front, back, left, right, top, bottom: face id order.
		for (int face = 0; face < 6; face++)
		{
			// A new Bitmap object differs by reference, so only this face uploads. FIELDS follows
			// the renderer's face order, so the expected texture is face + 1.
			GLImage.class.getField(LocalImageActivityTest.FIELDS[face]).set(null, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
			drawn.clear();
			renderer.onDrawFrame(gl);
			assertEquals(Arrays.asList(drawn.get(face)), uploaded);
			uploaded.clear();
		}
	}
}
