/*
 * Abstract binding for the quiz-completed layout. It keeps the two views it is handed and passes
 * the component, root and local field count up to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the quiz-completed layout: the stats text and the root container.
 */
public abstract class CompletedLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView statsText;

  @NonNull
  public final LinearLayout completedView;

  public CompletedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView statsText, LinearLayout completedView) {
    // The subclass passes 0 as the field count because the layout binds no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.statsText = statsText;
    this.completedView = completedView;
  }
}
