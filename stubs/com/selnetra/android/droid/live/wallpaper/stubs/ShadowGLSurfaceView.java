package com.selnetra.android.droid.live.wallpaper.stubs;

import android.opengl.GLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stand-in for GLSurfaceView's GL thread, which needs EGL and so can't run under Robolectric: this
 * shadow keeps the renderer it is given and whether the view is resumed or detached, and a test
 * plays the GL thread's part by calling the renderer with a RecordingGL10.
 */
@Implements(GLSurfaceView.class)
public class ShadowGLSurfaceView extends ShadowSurfaceView {

    private GLSurfaceView.Renderer renderer;
    private boolean resumed;
    private boolean detached;

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
    }

    @Implementation
    protected void onResume() {
        resumed = true;
    }

    @Implementation
    protected void onPause() {
        resumed = false;
    }

    @Implementation
    protected void onDetachedFromWindow() {
        detached = true;
    }

    public GLSurfaceView.Renderer getRenderer() {
        return renderer;
    }

    public boolean isResumed() {
        return resumed;
    }

    public boolean isDetached() {
        return detached;
    }
}
