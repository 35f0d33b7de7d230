/*
 * Binds the theme picker screen: a toolbar, six checkboxes and the root container are mapped into
 * eight slots and passed to ThemeBinding. No variables or observed fields exist, so the dirty flag
 * only records a requested rebind, and executeBindings only clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvidex.endlessworldquiz.R;

public class ThemeBindingImpl extends ThemeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.theme_appbar, 1);
        sViewsWithIds.put(R.id.checkbox_0, 2);
        sViewsWithIds.put(R.id.checkbox_1, 3);
        sViewsWithIds.put(R.id.checkbox_2, 4);
        sViewsWithIds.put(R.id.checkbox_3, 5);
        sViewsWithIds.put(R.id.checkbox_4, 6);
        // checkbox_0 to checkbox_5 land in slots 2 to 7, each two above its own number; the
        // toolbar takes slot 1.
        sViewsWithIds.put(R.id.checkbox_5, 7);
    }
    public long mDirtyFlags = -1L;

    public ThemeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six checkboxes go first, in slot order 2 to 7. The toolbar from slot 1 comes next,
        // then the root from slot 0, which the parent stores as themeContainer.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the plain tag the mapping step used, and setRootTag then links the root view to
        // this binding before the first rebind is scheduled.
        this.themeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
