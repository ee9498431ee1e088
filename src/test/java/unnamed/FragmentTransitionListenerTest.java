/*
 * Tests FragmentTransitionListener's onAnimationEnd on a Fragment in state 2 with
 * stateAfterAnimating 4 and an animator set: the state moves to 4 only when the view has left the
 * container and an animator is still set, and the animator is cleared after the call in both
 * tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentTransitionListenerTest {
    private FrameLayout container;
    private View view;
    private Fragment fragment;
    private FragmentTransitionListener listener;

    @Before
    public void setUp() {
        container = new FrameLayout(RuntimeEnvironment.getApplication());
        view = new View(RuntimeEnvironment.getApplication());
        fragment = new Fragment();
        fragment.state = 2;
        fragment.stateAfterAnimating = 4;
        fragment.setAnimator(new ValueAnimator());
        listener = new FragmentTransitionListener(new FragmentHost(), container, view, fragment);
    }

    @Test
    public void animationEndAfterViewLeftMovesFragmentOn() {
        listener.onAnimationEnd(new ValueAnimator());
        assertNull(fragment.getAnimator());
        assertEquals(4, fragment.state);
    }

    @Test
    public void viewStillInContainerOrNoAnimatorKeepsState() {
        // The view is still attached, so the animator is dropped but the state stays 2.
        container.addView(view);
        listener.onAnimationEnd(new ValueAnimator());
        assertNull(fragment.getAnimator());
        assertEquals(2, fragment.state);

        // The view is gone now, but the first call already cleared the animator, so the state
        // still stays 2.
        container.removeView(view);
        listener.onAnimationEnd(new ValueAnimator());
        assertEquals(2, fragment.state);
    }
}
