package mtqq.lwp.virus;

import android.opengl.GLSurfaceView;

/**
 * Creates and destroys the window surface that GLSurfaceView renders to.
 */
interface EGLWindowSurfaceFactory extends GLSurfaceView.EGLWindowSurfaceFactory
{
}
