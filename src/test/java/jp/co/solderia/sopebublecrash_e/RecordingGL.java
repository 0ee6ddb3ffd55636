package jp.co.solderia.sopebublecrash_e;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * Test stand-in for the device's GL10: it keeps the arguments of the last call of each name and
 * draws nothing. glGenTextures names the texture TEXTURE.
 */
public class RecordingGL implements InvocationHandler {
	public static final int TEXTURE = 9;
	public final Map<String, Object[]> mLast = new HashMap<String, Object[]>();
	public final GL10 mGL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, this);

	public Object invoke(Object proxy, Method method, Object[] args) {
		if (method.getName().equals("glGenTextures")) {
			((int[]) args[1])[(Integer) args[2]] = TEXTURE;
		}
		mLast.put(method.getName(), args);
		return null;
	}

	/** The first n floats of the buffer last handed to glVertexPointer, glColorPointer or the like. */
	public float[] floats(String pointerCall, int n) {
		float[] result = new float[n];
		((FloatBuffer) mLast.get(pointerCall)[3]).duplicate().get(result);
		return result;
	}

	/** The vertex count of the last glDrawArrays. */
	public int drawn() {
		return (Integer) mLast.get("glDrawArrays")[2];
	}
}
