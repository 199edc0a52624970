/*
 * Shows an image and plays audio for the listing named by the "listing" intent extra. The drawable
 * is "b" plus that id and the raw resource is "e" plus that id. Play and pause buttons drive one
 * MediaPlayer, which is released on back or on destroy.
 */
package com.tapdaq.kalmy;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class second extends Activity{
	/**
	 * Static, so the values outlive this activity instance; backPressed turns true on each back
	 * press and is not reset here.
	 */
	public static boolean backPressed=false,ta=false;
	ImageView imageView;
	  MediaPlayer mediaPlayer;
	  Button pauseButton;
	  Button playButton;
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.ba);
	  imageView=findViewById(R.id.imn);
	  
	  pauseButton = findViewById(R.id.pause);
	  playButton = findViewById(R.id.play);
	  

	  String listingName=getIntent().getStringExtra("listing");
	
	  // image and audio resources are looked up by name from the listing id
	  imageView.setBackgroundResource(getResources().getIdentifier("b"+listingName,"drawable", getPackageName()));
	  mediaPlayer = MediaPlayer.create(this,  getResources().getIdentifier("e"+listingName,"raw", getPackageName()));
	 
	  playButton.setOnClickListener(new View.OnClickListener() {
	   
	    @Override
	    public void onClick(View v) {
	     mediaPlayer.start();
	    }
	  });
	  
	  
	  
	  pauseButton.setOnClickListener(new View.OnClickListener() {
	   
	    @Override
	    public void onClick(View v) {
	     // The isPlaying check makes pause do nothing when nothing plays; a later start resumes
	     // from the paused position.
	     if(mediaPlayer.isPlaying()){
	      mediaPlayer.pause();
	     
	    
	     }
	     
	    }
	  });
	  
	 }
	  @Override
	    public void onBackPressed() 
	    {
	        
	        backPressed=true;
	        super.onBackPressed();
	        
	        
	        // Nulling the player here means onDestroy sees null afterwards and does not release it
	        // a second time.
	        if(mediaPlayer != null){
	            mediaPlayer.stop();
	            mediaPlayer.release();
	            mediaPlayer = null;   
	        }

	    }
	  @Override
	    protected void onDestroy() 
	    {
	        // Leaving without the back button, the player is released here.
	        if(mediaPlayer != null){
	            mediaPlayer.release();
	            mediaPlayer = null;   
	        }
	        super.onDestroy();
	    }

}
