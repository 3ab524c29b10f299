/*
 * Pairs the creation and teardown of an EGL rendering context, so an implementation can release
 * for the same display whatever it created.
 */
package mtqq.lwp.virus;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

interface EGLContextFactory
{
	EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config);
	void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context);
}
