package com.zennora.analyzer.booster.mvp.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zennora.analyzer.booster.common.util.SystemHelper;
import com.zennora.analyzer.booster.mvp.data.support.PwdInputBridge;
import com.zennora.analyzer.booster.mvp.fragment.base.BaseFragment;
import com.zennora.analyzer.databinding.LoginBinding;
import com.zennora.analyzer.databinding.PromptEditBaseBinding;
import com.zennora.analyzer.databinding.WebFailBinding;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

/**
 * The router's admin page, opened in a WebView at the gateway the Wi-Fi connection reports: a
 * loading view until the page has loaded, the failure page when it can't, a notice without Wi-Fi.
 * Passwords typed into the page reach PwdInputBridge; HTTP logins and JavaScript prompts are
 * answered through dialogs.
 */
public class RouterFragment extends BaseFragment<WebFailBinding> {

    /** Hands each password field's value to the bridge when it changes. */
    private static final String PASSWORD_HOOK = "(function(){var f=document.querySelectorAll('input[type=password]');"
            + "for(var i=0;i<f.length;i++){f[i].addEventListener('change',function(){pwdBridge.pwdInput(this.value);});}})()";

    private PwdInputBridge pwdInputBridge;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_router;
    }

    @Override
    protected void initData() {
        pwdInputBridge = new PwdInputBridge( activity );
    }

    @Override
    protected void initView( Bundle savedInstanceState ) {
        WebView webView = binding.routerWebView;
        webView.getSettings().setJavaScriptEnabled( true );
        webView.addJavascriptInterface( pwdInputBridge, "pwdBridge" );
        webView.setWebViewClient( new WebViewClient() {
            @Override
            public void onPageStarted( WebView view, String url, Bitmap favicon ) {
                binding.loadingLayout.setVisibility( View.VISIBLE );
            }

            @Override
            public void onPageFinished( WebView view, String url ) {
                binding.loadingLayout.setVisibility( View.GONE );
                view.evaluateJavascript( PASSWORD_HOOK, null );
            }

            @Override
            public void onReceivedError( WebView view, int errorCode, String description, String failingUrl ) {
                binding.loadingLayout.setVisibility( View.GONE );
                binding.webFailScroll.setVisibility( View.VISIBLE );
            }

            @Override
            public void onReceivedHttpAuthRequest( WebView view, final HttpAuthHandler handler, String host, String realm ) {
                final LoginBinding login = DataBindingUtil.inflate( LayoutInflater.from( activity ),
                        R.layout.dialog_js_http_auth, null, false );
                new AlertDialog.Builder( activity )
                        .setTitle( getString( R.string.tools_http_auth_title, host ) )
                        .setView( login.getRoot() )
                        .setPositiveButton( android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick( DialogInterface dialog, int which ) {
                                handler.proceed( login.userNameEdit.getText().toString(),
                                        login.passwordEdit.getText().toString() );
                            }
                        } )
                        .setNegativeButton( android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick( DialogInterface dialog, int which ) {
                                handler.cancel();
                            }
                        } )
                        .setCancelable( false )
                        .show();
            }
        } );
        webView.setWebChromeClient( new WebChromeClient() {
            @Override
            public boolean onJsPrompt( WebView view, String url, String message, String defaultValue,
                                       final JsPromptResult result ) {
                final PromptEditBaseBinding prompt = DataBindingUtil.inflate( LayoutInflater.from( activity ),
                        R.layout.dialog_js_prompt, null, false );
                prompt.promptEdit.setText( defaultValue );
                new AlertDialog.Builder( activity )
                        .setMessage( message )
                        .setView( prompt.getRoot() )
                        .setPositiveButton( android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick( DialogInterface dialog, int which ) {
                                result.confirm( prompt.promptEdit.getText().toString() );
                            }
                        } )
                        .setNegativeButton( android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick( DialogInterface dialog, int which ) {
                                result.cancel();
                            }
                        } )
                        .setCancelable( false )
                        .show();
                return true;
            }
        } );
        loadRouterPage();
    }

    @Override
    protected void initListener() {
        binding.routerNoticeCard.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                showWifiList();
            }
        } );
    }

    /** The system Wi-Fi list. */
    public void showWifiList() {
        SystemHelper.openWifiSettings( activity );
    }

    private void loadRouterPage() {
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService( Context.WIFI_SERVICE );
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        if ( dhcpInfo == null || dhcpInfo.gateway == 0 ) {
            binding.routerNoticeText.setText( R.string.tools_router_no_wifi );
            binding.routerNoticeCard.setVisibility( View.VISIBLE );
            return;
        }
        binding.loadingLayout.setVisibility( View.VISIBLE );
        binding.routerWebView.loadUrl( "http://" + Formatter.formatIpAddress( dhcpInfo.gateway ) );
    }
}
