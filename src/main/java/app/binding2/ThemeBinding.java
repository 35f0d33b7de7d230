/*
 * Abstract binding for the theme picker, holding six check boxes, the toolbar and the container in
 * final fields. ThemeActivity puts the boxes into an array in number order, so checkboxN stands
 * for the Nth entry of its theme drawables.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the theme picker: one check box per theme, the toolbar and the root container.
 */
public abstract class ThemeBinding extends ViewDataBinding {
  /**
   * This is index 0 of ThemeActivity's checkBoxes array, and the stored theme number is a position
   * in that array.
   */
  @NonNull
  public final CheckBox checkbox0;

  @NonNull
  public final CheckBox checkbox1;

  @NonNull
  public final CheckBox checkbox2;

  @NonNull
  public final CheckBox checkbox3;

  @NonNull
  public final CheckBox checkbox4;

  @NonNull
  public final CheckBox checkbox5;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout themeContainer;

  /**
   * All six boxes share one type, so only their order in this call decides which theme each one
   * picks.
   */
  public ThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox0, CheckBox checkbox1, CheckBox checkbox2, CheckBox checkbox3,
      CheckBox checkbox4, CheckBox checkbox5, Toolbar toolbar, LinearLayout themeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox0 = checkbox0;
    this.checkbox1 = checkbox1;
    this.checkbox2 = checkbox2;
    this.checkbox3 = checkbox3;
    this.checkbox4 = checkbox4;
    this.checkbox5 = checkbox5;
    this.toolbar = toolbar;
    this.themeContainer = themeContainer;
  }
}
