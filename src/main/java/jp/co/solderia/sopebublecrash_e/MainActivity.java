/*
 * Runs a particle effect on a GLSurfaceView: a touch adds a ring of particles at the touched
 * point, and every frame updates and draws them with one texture. Touches arrive on the UI thread
 * while frames run on the render thread, so both lock the shared ParticleSystem. The surface
 * callbacks must come first: onSurfaceCreated makes the texture and sets blending, and
 * onSurfaceChanged sets a pixel projection with y up, which onTouch matches by flipping y.
 */
package jp.co.solderia.sopebublecrash_e;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

/** The start: a GLSurfaceView that runs a ParticleSystem, with a burst of particles where it is touched. */
public class MainActivity extends Activity implements GLSurfaceView.Renderer, View.OnTouchListener {
	private static final int CAPACITY = 200;
	private static final int LIFE_SPAN = 30;
	static final int BURST = 8;
	private static final float PARTICLE_SIZE = 64;
	private static final float SPEED = 4;

	/**
	 * Shared by the UI and render threads, and used as their lock.
	 */
	private ParticleSystem mParticleSystem = new ParticleSystem(CAPACITY, LIFE_SPAN);
	private GLSurfaceView mGLSurfaceView;
	private int mTexture;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mGLSurfaceView = new GLSurfaceView(this);
		mGLSurfaceView.setRenderer(this);
		mGLSurfaceView.setOnTouchListener(this);
		setContentView(mGLSurfaceView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGLSurfaceView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mGLSurfaceView.onPause();
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		int[] textures = new int[1];
		gl.glGenTextures(1, textures, 0);
		mTexture = textures[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mTexture);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.particle_lightblue);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		bitmap.recycle();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// One unit is one pixel, with the origin at the bottom left.
		gl.glOrthof(0, width, 0, height, -1, 1);
	}

	public void onDrawFrame(GL10 gl) {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		synchronized (mParticleSystem) {
			mParticleSystem.update();
			mParticleSystem.draw(gl, mTexture);
		}
	}

	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			float x = event.getX();
			// Views count y downward, so flipping it matches the projection; for example, a view
			// height of 800 and a touch y of 40 give 760.
			float y = v.getHeight() - event.getY();
			synchronized (mParticleSystem) {
				for (int i = 0; i < BURST; i++) {
					// The directions are evenly spaced: with 8 particles, i = 2 gives pi/2 and a
					// move of (0, 4).
					double angle = 2 * Math.PI * i / BURST;
					mParticleSystem.add(x, y, PARTICLE_SIZE, SPEED * (float) Math.cos(angle), SPEED * (float) Math.sin(angle));
				}
			}
		}
		return true;
	}
}
