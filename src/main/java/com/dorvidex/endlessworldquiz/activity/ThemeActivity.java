package com.dorvidex.endlessworldquiz.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.binding2.ThemeBinding;
import app.settings.SettingsStore;

import com.dorvidex.endlessworldquiz.R;

import java.util.Random;

/**
 * Theme picker. Box i stands for themeResIds[i]; picking one stores its number and turns random
 * themes off, so every screen shows that theme from its next resume.
 */
public class ThemeActivity extends AppCompatActivity implements View.OnClickListener {

    public ThemeBinding binding;
    public SettingsStore prefs;
    public CheckBox[] checkBoxes;
    public int[] themeResIds = {R.drawable.darkgreenwood_theme, R.drawable.darkbluewood_theme,
            R.drawable.pinkwood_theme, R.drawable.redpinkwood_theme, R.drawable.redwood_theme, R.drawable.greenwood_theme};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_theme);
        prefs = new SettingsStore(this);

        Toolbar appBar = binding.toolbar;
        setSupportActionBar(appBar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Themes");
        actionBar.setDisplayHomeAsUpEnabled(true);

        checkBoxes = new CheckBox[]{binding.checkbox0, binding.checkbox1, binding.checkbox2,
                binding.checkbox3, binding.checkbox4, binding.checkbox5};
        for (int i = 0; i < checkBoxes.length; i++) {
            // The stored theme is checked only while random themes are off.
            checkBoxes[i].setChecked(!prefs.isRandomThemeOn() && prefs.getRandomThemeNumber() == i);
            checkBoxes[i].setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The clicked box stays checked, even when it was checked before, and the others clear.
        for (int i = 0; i < checkBoxes.length; i++) {
            if (checkBoxes[i] == v) {
                prefs.setRandomThemeNumber(i);
                prefs.setRandomThemeStatus(false);
                applyTheme(themeResIds[i]);
            }
            checkBoxes[i].setChecked(checkBoxes[i] == v);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        int resId;
        if (prefs.isRandomThemeOn())
            resId = themeResIds[new Random().nextInt(themeResIds.length)];
        else
            resId = themeResIds[prefs.getRandomThemeNumber()];
        applyTheme(resId);
    }

    public final void applyTheme(int resId) {
        binding.themeContainer.setBackground(ContextCompat.getDrawable(this, resId));
        binding.toolbar.setBackground(ContextCompat.getDrawable(this, resId));
        // As on the other screens, the window gets the drawable behind transparent system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(ContextCompat.getDrawable(this, resId));
        }
    }
}
