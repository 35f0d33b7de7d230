/*
 * Lets the user toggle sound, vibration, animations and random theme, and each switch writes to
 * SettingsStore as soon as it changes. Switches are set from the stored values before their
 * listeners are attached, so those first setChecked calls write nothing back. Turning random theme
 * off stores nothing here; it hands over to ThemeActivity and closes this screen. The app bar menu
 * leads to the theme picker and the privacy policy, and a button opens the store page.
 */
package com.dorvidex.endlessworldquiz.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.binding2.SettingsBinding;
import app.settings.SettingsStore;

import com.dorvidex.endlessworldquiz.R;

import java.util.Random;

public class SettingsActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

    public SettingsBinding binding;
    public SettingsStore prefs;
    /**
     * Same six backgrounds in the same order as in HomeActivity, so a stored theme number maps to
     * the same drawable on both screens.
     */
    public int[] themeResIds = {R.drawable.darkgreenwood_theme, R.drawable.darkbluewood_theme,
            R.drawable.pinkwood_theme, R.drawable.redpinkwood_theme, R.drawable.redwood_theme, R.drawable.greenwood_theme};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        prefs = new SettingsStore(this);

        Toolbar appBar = binding.toolbar;
        setSupportActionBar(appBar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Settings");
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Only turns switches on; an option stored as off leaves the switch in its layout state.
        if (prefs.isSoundOn()) {
            binding.switchSound.setChecked(true);
        }
        if (prefs.isVibrateOn()) {
            binding.switchVibrate.setChecked(true);
        }
        if (prefs.isAnimationOn()) {
            binding.switchAnimations.setChecked(true);
        }
        if (prefs.isRandomThemeOn()) {
            binding.switchRandomTheme.setChecked(true);
        }

        binding.switchSound.setOnCheckedChangeListener(this);
        binding.switchVibrate.setOnCheckedChangeListener(this);
        binding.switchAnimations.setOnCheckedChangeListener(this);
        binding.switchRandomTheme.setOnCheckedChangeListener(this);

        binding.rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStorePage();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.settings_app_bar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        switch (id) {
            // Theme selection replaces this screen: finish removes it, so going back from
            // ThemeActivity does not return here.
            case R.id.action_theme_selection:
                Intent intent = new Intent(this, ThemeActivity.class);
                startActivity(intent);
                finish();
                return true;
            case R.id.action_privacypolicy:
                String url = "https://quizapps.example/privacy-policy/home";
                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                viewIntent.setData(Uri.parse(url));
                // resolveActivity is null when no app can open the link; the item is then consumed
                // without opening anything.
                if (viewIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(viewIntent);
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Runs on every resume, so random mode shows a new background each time. Otherwise the
        // stored number indexes themeResIds, which needs it to be within 0..5.
        super.onResume();
        int resId;
        if (prefs.isRandomThemeOn())
            resId = themeResIds[new Random().nextInt(themeResIds.length)];
        else
            resId = themeResIds[prefs.getRandomThemeNumber()];
        applyTheme(resId);
    }

    public final void applyTheme(int resId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            binding.contentContainer.setBackgroundDrawable(ContextCompat.getDrawable(this, resId));
            binding.toolbar.setBackgroundDrawable(ContextCompat.getDrawable(this, resId));
        } else {
            binding.contentContainer.setBackground(ContextCompat.getDrawable(this, resId));
            binding.toolbar.setBackground(ContextCompat.getDrawable(this, resId));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //after binding bg image, then change status bar color
            Window window = getWindow();
            Drawable background = getResources().getDrawable(resId);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Sound, vibrate and animation switches store isChecked under their preference keys with
        // apply, which writes to disk asynchronously. HomeActivity reads these values the next
        // time it plays a sound, vibrates or animates.
        switch (buttonView.getId()) {
            case R.id.switch_sound:
                if (isChecked)
                    prefs.preferences.edit().putBoolean(prefs.context.getString(R.string.pref_sound_status), true).apply();
                else
                    prefs.preferences.edit().putBoolean(prefs.context.getString(R.string.pref_sound_status), false).apply();
                break;
            case R.id.switch_vibrate:
                if (isChecked)
                    prefs.preferences.edit().putBoolean(prefs.context.getString(R.string.pref_vibrate_status), true).apply();
                else
                    prefs.preferences.edit().putBoolean(prefs.context.getString(R.string.pref_vibrate_status), false).apply();
                break;
            case R.id.switch_animations:
                if (isChecked)
                    prefs.preferences.edit().putBoolean(prefs.context.getString(R.string.pref_animation_status), true).apply();
                else
                    prefs.preferences.edit().putBoolean(prefs.context.getString(R.string.pref_animation_status), false).apply();
                break;
            case R.id.switch_random_theme:
                // Turning random on sets the status and the theme number through SettingsStore.
                // Turning it off opens ThemeActivity to pick a fixed theme and finishes this
                // screen, without writing the random status here.
                if (isChecked) {
                    prefs.setRandomThemeStatus(true);
                    prefs.setRandomThemeNumber(100);
                } else {
                    Intent intent = new Intent(this, ThemeActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Same store logic as HomeActivity.openStorePage: market URI first, web page on
     * ActivityNotFoundException, then clearRatingPrompt.
     */
    public final void openStorePage() {

        String storePageUri = "market://details?id=" + getPackageName();
        Uri uri = Uri.parse(storePageUri);
        Intent goToStore = new Intent(Intent.ACTION_VIEW, uri);

        // Open the store in its own document task, kept out of history
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            goToStore.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        }

        try {
            startActivity(goToStore);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
        prefs.clearRatingPrompt();

    }
}
