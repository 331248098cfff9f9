/*
 * Drives the settings screen under Robolectric, clicking each of its buttons and checking the
 * intent it starts, the toast it shows or that it finishes. Every test builds a fresh activity
 * through open(). The link tests that depend on intent resolution go through openWithViewerFor,
 * which turns on Robolectric's activity checks and registers a single viewer, so whichever of the
 * screen's two rating links can resolve is the one recorded. Tests that leave the checks off get
 * every started intent recorded without it being resolved.
 */
package maa.girlscam_girls_camera_photo_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.TextView;


import io.github.inflationx.calligraphy3.TypefaceUtils;

import maa.girlscam_girls_camera_photo_editor.Activities.SettingsPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsPageTest {

    private SettingsPage open() {
        // setup() runs the activity through create, start and resume, so the click listeners are
        // attached before any test clicks.
        return Robolectric.buildActivity(SettingsPage.class).setup().get();
    }

    /** Only an app that views links of this scheme is installed; unhandled intents throw. */
    private SettingsPage openWithViewerFor(String scheme) throws Exception {
        SettingsPage page = open();
        // With checks on, starting an intent that no registered activity resolves throws
        // ActivityNotFoundException instead of being recorded, which is what lets the fallback
        // paths run.
        shadowOf(page.getApplication()).checkActivities(true);
        ComponentName viewer = new ComponentName("org.example." + scheme, "org.example.Viewer");
        shadowOf(page.getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme(scheme);
        // Implicit intents passed to startActivity only resolve to filters that carry the default
        // category, so without it the viewer would never be chosen.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(page.getPackageManager()).addIntentFilterForActivity(viewer, filter);
        return page;
    }

    @Test
    public void appStartSetsDefaultFontAndScreenShowsVersion() {
        SettingsPage page = open();
        TextView version = page.findViewById(R.id.version);
        assertEquals("VER.1.0", version.getText().toString());
        // MyApplication's Calligraphy interceptor gives every inflated text view the default font.
        assertSame(TypefaceUtils.load(page.getAssets(), "fonts/Poppins-Medium.ttf"), version.getTypeface());
    }

    @Test
    public void backClosesTheScreen() {
        SettingsPage page = open();
        page.findViewById(R.id.backhome).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void rateOpensTheStoreAppWhenOneHandlesMarketLinks() throws Exception {
        SettingsPage page = openWithViewerFor("market");

        page.findViewById(R.id.rate).performClick();

        Intent started = shadowOf(page).getNextStartedActivity();
        // The market scheme resolves to the registered viewer, so the first link is the one
        // recorded.
        assertEquals(Uri.parse("market://details?id=maa.girlscam_girls_camera_photo_editor"), started.getData());
        // The flags are compared for equality, so adding or dropping any flag on the store intent
        // fails this check.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK, started.getFlags());
    }

    @Test
    public void rateFallsBackToTheWebStorePage() throws Exception {
        // Only https links resolve here, so the store-scheme intent throws and the screen is
        // expected to catch it and start the web page instead.
        SettingsPage page = openWithViewerFor("https");

        page.findViewById(R.id.rate).performClick();

        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=maa.girlscam_girls_camera_photo_editor"),
                shadowOf(page).getNextStartedActivity().getData());
    }

    @Test
    public void privacyOpensThePolicyPage() {
        SettingsPage page = open();
        page.findViewById(R.id.privacy_policy).performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        // No checks are on, so the intent is recorded even though nothing could open it.
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://apps.example/privacypolicy.html", started.getDataString());
    }

    @Test
    public void feedbackOpensAMailChooser() {
        SettingsPage page = open();
        page.findViewById(R.id.feedback).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send mail", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The mail intent travels inside the chooser as its EXTRA_INTENT. The chooser's own type
        // is not checked.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        // Only the first recipient is checked, and the body only has to be present.
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("GirlsCam App User", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertNotNull(mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void feedbackWithoutAMailAppSaysSo() {
        SettingsPage page = open();
        // With checks on and no mail client registered, the click cannot start the chooser, and
        // the screen is expected to show the toast below instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        page.findViewById(R.id.feedback).performClick();
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }
}
