/*
 * Loads a banner ad and an interstitial ad, both limited to PG-rated content, and shows the
 * interstitial one second after start. The user picks a country from an autocomplete list; its
 * digits become a dialling code, which is held in a one-element array that both listeners share.
 * On the button press, the code checks that both fields are filled. It then joins the code and the
 * number into a WhatsApp send link with the URL-encoded message and opens that link in the
 * WhatsApp app only.
 */
package com.norvirix.statusdownloader.videodownloader;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public final class SendActivity extends AppCompatActivity {

    /**
     * Maps view ids to their View objects. It is created on the first findCachedViewById call.
     */
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send);
        // One extras bundle is reused for both ad requests, and its max_ad_content_rating value of
        // PG limits which ads are served.
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "PG");
        AdView adView = (AdView) findCachedViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .a(false)
                .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        adView.loadAd(adRequest);
        InterstitialAd interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.full));
        interstitial.loadAd(new AdRequest.Builder()
                .a(false)
                .addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
        // show() runs one second later on this thread's looper. The delay is fixed and does not
        // wait for loadAd to finish.
        new Handler().postDelayed(new AdLoader(interstitial), 1000L);

        // digits of the dialling code picked from the country list
        final String[] cc_code = {""};
        String[] values = getResources().getStringArray(R.array.country_arrays);
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, values);
        ((AutoCompleteTextView) findCachedViewById(R.id.actv)).setAdapter(adapter);
        AutoCompleteTextView actv = (AutoCompleteTextView) findCachedViewById(R.id.actv);
        // With a threshold of 1, suggestions appear after the user types a single character.
        actv.setThreshold(1);
        ((AutoCompleteTextView) findCachedViewById(R.id.actv)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Keeps only the digit characters of the chosen entry, in order. For example, an entry
            // "Country (+44)" gives "44". Digits anywhere in the text are kept, and an entry with
            // no digits gives "".
            public final void onItemClick(AdapterView parent, View view, int position, long id) {
                String str = parent.getItemAtPosition(position).toString();
                StringBuffer code = new StringBuffer();
                int length = str.length();

                for (int i = 0; i < length; ++i) {

                    char c;
                    if (Character.isDigit(c = str.charAt(i))) {

                        code.append(c);
                    }
                }
                // The code is stored in a one-element array because an anonymous class can only
                // capture effectively final locals. Writing into the array lets the button
                // listener read the latest pick.
                String[] cc = cc_code;

                String digits = code.toString();
                cc[0] = digits;

                Toast.makeText(SendActivity.this, cc_code[0], Toast.LENGTH_LONG).show();
            }
        });
        ((Button) findCachedViewById(R.id.btn)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                try {
                    AutoCompleteTextView countryView = (AutoCompleteTextView) SendActivity.this.findCachedViewById(R.id.actv);
                    // Only non-empty text is checked here. If the user typed a country instead of
                    // picking one, cc_code keeps "" or the last picked code.
                    if (TextUtils.isEmpty(countryView.getText().toString())) {
                        countryView = (AutoCompleteTextView) SendActivity.this.findCachedViewById(R.id.actv);
                        countryView.setError("Please Enter Country");
                        return;
                    }

                    EditText numberView = (EditText) SendActivity.this.findCachedViewById(R.id.et);
                    if (TextUtils.isEmpty(numberView.getText().toString())) {
                        EditText numberField = (EditText) SendActivity.this.findCachedViewById(R.id.et);
                        numberField.setError("Please Enter Mobile Number");
                        return;
                    }

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    StringBuilder query = new StringBuilder();
                    String part = cc_code[0];
                    EditText numberInput = (EditText) SendActivity.this.findCachedViewById(R.id.et);
                    // The number is appended exactly as typed, with no encoding. For example, "44"
                    // plus "7700900000" gives "447700900000".
                    query.append(part + numberInput.getText().toString());
                    query.append("&text=");
                    // URLEncoder turns spaces into "+" and escapes other reserved characters. For
                    // example, "hi there" becomes "hi+there", and an empty message leaves a bare
                    // "&text=".
                    part = URLEncoder.encode(((EditText)SendActivity.this.findCachedViewById(R.id.et2)).getText().toString(),"UTF-8");
                    query.append(part);
                    String prefix = "https://api.whatsapp.com/send?phone=";
                    part = query.toString();
                    intent.setData(Uri.parse(prefix + part));
                    // Pinned to one package. If that app is not installed, startActivity throws
                    // ActivityNotFoundException, and the catch below says so.
                    intent.setPackage("com.whatsapp");
                    SendActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(SendActivity.this, "WhatsApp is not installed", Toast.LENGTH_LONG).show();
                } catch (UnsupportedEncodingException e) {
                    // Every Java platform must support UTF-8, so this branch only rethrows the
                    // checked exception as an unchecked one.
                    throw new RuntimeException(e);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.rate:
                intent=new Intent(Intent.ACTION_VIEW);
                // The rate link uses this app's own package name rather than a fixed id.
                intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
                break;
            case R.id.privacy:
                intent=new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://policies.example/apps/privacy_policy/sta_privacy_policy.html"));
                startActivity(intent);
                break;
            case R.id.help:
                intent=new Intent(this, HelpActivity.class);
                startActivity(intent);
                break;
            case R.id.more:
                intent=new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Bright+Apps+Team"));
                startActivity(intent);
                break;
            case R.id.share:
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, this.getResources().getString(R.string.share_title));
                intent.putExtra(Intent.EXTRA_TEXT, this.getResources().getString(R.string.share_msg));
                startActivity(intent);
                break;
        }
        // Every item, handled or not, still reaches the superclass, and its return value is what
        // this method returns.
        return super.onOptionsItemSelected(item);
    }

    // Looks a view up once and keeps it cached by id.
    public View findCachedViewById(int id) {
        // The map is created lazily, on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        // A null from findViewById is stored too. Because get() then returns null again, an id
        // that is missing from the layout is looked up again on every call.
        if ((view = (View)this.viewCache.get(id)) == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
