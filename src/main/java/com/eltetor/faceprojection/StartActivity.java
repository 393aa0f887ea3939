/*
 * Shows a full-screen launch page with a banner ad, a start image that opens MainActivity, and
 * tiles that open other apps' store pages. Every store link goes through searchonPlay, which tries
 * the store app first and the web page if that fails. Back does not close the screen; it opens a
 * grid dialog of the same apps, built from three parallel arrays indexed by grid position, and
 * only that dialog's Exit button finishes the activity.
 */
package com.eltetor.faceprojection;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class StartActivity extends Activity
{
     
	 AdRequest adRequest;
 	   AdView mAdView;
 	   AlertDialog shareDialog;
 	/**
 	 * Fixed tiles on the layout, each wired in onCreate to one hard-coded store entry.
 	 */
 	LinearLayout routelay,routelay1,videoprojlay;
 	/**
 	 * crossapps, crossicons and packages are parallel: entry i of each describes one grid cell, so
 	 * all three must keep the same length and order, nine each now; a tap on a cell past the end
 	 * of packages would throw.
 	 */
 	String crossapps[] = {"Live Mobile\nAddress Tracker","Testlove\n Scanner","Sexygirl \n Calling","Mobile Number Tracker","Weight Machine\n Scanner","X-ray Body \nScanner Prank","Gps Driving\n Route finder","3D KeyBoard Hologram","Video Projector"};
 	int crossicons[] = {R.drawable.liveaddress,R.drawable.sexygirl,R.drawable.sexygirl1, R.drawable.mob_tracker,R.drawable.weight_citylife,R.drawable.bodyscanner,R.drawable.route,R.drawable.keyboard,R.drawable.videoproj};
 	String packages[] = {"com.zinn.currentlocation","com.citylife.lovescanner","com.st.stunningfakegirls","com.zinn.mobiletrackerlocation","com.citylife.weightscanner","com.body.cameraapp","com.zinn.Gpsrouteaddressfinder","com.eltetor.keyboardcameraapp","com.nannygames.videprojector"};
 
 	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title request has to come before setContentView, since the window rejects feature
		// requests once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_start);
		
		 // The banner is built in code, so its unit id, size and listener are set here before it
		 // is attached and loaded.
		 mAdView = new AdView(this);
       mAdView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
       mAdView.setAdSize(AdSize.SMART_BANNER);
       mAdView.setAdListener(new ToastAdListener(this));
       LinearLayout layout=findViewById(R.id.rootViewGroup);
       RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
               LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

       // Added as the last child of the root group at full width; it stays empty until loadAd
       // below.
       layout.addView(mAdView,params);
       adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("CE6946DD015C2EF45CA241AA763235F5")
				.addTestDevice("DD2764E50A59372DC0F28D911EB3DBB3")    
				 .addTestDevice("FA42E78ABD1BA5E31C9587669D3A53BD")   
				 .addTestDevice("658B2BCC8AA6695D69B0B0FA5B6274B5")   
				 .addTestDevice("4F909B2C4302C1BA0C7C1113CC4A10B1")   
				 .addTestDevice("5F356C20831E16E7352790563FD92771")   
				
			.build();

   mAdView.loadAd(adRequest);
   
   routelay = findViewById(R.id.routefinderlay);
   routelay1 = findViewById(R.id.routefinderlay1);
   videoprojlay=findViewById(R.id.videoprojlay);
   // Each tile goes straight to one app's store page; the same three ids also appear in packages
   // for the grid dialog.
   videoprojlay.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		searchonPlay("com.nannygames.videprojector");
		
	}
});
   
   routelay.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			searchonPlay("com.zinn.currentlocation");
			
		}
	});
  
   routelay1.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			searchonPlay("com.citylife.lovescanner");
			
		}
	});
			// The start image is the only way forward into MainActivity; this activity stays
			// beneath it on the back stack.
			ImageView iv = findViewById(R.id.startbut);
			iv.setOnClickListener(new OnClickListener()
			{

				@Override
				public void onClick(View arg0) {
					startActivity(new Intent(StartActivity.this,MainActivity.class));
					
				}
			});

	}
  	
  	/**
  	 * Super is never called, so back alone never closes this screen.
  	 */
  	public void onBackPressed() 
  	{ 
  		showAppListDialog();
  		}
  	

  	public void givemeAlert(){
		// shareDialog keeps the created dialog so each button handler can dismiss it; it is
		// assigned before show, so it is set before any button can be pressed.
		AlertDialog.Builder alert=new AlertDialog.Builder(StartActivity.this);
		// Not cancelable, so back or an outside tap cannot close it; one of the three buttons must
		// be chosen.
		alert.setCancelable(false);
	
		alert.setMessage("Dear user, your 5 stars rating will encourage us to better improve the product and provide you the most quality product.");
	
		
		alert.setTitle("Rate 5 stars before exit");
		alert.setPositiveButton("Exit",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				shareDialog.dismiss();
				finish();
			}
		});
		alert.setNegativeButton("Rate 5 star",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				shareDialog.dismiss();
				// Opens this app's own store entry, repeating the same store-then-web fallback as
				// searchonPlay.
				String url ="market://details?id=" +getPackageName();  
				
				try {
					Intent i1 = new Intent(Intent.ACTION_VIEW);
					i1.setData(Uri.parse(url));
					startActivity(i1);
				} catch  (Exception e) {
					// No market app: fall back to the Play Store web page
					Intent i1 = new Intent(Intent.ACTION_VIEW);
					i1.setData(Uri.parse("https://play.google.com/store/apps/details?id=" +getPackageName()));
					startActivity(i1);
					
				} 
			}
		});
		
		
		
		alert.setNeutralButton("No",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				shareDialog.dismiss();
			}
		});

	
		shareDialog=alert.create();
		shareDialog.show();
	}

  	@Override
  	public boolean onOptionsItemSelected(MenuItem item) {
  		// Only delegates; no menu items are handled here.
  		return super.onOptionsItemSelected(item);
  	}
  	public void showAppListDialog()
  	{
  		 // A new dialog is built on each back press; Cancel only dismisses it, so the next press
  		 // builds another.
  		 final Dialog dialog = new Dialog(this);
  		  dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
  		dialog.setContentView(R.layout.pop_up);
  	

  		GridView grid;
  		 
  		grid = dialog.findViewById(R.id.grid);
  		// The adapter gets names and icons, while the click listener maps the same position into
  		// packages; position 0 opens packages[0].
  		CustomGridAdapter adapter = new CustomGridAdapter(this, crossapps, crossicons);
  		
  		
  		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
  			   public void onItemClick(AdapterView<?> parent, final View view,
  			     int position, long id) {
  			   searchonPlay(packages[position]);
  			  }
  			  });
  		
  		
  		
  		
  		grid.setAdapter(adapter);
  		// Exit dismisses the dialog before finish, so its window is gone before the activity
  		// closes.
  		Button exitBtn=dialog.findViewById(R.id.exitBtn);
  		exitBtn.setOnClickListener(new OnClickListener() {

  		@Override
  		public void onClick(View v) 
  		{
  				 dialog.dismiss();
  				finish();
  				
  		}
  	});
  	                Button cancelBtn=dialog.findViewById(R.id.cancelBtn);
  	                cancelBtn.setOnClickListener(new OnClickListener() {
  	          
  	                      
  	                        @Override
  	                        public void onClick(View v) 
  	                        {
  	                              dialog.dismiss();
  	                              
  	                        }
  	                });
  	  
  	                Button rateButton=dialog.findViewById(R.id.rateme);
  	              rateButton.setOnClickListener(new OnClickListener() {
  	          
  	                      
  	                        @Override
  	                        public void onClick(View v) 
  	                        {
  	                        	// Opens this app's store entry, then closes the dialog; the
  	                        	// activity keeps running.
  	                        	searchonPlay(getPackageName());
  	                              dialog.dismiss();
  	                              
  	                        }
  	                });
  	                
  	                dialog.show();
  	}
  	
  	
/**
 * The market URI is handled by an installed store app; if no app can take it, startActivity throws
 * and the catch opens the web store page for the same id instead.
 */
public void searchonPlay(String name)
  	{
  		try {
            String url ="market://details?id=" +name;
             Intent i1 = new Intent(Intent.ACTION_VIEW);
                 i1.setData(Uri.parse(url));    
                 startActivity(i1);  
                 
        } catch  (Exception e) {
        	String url = "https://play.google.com/store/apps/details?id="+name;
                 Intent i1 = new Intent(Intent.ACTION_VIEW);
                 i1.setData(Uri.parse(url));    
                 startActivity(i1);        
        }
  	}
  	
  	
}
