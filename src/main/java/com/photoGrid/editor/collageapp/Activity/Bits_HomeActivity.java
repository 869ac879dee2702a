/*
 * Start screen: a button opens the tool list, and a retry dialog that cannot be cancelled appears
 * when no network is connected.
 */
package com.photoGrid.editor.collageapp.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.photoGrid.editor.collageapp.BaseActivity;
import com.photoGrid.editor.collageapp.R;

import app.collage.listeners.HomeConnectivityClickListener;

public class Bits_HomeActivity extends BaseActivity {
    public static Dialog connectionDialog;

    public static boolean isInternetConnected(Activity activity) {
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // offline.
        NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.btnStart).setOnClickListener(v -> startActivity(new Intent(this, Bird_MainActivity.class)));
        // The dialog is not cancelable, so back or an outside tap cannot dismiss it; only its
        // retry button, through its listener, responds.
        connectionDialog = new Dialog(this);
        connectionDialog.setContentView(R.layout.dialog_connection);
        connectionDialog.setCancelable(false);
        connectionDialog.findViewById(R.id.btnRetry).setOnClickListener(new HomeConnectivityClickListener(this, this));
        if (!isInternetConnected(this)) {
            connectionDialog.show();
        }
    }
}
