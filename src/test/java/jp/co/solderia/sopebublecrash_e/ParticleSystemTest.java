/*
 * Checks ParticleSystem through the GL calls made by its draw: which slots it fills, how update
 * moves and ages particles, and the quad, texture coordinate and colour data it hands to GL.
 */
package jp.co.solderia.sopebublecrash_e;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;

public class ParticleSystemTest {
	private RecordingGL mRecorder = new RecordingGL();

	// The x of the centre of each quad drawn, in drawing order.
	private float[] drawnCentresX(ParticleSystem system) {
		system.draw(mRecorder.mGL, 1);
		int count = mRecorder.drawn() / 6;
		float[] vertices = mRecorder.floats("glVertexPointer", 12 * count);
		float[] centres = new float[count];
		for (int i = 0; i < count; i++) {
			// The first two vertices are a quad's top left and top right corners, so their mean x
			// is the quad's centre.
			centres[i] = (vertices[12 * i] + vertices[12 * i + 2]) / 2;
		}
		return centres;
	}

	@Test
	public void addTakesTheFirstFreeSlotAndDropsWhenFull() {
		// Three slots and a life of two frames: 10 dies on the second update, 30 reuses its slot
		// 0, 40 takes slot 2 and 50 is dropped, giving 30, 20, 40 in slot order.
		ParticleSystem system = new ParticleSystem(3, 2);
		system.add(10, 0, 2, 0, 0);
		system.update();
		system.add(20, 0, 2, 0, 0);
		system.update();
		assertArrayEquals(new float[] { 20 }, drawnCentresX(system), 0);
		system.add(30, 0, 2, 0, 0);
		system.add(40, 0, 2, 0, 0);
		system.add(50, 0, 2, 0, 0);
		assertArrayEquals(new float[] { 30, 20, 40 }, drawnCentresX(system), 0);
	}

	@Test
	public void updateMovesAndAgesUntilLifeSpanEnds() {
		ParticleSystem system = new ParticleSystem(1, 2);
		// After one update it is at (1, 2); size 2 spans x 0 to 2, with its top edge at y 3.
		system.add(0, 0, 2, 1, 2);
		system.update();
		system.draw(mRecorder.mGL, 1);
		assertEquals(6, mRecorder.drawn());
		assertArrayEquals(new float[] { 0, 3, 2, 3 }, mRecorder.floats("glVertexPointer", 4), 0);
		system.update();
		system.draw(mRecorder.mGL, 1);
		assertEquals(0, mRecorder.drawn());
	}

	@Test
	public void drawGivesQuadsUvsAndAlphaOverLife() {
		ParticleSystem system = new ParticleSystem(2, 30);
		system.add(10, 20, 4, 0, 0);
		for (int i = 0; i < 24; i++) {
			if (i == 9) {
				// Added before the tenth update, this particle ages 15 frames while the first ages
				// 24.
				system.add(0, 0, 2, 0, 0);
			}
			system.update();
		}
		system.draw(mRecorder.mGL, 7);
		assertArrayEquals(new Object[] { GL10.GL_TEXTURE_2D, 7 }, mRecorder.mLast.get("glBindTexture"));
		assertArrayEquals(new Object[] { GL10.GL_TRIANGLES, 0, 12 }, mRecorder.mLast.get("glDrawArrays"));
		// Centre (10, 20) and size 4 give x from 8 to 12 and y from 18 to 22.
		assertArrayEquals(new float[] { 8, 22, 12, 22, 8, 18, 12, 22, 8, 18, 12, 18 },
				mRecorder.floats("glVertexPointer", 12), 0);
		float[] uv = { 0, 0, 1, 0, 0, 1, 1, 0, 0, 1, 1, 1 };
		float[] uvs = mRecorder.floats("glTexCoordPointer", 24);
		for (int i = 0; i < 24; i++) {
			assertEquals(uv[i % 12], uvs[i], 0);
		}
		// White, with alpha 0.4 at frame 24 for the first quad and 1.0 at frame 15 for the second.
		float[] colors = mRecorder.floats("glColorPointer", 48);
		for (int i = 0; i < 48; i++) {
			assertEquals(i % 4 != 3 ? 1 : i < 24 ? 0.4f : 1, colors[i], 1e-5f);
		}
	}
}
