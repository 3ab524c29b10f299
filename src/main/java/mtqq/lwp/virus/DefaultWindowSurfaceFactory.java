package mtqq.lwp.virus;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

class DefaultWindowSurfaceFactory implements EGLWindowSurfaceFactory
{
	
	public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display, EGLConfig config, Object nativeWindow)
	{
		// Blocks the caller until EGL returns a surface, retrying every 10 ms. Exceptions and
		// interrupts are swallowed, so this never returns null and may never return.
		EGLSurface result = null;
		// Retry until the window surface can be created
		while (result == null)
		{
			try
			{
				result = egl.eglCreateWindowSurface(display, config, nativeWindow, null);
			}
			catch (Throwable t)
			{}
			finally
			{
				if (result == null)
				{
					try
					{
						Thread.sleep(10);
					}
					catch (InterruptedException e)
					{}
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
