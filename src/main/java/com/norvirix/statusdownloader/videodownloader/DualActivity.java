/*
 * Hosts a web page in a WebView beneath a banner ad, shows a full-screen interstitial one second
 * after creation, and offers the shared options menu. onCreate does all setup in a fixed order:
 * ads first, then the progress dialog, then the WebView settings and user agent, then the page
 * load, and last the WebViewClient whose page callbacks show and hide the dialog. The dialog field
 * is the one piece of state shared by onCreate, the client callbacks and onDestroy.
 * getCachedView's map keeps each looked-up view for reuse.
 */
package com.norvirix.statusdownloader.videodownloader;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.internal.Ref;

public final class DualActivity extends AppCompatActivity {
    /**
     * Maps Integer view ids to views; it stays null until the first getCachedView call.
     */
    private HashMap viewCache;
    private ProgressDialog progress;

    // Looks a view up by id once and keeps it for later calls.
    public View getCachedView(int i) {
        // The map is made lazily, so it exists only once some view has been asked for.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A miss calls findViewById and stores the result. A null result is stored too, but get
        // then returns null again, so an id absent from the layout is searched anew on every call.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dual);
        // One extras bundle asking for ads rated no higher than PG is built once and passed to
        // both the banner request and the interstitial request below.
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "PG");
        ((AdView) getCachedView(ResourceIds.Id.adView)).loadAd(new AdRequest.Builder().a(false).addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
        // The interstitial sits in a Ref holder so that AdDelayTask, created here, can reach the
        // same instance when it runs.
        Ref.ObjectRef inter = new Ref.ObjectRef();
        inter.element = new InterstitialAd(this);
        ((InterstitialAd) inter.element).setAdUnitId(getResources().getString(R.string.full));
        ((InterstitialAd) inter.element).loadAd(new AdRequest.Builder().a(false).addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
        // The Handler binds to the looper of the thread running onCreate, so show() is called on
        // that thread about 1000 ms later.
        new Handler().postDelayed(new AdDelayTask(inter), 1000);
        // The dialog is kept in a field so that the anonymous WebViewClient below and onDestroy
        // can reach it.
        progress = new ProgressDialog(this);
        progress.setMessage("Please wait!!!");
        WebView v = (WebView) getCachedView(ResourceIds.Id.v);
        WebSettings vs = v.getSettings();
        vs.setJavaScriptEnabled(true);
        vs.setLoadWithOverviewMode(true);
        vs.setUseWideViewPort(true);
        vs.setDomStorageEnabled(true);
        vs.setBuiltInZoomControls(true);
        vs.setDisplayZoomControls(false);
        vs.setBlockNetworkImage(false);
        vs.setLoadsImagesAutomatically(true);
        vs.setAllowFileAccessFromFileURLs(true);
        vs.setBlockNetworkLoads(false);
        vs.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        vs.setSupportMultipleWindows(true);
        // Every page is fetched from the network.
        vs.setCacheMode(WebSettings.LOAD_NO_CACHE);
        vs.setGeolocationEnabled(true);
        vs.setPluginState(WebSettings.PluginState.ON);
        vs.setJavaScriptCanOpenWindowsAutomatically(true);
        // These lookups hit the cache and return the same WebView configured above. The user agent
        // is set before loadUrl, so the first request already carries it.
        v = (WebView) getCachedView(ResourceIds.Id.v);
        vs = v.getSettings();
        vs.setUserAgentString("Mozilla/5.0 (Windows NT 10.0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/55.0.2883.87 Safari/537.36 OPR/42.0.2393.9");
        // The lowercase language code of the default Locale, for example "en", is appended as the
        // last path segment of the fixed address.
        String language = Locale.getDefault().getLanguage();
        ((WebView) getCachedView(ResourceIds.Id.v)).loadUrl("https://web.whatsapp.com/%F0%9F%8C%90/" + language);
        v = (WebView) getCachedView(ResourceIds.Id.v);
        v.setWebViewClient(new WebViewClient() {
            // Only a failed main page replaces the page with about:blank; a failed image or script
            // leaves it. That load starts the page callbacks again.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    ((WebView) getCachedView(ResourceIds.Id.v)).loadUrl("about:blank");
                    Toast.makeText(DualActivity.this, "Check your Internet Connection", Toast.LENGTH_LONG).show();
                }
                super.onReceivedError(view, request, error);
            }

            // The dialog appears, not cancellable, on every page start, including redirects and
            // the blank page after an error. onPageFinished dismisses it, or onDestroy if the
            // screen goes first.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progress.show();
                progress.setCancelable(false);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progress.dismiss();
                super.onPageFinished(view, url);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy hides a dialog that is still open when the screen
        // closes mid-load, since onPageFinished may not come.
        progress.dismiss();
        super.onDestroy();
    }

    /**
     * Returning true makes the inflated menu visible.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Each known item starts one Intent. Every id, handled or not, then reaches
     * super.onOptionsItemSelected, and its result is what this method returns.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent i;
        switch (item.getItemId()) {
            case R.id.help:
                i = new Intent(this, HelpActivity.class);
                startActivity(i);
                break;
            case R.id.more:
                i = new Intent("android.intent.action.VIEW");
                i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                startActivity(i);
                break;
            case R.id.privacy:
                i = new Intent("android.intent.action.VIEW");
                i.setData(Uri.parse("http://policies.example/apps/privacy_policy/sta_privacy_policy.html"));
                startActivity(i);
                break;
            case R.id.rate:
                i = new Intent("android.intent.action.VIEW");
                // The rate link is built from getPackageName, so it follows whatever package this
                // build is installed as; for a package "a.b" the link ends in id=a.b.
                i.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(i);
                break;
            // Subject and body come from string resources, so editing share_title or share_msg
            // changes the shared text without touching this code.
            case R.id.share:
                i = new Intent("android.intent.action.SEND");
                i.setType("text/plain");
                i.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.share_title));
                i.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.share_msg));
                startActivity(i);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
