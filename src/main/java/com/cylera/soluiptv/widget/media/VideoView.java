/*
 * Abstracts a video surface view for an IMediaPlayer: callers set aspect ratio, rotation and video
 * size on it, and SurfaceListener callbacks receive a PlayerFactory when the surface is created,
 * changed or resized.
 */
package com.cylera.soluiptv.widget.media;

import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface VideoView {

	View getView();

	boolean isValid();

	void setAspectRatio(int aspectRatio);

	void setVideoRotation(int degree);

	void addListener(SurfaceListener listener);

	void removeListener(SurfaceListener listener);

	void setVideoSize(int width, int height);

	void setVideoSampleAspect(int num, int den);

	interface SurfaceListener {

		void onSurfaceCreated(PlayerFactory player);

		void onSurfaceChanged(PlayerFactory player, int format, int width, int height);

		void onSurfaceSizeChanged(PlayerFactory player, int width, int height);
	}

	interface PlayerFactory {
		VideoView createPlayer();

		void bindPlayer(IMediaPlayer player);
	}

}
