/*
 * Runs MainActivity under Robolectric, calls its renderer callbacks by hand with a recording GL,
 * and touches the view once. It then checks the one frame drawn: the texture bound, six vertices
 * per particle, and the burst's average vertex sitting on the touch with y flipped.
 */
package jp.co.solderia.sopebublecrash_e;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void touchBurstsParticlesThereOnTheNextFrame() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		RecordingGL recorder = new RecordingGL();
		// No render thread runs here, so the surface callbacks are called in the order
		// GLSurfaceView would call them.
		activity.onSurfaceCreated(recorder.mGL, null);
		activity.onSurfaceChanged(recorder.mGL, view.getWidth(), view.getHeight());
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 40, 0));
		activity.onDrawFrame(recorder.mGL);

		assertArrayEquals(new Object[] { GL10.GL_TEXTURE_2D, RecordingGL.TEXTURE }, recorder.mLast.get("glBindTexture"));
		int count = recorder.drawn();
		assertEquals(6 * MainActivity.BURST, count);
		// The burst moves out evenly, so its quads stay centred on the touch, with y up.
		float[] vertices = recorder.floats("glVertexPointer", 2 * count);
		// Mean of all vertex positions, with each one divided by count as it is added.
		float x = 0;
		float y = 0;
		for (int i = 0; i < count; i++) {
			x += vertices[2 * i] / count;
			y += vertices[2 * i + 1] / count;
		}
		assertEquals(100, x, 0.01f);
		assertEquals(view.getHeight() - 40, y, 0.01f);
	}
}
