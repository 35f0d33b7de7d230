/*
 * Binds the home screen, whose layout embeds five other layouts, by mapping eight slots and wiring
 * them into the fields of MainLayoutBinding. Rebind work is pushed down to the children.
 * Invalidation, the pending check and execution each handle this binding's own flag first and then
 * visit every included binding. There are no expressions of its own, so the own flag is only set
 * and cleared.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvidex.endlessworldquiz.R;

/**
 * Home layout binding; eight views are mapped, indices 2 to 5 and 7 being included layouts.
 */
public class HomeBindingImpl extends MainLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 root, 1 main container, 2 appbar, 3 quiz, 4 progress, 5 no-internet, 6
        // banner, 7 completed.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"appbar_layout"},
            new int[] {2},
            new int[] {R.layout.appbar_layout});
        // These four are included inside slot 1, in slots 3, 4, 5 and 7 respectively.
        sIncludes.setIncludes(1, 
            new String[] {"quiz_layout", "progress_layout", "no_internet_layout", "completed_layout"},
            new int[] {3, 4, 5, 7},
            new int[] {R.layout.quiz_layout,
                R.layout.progress_layout,
                R.layout.no_internet_layout,
                R.layout.completed_layout});
        sViewsWithIds = new SparseIntArray();
        // Only the banner frame is found by id; the other slots come from the include table or are
        // the root and main container.
        sViewsWithIds.put(R.id.banner_container, 6);
    }
    // dirty flag bits of this binding
    public long mDirtyFlags = -1L;

    public HomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four is the local field count given to the base class. The arguments follow
        // MainLayoutBinding's constructor order: appbar from slot 2, content container from root
        // slot 0, banner from 6, error layout from 5, progress from 4, quiz from 3, main container
        // from 1 and completed layout from 7.
        super(bindingComponent, root, 4
            , (app.binding2.ToolbarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (app.binding2.ErrorLayoutBinding) bindings[5]
            , (app.binding2.ProgressBinding) bindings[4]
            , (app.binding2.QuizLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (app.binding2.CompletedLayoutBinding) bindings[7]
            );
        this.contentContainer.setTag(null);
        this.mainContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 sets bit 4, the position just above four local field slots. Any nonzero
                // value makes hasPendingBindings report true.
                mDirtyFlags = 0x10L;
        }
        // Each included binding is invalidated as well, so each one also schedules its own rebind.
        appbarBinding.invalidateAll();
        quizBinding.invalidateAll();
        progressBinding.invalidateAll();
        noInternetBinding.invalidateAll();
        completedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in a fixed order, and the first one with pending work ends the
        // search. The result is false only when this flag and all five children are clean.
        if (appbarBinding.hasPendingBindings()) {
            return true;
        }
        if (quizBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        if (noInternetBinding.hasPendingBindings()) {
            return true;
        }
        if (completedLayout.hasPendingBindings()) {
            return true;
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
            // The own flag is cleared before the children run. executeBindingsOn runs a child's
            // bindings only when that child has pending ones.
            mDirtyFlags = 0;
        }
        executeBindingsOn(appbarBinding);
        executeBindingsOn(quizBinding);
        executeBindingsOn(progressBinding);
        executeBindingsOn(noInternetBinding);
        executeBindingsOn(completedLayout);
    }

}
