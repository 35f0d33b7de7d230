package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the loading layout; only the container is kept as a field.
 */
public abstract class ProgressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout progressContainer;

  public ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressCircular, LinearLayout progressContainer) {
    // The progressCircular argument is accepted but not stored, so no field exposes it.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressContainer = progressContainer;
  }
}
