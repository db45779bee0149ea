package com.selnetra.android.droid.live.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.opengl.GLES10;
import android.opengl.GLU;
import android.opengl.GLUtils;

import java.util.HashMap;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the wallpaper scene as textured quads on the z=0 plane: a background, two looping grass
 * layers, and moving clouds, hang gliders and skateboarders.
 */
public class GLRenderer implements GLWallpaperService.Renderer {
	
	/**
	 * This scales every sprite's translation per step. It is read only in initSpriteVertex, so a
	 * change takes effect at the next layout.
	 */
	private static float GLOBAL_SPEED = 0.6f;

	private boolean initializationDone = false;
    private Context                         mContext;
    
    /** The List of Sprites */
    private GLSprite mBackgroundSprite,
                       mGrassSprite1, mGrassSprite1bis, mGrassSprite2, mGrassSprite2bis,
                       mCloudSprite1, mCloudSprite2, mCloudSprite3,
                       mHangGliderSprite1, mHangGliderSprite2,
                       mSkateboarderSprite1, mSkateboarderSprite2;
    
    /**
     * Store the view ratio screen to perform culling. This is needed because
     * in landscape mode there is some side when X might be off screen.
     */
    private static float MIN_X = -0.5f;
    /**
     * These limits are static, so every renderer instance shares them and onSurfaceChanged
     * overwrites them. initSpriteVertex reads them, so they must be set before it runs.
     */
    private static float MAX_X = 0.5f;
    private static float MIN_Y = -0.5f;
    private static float MAX_Y = 0.5f;
    
    private float lookAtX = 0f;
    
    
    /** Store the images resources */
    private HashMap<Integer, Integer> textureIdByDrawable;
    
    /**
     * Scaling x by -1 mirrors textures left to right. The camera looks from z=-2 towards +z, so
     * world +x appears on the left of the screen, and the mirror makes images read the right way
     * round.
     */
    private static Matrix yFlipMatrix = new Matrix();
    static{
    	yFlipMatrix.postScale(-1, 1);
    }
    
    private static long lastMoveTime;

	private boolean moveSprite;
    
    /**
     * Constructor set the mContext
     * @param context The Context
     */
    public GLRenderer(Context context){
	    super();
	    mContext = context;
	    
	    //On récupère les identifiants des textures
	    textureIdByDrawable = new HashMap<Integer, Integer>();
	    // Values stay null until loadTextures runs. The keys set here fix how many texture names
	    // are generated.
	    textureIdByDrawable.put(R.drawable.background, null);
	    textureIdByDrawable.put(R.drawable.grass1, null);
	    textureIdByDrawable.put(R.drawable.grass2, null);
	    textureIdByDrawable.put(R.drawable.cloud1, null);
	    textureIdByDrawable.put(R.drawable.cloud2, null);
	    textureIdByDrawable.put(R.drawable.cloud3, null);
	    textureIdByDrawable.put(R.drawable.hangglider1, null);
	    textureIdByDrawable.put(R.drawable.hangglider2, null);
	    textureIdByDrawable.put(R.drawable.skateboarder1, null);
	    textureIdByDrawable.put(R.drawable.skateboarder2, null);
	    textureIdByDrawable.put(R.drawable.skateboarder3, null);
		
	    mBackgroundSprite = new GLSprite();
	    mGrassSprite1 = new GLSprite();
	    mGrassSprite1bis = new GLSprite();
	    mGrassSprite2 = new GLSprite();
	    mGrassSprite2bis = new GLSprite();
	    mCloudSprite1 = new GLSprite();
	    mCloudSprite2 = new GLSprite();
	    mCloudSprite3 = new GLSprite();
	    mHangGliderSprite1 = new GLSprite();
	    mHangGliderSprite2 = new GLSprite();
	    mSkateboarderSprite1 = new GLSprite();
	    mSkateboarderSprite2 = new GLSprite();
    }
    
