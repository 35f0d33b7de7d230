/*
 * Abstract binding for the settings screen. A subclass hands the inflated views to the
 * constructor, which keeps each one in a final field. The activity and the settings tests read the
 * four switches and the rate button through these fields.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the settings screen: its toolbar, the content container, four switches and the rate
 * button.
 */
public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button rateButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final SwitchCompat switchAnimations;

  @NonNull
  public final SwitchCompat switchRandomTheme;

  @NonNull
  public final SwitchCompat switchSound;

  @NonNull
  public final SwitchCompat switchVibrate;

  /**
   * Views are matched to fields by parameter order alone. Swapping two same-typed arguments, such
   * as two switches, still compiles but wires the wrong view.
   */
  public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button rateButton, Toolbar toolbar, LinearLayout contentContainer,
      SwitchCompat switchAnimations, SwitchCompat switchRandomTheme, SwitchCompat switchSound,
      SwitchCompat switchVibrate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rateButton = rateButton;
    this.toolbar = toolbar;
    this.contentContainer = contentContainer;
    this.switchAnimations = switchAnimations;
    this.switchRandomTheme = switchRandomTheme;
    this.switchSound = switchSound;
    this.switchVibrate = switchVibrate;
  }
}
