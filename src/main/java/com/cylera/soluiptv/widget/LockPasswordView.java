/*
 * Lock screen with two modes held in mode: 1 checks an entered password against the stored
 * lock_pwd value, and 2 replaces that value after checking the old one. The change button toggles
 * between the modes and resets the inputs. The enter button acts according to the current mode and
 * calls UnlockListener.onUnlock on a match in mode 1. Focus on the enter button drives the arrow
 * image's selected state.
 */
package com.cylera.soluiptv.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylera.soluiptv.R;
import com.cylera.soluiptv.helper.Preferences;

public class LockPasswordView extends FrameLayout {
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_change_pwd)
    Button btnChangePwd;
    @BindView(R.id.btn_enter)
    Button btnEnter;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    /**
     * 1 means unlock and 2 means change password; no other value is ever assigned.
     */
    private int mode =1;

    private UnlockListener listener;

    public LockPasswordView(Context context) {
        this(context, null);
    }

    public LockPasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.lock_pass_layout, this);
        ButterKnife.bind(this);
        btnChangePwd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering mode 2 clears both fields, shows the old-password field and sets the
                // new-password hint. Leaving it hides that field, drops the hint and clears the
                // input.
                if(mode ==1){
                    mode = 2;
                    btnChangePwd.setText(R.string.back);
                    etPwd.setText("");
                    etOldPwd.setText("");
                    etOldPwd.setVisibility(View.VISIBLE);
                    etPwd.setHint(R.string.new_password);
                }
                else if(mode == 2){
                    mode = 1;
                    btnChangePwd.setText(R.string.change_password);
                    etOldPwd.setVisibility(View.GONE);
                    etPwd.setHint("");
                    etPwd.setText("");

                }
            }
        });

        btnEnter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mode == 1){
                    String pwd = etPwd.getText().toString();
                    // Empty input does nothing, not even a toast. Otherwise the text is compared
                    // with what getStringOrDefault returns for lock_pwd.
                    if(!TextUtils.isEmpty(pwd)){
                        if(pwd.equals(Preferences.getStringOrDefault("lock_pwd", "888888"))){
                            // A match with no listener set has no visible effect, and the field is
                            // not cleared on success or failure.
                            if(listener != null){
                                listener.onUnlock();
                            }
                        }else{
                            Toast.makeText(getContext(), "password error", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                else if(mode == 2){
                    String oldPwd = etOldPwd.getText().toString();
                    String pwd = etPwd.getText().toString();
                    // Both fields must be non-empty. Only when the old entry matches the stored
                    // password is the new one saved. The view then returns to mode 1 with the same
                    // resets the change button performs, plus a toast.
                    if(!TextUtils.isEmpty(oldPwd) && !TextUtils.isEmpty(pwd)){
                        if(oldPwd.equals(Preferences.getStringOrDefault("lock_pwd", "888888"))){
                            // The new password is stored as typed; the only rule checked is that
                            // it is non-empty.
                            Preferences.putString("lock_pwd", pwd);
                            mode = 1;
                            btnChangePwd.setText(R.string.change_password);
                            etOldPwd.setVisibility(View.GONE);
                            etPwd.setHint("");
                            etPwd.setText("");
                            Toast.makeText(getContext(), "change password success", Toast.LENGTH_SHORT).show();
                        }else{
                            // On a mismatch both fields keep their contents and mode stays 2.
                            Toast.makeText(getContext(), "old password error", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        btnEnter.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The arrow's selected flag follows the enter button's focus.
                if(hasFocus){
                    ivArrow.setSelected(true);
                }else{
                    ivArrow.setSelected(false);
                }
            }
        });

    }

    /**
     * Holds one listener, and a later call replaces it.
     */
    public void setAction(UnlockListener listener){
        this.listener = listener;
    }

    public interface UnlockListener{

        void onUnlock();
    }
}
