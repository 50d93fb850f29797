/*
 * Panel that shows one VOD entry: a logo loaded through Glide plus its title, date, actors and
 * description. setData copies these from a VodChannel into the annotated child views, so those
 * views must be bound before setData is called.
 */
package com.cylera.soluiptv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cylera.soluiptv.R;
import com.cylera.soluiptv.model.VodChannel;

public class VodInfoView extends FrameLayout {

    private VodInfoListener listener;

    /**
     * Stores the listener; the listener interface declares no methods.
     */
    public void setAction(VodInfoListener listener) {
        this.listener = listener;
    }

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

    /**
     * chan must be non-null. Glide loads the logo asynchronously into ivLogo, and the text fields
     * are set directly.
     */
    public void setData(VodChannel chan) {
        Glide.with(getContext())
                .load(chan.logo)
                .into(ivLogo);

        tvTitle.setText(chan.name);

        tvDate.setText(chan.date);
        tvActors.setText(chan.actors);
        tvIntroduction.setText(chan.desc);
    }

    /**
     * This two-argument constructor is the one used when the view is inflated from XML.
     */
    public VodInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface VodInfoListener {

    }
}
