package com.eltetor.faceprojection;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Full-screen screen that shows a picture over the live camera preview, turns the torch on where
 * the device has a flash, and shows an interstitial ad as soon as one loads.
 */
public class MainActivity11 extends Activity
{

	ImageView iv;
	Bitmap bmp;
	private Camera mCamera;
	private CameraPreview mPreview;
	ProgressDialog progress;
	
	 AdRequest adRequest;
	    private InterstitialAd mInterstitial = null;
	    AdView mAdView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		
		setContentView(R.layout.activity_main11);
		iv = findViewById(R.id.imageView1);
// Rotated a quarter turn counter-clockwise, presumably to line up with the camera preview's
// orientation.
iv.setRotation(-90);


// Built before loadads(), which passes adRequest to loadAd.
adRequest = new AdRequest.Builder()
.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("CEA92BA70A641119257A4F52E2820A2C")
		.addTestDevice("DD93D51D38861811E38FA219388CD49A")    
		 .addTestDevice("FA222733B014AA327DD9FD3BDBB4A781")   
		 .addTestDevice("65A21F742F9DA4BF8AA71F937DA1E444")   
		 .addTestDevice("4F8610AF75D84ABDD1FA8D7E168B6CAC")   
		 .addTestDevice("5F2AC1F4C6EFD816566C3E8BCFDB59A4")   
		
	.build();

loadads();
		
// The worker thread only waits; the dismiss runs on the UI thread because dialogs may only be
// touched there. An interrupted sleep still dismisses at once; a screen destroyed meanwhile, as by
// rotation, has lost the dialog's window, and dismissing it then would crash.
progress =ProgressDialog.show(this, "Please Wait","Loading...",true);  
        // Dismiss the loading dialog after five seconds
        new Thread(new Runnable() {
            public void run(){
                try {
                    Thread.sleep(5000);
                } catch (Exception e) {
                }
                MainActivity11.this.runOnUiThread(new Runnable() {
                    public void run() {
                    	if(!isDestroyed()) progress.dismiss();
                    }
                });
            }
        }).start();
 

Animation myFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.animation);
        iv.startAnimation(myFadeInAnimation);
// Must be looked up before flashLightOn(), which hands the camera to mPreview.
mPreview = findViewById(R.id.main_camera_preview);

Bundle extras = getIntent().getExtras();
flashLightOn();

// A missing "from" reads as 0, so the byte-array branch runs. A value of 0 means the image arrives
// as bytes under "bitmap"; 1 means a file path under "url".
if(extras!=null)
{
	int from = extras.getInt("from");
	
	if(from==MainActivity.FROM_CAMERA)
	{
	byte[] bytes = extras.getByteArray("bitmap");
	// decodeByteArray returns null for data it cannot decode, leaving the view empty.
	bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	iv.setImageBitmap(bmp);
	}
	else if(from==MainActivity.FROM_GALLERY)
	{
	String url	 = extras.getString("url");
		
		
		// decodeFile returns null when the path cannot be read or decoded.
		Bitmap bi = BitmapFactory.decodeFile(url);
		
		iv.setImageBitmap(bi);
		
	}
}


	}

	/**
	 * Torch mode is set before startPreview. Any exception in that path, including a null camera,
	 * falls to the catch, which releases any camera it holds and opens it again without touching
	 * flash settings.
	 */
	public void flashLightOn()
	{
		try
		{
		if(getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH))
		{
		 mCamera = getCameraInstance();
		
		Camera.Parameters p = mCamera.getParameters();
		p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
		mCamera.setParameters(p);
		mCamera.startPreview();
		mPreview.setCamera(mCamera);
		}
		else
		{
			 mCamera = getCameraInstance();
  		        mPreview.setCamera(mCamera);
		}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			try
			{
			 if(mCamera!=null) mCamera.release();
			 mCamera = getCameraInstance();
	  		        mPreview.setCamera(mCamera);
			}
			catch(Exception e1)
			{
				e1.printStackTrace();
			}
		}
	}
	
	public void flashLightOff()
	{
		try
		{
		// The preview is detached before stop and release so it no longer drives a released
		// camera. Clearing mCamera marks it as released.
		if(mCamera!=null && getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH))
		{

			 mPreview.setCamera(null);
	     mCamera.stopPreview();
	     mCamera.release();
	     mCamera = null;
		}
		else
		{
		 mPreview.setCamera(null);
		 mCamera.release();
		 mCamera = null;
		}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			 try
			 {
			 mPreview.setCamera(null);
			 mCamera.release();
			 mCamera = null;
			 }
			 catch(Exception e1)
			 {
				 e1.printStackTrace();
			 }
		}
	}

	public static Camera getCameraInstance() {
        Camera c = null;
        try {
            c = Camera.open(); // attempt to get a Camera instance
        } catch (Exception e) {
            // Camera is not available (in use or does not exist)
        }
        return c; // returns null if camera is unavailable
    }
	protected void onResume() {
		super.onResume();
		// onCreate has opened the camera for the first resume; later ones reopen what onPause released.
		if(mCamera==null) flashLightOn();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the screen in any way lets go of the camera and torch for other apps.
		if(mCamera!=null) flashLightOff();
		// With the reference dropped, showads() does nothing if the ad finishes loading while
		// paused.
		mInterstitial = null;
		Log.e("on onPause", "on null ");
	}

	protected void onDestroy() {
		super.onDestroy();
		 mInterstitial = null;
		Log.e("on destroy", "on null ");
	}
	
	public void loadads()
	{


        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        mInterstitial.loadAd(adRequest); 

		mInterstitial.setAdListener(new ToastAdListener(this)
		{
			public void onAdLoaded()
			{

				super.onAdLoaded();

				Log.d(getClass().getName(), "add loaded!!!!");
				
				// The interstitial is shown the moment it loads, with no user action.
				showads();
				
				
			}
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}
			public void onAdClosed()
			{
				Log.v("alexxxxxx", "add closed!!!!");
				super.onAdClosed();
			}

		});
}
	public void showads() {

		// Any exception from the ad SDK is swallowed, so a failed show leaves the screen as it
		// was.
		try {

			Log.e("bhhhhhh", "showads");

			if (mInterstitial != null) {
				if (mInterstitial.isLoaded()) {
					Log.e("bhhhhhh", "isLoaded");
					mInterstitial.show();
				} else {

					Log.e("Check Alex",
							"Ad is not loaded,Again you are requesting");


				}
			}
			
		} catch (Exception e) {

			
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The camera and torch are released at once, before onPause.
		flashLightOff();

	}

}
