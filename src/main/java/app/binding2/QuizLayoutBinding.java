package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the question screen: the question text, four answer buttons and the scrolling root.
 */
public abstract class QuizLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button optionAButton;

  @NonNull
  public final Button optionBButton;

  @NonNull
  public final Button optionCButton;

  @NonNull
  public final Button optionDButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView questionText;

  /**
   * Arguments arrive as four option buttons, then the scroll view, then the question text.
   */
  public QuizLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button optionAButton, Button optionBButton, Button optionCButton, Button optionDButton,
      ScrollView scrollView, TextView questionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionAButton = optionAButton;
    this.optionBButton = optionBButton;
    this.optionCButton = optionCButton;
    this.optionDButton = optionDButton;
    this.scrollView = scrollView;
    this.questionText = questionText;
  }
}
