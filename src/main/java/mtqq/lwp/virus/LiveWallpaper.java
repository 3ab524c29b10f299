package mtqq.lwp.virus;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * The live wallpaper: loads the face images and renders the cube on the wallpaper's surface.
 */
public class LiveWallpaper extends WallpaperService
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		GLImage.load(getResources());
	}

	@Override
	public Engine onCreateEngine()
	{
		return new CubeEngine();
	}

	class CubeEngine extends Engine
	{
		WallpaperGLSurfaceView mView;

		/**
		 * A GLSurfaceView that draws on the engine's surface instead of a window of its own.
		 */
		class WallpaperGLSurfaceView extends GLSurfaceView
		{
			WallpaperGLSurfaceView(Context context)
			{
				super(context);
			}

			@Override
			public SurfaceHolder getHolder()
			{
				return getSurfaceHolder();
			}

			// Ends the GL thread.
			void onDestroy()
			{
				super.onDetachedFromWindow();
			}
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder)
		{
			super.onCreate(surfaceHolder);
			mView = new WallpaperGLSurfaceView(LiveWallpaper.this);
			mView.setEGLWindowSurfaceFactory(new DefaultWindowSurfaceFactory());
			mView.setRenderer(new CubeRenderer());
		}

		@Override
		public void onVisibilityChanged(boolean visible)
		{
			super.onVisibilityChanged(visible);
			if (visible)
			{
				mView.onResume();
			}
			else
			{
				mView.onPause();
			}
		}

		@Override
		public void onDestroy()
		{
			super.onDestroy();
			mView.onDestroy();
		}
	}
}
