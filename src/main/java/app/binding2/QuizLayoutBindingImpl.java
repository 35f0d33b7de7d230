/*
 * Binds the quiz layout by mapping six slots, the root plus five views found by id, and casting
 * them into QuizLayoutBinding's fields. No variables or observed fields exist, so the dirty flag
 * only marks a requested rebind, and executeBindings only clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvidex.endlessworldquiz.R;

public class QuizLayoutBindingImpl extends QuizLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The question text takes slot 1, and options A to D take slots 2 to 5 in letter order.
        sViewsWithIds.put(R.id.txt_question, 1);
        sViewsWithIds.put(R.id.bn_option_a, 2);
        sViewsWithIds.put(R.id.bn_option_b, 3);
        sViewsWithIds.put(R.id.bn_option_c, 4);
        sViewsWithIds.put(R.id.bn_option_d, 5);
    }
    public long mDirtyFlags = -1L;

    public QuizLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QuizLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The buttons are passed first, from slots 2, 3, 4 and 5 for A, B, C and D. The scroll
        // view from root slot 0 and the question text from slot 1 follow, matching the parent
        // constructor.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.quizContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag starts as -1, and the constructor's call replaces it with 0x1. Either
                // nonzero value makes hasPendingBindings true until executeBindings sets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
