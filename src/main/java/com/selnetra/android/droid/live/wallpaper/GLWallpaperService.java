package com.selnetra.android.droid.live.wallpaper;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * A wallpaper service whose engines run a Renderer on the wallpaper's surface, through Android's
 * GLSurfaceView and its GL thread.
 */
public abstract class GLWallpaperService extends WallpaperService {

    /** The renderer a GLEngine runs on its GL thread. */
    public interface Renderer extends GLSurfaceView.Renderer {
    }

    public class GLEngine extends Engine {

        private WallpaperGLSurfaceView mGLSurfaceView;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            mGLSurfaceView = new WallpaperGLSurfaceView(GLWallpaperService.this);
        }

        /** Starts the GL thread that draws with renderer; call it once, after onCreate. */
        public void setRenderer(Renderer renderer) {
            mGLSurfaceView.setRenderer(renderer);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (visible) {
                mGLSurfaceView.onResume();
            } else {
                mGLSurfaceView.onPause();
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            mGLSurfaceView.onDetachedFromWindow();
        }

        /** A GLSurfaceView on the engine's surface: the surface callbacks reach it through getHolder(). */
        class WallpaperGLSurfaceView extends GLSurfaceView {

            WallpaperGLSurfaceView(Context context) {
                super(context);
            }

            @Override
            public SurfaceHolder getHolder() {
                return getSurfaceHolder();
            }

            /** Here so that the engine may call it: it ends the GL thread. */
            @Override
            protected void onDetachedFromWindow() {
                super.onDetachedFromWindow();
            }
        }
    }
}
