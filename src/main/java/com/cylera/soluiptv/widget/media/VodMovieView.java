/*
 * Shows one movie's poster, title, release date, cast and plot from a MovieInfo, inflated from
 * vod_info_layout, and reports poster clicks to an OnActionListener. ButterKnife fills the
 * @BindView fields during init, so they can be used only once the constructor has run.
 */
package com.cylera.soluiptv.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cylera.soluiptv.R;
import com.cylera.soluiptv.model.MovieInfo;

public class VodMovieView extends FrameLayout{
	@BindView(R.id.iv_logo)
	ImageView ivLogo;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_introduction)
	TextView tvIntroduction;
	@BindView(R.id.tv_date)
	TextView tvDate;
	@BindView(R.id.tv_actors)
	TextView tvActors;

	private OnActionListener listener;
	public interface OnActionListener{
		void onAction();
	}

	public VodMovieView(Context context) {
		this(context, null);
	}

	public VodMovieView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VodMovieView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		// Inflates with this view as parent and attaches the result, so the ids bound next are
		// found among its children.
		LayoutInflater.from(getContext()).inflate(R.layout.vod_info_layout,this);
		ButterKnife.bind(this);
		ivLogo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicks before setAction, or after it is given null, are ignored.
				if (listener != null){
					listener.onAction();
				}
			}
		});
	}

	public void setAction(OnActionListener listener){
		this.listener = listener;
	}

	public void setData(MovieInfo movieInfo){
		// Needs a MovieInfo with non-null info; the title comes from movieName and the other texts
		// from info fields.
		Glide.with(getContext()).load(movieInfo.getInfo().getMovie_image()).into(ivLogo);
		tvTitle.setText(movieInfo.movieName);
		tvDate.setText(movieInfo.info.releasedate);
		tvActors.setText(movieInfo.info.cast);
		tvIntroduction.setText(movieInfo.info.plot);
	}
}
