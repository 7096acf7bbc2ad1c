/*
 * Android activity that hosts the cocos2d OpenGL view. Its static block loads the native libraries
 * once, before any native method can run. onCreate builds a FrameLayout that holds a text field
 * and the GL view, then passes the activity and view to AppServices. Lifecycle callbacks forward
 * to AppServices and the GL view. Key and motion input goes to AmazonGameController first, and the
 * back key is sent to native code on the GL thread.
 */
package com.welnozo.framework;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.crformeout.gl.glmob;
import com.crformeout.gl.myAd;
import com.welnozo.configuration.AppConfig;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * Every lifecycle and input hook is gated on validActivity; an invalid instance finishes in
 * onCreate before the ad calls at its end.
 */
public class App extends Cocos2dxActivity{
    /* Load the native libraries at startup */
	static{
		// Loaded in exactly this listed order; reordering may break libraries that link against
		// earlier ones.
		System.loadLibrary("crystax_shared");
		System.loadLibrary("gnuobjc_shared");
		System.loadLibrary("gnustl_shared");
		System.loadLibrary("zip");
		System.loadLibrary("foundation");
		System.loadLibrary("coregraphics");
		// A value of 2 loads "cocos2d-2"; any other value, such as 3, loads "cocos2d".
		if(AppConfig.cocos2dVersion == 2){
			System.loadLibrary("cocos2d-2");
		}else{
			System.loadLibrary("cocos2d");
		}
		
		System.loadLibrary("cocosdenshion");
		System.loadLibrary("gameCore");		
	}    
    
    /**
     * Layout for this activity.
     */
	public FrameLayout mFrameLayout = null;
    
    /**
     * OpenGL view.
     */
    private Cocos2dxGLSurfaceView mGLView;
    /**
     * Implemented in the loaded native libraries and only called from runnables queued on the GL
     * thread.
     */
    public native static void nativeResumeAudio();
    public native static void nativeOnBackKey();
    /**
     * Cleared only in onCreate for a duplicate launcher instance and never set back to true.
     */
    public boolean validActivity = true;
    
