/*
 * Abstract binding holding the three views of the error layout: a retry button, a message text and
 * the linear container at its root. A subclass supplies each view already cast from its mapped
 * view array.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ErrorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout errorContainer;

  public ErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button retryButton, TextView messageText, LinearLayout errorContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.messageText = messageText;
    this.errorContainer = errorContainer;
  }
}
