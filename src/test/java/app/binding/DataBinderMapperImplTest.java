/*
 * Checks the app's binding mapper under Robolectric. A quiz layout inflated without a binding is
 * bound from its root tag alone. The mapper throws for a view whose tag belongs to another layout
 * and returns 0 for an unknown tag.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import app.binding2.QuizLayoutBinding;

import com.dorvidex.endlessworldquiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /**
     * The AppCompat theme lets layouts holding AppCompat widgets, such as the settings toolbar and
     * SwitchCompat switches, inflate.
     */
    final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            androidx.appcompat.R.style.Theme_AppCompat));

    @Test
    public void bindsAViewByItsLayoutTagAndRefusesAnotherLayout() {
        // Binding by the root's tag alone goes through getLayoutId.
        QuizLayoutBinding quiz = DataBindingUtil.bind(inflater.inflate(R.layout.quiz_layout, null));
        assertEquals(R.id.bn_option_c, quiz.bnOptionC.getId());
        assertSame(quiz.quizContainer, quiz.getRoot());

        View settings = inflater.inflate(R.layout.activity_settings, null);
        // A view tagged for activity_settings but requested as activity_home must throw. The
        // message names the requested layout and the tag it received.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new DataBinderMapperImpl().getDataBinder(null, settings, R.layout.activity_home));
        assertEquals("The tag for activity_home is invalid. Received: layout/activity_settings_0", e.getMessage());
        assertEquals(0, new DataBinderMapperImpl().getLayoutId("layout/unknown_0"));
    }
}
