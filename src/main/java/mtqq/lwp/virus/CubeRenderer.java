/*
 * Renders a slowly turning textured cube with GL10: all six faces share one vertex buffer and one
 * texture-coordinate buffer, and each face has its own texture. onSurfaceCreated sets fixed GL
 * state, creates six texture names and forgets what was uploaded before, so every face is uploaded
 * again for a new context. onSurfaceChanged sets the projection. onDrawFrame uploads any face
 * whose GLImage bitmap reference has changed, then rotates and draws. Uploads are detected by
 * reference only, so assigning a new Bitmap to a GLImage field reaches the screen on the next
 * frame, while drawing into the same Bitmap object does not.
 */
package mtqq.lwp.virus;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.opengl.GLUtils;

/**
 * Draws a slowly turning cube whose faces show the six GLImage bitmaps.
 */
class CubeRenderer implements GLSurfaceView.Renderer
{
	// Four vertices a face, drawn as a triangle strip: front, back, left, right, top, bottom.
	private static final float[] VERTICES = {
		-1, -1, 1,   1, -1, 1,   -1, 1, 1,   1, 1, 1,
		1, -1, -1,   -1, -1, -1,   1, 1, -1,   -1, 1, -1,
		-1, -1, -1,   -1, -1, 1,   -1, 1, -1,   -1, 1, 1,
		1, -1, 1,   1, -1, -1,   1, 1, 1,   1, 1, -1,
		-1, 1, 1,   1, 1, 1,   -1, 1, -1,   1, 1, -1,
		-1, -1, -1,   1, -1, -1,   -1, -1, 1,   1, -1, 1,
	};
	/**
	 * The order matches each face's strip vertices, with v = 1 on the lower corners, so the
	 * bitmap's first row lands on the face's upper edge.
	 */
	private static final float[] FACE_TEXCOORDS = { 0, 1,   1, 1,   0, 0,   1, 0 };

	private final FloatBuffer mVertices = buffer(VERTICES);
	private final FloatBuffer mTexCoords;
	/**
	 * Texture names from glGenTextures, indexed by face in VERTICES order.
	 */
	private final int[] mTextures = new int[6];
	/**
	 * The Bitmap last uploaded for each face, compared by reference to find changed faces.
	 */
	private final Bitmap[] mUploaded = new Bitmap[6];
	/**
	 * Rotation in degrees, around Y at full rate and around X at half rate; it grows by 0.5 each
	 * frame and is never wrapped.
	 */
	private float mAngle;

	CubeRenderer()
	{
		// 48 = 6 faces × 4 vertices × 2 coordinates, and i % 8 repeats the same eight values for
		// every face.
		float[] texCoords = new float[48];
		for (int i = 0; i < texCoords.length; i++)
		{
			texCoords[i] = FACE_TEXCOORDS[i % FACE_TEXCOORDS.length];
		}
		mTexCoords = buffer(texCoords);
	}

	private static FloatBuffer buffer(float[] values)
	{
		// Four bytes per float in a direct buffer with native order, because GL reads from native
		// memory.
		FloatBuffer fb = ByteBuffer.allocateDirect(values.length * 4)
			.order(ByteOrder.nativeOrder()).asFloatBuffer();
		// put advances the position, so it is reset to 0 so that GL reads from the first value.
		fb.put(values).position(0);
		return fb;
	}

	// The face order of VERTICES, mapped as LocalImageActivity maps face ids.
	private static Bitmap[] faceBitmaps()
	{
		return new Bitmap[] { GLImage.mBitmap3, GLImage.mBitmap1, GLImage.mBitmap4,
			GLImage.mBitmap5, GLImage.mBitmap6, GLImage.mBitmap2 };
	}

	// Uploads each face whose GLImage bitmap is not the one last uploaded.
	private void uploadChanged(GL10 gl)
	{
		Bitmap[] faces = faceBitmaps();
		for (int i = 0; i < 6; i++)
		{
			// A null bitmap is skipped, and the face keeps whatever texture it already had.
			if (faces[i] != null && faces[i] != mUploaded[i])
			{
				gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextures[i]);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, faces[i], 0);
				mUploaded[i] = faces[i];
			}
		}
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		gl.glClearColor(0, 0, 0, 1);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glGenTextures(6, mTextures, 0);
		// Textures from an earlier context are gone, so clearing this forces all six faces to
		// upload.
		Arrays.fill(mUploaded, null);
		uploadChanged(gl);
	}

	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// With near 1 and far 20, the cube at z = -6 stays inside the depth range.
		GLU.gluPerspective(gl, 45, (float) width / height, 1, 20);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
	}

	public void onDrawFrame(GL10 gl)
	{
		uploadChanged(gl);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glLoadIdentity();
		gl.glTranslatef(0, 0, -6);
		gl.glRotatef(mAngle, 0, 1, 0);
		gl.glRotatef(mAngle / 2, 1, 0, 0);
		mAngle += 0.5f;
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, mVertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTexCoords);
		for (int i = 0; i < 6; i++)
		{
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextures[i]);
			// Face i takes vertices 4i to 4i+3 of the shared buffer, for example vertices 8–11 for
			// the left face.
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, i * 4, 4);
		}
	}
}
