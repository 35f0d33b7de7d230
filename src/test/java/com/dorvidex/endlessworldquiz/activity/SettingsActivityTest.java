/*
 * Tests the settings screen against the stored preferences. It opens from the home menu with every
 * switch on by default. Switching feedback off persists and silences sound, vibration and
 * animation on the home screen. The random-theme switch opens the picker when turned off and
 * stores number 100 when turned on, and the menu items and rate button start their pages.
 */
package com.dorvidex.endlessworldquiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import androidx.appcompat.app.ActionBar;

import app.binding2.SettingsBinding;

import com.dorvidex.endlessworldquiz.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingsActivityTest extends AppTest {

    SettingsActivity settings() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    static String startedClass(android.app.Activity activity) {
        // getNextStartedActivity consumes the intent it returns, so a second call sees the
        // activity started after it.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeMenuOpensSettingsWithStoredSwitchesAndUpLeadsHome() throws Exception {
        HomeActivity home = home();
        shadowOf(home).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), startedClass(home));
        SettingsActivity settings = settings();
        assertEquals("Settings", settings.getSupportActionBar().getTitle());
        SettingsBinding b = settings.binding;
        // With nothing stored, every switch starts checked.
        assertTrue(b.switchSound.isChecked() && b.switchVibrate.isChecked() && b.switchAnimations.isChecked() && b.switchRandomTheme.isChecked());
        // The up arrow shows and leads to the parent the manifest names; the host does the navigation.
        assertTrue((settings.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(HomeActivity.class.getName(), settings.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void switchedOffFeedbackIsStoredAndHomeObeysIt() throws Exception {
        SettingsBinding b = settings().binding;
        b.switchSound.performClick();
        b.switchVibrate.performClick();
        b.switchAnimations.performClick();
        // Only the sound key is read back here; reopening the screen shows that the other two were
        // stored as well.
        assertFalse(prefs().getBoolean(app.getString(R.string.pref_sound_status), true));
        SettingsBinding again = settings().binding;
        assertFalse(again.switchSound.isChecked() || again.switchVibrate.isChecked() || again.switchAnimations.isChecked());

        HomeActivity home = home();
        // With animations off, the right option still gets its tint but no animation, and nothing
        // plays or vibrates.
        home.binding.quizBinding.bnOptionA.performClick();
        assertEquals("[]", played.toString());
        assertEquals(0, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertNull(home.binding.quizBinding.bnOptionB.getAnimation());
        HomeActivityTest.assertTint(home.binding.quizBinding.bnOptionB, R.color.right_answer);
    }

    @Test
    public void randomThemeSwitchOpensThePickerWhenOffAndStoresOn() {
        SettingsActivity settings = settings();
        // Turning random themes off starts the picker and finishes settings without writing the
        // status; the picker stores the choice when a box is clicked.
        settings.binding.switchRandomTheme.performClick();
        assertEquals(ThemeActivity.class.getName(), startedClass(settings));
        assertTrue(settings.isFinishing());
        assertFalse(prefs().contains(app.getString(R.string.pref_random_theme_status)));

        // With off and theme 2 stored, the switch shows unchecked, and turning it on stores status
        // true and number 100.
        prefs().edit().putBoolean(app.getString(R.string.pref_random_theme_status), false)
                .putInt(app.getString(R.string.pref_random_theme_number), 2).commit();
        settings = settings();
        assertFalse(settings.binding.switchRandomTheme.isChecked());
        settings.binding.switchRandomTheme.performClick();
        assertTrue(prefs().getBoolean(app.getString(R.string.pref_random_theme_status), false));
        assertEquals(100, prefs().getInt(app.getString(R.string.pref_random_theme_number), 0));
    }

    @Test
    public void menuOpensThePickerAndWithABrowserThePrivacyPage() throws Exception {
        SettingsActivity settings = settings();
        shadowOf(settings).clickMenuItem(R.id.action_privacypolicy);
        // Without a browser installed, the privacy item starts nothing.
        assertNull(shadowOf(settings).getNextStartedActivity());
        addBrowser("https");
        shadowOf(settings).clickMenuItem(R.id.action_privacypolicy);
        assertEquals("https://quizapps.example/privacy-policy/home", shadowOf(settings).getNextStartedActivity().getDataString());

        // The theme item also finishes settings after starting the picker.
        shadowOf(settings).clickMenuItem(R.id.action_theme_selection);
        assertEquals(ThemeActivity.class.getName(), startedClass(settings));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void rateButtonOpensTheStorePageAndStopsThePrompt() {
        SettingsActivity settings = settings();
        // Rating from settings also turns off the home screen's rating prompt.
        settings.binding.rateButton.performClick();
        assertEquals("market://details?id=com.dorvidex.endlessworldquiz", shadowOf(settings).getNextStartedActivity().getDataString());
        assertFalse(prefs().getBoolean(app.getString(R.string.is_show_app_rating_dialog), true));
    }
}
