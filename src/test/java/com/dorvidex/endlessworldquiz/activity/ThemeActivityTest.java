/*
 * Robolectric test that ticking a theme box leaves only that box checked, records index 2 and a
 * false random-theme flag in preferences, is restored by a new picker, and gives the pink wood
 * drawable to the picker, the home content, toolbar and window, and the settings content.
 */
package com.dorvidex.endlessworldquiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.widget.CheckBox;

import com.dorvidex.endlessworldquiz.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ThemeActivityTest extends AppTest {

    /**
     * Reads the resource id the shadow saw the drawable built from, so backgrounds compare by
     * resource, not object identity.
     */
    static int theme(Drawable background) {
        return shadowOf(background).getCreatedFromResId();
    }

    @Test
    public void pickedThemeIsStoredAndShownOnEveryScreen() throws Exception {
        ThemeActivity picker = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        assertEquals("Pink wood", picker.checkBoxes[2].getText().toString());
        assertEquals(HomeActivity.class.getName(), picker.getSupportParentActivityIntent().getComponent().getClassName());
        for (CheckBox box : picker.checkBoxes) {
            assertFalse(box.isChecked());
        }
        // Ticking box 0 first shows that ticking box 2 clears it; the loop then checks all six
        // boxes.
        picker.checkBoxes[0].performClick();
        picker.checkBoxes[2].performClick();
        for (int i = 0; i < 6; i++) {
            assertEquals(i == 2, picker.checkBoxes[i].isChecked());
        }
        assertEquals(2, prefs().getInt(app.getString(R.string.pref_random_theme_number), 0));
        // The default true means false can only come from a stored value.
        assertFalse(prefs().getBoolean(app.getString(R.string.pref_random_theme_status), true));
        assertEquals(R.drawable.pinkwood_theme, theme(picker.binding.themeContainer.getBackground()));
        assertTrue(Robolectric.buildActivity(ThemeActivity.class).setup().get().checkBoxes[2].isChecked());

        HomeActivity home = home();
        assertEquals(R.drawable.pinkwood_theme, theme(home.binding.contentContainer.getBackground()));
        assertEquals(R.drawable.pinkwood_theme, theme(home.binding.appbarBinding.toolbar.getBackground()));
        assertEquals(R.drawable.pinkwood_theme, theme(home.getWindow().getDecorView().getBackground()));
        assertEquals(R.drawable.pinkwood_theme, theme(Robolectric.buildActivity(SettingsActivity.class).setup().get()
                .binding.contentContainer.getBackground()));
    }
}
