/*
 * Shows a camera preview on a SurfaceView, starting it only once a camera has been set and the
 * surface exists. setCamera and surfaceCreated each call startPreview, so whichever happens second
 * starts it. surfaceDestroyed clears the surface flag and stops the preview but keeps the camera,
 * so a new surface starts it again.
 */
package com.eltetor.faceprojection;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/** Shows the live preview of the camera given to setCamera once its surface exists. */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private Camera mCamera;
    private boolean hasSurface;

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /** null lets go of the camera that was shown. */
    public void setCamera(Camera camera) {
        mCamera = camera;
        startPreview();
    }

    private void startPreview() {
        // Either call may come first; returning here leaves the other one to start the preview.
        if (mCamera == null || !hasSurface) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(getHolder());
            mCamera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }
}
