/*
 * Keeps a fixed pool of particles that are created once and reused, so nothing is allocated per
 * spawn. add switches on the first idle slot, update steps each active particle, and draw packs
 * every active particle into one textured triangle batch. Each particle fades in and then out over
 * its lifespan. The arrays passed to GraphicUtil are sized for the full capacity.
 */
package jp.co.solderia.sopebublecrash_e;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class ParticleSystem {
	private Particle[] mParticles;	
	public final int mCapacity;
    /**
     * Every slot is allocated here and gets the same lifeSpan.
     */
    public ParticleSystem(int capacity, int lifeSpan) {
        mCapacity = capacity;
        mParticles = new Particle[mCapacity];
        Particle particles[] = mParticles;
        for(int i = 0; i<mCapacity; i++){
        	particles[i] = new Particle();
        	particles[i].mLifeSpan = lifeSpan;
        }

    }
    /**
     * Scans for the first inactive slot. If all capacity slots are active, the new particle is
     * silently dropped.
     */
    public void add(float x, float y, float size, float moveX, 
    		float moveY){
    	Particle particles[] = mParticles;
    	for (int i = 0; i < mCapacity; i++) {
			if(particles[i].mIsActive == false){
				particles[i].mIsActive = true;
				particles[i].mX = x;
				particles[i].mY = y;
				particles[i].mSize = size;
				particles[i].mMoveX = moveX;
				particles[i].mMoveY = moveY;
				// Resetting the frame counter restarts the fade-in for a reused slot.
				particles[i].mFrameNumber = 0;
				break;
			}
		}
    }
    public void draw(GL10 gl, int textureName) {
        Particle particles[] = mParticles;

        // Each particle takes 6 vertices: 12 floats as (x,y) pairs and 24 floats as RGBA colours.
        // Only the first 6 × activeParticleCount vertices are drawn, so leftover data past the
        // packed entries is ignored.
        float vertices[] = GraphicUtil.getVertices(12 * mCapacity);
        float colors[] = GraphicUtil.getColors(24 * mCapacity);
        float texCoords[] = GraphicUtil.getCoords(12 * mCapacity);
        int verticesIdx = 0;
        int colorsIdx = 0;
        int texCoordsIdx = 0;
        int activeParticleCount = 0;
        for(int i = 0; i<mCapacity; i++){
        	if (!particles[i].mIsActive) {
				continue;
			}
        	float p_x = particles[i].mX;
        	float p_y = particles[i].mY;
        	float size = particles[i].mSize;
        	
        	float left = p_x - size/2;
        	float right = p_x + size/2;
        	float top = p_y + size/2;
        	float bottom = p_y - size/2;
        	
        	// The two triangles are (left-top, right-top, left-bottom) and (right-top,
        	// left-bottom, right-bottom).
        	vertices[verticesIdx++] = left;
        	vertices[verticesIdx++] = top;
        	vertices[verticesIdx++] = right;
        	vertices[verticesIdx++] = top;
        	vertices[verticesIdx++] = left;
        	vertices[verticesIdx++] = bottom;
        	vertices[verticesIdx++] = right;
        	vertices[verticesIdx++] = top;
        	vertices[verticesIdx++] = left;
        	vertices[verticesIdx++] = bottom;
        	vertices[verticesIdx++] = right;
        	vertices[verticesIdx++] = bottom;
        	
        	//alpha値を更新
    		float position;			//0.0〜1.0
    		float alpha;
    		// The cast to float avoids integer division. For example, with lifeSpan 20, frame 5
    		// gives 0.25 and alpha 0.5, frame 10 gives alpha 1.0, and frame 15 gives 0.75 and
    		// alpha 0.5 again.
    		position = (float)particles[i].mFrameNumber / particles[i].mLifeSpan;
    		
    		if(position<=0.5f){
    			alpha = position*2;
    		}
    		else{
    			alpha = 1 - (position - 0.5f)*2;
    		}
			for (int j = 0; j < 6; j++) {
				colors[colorsIdx++] = 1.0f;
				colors[colorsIdx++] = 1.0f;
				colors[colorsIdx++] = 1.0f;
				colors[colorsIdx++] = alpha;
			}
        	// These texture corners follow the same six-vertex order as the positions above.
        	texCoords[texCoordsIdx++] = 0.0f;
        	texCoords[texCoordsIdx++] = 0.0f;
        	texCoords[texCoordsIdx++] = 1.0f;
        	texCoords[texCoordsIdx++] = 0.0f;
        	texCoords[texCoordsIdx++] = 0.0f;
        	texCoords[texCoordsIdx++] = 1.0f;
        	texCoords[texCoordsIdx++] = 1.0f;
        	texCoords[texCoordsIdx++] = 0.0f;
        	texCoords[texCoordsIdx++] = 0.0f;
        	texCoords[texCoordsIdx++] = 1.0f;
        	texCoords[texCoordsIdx++] = 1.0f;
        	texCoords[texCoordsIdx++] = 1.0f;
			activeParticleCount++;
        }
        
        FloatBuffer verticesBuffer = GraphicUtil.makeVerticesBuffer(vertices);
        FloatBuffer colorsBuffer = GraphicUtil.makeColorsBuffer(colors);
        FloatBuffer texCoordsBuffer = GraphicUtil.makeTexCoordsBuffer(texCoords);
        
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureName);

        gl.glVertexPointer(2, GL10.GL_FLOAT, 0, verticesBuffer);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

        gl.glColorPointer(4, GL10.GL_FLOAT, 0, colorsBuffer);
        gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
        
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordsBuffer);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        
        // Active particles are packed contiguously, so 6 vertices per active particle covers
        // exactly the written data.
        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6 * activeParticleCount);

        // The vertex and colour arrays stay enabled after this returns.
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisable(GL10.GL_TEXTURE_2D);
    }

    public void update() {
        Particle particles[] = mParticles;
        for(int i = 0; i<mCapacity; i++){
        	if (particles[i].mIsActive) {
				particles[i].update();
			}
        }
    }
}
