package com.zennora.analyzer.booster.mvp.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.zennora.analyzer.booster.common.config.AppConfig;
import com.zennora.analyzer.booster.common.util.PreferenceManager;
import com.zennora.analyzer.booster.common.util.ThreadUtil;
import com.zennora.analyzer.booster.mvp.activity.base.BaseActivity;
import com.zennora.analyzer.databinding.FragmentWhoisBinding;
import com.zennora.analyzer.databinding.WhoisContainerBinding;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Whois: asks the whois server (the "whois_server" setting, "host" or "host:port", port 43 by
 * default) about a domain or address over TCP and shows its answer, or an error line.
 */
public class WhoisActivity extends BaseActivity<WhoisContainerBinding> {

    /**
     * Value is "host" or "host:port". AppConfig.WHOIS_SERVER is used when unset.
     */
    public static final String SERVER_KEY = "whois_server";
    private static final int PORT = 43;
    /**
     * Bounds the connect and, through setSoTimeout, each single read.
     */
    private static final int TIMEOUT_MILLIS = 10000;

    private FragmentWhoisBinding whois;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_whois;
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.titleBinding.toolbar;
    }

    @Override
    protected String getToolbarTitle() {
        return getString( R.string.booster_whois );
    }

    @Override
    protected void readIntentExtras() {
    }

    @Override
    protected void initViews( Bundle savedInstanceState ) {
        whois = DataBindingUtil.inflate( getLayoutInflater(), R.layout.fragment_whois, binding.whoisContainer, true );
    }

    @Override
    protected void setListeners() {
        whois.actionButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                String query = whois.addressInput.getText().toString().trim();
                // A blank query sends nothing.
                if ( !query.isEmpty() ) {
                    query( query );
                }
            }
        } );
    }

    private void query( final String query ) {
        final String server = PreferenceManager.getInstance().getString( SERVER_KEY, AppConfig.WHOIS_SERVER );
        whois.progressBar.setVisibility( View.VISIBLE );
        // The button stays disabled until the answer or failure is shown, so this screen runs one
        // query at a time.
        whois.actionButton.setEnabled( false );
        whois.firstText.setText( getString( R.string.tools_whois_querying, query ) );
        // Clears the previous answer while the new one is fetched.
        whois.secondText.setText( "" );
        ThreadUtil.execute( new Runnable() {
            @Override
            public void run() {
                String answer;
                try {
                    answer = ask( server, query );
                } catch ( IOException | RuntimeException e ) {
                    // Any failure becomes null, which selects the error line naming the server.
                    answer = null;
                }
                final String result = answer;
                runOnUiThread( new Runnable() {
                    @Override
                    public void run() {
                        whois.progressBar.setVisibility( View.GONE );
                        whois.actionButton.setEnabled( true );
                        whois.firstText.setText( result == null ? getString( R.string.tools_whois_failed, server )
                                : getString( R.string.tools_whois_answer, query ) );
                        whois.secondText.setText( result );
                    }
                } );
            }
        } );
    }

    /** One whois exchange: the query and CRLF out, everything until the server closes back. */
    private static String ask( String server, String query ) throws IOException {
        // The port is whatever follows the last colon, e.g. "host:4343" gives host "host" and port
        // 4343. Without a colon, port 43 is used.
        int colon = server.lastIndexOf( ':' );
        String host = colon < 0 ? server : server.substring( 0, colon );
        int port = colon < 0 ? PORT : Integer.parseInt( server.substring( colon + 1 ) );
        try ( Socket socket = new Socket() ) {
            socket.connect( new InetSocketAddress( host, port ), TIMEOUT_MILLIS );
            socket.setSoTimeout( TIMEOUT_MILLIS );
            // Whois takes a single line ended by CRLF.
            socket.getOutputStream().write( ( query + "\r\n" ).getBytes( "UTF-8" ) );
            InputStream in = socket.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The server closes the connection to end its answer, so the loop runs until read
            // returns -1. A stalled read throws after TIMEOUT_MILLIS.
            for ( int n; ( n = in.read( buffer ) ) > 0; ) {
                answer.write( buffer, 0, n );
            }
            // Decoded once, after all bytes are in, so a UTF-8 character split across two reads
            // still decodes correctly.
            return answer.toString( "UTF-8" );
        }
    }
}
