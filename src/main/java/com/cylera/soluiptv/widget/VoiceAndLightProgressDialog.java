/*
 * Dialog that shows an icon and a horizontal progress bar for a level. The constructor applies a
 * custom theme, sets the layout and binds the two views, so the setters can be used once the
 * dialog exists. Callers set the icon and then set the level together with its maximum.
 */
package com.cylera.soluiptv.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylera.soluiptv.R;

/**
 * 音量/亮度调节进度 Dialog
 */
public class VoiceAndLightProgressDialog extends Dialog {

    @BindView(R.id.progress)
    ImageView progress;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    public VoiceAndLightProgressDialog(Context context) {
        super(context, R.style.DialogTheme);
        initDialog();
    }

    private void initDialog() {
        // The content view must be set before binding, since binding looks up the views inside it.
        setContentView(R.layout.custom_hori_progress_dialog);
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // A dim amount of zero leaves the screen behind the dialog at full brightness.
        lp.dimAmount = 0.0f;
        window.setAttributes(lp);
    }

    /**
     * Replaces the icon shown beside the bar, e.g. to distinguish volume from brightness.
     */
    public void setProgressImage(int resId) {
        progress.setImageResource(resId);
    }

    public void setProgressAndMax(int currentProgress, int max) {
        // 先设最大值，否则进度会被旧的最大值截断
        progressBar.setMax(max);
        progressBar.setProgress(currentProgress);
    }
}
