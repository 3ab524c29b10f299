/*
 * A single hook that may return a wrapped or substitute GL object.
 */
package mtqq.lwp.virus;

import javax.microedition.khronos.opengles.GL;

interface GLWrapper
{
	GL wrap(GL gl);
}
