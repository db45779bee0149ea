package com.selnetra.android.droid.live.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import android.content.Context;
import android.graphics.Bitmap;

import com.selnetra.android.droid.live.wallpaper.stubs.RecordingGL10;

import java.nio.FloatBuffer;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GLRendererTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final GLRenderer renderer = new GLRenderer(context);
    private final RecordingGL10 gl = new RecordingGL10();

    @Test
    public void loadsEachDrawableMirroredAsATexture() {
        renderer.onSurfaceCreated(gl.gl, null);
        Map<Integer, Integer> textureIdByDrawable = ReflectionHelpers.getField(renderer, "textureIdByDrawable");
        assertEquals(11, textureIdByDrawable.size());
        assertFalse(textureIdByDrawable.containsValue(null));

        // Shown again after a pause, the surface comes with a new context that holds no textures:
        // they are loaded again, under the names that the sprites hold
        renderer.onSurfaceChanged(gl.gl, 480, 800);
        renderer.onSurfaceCreated(gl.gl, null);
        Map<Integer, Integer> reloaded = ReflectionHelpers.getField(renderer, "textureIdByDrawable");
        assertNotSame(textureIdByDrawable, reloaded);
        assertEquals(textureIdByDrawable, reloaded);

        // The glider's triangle has its base on the image's left edge: mirrored, on the right
        Bitmap texture = GLRenderer.getTextureFromBitmapResource(context, R.drawable.hangglider1);
        assertEquals(64, texture.getWidth());
        assertEquals(64, texture.getHeight());
        assertEquals(0xFFFF8C00, texture.getPixel(63, 0));
        assertEquals(0, texture.getPixel(0, 0));
    }

    @Test
    public void laysOutPortraitThenLandscape() {
        renderer.onSurfaceCreated(gl.gl, null);
        renderer.onSurfaceChanged(gl.gl, 480, 800);
        renderer.onDrawFrame(gl.gl);
        assertArrayEquals(new Object[] { -0.5f, 0.5f, -5 / 6f, 5 / 6f, 2f, 100f }, gl.argsOf("glFrustumf").get(0));
        // The background, drawn first, is a square as wide as the larger limit
        assertEquals(-1f, firstVertexX(0), 1e-6f);

        gl.calls.clear();
        renderer.onSurfaceChanged(gl.gl, 800, 480);
        renderer.onDrawFrame(gl.gl);
        assertArrayEquals(new Object[] { -5 / 6f, 5 / 6f, -0.5f, 0.5f, 2f, 100f }, gl.argsOf("glFrustumf").get(0));
        assertEquals(-5 / 3f, firstVertexX(0), 1e-6f);
    }

    @Test
    public void movesSpritesOnFramesMoreThan10msApart() throws InterruptedException {
        renderer.onSurfaceCreated(gl.gl, null);
        renderer.onSurfaceChanged(gl.gl, 480, 800);
        renderer.onDrawFrame(gl.gl);
        // Back to front: the background, then the back grass, 8 times as wide as it is high
        assertEquals(-8 / 3f, firstVertexX(1), 1e-6f);
        float grassX = translationX(1);
        Thread.sleep(20);

        gl.calls.clear();
        renderer.onDrawFrame(gl.gl);
        assertEquals(0f, translationX(0), 0f);
        assertEquals(grassX + 0.6f * 0.003f, translationX(1), 1e-6f);

        ReflectionHelpers.setStaticField(GLRenderer.class, "lastMoveTime", System.currentTimeMillis() + 60000);
        grassX = translationX(1);
        gl.calls.clear();
        renderer.onDrawFrame(gl.gl);
        assertEquals(grassX, translationX(1), 0f);
        ReflectionHelpers.setStaticField(GLRenderer.class, "lastMoveTime", 0L);
    }

    /** The x of the first corner of the sprite drawn at the given place in the frame. */
    private float firstVertexX(int drawn) {
        return ((FloatBuffer) gl.argsOf("glVertexPointer").get(drawn)[3]).get(0);
    }

    private float translationX(int drawn) {
        List<Object[]> translations = gl.argsOf("glTranslatef");
        return (Float) translations.get(drawn)[0];
    }
}
