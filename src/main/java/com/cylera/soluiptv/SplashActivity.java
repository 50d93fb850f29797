/*
 * Routes the app at launch. With no saved activation code, LoginActivity opens at once. Otherwise
 * the saved code is checked with the server, and only an accepted result opens PlayerActivity. A
 * refusal or a request error falls back to LoginActivity.
 */
package com.cylera.soluiptv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cylera.soluiptv.api.ApiClient;
import com.cylera.soluiptv.helper.Preferences;
import com.cylera.soluiptv.model.Auth;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Start screen: the main screen opens only when the server accepts the saved activation code,
 * otherwise LoginActivity does.
 */
public class SplashActivity extends Activity {
    private Disposable request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = Preferences.getString("active_code");
        if (TextUtils.isEmpty(code)) {
            open(LoginActivity.class);
            return;
        }
        request = ApiClient.checkActiveCode(code).subscribe(new Consumer<Auth>() {
            @Override
            public void accept(Auth auth) {
                open(Boolean.TRUE.equals(auth.result) ? PlayerActivity.class : LoginActivity.class);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                open(LoginActivity.class);
            }
        });
    }

    private void open(Class<?> activity) {
        startActivity(new Intent(this, activity));
        // Finishing takes the splash off the back stack, so Back does not return to it.
        finish();
    }

    @Override
    protected void onDestroy() {
        if (request != null) {
            // A check still pending when the splash is destroyed is dropped without opening
            // anything.
            request.dispose();
        }
        super.onDestroy();
    }
}
