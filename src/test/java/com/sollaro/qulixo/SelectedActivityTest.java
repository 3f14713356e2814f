/*
 * Tests the language choosing screen. They check that the manifest's launcher shows the title it
 * is given, that the title survives a reopening with no extras, and that each ad setting shows its
 * banner and native view and still leads to AllitiActivity once the interstitial fails. They also
 * check that the Irita setting routes through IritaActivity with MyPreference.source set, and that
 * back finishes the screen. The ad stubs fail every load in a task posted to the main looper, so
 * tests that turn on a network click through ScreenTest.click, which runs those failures before
 * the next screen is checked.
 */
package com.sollaro.qulixo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class SelectedActivityTest extends ScreenTest {

    /** The start: the launcher named in the manifest opens with a shipped title and prints its screen. */
    @Test
    @SuppressWarnings("unchecked")
    public void launcherShowsTheGivenTitle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This asks the package manager for MAIN and LAUNCHER activities in this package, so the
        // test follows the manifest instead of naming a class.
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), 0);
        // The first match is taken; forName returns Class<?>, hence the unchecked cast.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launchers.get(0).activityInfo.name);

        Activity screen = open(launcher, title(NAME));

        assertEquals(UPPER, ((TextView) screen.findViewById(R.id.tital_txt)).getText().toString());
        // This prints only and asserts nothing; the visible texts end up in the test output.
        print(screen.findViewById(android.R.id.content));
    }

    /**
     * A view that is not visible returns before its children are visited, so a whole hidden
     * subtree is skipped.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void titleIsKeptWhenOpenedAgainWithoutExtras() {
        // Only this first open carries the extras.
        open(SelectedActivity.class, title(NAME));

        // An empty intent: the title shown next can only come from state the first screen left
        // behind.
        SelectedActivity again = open(SelectedActivity.class, new Intent());

        assertEquals(UPPER, ((TextView) again.findViewById(R.id.tital_txt)).getText().toString());
    }

    @Test
    public void withNoNetworkEnglishOpensTheTitleAtOnceAndNoAdShows() {
        SelectedActivity screen = open(SelectedActivity.class, title(NAME));
        // With no network setting both ad views start GONE.
        assertEquals(View.GONE, screen.findViewById(R.id.banner_container).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.my_template).getVisibility());

        // performClick without idling: with no network the start happens inside the click itself.
        screen.findViewById(R.id.english).performClick();

        Intent next = opened(screen, AllitiActivity.class);
        assertEquals(NAME, next.getStringExtra("name"));
        assertEquals(UPPER, next.getStringExtra("upper"));
        // language is a static field that the reading screens read later.
        assertEquals("english", SelectedActivity.language);
    }

    @Test
    public void withAdmobTheAdsShowAndEnglishGoesOnOnceTheInterstitialFails() {
        setPreference("admob_status", "1");
        SelectedActivity screen = open(SelectedActivity.class, title(NAME));
        // The banner is the Google ad stub's AdView, added to the container.
        assertBanner(screen, com.google.android.gms.ads.AdView.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.my_template).getVisibility());

        // The interstitial stub posts its failure; click idles the looper so that failure runs and
        // the screen moves on.
        click(screen, R.id.english);

        assertEquals(UPPER, opened(screen, AllitiActivity.class).getStringExtra("upper"));
        // Nothing else was started, so the failed interstitial opens AllitiActivity once.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void withFacebookTheBannerShowsAndEnglishGoesOnOnceTheInterstitialFails() {
        setPreference("facebook_status", "1");
        SelectedActivity screen = open(SelectedActivity.class, title(NAME));
        assertBanner(screen, com.facebook.ads.AdView.class);
        // The native container stays empty because the Facebook NativeAd stub never loads.
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.native_ad_container)).getChildCount());

        click(screen, R.id.english);

        assertEquals(UPPER, opened(screen, AllitiActivity.class).getStringExtra("upper"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void withIritaEnglishOpensIritaTaggedEnglish() {
        setPreference("irita_status", "1");
        SelectedActivity screen = open(SelectedActivity.class, title(NAME));

        // No idling is needed, since this route opens IritaActivity at once.
        screen.findViewById(R.id.english).performClick();

        assertEquals(NAME, opened(screen, IritaActivity.class).getStringExtra("name"));
        assertEquals("select_english", MyPreference.source);
    }

    @Test
    public void withIritaHindiContinuesToTheTitleInHindi() {
        setPreference("irita_status", "1");
        SelectedActivity screen = open(SelectedActivity.class, title(NAME));
        screen.findViewById(R.id.hindi).performClick();
        IritaActivity irita = open(IritaActivity.class, opened(screen, IritaActivity.class));
        assertEquals("select_hindi", MyPreference.source);

        // The next button starts AllitiActivity only because source is select_hindi, and then
        // finishes.
        irita.findViewById(R.id.next).performClick();

        Intent next = opened(irita, AllitiActivity.class);
        assertEquals(NAME, next.getStringExtra("name"));
        assertEquals(UPPER, next.getStringExtra("upper"));
        assertTrue(irita.isFinishing());
        // The language chosen before the detour is still set when AllitiActivity opens.
        assertEquals("hindi", SelectedActivity.language);
        AllitiActivity alliti = open(AllitiActivity.class, next);
        // The Hindi asset alliti/morning_prayer_hindi.txt is what is read here.
        assertTrue(((TextView) alliti.findViewById(R.id.text)).getText().toString().startsWith("यह सुबह"));
    }

    @Test
    public void backClosesTheScreen() {
        SelectedActivity screen = open(SelectedActivity.class, title(NAME));

        screen.findViewById(R.id.back).performClick();

        assertTrue(screen.isFinishing());
    }
}
