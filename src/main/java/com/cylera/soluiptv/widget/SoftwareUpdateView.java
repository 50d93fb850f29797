/*
 * Menu page that shows the app's version status and, when the server offers a higher version code,
 * downloads and installs the update. The layout is inflated and bound with ButterKnife in the
 * constructor, and showVersionInfo later replaces the checking view with the result. The download
 * button saves the file to a path built from the version name, shows a progress dialog the user
 * cannot cancel, and on success hands that file to the installer.
 */
package com.cylera.soluiptv.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mmin18.widget.FlexLayout;
import com.cylera.soluiptv.R;
import com.cylera.soluiptv.api.ApiClient;
import com.cylera.soluiptv.helper.UpdateUtils;
import com.cylera.soluiptv.model.VersionInfo;

import java.io.File;

public class SoftwareUpdateView extends FrameLayout implements MenuViewable {

    /**
     * These fields are filled by ButterKnife.bind in initViews during construction.
     */
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_release_note)
    TextView tvReleaseNote;
    @BindView(R.id.btn_download)
    Button btnDownload;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.fl_root)
    FlexLayout flRoot;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;
    //记住上次的下载百分比进度
    private int downloadProgress = -1;

    public SoftwareUpdateView(Context context) {
        this(context, null);
    }

    public SoftwareUpdateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoftwareUpdateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void downloadApk(final String url, final String version) {
        //显示进度条dialog
        final Dialog dialog=new Dialog(getContext(),R.style.DialogTheme);
        // The user cannot close this dialog; it closes only when the download listener reports
        // success or an error.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.download_dialog);
        //设置进度条
        final ProgressBar progressBar=dialog.findViewById(R.id.pb);

        progressBar.setMax(100);

        // Reset so that the first nonzero percent of each new download updates the bar.
        downloadProgress=-1;

        ApiClient.downloadFile(url, UpdateUtils.getApkPath(getContext(), version), new ApiClient.DownloadListener() {
            @Override
            public void onProgress(long read, long total) {
                // Whole percent; 3,500,000 of 10,000,000 bytes gives 35. The bar is set only when
                // this is above zero and differs from the last value, so repeated callbacks within
                // one percent skip the update.
                int progress=(int)(read*100/total);
                //当下载过一个百分比的时候，更新一下progerss
                if(progress>0&&progress!=downloadProgress){
                    downloadProgress=progress;
                    progressBar.setProgress(downloadProgress);
                }
            }

            @Override
            public void onSuccess() {
                dialog.dismiss();
                // Installs from the same path the download was written to, rebuilt from the same
                // version name.
                UpdateUtils.installApk(new File(UpdateUtils.getApkPath(getContext(), version)), getContext());
            }

            @Override
            public void onError(Exception e) {
                dialog.dismiss();
                Toast.makeText(getContext(), e.toString(), Toast.LENGTH_LONG).show();
            }
        });
        dialog.show();
    }

    @Override
    public void resumeFocus() {

    }

    /**
     * Offers the download only when the installed version code is lower than newestVersion.
     * Otherwise it shows the installed version name and hides the release notes, the point text
     * and the bottom area.
     */
    public void showVersion(final int newestVersion, final String versionName, final String releaseNote, final String url) {
        if (UpdateUtils.getVersionCode(getContext()) < newestVersion) {
            tvNew.setText(R.string.found_new_version);
            tvVersionName.setText(versionName);
            tvReleaseNote.setText(releaseNote);
            btnDownload.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadApk(url, versionName);
                }
            });
        } else {
            tvNew.setText(R.string.newest_version);
            tvVersionName.setText(UpdateUtils.getVersionName(getContext()));
            tvReleaseNote.setVisibility(GONE);
            tvPoint.setVisibility(GONE);
            flBottom.setVisibility(GONE);
        }

    }

    public void showVersionInfo(VersionInfo versionInfo) {
        // Called once the check returns: hides the checking view and shows the result area.
        llCheck.setVisibility(GONE);
        flRoot.setVisibility(VISIBLE);
        showVersion(versionInfo.versionCode, versionInfo.versionName, versionInfo.releaseNote, versionInfo.url);
    }

    @Override
    public void scheduleRefresh() {

    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.software_update_layout, this);
        ButterKnife.bind(this);
    }

    public View getBtn() {
        return btnDownload;
    }

    public int getSelection() {
        return 0;
    }

    /**
     * Takes focus only through the download button, and only while that button is visible;
     * otherwise focus stays where it is.
     */
    @Override
    public void getFocus() {
        if (btnDownload.getVisibility() == VISIBLE) {
            btnDownload.setSelected(true);
            btnDownload.setFocusable(true);
            btnDownload.requestFocus();
        }
    }
}
