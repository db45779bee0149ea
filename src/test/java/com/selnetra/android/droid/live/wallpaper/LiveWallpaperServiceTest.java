/*
 * Under Robolectric, ShadowGLSurfaceView keeps the renderer instead of starting a GL thread, so
 * the test drives that renderer with a RecordingGL10, then checks what the engine's callbacks do
 * to the view.
 */
package com.selnetra.android.droid.live.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperInfo;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;

import com.selnetra.android.droid.live.wallpaper.stubs.RecordingGL10;
import com.selnetra.android.droid.live.wallpaper.stubs.ShadowGLSurfaceView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/** The start: the wallpaper as the system lists, creates, shows, pans and destroys it. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {

    @Test
    public void startsDrawsPansAndStops() throws Exception {
        LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();
        List<ResolveInfo> listed = service.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
        // Exactly one service answers the wallpaper interface, and it is guarded by the
        // BIND_WALLPAPER permission.
        assertEquals(1, listed.size());
        assertEquals(android.Manifest.permission.BIND_WALLPAPER, listed.get(0).serviceInfo.permission);
        // Building WallpaperInfo parses the wallpaper meta-data that the manifest entry points to,
        // so a missing or broken entry fails here.
        WallpaperInfo info = new WallpaperInfo(service, listed.get(0));
        assertEquals(LiveWallpaperService.class.getName(), info.getServiceName());

        WallpaperService.Engine engine = service.onCreateEngine();
        // Called by hand, as the system would, so that the engine builds its surface view and
        // hands it the renderer.
        engine.onCreate(engine.getSurfaceHolder());
        GLSurfaceView view = ReflectionHelpers.getField(engine, "mGLSurfaceView");
        assertSame(engine.getSurfaceHolder(), view.getHolder());
        ShadowGLSurfaceView glThread = Shadow.extract(view);
        GLRenderer renderer = (GLRenderer) glThread.getRenderer();

        RecordingGL10 gl = new RecordingGL10();
        renderer.onSurfaceCreated(gl.gl, null);
        renderer.onSurfaceChanged(gl.gl, 480, 800);
        // xOffset 0 is the first page: setLookAtX gets 0.5 - 0 = 0.5, which the test expects at
        // index 12, the x translation in OpenGL's column-major matrix.
        engine.onOffsetsChanged(0f, 0, 0.25f, 0, 0, 0);
        renderer.onDrawFrame(gl.gl);
        float[] lookAt = (float[]) gl.argsOf("glMultMatrixf").get(0)[0];
        assertEquals("the first page shows the left", 0.5f, lookAt[12], 1e-6f);
        assertTrue(gl.argsOf("glDrawArrays").size() > 0);

        engine.onVisibilityChanged(true);
        assertTrue(glThread.isResumed());
        engine.onVisibilityChanged(false);
        assertFalse(glThread.isResumed());
        // onDestroy reaches the view's onDetachedFromWindow, which the shadow records in place of
        // ending the GL thread.
        engine.onDestroy();
        assertTrue(glThread.isDetached());
    }
}