    /**
     * Ignores every focus change.
     */
    AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
        }	
    };
    
    //Overwritten Cocos2dxActivity Functions
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Runs before the root check, so even an instance that is about to finish has its base
        // class initialized.
        super.onCreate(savedInstanceState);
        
        // Only a non-root instance started by a launcher MAIN intent is marked invalid and finished;
        // any other non-root start stays valid and is fully set up.
        if(!isTaskRoot()){
        	// A second launcher instance of the main activity is not set up
        	Intent intent = getIntent();
        	String action = intent.getAction();
        	
        	boolean hasCategory = intent.hasCategory(Intent.CATEGORY_LAUNCHER);
        	
        	// The null check comes first because getAction may return null.
        	if (hasCategory && action != null && action.equals(Intent.ACTION_MAIN)) {
        		
        		// Logs the error 100 times when either exit flag is false; the instance is
        		// finished whatever the flags hold.
        		if( exitingBaseGameActivity == false || exitingActivity == false ){
            		for(int x =0; x < 100; x++)
            		    Log.e("Framework", "***App: Main Activity is not the root. Super classes not exited correctly. FATAL ERROR****" );
            		
            		
            	}
        		
        		
        		// The early return skips the view setup, AppServices and the ad calls, so mGLView
        		// stays null for this instance.
        		validActivity = false;
        		finish();
        		return;
        	}
        }
        
        // Always true at this point, because the only path that clears the flag has already
        // returned.
        if( validActivity == true ){
	    	super.setPackageName( this.getApplication().getPackageName() );
	        
	        ViewGroup.LayoutParams frameLayoutParams =
	        		new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
	                        ViewGroup.LayoutParams.FILL_PARENT);
	        
	        mFrameLayout = new FrameLayout(this);
	        mFrameLayout.setLayoutParams(frameLayoutParams);
	        
	        // Cocos2dxEditText
	        ViewGroup.LayoutParams edittextLayoutParams =
	            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
	                                       ViewGroup.LayoutParams.WRAP_CONTENT);
	        Cocos2dxEditText edittext = new Cocos2dxEditText(this);
	        edittext.setLayoutParams(edittextLayoutParams);
	        
	        // A FrameLayout draws later children on top, so the GL view added next covers the text
	        // field.
	        mFrameLayout.addView(edittext);
	
	        // Cocos2dxGLSurfaceView
	        mGLView = new Cocos2dxGLSurfaceView(this);
	
	        mFrameLayout.addView(mGLView);
	        // Links the text field to the GL view so text input can be routed through it.
	        mGLView.setTextField(edittext);
	        
	        setContentView(mFrameLayout , frameLayoutParams);
	        
	        // init must come before onCreate so AppServices holds the activity and view when its
	        // own setup runs.
	        AppServices.init(this, mGLView);
	        AppServices.onCreate();        
        }

        // Reached only by valid instances, after all setup is done.
        myAd.InitCount(this);
    	glmob.setFloatView(this);
    	glmob.interfaceGlMob(this);
    	
		myAd.InitAd(this);

    }
    
    
    @Override
    protected void onStart() {
        super.onStart();
        if( validActivity == true )
        	AppServices.onStart();
    }
    
    
    @Override
    protected void onStop() {
        super.onStop();
        if( validActivity == true )
        	AppServices.onStop();
    }
   
    
    @Override
    protected void onPause() {
    	
    	// mGLView is null here because setup was skipped, but Android still requires
    	// super.onPause.
    	if(validActivity == false){
    		super.onPause();
    		return;
    	}
    	
        // The GL view and services pause before super.onPause.
        mGLView.onPause();
        AppServices.onPause();     
        
        super.onPause();
    }

    @Override
    protected void onDestroy() {
    	
        super.onDestroy();
        if( validActivity == true )
        	AppServices.onDestroy();
    }

    @Override
    protected void onResume() {
    	
        super.onResume();
        // The GL view resumes only after super.onResume has run.
        if( validActivity == true ){
	        mGLView.onResume();
	        AppServices.onResume();
        }
    }
	
	public void onWindowFocusChanged(boolean hasFocus)
	{
		if( validActivity == true ){
		    super.onWindowFocusChanged(hasFocus);
		    
		    if (hasFocus)
		    {
		        // Queued so the native audio call runs on the GL render thread instead of the UI
		        // thread.
		        mGLView.queueEvent(new Runnable() {
		              public void run() {
		            	  nativeResumeAudio();
		              }
		        });
		    }
		}
	}
	
	//... Amazon GameCircle input handling ...
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			if( validActivity == true ){
				// Exceptions from the Amazon controller are ignored.
				boolean amazonResult = false;
				// The Amazon controller gets the key first; true consumes it and false falls
				// through.
				try{ amazonResult = AmazonGameController.onKeyDown(keyCode, event);
				} catch (Exception e){};
			
				if( amazonResult )
					return true;
				else if( keyCode == KeyEvent.KEYCODE_BACK )
				{
					// Back is always consumed here and handed to native code on the GL thread.
					mGLView.queueEvent(new Runnable() {
						public void run() {
						nativeOnBackKey();
						}
					});			
				
					return true;
				}
				
				return super.onKeyDown(keyCode, event); // Must call super; calling this.onKeyDown would recurse forever.
			} 
		
			// An invalid instance reports the key as unhandled.
			return false;
		}
		
		@Override
		public void onBackPressed() {
			if( validActivity == true ){
				// AppServices returns true when it consumed the press; otherwise default back
				// handling runs.
				if (!AppServices.onBackPressed())
				{				
					super.onBackPressed();
				}
			}
		}
	
		public boolean onKeyUp(int keyCode, KeyEvent event) {
			boolean result = false;
			if( validActivity == true ){
				// Uses the same order as onKeyDown: the Amazon controller first, then super.
				try{ result = AmazonGameController.onKeyUp(keyCode, event);
				} catch (Exception e){};
			if( result )
				return true;
			return super.onKeyUp(keyCode, event);
			}
		
			return false;
		}		
	
		public boolean onGenericMotionEvent (MotionEvent event){
			boolean result = false;
			if( validActivity == true ){
				// Generic motion events follow the same order: the Amazon controller first, then
				// super.
				try{ result = AmazonGameController.onGenericMotionEvent(event);
				} catch (Exception e){};
				if( result )
					return true;
				return super.onGenericMotionEvent(event);
			}
		
			return false;
		}
	
 	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
 		if( validActivity == true ){
			// AppServices sees the result before super does; an invalid instance drops it
			// entirely.
			AppServices.onActivityResult(requestCode, resultCode, data);
			super.onActivityResult(requestCode, resultCode, data);
 		}
    }
 	
 	
 	public void onSignInFailed() { }
 	public void onSignInSucceeded() { }
  
}
