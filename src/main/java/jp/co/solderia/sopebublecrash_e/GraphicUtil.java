package jp.co.solderia.sopebublecrash_e;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Work arrays and GL buffers for drawing. Each one is kept and handed out again, and a new one is
 * made only when a longer one is asked for, so drawing allocates nothing once they are big enough.
 */
public class GraphicUtil {
	private static float[] mVertices = new float[0];
	private static float[] mColors = new float[0];
	private static float[] mCoords = new float[0];
	private static FloatBuffer mVerticesBuffer;
	private static FloatBuffer mColorsBuffer;
	private static FloatBuffer mTexCoordsBuffer;

	public static float[] getVertices(int n) {
		if (mVertices.length < n) {
			mVertices = new float[n];
		}
		return mVertices;
	}

	public static float[] getColors(int n) {
		if (mColors.length < n) {
			mColors = new float[n];
		}
		return mColors;
	}

	public static float[] getCoords(int n) {
		if (mCoords.length < n) {
			mCoords = new float[n];
		}
		return mCoords;
	}

	public static FloatBuffer makeVerticesBuffer(float[] arr) {
		mVerticesBuffer = makeFloatBuffer(mVerticesBuffer, arr);
		return mVerticesBuffer;
	}

	public static FloatBuffer makeColorsBuffer(float[] arr) {
		mColorsBuffer = makeFloatBuffer(mColorsBuffer, arr);
		return mColorsBuffer;
	}

	public static FloatBuffer makeTexCoordsBuffer(float[] arr) {
		mTexCoordsBuffer = makeFloatBuffer(mTexCoordsBuffer, arr);
		return mTexCoordsBuffer;
	}

	// Fills buffer with arr, positioned at 0, making a direct native-order one when it is too short.
	private static FloatBuffer makeFloatBuffer(FloatBuffer buffer, float[] arr) {
		if (buffer == null || buffer.capacity() < arr.length) {
			buffer = ByteBuffer.allocateDirect(arr.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		}
		buffer.clear();
		buffer.put(arr);
		buffer.position(0);
		return buffer;
	}
}
