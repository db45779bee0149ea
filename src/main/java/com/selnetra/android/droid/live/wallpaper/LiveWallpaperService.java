package com.selnetra.android.droid.live.wallpaper;

import android.view.SurfaceHolder;

/**
 * The live wallpaper that the manifest declares: each engine draws the scene with a GLRenderer.
 */
public class LiveWallpaperService extends GLWallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();
    }

    class WallpaperEngine extends GLEngine {

        private GLRenderer mRenderer;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            mRenderer = new GLRenderer(LiveWallpaperService.this);
            setRenderer(mRenderer);
        }

        /** A middle page keeps the camera centred; world +x shows on the left of the screen. */
        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
                float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            mRenderer.setLookAtX(0.5f - xOffset);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            mRenderer.release();
        }
    }
}
