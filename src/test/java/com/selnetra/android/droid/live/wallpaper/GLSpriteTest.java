/*
 * Drives one GLSprite through draw calls on a recording GL and reads back the x translation of
 * each step, to check crossing the limits, leaving, waiting, looping and standing still.
 */
package com.selnetra.android.droid.live.wallpaper;

import static org.junit.Assert.assertEquals;

import com.selnetra.android.droid.live.wallpaper.stubs.RecordingGL10;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class GLSpriteTest {

    private final GLSprite sprite = new GLSprite();
    private final RecordingGL10 gl = new RecordingGL10();

    /** A 0.5-wide, 0.5-high square from x=fromX, within limits of ±1. */
    private void init(float fromX, float speedX, Long minWait, Long maxWait) {
        float toX = fromX + 0.5f;
        sprite.init(new float[] { fromX, 0.25f, 0, toX, 0.25f, 0, toX, -0.25f, 0, fromX, -0.25f, 0 },
                new float[] { speedX, 0, 0 }, minWait, maxWait);
        sprite.setScreenLimit(-1, 1, -1, 1);
    }

    /** Each step's x translation, or null where the sprite was not drawn. */
    private List<Float> steps(int count) {
        List<Float> steps = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            gl.calls.clear();
            sprite.draw(gl.gl, true);
            List<Object[]> translations = gl.argsOf("glTranslatef");
            steps.add(translations.isEmpty() ? null : (Float) translations.get(0)[0]);
            // Each drawn step must issue one translate and one draw, so a null entry means neither
            // was issued.
            assertEquals(translations.size(), gl.argsOf("glDrawArrays").size());
        }
        return steps;
    }

    @Test
    public void crossesLeavesWaitsAndStartsAgain() {
        init(1f, -0.5f, 2L, 2L);
        sprite.draw(gl.gl, false);
        assertEquals("not drawn while wholly outside the limits", 0, gl.calls.size());
        assertEquals(List.of(-0.5f, -1f, -1.5f, -2f), steps(4));
        // The fifth step reaches -1.5..-1, which counts as gone: it resets to x 1..1.5, outside
        // and undrawn, then waits two undrawn steps before moving again.
        assertEquals("leaves, then waits 2 steps", Arrays.asList(null, null, null, -0.5f), steps(4));
    }

    @Test
    public void loopingSpriteJumpsBackTwiceItsWidth() {
        init(-0.25f, 0.375f, null, null);
        sprite.setLoopingModeOn(true);
        // At 1.5 the square spans 1.25..1.75, past the maximum, so it moves back twice its 0.5
        // width, to 0.5.
        assertEquals(List.of(0.375f, 0.75f, 1.125f, 0.5f), steps(4));
    }

    @Test
    public void spriteWithoutSpeedStays() {
        sprite.init(new float[] { -2, 2, 0, 2, 2, 0, 2, -2, 0, -2, -2, 0 }, null, null, null);
        sprite.setScreenLimit(-1, 1, -1, 1);
        // A null speed makes step do nothing, so the oversized square stays untranslated.
        assertEquals(List.of(0f, 0f), steps(2));
    }
}
