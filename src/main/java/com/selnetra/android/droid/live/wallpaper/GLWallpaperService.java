package com.selnetra.android.droid.live.wallpaper;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;

/**
 * A wallpaper service whose engines run a Renderer on the wallpaper's surface, through Android's
 * GLSurfaceView and its GL thread.
 */
public abstract class GLWallpaperService extends WallpaperService {

    /** The renderer a GLEngine runs on its GL thread. */
    public interface Renderer extends GLSurfaceView.Renderer {
    }
}