    /**
     * Init vertex coordinate for all sprite, should be in func of screen top, bottom,
     * left and right, that's why it's reset when MIN_X or MIN_Y change
     */
    private void initSpriteVertex(){
    	
		// The background is a square sized by the larger limit so it covers both axes. Portrait
		// 480x800 gives max(1, 0.833) = 1, a 2x2 square over a visible area of 1 by 1.667.
		float maxCoord = Math.max(MAX_X, MAX_Y);
		float[] backgroundVertexCoord = { -maxCoord, maxCoord, 0.0f,
				maxCoord, maxCoord, 0.0f,
				maxCoord, -maxCoord, 0.0f,
				-maxCoord, -maxCoord, 0.0f };
		mBackgroundSprite.init(backgroundVertexCoord, null, null, null);

		//taille de l'herbe : sa hauteur est de 40% de l'écran et elle fait 8 fois plus de large
		int nbPercentGrassHeightOnScreen = 40;
		// Sizes are fractions of the full screen height 2*MAX_Y. In landscape that height is 1, so
		// the grass is 0.4 high and 3.2 wide.
		float grassHeight = 2*MAX_Y * nbPercentGrassHeightOnScreen / 100;
		float grassWidth = 8*grassHeight;

    	//herbe
		float[] grass1VertexCoord = {
				-grassWidth/2, MIN_Y+grassHeight, 0.0f,
				grassWidth/2, MIN_Y+grassHeight, 0.0f,
				grassWidth/2, MIN_Y, 0.0f,
				-grassWidth/2, MIN_Y, 0.0f };
		// The offset per step is 0.6 * 0.004 = 0.0024 units along +x, which moves the grass
		// leftwards on screen.
		float[] grass1TranslateSpeedByDir = {GLOBAL_SPEED * 0.004f, 0, 0};
		mGrassSprite1.init(grass1VertexCoord, grass1TranslateSpeedByDir, null, null);
    	mGrassSprite1.setLoopingModeOn(true);
    	
    	//deuxième partie de l'herbe nécéssaire pour le loop
		float[] grass1bisVertexCoord = {
				-3*grassWidth/2, MIN_Y+grassHeight, 0.0f,
				-grassWidth/2, MIN_Y+grassHeight, 0.0f,
				-grassWidth/2, MIN_Y, 0.0f,
				-3*grassWidth/2, MIN_Y, 0.0f };
		float[] grass1bisTranslateSpeedByDir = {GLOBAL_SPEED * 0.004f, 0, 0};
		mGrassSprite1bis.init(grass1bisVertexCoord, grass1bisTranslateSpeedByDir, null, null);
		mGrassSprite1bis.setLoopingModeOn(true);
		
    	//deuxième couche d'herbe, plus lente que la première
		float[] grass2VertexCoord = {
				-grassWidth/2, MIN_Y+grassHeight, 0.0f,
				grassWidth/2, MIN_Y+grassHeight, 0.0f,
				grassWidth/2, MIN_Y, 0.0f,
				-grassWidth/2, MIN_Y, 0.0f };
		float[] grass2TranslateSpeedByDir = {GLOBAL_SPEED * 0.003f, 0, 0};
		mGrassSprite2.init(grass2VertexCoord, grass2TranslateSpeedByDir, null, null);
    	mGrassSprite2.setLoopingModeOn(true);
    	
		float[] grass2bisVertexCoord = {
				-3*grassWidth/2, MIN_Y+grassHeight, 0.0f,
				-grassWidth/2, MIN_Y+grassHeight, 0.0f,
				-grassWidth/2, MIN_Y, 0.0f,
				-3*grassWidth/2, MIN_Y, 0.0f };
		float[] grass2bisTranslateSpeedByDir = {GLOBAL_SPEED * 0.003f, 0, 0};
		mGrassSprite2bis.init(grass2bisVertexCoord, grass2bisTranslateSpeedByDir, null, null);
    	mGrassSprite2bis.setLoopingModeOn(true);
    		
    	//nuages : vignettes carrées qui partent à droite, hors de l'écran
    	int nbPercentCloudHeightOnScreen = 20;
    	float cloudHeight = 2*MAX_Y * nbPercentCloudHeightOnScreen / 100;
    	//haut du nuage à 5% sous le haut de l'écran
    	float cloudY = MAX_Y - 0.05f*(2*MAX_Y);
		float[] cloud1VertexCoord = {
				MAX_X * 1.5f, cloudY, 0.0f,
				MAX_X * 1.5f+cloudHeight, cloudY, 0.0f,
				MAX_X * 1.5f+cloudHeight, cloudY-cloudHeight, 0.0f,
				MAX_X * 1.5f, cloudY-cloudHeight, 0.0f };
		float[] cloud1TranslateSpeedByDir = {GLOBAL_SPEED * -.009f, 0, 0};
		mCloudSprite1.init(cloud1VertexCoord, cloud1TranslateSpeedByDir, 0L, 100L);
    	
    	//haut du nuage à 10% sous le haut de l'écran
    	cloudY = MAX_Y - 0.1f*(2*MAX_Y);
		float[] cloud2VertexCoord = {
				MAX_X * 1.5f, cloudY, 0.0f,
				MAX_X * 1.5f+cloudHeight, cloudY, 0.0f,
				MAX_X * 1.5f+cloudHeight, cloudY-cloudHeight, 0.0f,
				MAX_X * 1.5f, cloudY-cloudHeight, 0.0f };
		float[] cloud2TranslateSpeedByDir = {GLOBAL_SPEED * -.006f, 0, 0};
		mCloudSprite2.init(cloud2VertexCoord, cloud2TranslateSpeedByDir, 0L, 100L);
    	
    	//haut du nuage à 15% sous le haut de l'écran
    	cloudY = MAX_Y - 0.15f*(2*MAX_Y);
		float[] cloud3VertexCoord = {
				MAX_X * 1.5f, cloudY, 0.0f,
				MAX_X * 1.5f+cloudHeight, cloudY, 0.0f,
				MAX_X * 1.5f+cloudHeight, cloudY-cloudHeight, 0.0f,
				MAX_X * 1.5f, cloudY-cloudHeight, 0.0f };
		float[] cloud3TranslateSpeedByDir = {GLOBAL_SPEED * -.007f, 0, 0};
		mCloudSprite3.init(cloud3VertexCoord, cloud3TranslateSpeedByDir, 0L, 100L);
    	
    	//deltaplanes
    	int nbPercentHangGliderHeightOnScreen = 30;
    	float hangGliderHeight = 2*MAX_Y * nbPercentHangGliderHeightOnScreen / 100;
    	//le premier part de la gauche, 30% sous le haut de l'écran
    	float hangGliderY = MAX_Y - 0.3f*(2*MAX_Y);
		// The glider starts entirely beyond MIN_X and moves along +x and downwards each step.
		float[] hangGlider1VertexCoord = {
				MIN_X - hangGliderHeight, hangGliderY, 0.0f,
				MIN_X, hangGliderY, 0.0f,
				MIN_X, hangGliderY-hangGliderHeight, 0.0f,
				MIN_X - hangGliderHeight, hangGliderY-hangGliderHeight, 0.0f };
		float[] hangGlider1TranslateSpeedByDir = {GLOBAL_SPEED * 0.008f, GLOBAL_SPEED * -.003f, 0};
		mHangGliderSprite1.init(hangGlider1VertexCoord, hangGlider1TranslateSpeedByDir, 60L, 120L);
    	
    	//le second part de la droite, 12% sous le haut de l'écran
    	hangGliderY = MAX_Y - 0.12f*(2*MAX_Y);
		float[] hangGlider2VertexCoord = {
				MAX_X, hangGliderY, 0.0f,
				MAX_X + hangGliderHeight, hangGliderY, 0.0f,
				MAX_X + hangGliderHeight, hangGliderY-hangGliderHeight, 0.0f,
				MAX_X, hangGliderY-hangGliderHeight, 0.0f };
		float[] hangGlider2TranslateSpeedByDir = {GLOBAL_SPEED * -.006f, GLOBAL_SPEED * -.001f, 0};
		mHangGliderSprite2.init(hangGlider2VertexCoord, hangGlider2TranslateSpeedByDir, 80L, 150L);
    	
    	//skaters
    	int nbPercentSkateboarderHeightOnScreen = 30;
    	float skateboarderHeight = 2*MAX_Y * nbPercentSkateboarderHeightOnScreen / 100;
    	//bas du skater à 2% au-dessus du bas de l'écran
    	float skateboarderMinY = MIN_Y + 0.02f*(2*MAX_Y);
		float[] skateboarder1VertexCoord = {
				MAX_X, skateboarderMinY+skateboarderHeight, 0.0f,
				MAX_X + skateboarderHeight, skateboarderMinY+skateboarderHeight, 0.0f,
				MAX_X + skateboarderHeight, skateboarderMinY, 0.0f,
				MAX_X, skateboarderMinY, 0.0f };
		float[] skateboarder1TranslateSpeedByDir = {GLOBAL_SPEED * -.009f, 0, 0};
		mSkateboarderSprite1.init(skateboarder1VertexCoord, skateboarder1TranslateSpeedByDir, 60L, 120L);
    	
    	//bas du skater à 1% au-dessus du bas de l'écran
    	skateboarderMinY = MIN_Y + 0.01f*(2*MAX_Y);
		float[] skateboarder2VertexCoord = {
				MAX_X, skateboarderMinY+skateboarderHeight, 0.0f,
				MAX_X + skateboarderHeight, skateboarderMinY+skateboarderHeight, 0.0f,
				MAX_X + skateboarderHeight, skateboarderMinY, 0.0f,
				MAX_X, skateboarderMinY, 0.0f };
		float[] skateboarder2TranslateSpeedByDir = {GLOBAL_SPEED * -.007f, 0, 0};
		mSkateboarderSprite2.init(skateboarder2VertexCoord, skateboarder2TranslateSpeedByDir, 100L, 180L);
		
		initializationDone = true;
    }
    
