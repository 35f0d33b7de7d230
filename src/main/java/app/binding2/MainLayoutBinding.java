/*
 * Declares the home-screen view fields, five of them bindings of included layouts and three plain
 * containers, and sets each one once at construction. Each included binding is registered with
 * setContainedBinding right after it is stored, while the plain views are only stored.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the home screen, holding five included sub-layouts plus the plain containers.
 */
public abstract class MainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding appbarBinding;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ErrorLayoutBinding noInternetBinding;

  @NonNull
  public final ProgressBinding progressBinding;

  @NonNull
  public final QuizLayoutBinding quizBinding;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final CompletedLayoutBinding completedLayout;

  /**
   * Callers must pass the eight arguments in exactly this order. HomeBindingImpl casts slots from
   * its mapped array to match, so reordering these parameters means reordering its casts.
   */
  public MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding appbarBinding, LinearLayout contentContainer, FrameLayout bannerContainer,
      ErrorLayoutBinding noInternetBinding, ProgressBinding progressBinding,
      QuizLayoutBinding quizBinding, LinearLayout mainContainer,
      CompletedLayoutBinding completedLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarBinding = appbarBinding;
    setContainedBinding(this.appbarBinding);
    this.contentContainer = contentContainer;
    this.bannerContainer = bannerContainer;
    this.noInternetBinding = noInternetBinding;
    setContainedBinding(this.noInternetBinding);
    this.progressBinding = progressBinding;
    setContainedBinding(this.progressBinding);
    this.quizBinding = quizBinding;
    setContainedBinding(this.quizBinding);
    this.mainContainer = mainContainer;
    this.completedLayout = completedLayout;
    setContainedBinding(this.completedLayout);
  }
}
