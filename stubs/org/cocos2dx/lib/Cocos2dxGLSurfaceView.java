package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the cocos2d-x engine's GL view. It draws nothing; queued events run in order on a
 * render thread of its own, off the UI thread.
 */
public class Cocos2dxGLSurfaceView extends GLSurfaceView {

    private final ExecutorService renderThread = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "GLThread");
        thread.setDaemon(true);
        return thread;
    });

    private Cocos2dxEditText textField;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }

    public void setTextField(Cocos2dxEditText textField) {
        this.textField = textField;
    }

    public Cocos2dxEditText getTextField() {
        return textField;
    }

    @Override
    public void queueEvent(Runnable event) {
        renderThread.execute(event);
    }
}
