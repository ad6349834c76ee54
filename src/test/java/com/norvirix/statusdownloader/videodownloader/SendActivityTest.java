/*
 * Checks SendActivity's country picker, field validation, the chat link it opens and its ad
 * activity. open() builds the activity and finds the country field. pick drives the field's item
 * listener as a drop-down tap does, and type fills a text field, so each test enters its input and
 * then clicks the send button.
 */
package com.norvirix.statusdownloader.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SendActivityTest {
    private SendActivity send;
    private AutoCompleteTextView country;

    @Before
    public void open() {
        send = Robolectric.buildActivity(SendActivity.class).setup().get();
        country = send.findViewById(ResourceIds.Id.actv);
    }

    /** Picks the country list's entry as a tap in the drop-down does. */
    private void pick(String entry) {
        // A new ListView with the field's adapter is passed as the parent, so
        // parent.getItemAtPosition(position) returns the picked entry.
        ListView dropDown = new ListView(send);
        dropDown.setAdapter(country.getAdapter());
        int position = 0;
        // A linear search for the entry. An entry that is not in the list runs past the end, and
        // getItem then throws.
        while (!country.getAdapter().getItem(position).equals(entry)) {
            position++;
        }
        country.getOnItemClickListener().onItemClick(dropDown, null, position, position);
        // Sets the visible text as well, which calling the listener alone does not do.
        country.setText(entry);
    }

    private void type(int id, String text) {
        ((EditText) send.findViewById(id)).setText(text);
    }

    @Test
    public void countryListFillsThePickerAndAPickKeepsItsDigits() {
        String[] countries = send.getResources().getStringArray(R.array.country_arrays);
        assertEquals(countries.length, country.getAdapter().getCount());
        // A threshold of 1 shows suggestions after one typed character.
        assertEquals(1, country.getThreshold());
        pick("United Kingdom +44");
        // The toast carries only the dialling code taken from the pick: "United Kingdom +44" gives
        // "44".
        assertEquals("44", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFieldsGetTheirErrorsAndNothingOpens() {
        send.findViewById(ResourceIds.Id.btn).performClick();
        assertEquals("Please Enter Country", country.getError().toString());
        pick("India +91");
        send.findViewById(ResourceIds.Id.btn).performClick();
        assertEquals("Please Enter Mobile Number", ((EditText) send.findViewById(ResourceIds.Id.et)).getError().toString());
        assertNull(shadowOf(send).getNextStartedActivity());
    }

    @Test
    public void sendOpensTheChatLinkWithNumberAndEncodedMessage() {
        pick("India +91");
        type(ResourceIds.Id.et, "9876543210");
        type(ResourceIds.Id.et2, "hi there & bye?");
        send.findViewById(ResourceIds.Id.btn).performClick();
        Intent chat = shadowOf(send).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The phone is the code and number joined, 91 + 9876543210. The text is form-encoded:
        // spaces become "+", "&" becomes %26 and "?" becomes %3F.
        assertEquals("https://api.whatsapp.com/send?phone=919876543210&text=hi+there+%26+bye%3F", chat.getDataString());
        assertEquals("com.whatsapp", chat.getPackage());
    }

    @Test
    public void sendWithoutTheMessagingAppToastsInsteadOfCrashing() {
        // With checkActivities(true), starting an intent that no installed activity resolves
        // throws, which sends the click down the not-installed path.
        shadowOf(send.getApplication()).checkActivities(true);
        pick("India +91");
        type(ResourceIds.Id.et, "9876543210");
        send.findViewById(ResourceIds.Id.btn).performClick();
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerLoadsAndTheInterstitialShowsOneSecondAfterOpening() {
        // Right after opening there are two ad lines, the first being the banner load. The show
        // comes only after the delay, as the third line, at index 2.
        assertEquals(2, MainActivityTest.adLogs().size());
        assertTrue(MainActivityTest.adLogs().get(0).startsWith("banner loadAd flag=false extras=AdMobAdapter{max_ad_content_rating=PG;}"));
        StatusFolders.waitMillis(1000);
        assertEquals("interstitial show unit=interstitial-unit-placeholder in SendActivity", MainActivityTest.adLogs().get(2));
    }
}
