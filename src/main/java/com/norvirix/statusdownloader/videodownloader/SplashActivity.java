package com.norvirix.statusdownloader.videodownloader;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public final class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Intent i = new Intent(SplashActivity.this, MenuActivity.class);
                    SplashActivity.this.startActivity(i);
                    // finish() takes the splash off the back stack, so Back does not return to it.
                    SplashActivity.this.finish();
                }
            }, 200L);

        } else {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read because exactly one permission is requested. 0 is
        // PERMISSION_GRANTED, and a grant opens MenuActivity after 200 ms, as in onCreate.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            (new Handler()).postDelayed(new Runnable(){
                public void run() {
                    Intent i = new Intent(SplashActivity.this, MenuActivity.class);
                    SplashActivity.this.startActivity(i);
                    SplashActivity.this.finish();
                }
            }, 200L);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // requestCode is not compared. A denied or empty result re-issues the same request
            // with code 123 only while the system can still show the prompt, so a permanent
            // refusal leaves the splash waiting instead of asking in a loop.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
        }
    }
}
