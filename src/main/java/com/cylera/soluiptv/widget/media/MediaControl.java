package com.cylera.soluiptv.widget.media;

import android.view.View;
import android.widget.MediaController;

/**
 * Controller overlay driven by a MediaPlayerControl.
 */
public interface  MediaControl{
	/**
     * Show the controller on screen.
     */
	void show();

	void setBufferPercent(int percent);

	void setAnchorView(View view) ;

	void setMediaPlayer(MediaController.MediaPlayerControl player);

	void setBarVisible(boolean isProgress);

	/**
     * Check whether the controller is currently showing.
     * 
     * @return whether the controller is currently visible
     */
	boolean isShowing();

	/**
     * Remove the controller from the screen.
     */
	void hide();

}
