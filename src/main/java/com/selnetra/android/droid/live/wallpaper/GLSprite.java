package com.selnetra.android.droid.live.wallpaper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured quad on the z=0 plane that may move by a fixed distance at each step. Once it has
 * left the screen limits on a side it moves towards, a looping sprite jumps back by twice its
 * size, and any other waits a random number of steps before it starts again from its first
 * corners. A sprite wholly outside the limits is not drawn.
 */
public class GLSprite {

    /** Texture coordinates of the corners: top-left, top-right, bottom-right, bottom-left. */
    private static final FloatBuffer TEXTURE_BUFFER = floatBuffer(new float[] { 0, 0, 1, 0, 1, 1, 0, 1 });

    /** 4 corners as (x, y, z), and the same in a buffer for GL. */
    private float[] mVertexCoord;
    private FloatBuffer mVertexBuffer;
    /** Distance per step along x, y, z; null for a sprite that stays. */
    private float[] mTranslateSpeedByDir;
    private Long mMinWaitSteps, mMaxWaitSteps;
    /** Distance moved from the first corners. */
    private final float[] mTranslation = new float[3];
    private long mWaitSteps;
    private boolean mLoopingMode;
    private int mTextureId;
    /** minX, maxX, minY, maxY */
    private final float[] mScreenLimit = new float[4];

    /**
     * Starts the sprite afresh.
     * @param vertexCoord The corners: top-left, top-right, bottom-right, bottom-left
     * @param translateSpeedByDir The distance per step along x, y, z, or null
     * @param minWaitSteps The least number of steps to wait once it has left, or null
     * @param maxWaitSteps The greatest number of steps to wait once it has left, or null
     */
    public void init(float[] vertexCoord, float[] translateSpeedByDir, Long minWaitSteps, Long maxWaitSteps) {
        mVertexCoord = vertexCoord;
        mVertexBuffer = floatBuffer(vertexCoord);
        mTranslateSpeedByDir = translateSpeedByDir;
        mMinWaitSteps = minWaitSteps;
        mMaxWaitSteps = maxWaitSteps;
        Arrays.fill(mTranslation, 0);
        mWaitSteps = 0;
    }

    public void setLoopingModeOn(boolean loopingMode) {
        mLoopingMode = loopingMode;
    }

    public void setTextureId(int textureId) {
        mTextureId = textureId;
    }

    public void setScreenLimit(float minX, float maxX, float minY, float maxY) {
        mScreenLimit[0] = minX;
        mScreenLimit[1] = maxX;
        mScreenLimit[2] = minY;
        mScreenLimit[3] = maxY;
    }

    /**
     * Draws the sprite unless it is wholly outside the screen limits.
     * @param move Whether to take one step (or one step of the wait) first
     */
    public void draw(GL10 gl, boolean move) {
        if (move) {
            step();
        }
        for (int axis = 0; axis < 2; axis++) {
            if (isPastLimit(axis, false) || isPastLimit(axis, true)) {
                return;
            }
        }
        gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, mVertexBuffer);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, TEXTURE_BUFFER);
        gl.glPushMatrix();
        gl.glTranslatef(mTranslation[0], mTranslation[1], mTranslation[2]);
        gl.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, 4);
        gl.glPopMatrix();
    }

    private void step() {
        if (mTranslateSpeedByDir == null) {
            return;
        }
        if (mWaitSteps > 0) {
            mWaitSteps--;
            return;
        }
        for (int axis = 0; axis < 3; axis++) {
            mTranslation[axis] += mTranslateSpeedByDir[axis];
        }
        for (int axis = 0; axis < 2; axis++) {
            float speed = mTranslateSpeedByDir[axis];
            boolean left = speed != 0 && isPastLimit(axis, speed > 0);
            if (left && mLoopingMode) {
                mTranslation[axis] -= Math.signum(speed) * 2 * (bound(axis, true) - bound(axis, false));
            } else if (left && mMinWaitSteps != null) {
                // Back to the first corners, which lie outside the limits while it waits
                Arrays.fill(mTranslation, 0);
                mWaitSteps = mMinWaitSteps + (long) (Math.random() * (mMaxWaitSteps - mMinWaitSteps + 1));
                return;
            }
        }
    }

    /** Whether the sprite lies wholly beyond the greatest (or least) limit along an axis. */
    private boolean isPastLimit(int axis, boolean greatest) {
        return greatest ? bound(axis, false) >= mScreenLimit[2 * axis + 1] : bound(axis, true) <= mScreenLimit[2 * axis];
    }

    /** The greatest (or least) coordinate of the moved corners along an axis. */
    private float bound(int axis, boolean greatest) {
        float bound = mVertexCoord[axis];
        for (int corner = 1; corner < 4; corner++) {
            float coord = mVertexCoord[3 * corner + axis];
            bound = greatest ? Math.max(bound, coord) : Math.min(bound, coord);
        }
        return bound + mTranslation[axis];
    }

    private static FloatBuffer floatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
