/*
 * Reads and writes the app's settings in a private SharedPreferences file; the file name and every
 * key come from string resources through the stored context. Getters fall back to a default when a
 * key is unset. Setters write through an editor and call apply, which updates memory at once and
 * writes to disk in the background.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.dorvidex.endlessworldquiz.R;

public class SettingsStore {

    public Context context;
    public SharedPreferences preferences;

    public SettingsStore(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(context.getString(R.string.pref_settings_file), Context.MODE_PRIVATE);
    }

    public int getRandomThemeNumber() {
        // Returns 100 until a theme number has been stored.
        return preferences.getInt(context.getString(R.string.pref_random_theme_number), 100);
    }

    public void setRandomThemeNumber(int themeNumber) {

        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(context.getString(R.string.pref_random_theme_number), themeNumber);
        edit.apply();
    }

    public void setRandomThemeStatus(boolean isOn){
        Log.d("app-test", "Status:" + isOn);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(context.getString(R.string.pref_random_theme_status), isOn).apply();
    }

    public boolean isAnimationOn() {
        return preferences.getBoolean(context.getString(R.string.pref_animation_status), true);
    }

    public boolean isRandomThemeOn() {
        // Every boolean getter here defaults to true, so each feature counts as on until false is
        // written.
        return preferences.getBoolean(context.getString(R.string.pref_random_theme_status), true);
    }

    public boolean isSoundOn() {
        return preferences.getBoolean(context.getString(R.string.pref_sound_status), true);
    }

    public boolean isVibrateOn() {
        return preferences.getBoolean(context.getString(R.string.pref_vibrate_status), true);
    }

    public boolean isAdsEnabled() {
        return preferences.getBoolean(context.getString(R.string.pref_ads_status), true);
    }

    public void clearRatingPrompt() {
        SharedPreferences.Editor edit = preferences.edit();
        // After this call the rating-dialog key reads false, and nothing in this class sets it
        // back to true.
        edit.putBoolean(context.getString(R.string.is_show_app_rating_dialog), false).apply();
    }

}
