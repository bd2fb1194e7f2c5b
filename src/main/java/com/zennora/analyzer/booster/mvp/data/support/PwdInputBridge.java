/*
 * Lets page JavaScript call pwdInput, which stores the latest string in the public password field
 * for readers.
 */
package com.zennora.analyzer.booster.mvp.data.support;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class PwdInputBridge {
    private Context context;
    public String password;

    public PwdInputBridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void pwdInput(String pwd){
        password = pwd;

    }
}
