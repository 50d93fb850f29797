/*
 * Lets the user type an activation code and asks the server whether it is valid. A click trims the
 * field and passes it to login. An empty code is refused without any request. Otherwise login
 * subscribes to ApiClient.checkActiveCode, whose result arrives on the main thread, so the
 * callbacks may touch views. An accepted code and its expiry go to Preferences, where
 * SplashActivity and PlayerActivity read active_code, and the main screen replaces this one.
 */
package com.cylera.soluiptv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cylera.soluiptv.api.ApiClient;
import com.cylera.soluiptv.helper.Preferences;
import com.cylera.soluiptv.model.Auth;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Activation: the server decides on the entered code; an accepted code is saved with its expiry
 * and the main screen opens.
 */
public class LoginActivity extends Activity {
    private EditText etCode;
    private TextView tvMessage;
    /**
     * Handle of the pending check. onDestroy disposes it so the callback cannot open a screen or
     * touch views after this activity is gone.
     */
    private Disposable request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etCode = findViewById(R.id.et_code);
        tvMessage = findViewById(R.id.tv_message);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login(etCode.getText().toString().trim());
            }
        });
    }

    private void login(final String code) {
        if (TextUtils.isEmpty(code)) {
            tvMessage.setText(R.string.login_empty_code);
            return;
        }
        // Each click starts a new request and overwrites this handle, so only the latest one is
        // disposed on destroy.
        request = ApiClient.checkActiveCode(code).subscribe(new Consumer<Auth>() {
            @Override
            public void accept(Auth auth) {
                if (Boolean.TRUE.equals(auth.result)) {
                    Preferences.putString("active_code", code);
                    Preferences.putString("active_msg", auth.codeInfo.expTimestamp);
                    startActivity(new Intent(LoginActivity.this, PlayerActivity.class));
                    finish();
                } else if (auth.renewInfo != null && auth.renewInfo.renew != null
                        && !TextUtils.isEmpty(auth.renewInfo.renew.msg)) {
                    tvMessage.setText(auth.renewInfo.renew.msg);
                } else {
                    tvMessage.setText(R.string.login_failed);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Network or parsing failures show the same text as a refused code.
                tvMessage.setText(R.string.login_failed);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (request != null) {
            request.dispose();
        }
        super.onDestroy();
    }
}
