package mtqq.lwp.virus;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

class DefaultWindowSurfaceFactory implements EGLWindowSurfaceFactory
{
	
	public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display, EGLConfig config, Object nativeWindow)
	{
		// Retries every 10 ms while EGL returns no surface. An exception (such as a destroyed
		// window) or an interrupt returns null, which GLSurfaceView takes as a failed surface.
		EGLSurface result = null;
		// Retry until the window surface can be created
		while (result == null)
		{
			try
			{
				result = egl.eglCreateWindowSurface(display, config, nativeWindow, null);
			}
			catch (Throwable t)
			{
				return null;
			}
			finally
			{
				if (result == null)
				{
					try
					{
						Thread.sleep(10);
					}
					catch (InterruptedException e)
					{
						Thread.currentThread().interrupt();
						return null;
					}
				}
			}
		}
		return result;
	}
	
	public void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface)
	{
		egl.eglDestroySurface(display, surface);
	}
}
