/*
 * Abstract binding for the quiz screen: a question text, four answer buttons and the scroll view
 * at the root, all final and assigned once in the constructor. QuizLayoutBindingImpl fills these
 * fields from its mapped slots, so the parameter order here must match its casts.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class QuizLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button bnOptionA;

  @NonNull
  public final Button bnOptionB;

  @NonNull
  public final Button bnOptionC;

  @NonNull
  public final Button bnOptionD;

  @NonNull
  public final ScrollView quizContainer;

  @NonNull
  public final TextView questionText;

  public QuizLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bnOptionA, Button bnOptionB, Button bnOptionC, Button bnOptionD,
      ScrollView quizContainer, TextView questionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnOptionA = bnOptionA;
    this.bnOptionB = bnOptionB;
    this.bnOptionC = bnOptionC;
    this.bnOptionD = bnOptionD;
    this.quizContainer = quizContainer;
    this.questionText = questionText;
  }
}
