package jp.co.solderia.sopebublecrash_e;

/**
 * One slot of ParticleSystem's pool. update() moves it by its move vector and ages it by one
 * frame; once mFrameNumber reaches mLifeSpan it is inactive and its slot can be taken again.
 */
public class Particle {
	public boolean mIsActive;
	public float mX;
	public float mY;
	public float mSize;
	public float mMoveX;
	public float mMoveY;
	public int mFrameNumber;
	public int mLifeSpan;

	public void update() {
		mX += mMoveX;
		mY += mMoveY;
		mFrameNumber++;
		if (mFrameNumber >= mLifeSpan) {
			mIsActive = false;
		}
	}
}