    /**
     * The Surface is Created/Init()
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        /*
         * By default, OpenGL enables features that improve quality but reduce
         * performance. One might want to tweak that especially on software
         * renderer.
         */
        GLES10.glDisable(GLES10.GL_DITHER);
        /*
         * Some one-time OpenGL initialization can be made here probably based
         * on features of this particular context
         */
        GLES10.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT,
                GL10.GL_FASTEST);
        gl.glClearColor(0f, 0, 0, 0);
        gl.glShadeModel(GL10.GL_SMOOTH);
        gl.glEnable(GL10.GL_DEPTH_TEST);
        gl.glDepthFunc(GL10.GL_LEQUAL);
        
        GLES10.glEnable(GL10.GL_TEXTURE_2D);
        gl.glLoadIdentity(); // load identity matrix

        gl.glEnable( GL10.GL_BLEND );
        // A source factor of GL_ONE expects colour already multiplied by alpha, which is how
        // GLUtils uploads Android bitmaps.
        gl.glBlendFunc( GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA );
        gl.glClearDepthf(1.0f); // enables clearing of depth buffer
        
        // A new surface comes with a new GL context, which holds no textures, so they are loaded
        // on each creation. After the first layout they keep the ids recorded then.
        loadTextures();
        
    }
    
    /**
     * Get the flipped texture from Resource
     *
     * @param context The context
     * @param resource The resource Id
     *
     * @return The flipped texture Image
     */
    public static Bitmap getTextureFromBitmapResource(Context context, int resource){
    	Bitmap source = null;
    	try{
    		// decodeResource returns null for a resource it can't decode. The getWidth call then
    		// throws and nothing is recycled.
    		source = BitmapFactory.decodeResource(context.getResources(),
    				resource);
    		
    		return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), 
    				yFlipMatrix, false);
    		
    	}finally{
    		if(source != null){
    			source.recycle(); //l'image source n'est plus utile une fois retournée
    		}	
	    }
    }

    /**
     * Load the textures
     */
    private void loadTextures() {
    	
    	int nbTextures = textureIdByDrawable.size();

    	int[] textureIds = new int[nbTextures]; 
    	GLES10.glGenTextures(nbTextures, textureIds, 0);
    	
    	HashMap<Integer, Integer> tempTextureIdByDrawable = new HashMap<Integer, Integer>();
    	int i = 0;
    	// Texture names are handed out in key iteration order. Each name is stored against its
    	// drawable in the new map, so the order doesn't matter. After the first layout the sprites
    	// hold the recorded names, so a new context binds its textures to those same names.
    	for(Integer resId : textureIdByDrawable.keySet()){
    		Integer textureId = initializationDone ? textureIdByDrawable.get(resId) : textureIds[i];
    		Bitmap yFlippedBitmap = getTextureFromBitmapResource(mContext, resId);
    		
	    	GLES10.glBindTexture(GLES10.GL_TEXTURE_2D,
	    			textureId);
	    	GLES10.glTexParameterf(GL10.GL_TEXTURE_2D,
	            GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
	    	GLES10.glTexParameterf(GL10.GL_TEXTURE_2D,
	            GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
	    	GLES10.glTexParameterf(GL10.GL_TEXTURE_2D,
	            GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
	    	GLES10.glTexParameterf(GL10.GL_TEXTURE_2D,
	            GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
	    	
	    	GLUtils.texImage2D(GLES10.GL_TEXTURE_2D, 0, yFlippedBitmap, 0);
	    	
	    	tempTextureIdByDrawable.put(resId, textureId);
	    	
	    	i++;
    	}
    	textureIdByDrawable = tempTextureIdByDrawable;
    }
    
    
    /**
     * Here we do our drawing
     */
    @Override
    public void onDrawFrame(GL10 gl) {
    
    	
    	long now = System.currentTimeMillis();
    	// Sprites step only when more than 10 ms have passed since the last step. The speeds set
    	// in initSpriteVertex are distances per step, so motion is capped near 100 steps per
    	// second and slows at lower frame rates. lastMoveTime is static and shared by every
    	// renderer instance.
    	if(now - lastMoveTime > 10){
    		lastMoveTime = now;
	        moveSprite = true;
    	}else{
    		moveSprite = false;
    	}
    	
        /*
         * Usually, the first thing one might want to do is to clear the screen.
         * The most efficient way of doing this is to use glClear().
         */
        GLES10.glDisable(GL10.GL_DITHER);

        gl.glClear(GLES10.GL_COLOR_BUFFER_BIT | GLES10.GL_DEPTH_BUFFER_BIT);
        
        /*
         * Now we're ready to draw some 'triangle'
         */
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
        
        /*
         * By putting the matrix mode back to model view, any transformations
         * will affect the sprites position, NOT the perspective of the scene.
         * Which is exactly the state we want to be in as the default state of
         * the renderer as it makes the most sense when drawing sprites
         */
        
        // change the center of projection so objects seem moving with camera
        GLU.gluLookAt(gl, lookAtX, 0, -2f, lookAtX, 0, 0, 0, 1, 0);

        /*
         * Finally it's time to draw the sprite
         */
        GLES10.glEnableClientState(GL10.GL_VERTEX_ARRAY);		//permet d'afficher les textures
        GLES10.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);//permet d'afficher les textures
        
        GLES10.glActiveTexture(GL10.GL_TEXTURE0);//permet d'afficher les textures
        // Every sprite lies at z=0 and the depth test is GL_LEQUAL, so equal depths pass and later
        // draws cover earlier ones. This order is the layering from back to front. The first hang
        // glider is drawn between the grass layers, so the front grass hides it.
        mBackgroundSprite.draw(gl, moveSprite);
        mGrassSprite2.draw(gl, moveSprite);
        mGrassSprite2bis.draw(gl, moveSprite);
        mHangGliderSprite1.draw(gl, moveSprite);
        mGrassSprite1.draw(gl, moveSprite);
        mGrassSprite1bis.draw(gl, moveSprite);
        mCloudSprite1.draw(gl, moveSprite);

        mCloudSprite2.draw(gl, moveSprite);
        mHangGliderSprite2.draw(gl, moveSprite);
        mCloudSprite3.draw(gl, moveSprite);
        mSkateboarderSprite2.draw(gl, moveSprite);
        mSkateboarderSprite1.draw(gl, moveSprite);

        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);		//permet d'afficher les textures
        gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);//permet d'afficher les textures
    }
    
    /**
     * If the surface changes, reset the view
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // A zero height would make the aspect ratios below divide by zero.
        if (height == 0) { 						//Prevent A Divide By Zero By
            height = 1; 						//Making Height Equal One
        }
        
        gl.glViewport(0, 0, width, height); 	//Reset The Current Viewport

        /*
         * Set our projection matrix. This doesn't have to be done
         * each time we draw, but usually a new projection needs to
         * be set when the viewport is resized.
         */
        
        GLES10.glMatrixMode(GL10.GL_PROJECTION);
        GLES10.glLoadIdentity();


        // MIN_X and MIN_Y are compared below: in portrait MIN_X is always -1 and only MIN_Y follows
        // a new height.
        float oldMinX = MIN_X, oldMinY = MIN_Y;
        float frustumMinX, frustumMaxX, frustumMinY, frustumMaxY;
        // In portrait the x limits are fixed at ±1 and y follows the aspect ratio: 480x800 gives
        // MAX_Y = 800/480/2 ≈ 0.833. In landscape y is fixed at ±0.5 and x is width/height:
        // 800x480 gives MAX_X ≈ 1.667.
        if(width < height){
        	MIN_X = -1f;
        	MAX_X = 1f;
        	
        	MIN_Y = -(height/(float)width)/2f;
        	MAX_Y = (height/(float)width)/2f;
        	
        	frustumMinX = MIN_X/2;
        	frustumMaxX = MAX_X/2;
        	frustumMinY = MIN_Y;
        	frustumMaxY = MAX_Y;
        	
        }else{
        	MIN_X = -(width/(float)height);
            MAX_X = (width/(float)height);
            
            MIN_Y = -0.5f;
        	MAX_Y = 0.5f;
            
            frustumMinX = MIN_X/2;
            frustumMaxX = MAX_X/2;
            
            frustumMinY = MIN_Y;
        	frustumMaxY = MAX_Y;
        }
        
        
        
        
        // The eye sits 2 units from the sprites' z=0 plane and the near plane is also 2, so the
        // frustum bounds equal the visible extent on that plane. The x bounds are half the layout
        // limits: in landscape 800x480, MAX_X is about 1.667 but only x within ±0.833 is visible,
        // so sprites placed at MIN_X or MAX_X start past the edges.
        gl.glFrustumf(frustumMinX, frustumMaxX, frustumMinY, frustumMaxY, 2, 100);
        
        if(!initializationDone){
        	
        	initSpriteVertex();
        	
        	// These lookups need loadTextures to have replaced the null placeholders already. That
        	// holds because onSurfaceCreated runs before onSurfaceChanged.
        	mBackgroundSprite.setTextureId(textureIdByDrawable.get(R.drawable.background));

        	mGrassSprite1.setTextureId(textureIdByDrawable.get(R.drawable.grass1));
        	mGrassSprite1bis.setTextureId(textureIdByDrawable.get(R.drawable.grass1));
        	
        	mGrassSprite2.setTextureId(textureIdByDrawable.get(R.drawable.grass2));
        	mGrassSprite2bis.setTextureId(textureIdByDrawable.get(R.drawable.grass2));
        	
        	mCloudSprite1.setTextureId(textureIdByDrawable.get(R.drawable.cloud1));
        	mCloudSprite2.setTextureId(textureIdByDrawable.get(R.drawable.cloud2));
        	mCloudSprite3.setTextureId(textureIdByDrawable.get(R.drawable.cloud3));
        	
        	mHangGliderSprite1.setTextureId(textureIdByDrawable.get(R.drawable.hangglider1));
        	mHangGliderSprite2.setTextureId(textureIdByDrawable.get(R.drawable.hangglider2));

        	mSkateboarderSprite1.setTextureId(textureIdByDrawable.get(R.drawable.skateboarder1));
        	mSkateboarderSprite2.setTextureId(textureIdByDrawable.get(R.drawable.skateboarder2));

        	setSpritesScreenLimit();

        }else if(oldMinX != MIN_X || oldMinY != MIN_Y){
        	//les limites de l'écran ont changé : on repositionne les sprites
        	initSpriteVertex();
        	setSpritesScreenLimit();
        }
    }
    
    private void setSpritesScreenLimit(){
    	mBackgroundSprite.setScreenLimit(MIN_X, MAX_X, MIN_Y, MAX_Y);
    	mGrassSprite1.setScreenLimit(MIN_X, MAX_X, MIN_Y, MAX_Y);
    	mGrassSprite1bis.setScreenLimit(MIN_X, MAX_X, MIN_Y, MAX_Y);
    	mGrassSprite2.setScreenLimit(MIN_X, MAX_X, MIN_Y, MAX_Y);
    	mGrassSprite2bis.setScreenLimit(MIN_X, MAX_X, MIN_Y, MAX_Y);
    	mCloudSprite1.setScreenLimit(MIN_X, MAX_X, MIN_Y, MAX_Y);
    	mCloudSprite2.setScreenLimit(MIN_X, MAX_X, MIN_Y, MAX_Y);
    	mCloudSprite3.setScreenLimit(MIN_X, MAX_X, MIN_Y, MAX_Y);
    	mHangGliderSprite1.setScreenLimit(MIN_X, MAX_X, MIN_Y, MAX_Y);
    	mHangGliderSprite2.setScreenLimit(MIN_X, MAX_X, MIN_Y, MAX_Y);
    	mSkateboarderSprite1.setScreenLimit(MIN_X, MAX_X, MIN_Y, MAX_Y);
    	mSkateboarderSprite2.setScreenLimit(MIN_X, MAX_X, MIN_Y, MAX_Y);
    }
    
    /**
     * Nothing to free here
     */
    public void release(){
    }

	public float getLookAtX() {
		return lookAtX;
	}

	/**
	 * This moves the eye and its target together, panning the view sideways without rotating it.
	 * The new value is used from the next frame.
	 */
	public void setLookAtX(float lookAtX) {
		this.lookAtX = lookAtX;
	}
    
}
