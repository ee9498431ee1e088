/*
 * Ends a fragment's view transition when its animator finishes. It ends the container's transition
 * for the view and clears the fragment's animator. Only if an animator was set and the view has
 * left the container does it ask the host to move the fragment to its post-animation state.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FragmentTransitionListener extends AnimatorListenerAdapter {
    public final ViewGroup container;
    public final View view;
    public final Fragment fragment;
    public final FragmentHost host;

    public FragmentTransitionListener(FragmentHost host, ViewGroup container, View view, Fragment fragment) {
        this.host = host;
        this.container = container;
        this.view = view;
        this.fragment = fragment;
    }

    // Moves the fragment on once its animation has ended and its view is no longer in the container.
    @Override
    public void onAnimationEnd(Animator animation) {
        // endViewTransition lets the container let go of the view it kept during the transition.
        // Running it before the index check matters, because a view waiting for removal may leave
        // the container at this step.
        this.container.endViewTransition(this.view);
        Animator animator = this.fragment.getAnimator();
        // The animator is read before being cleared, so the check below can still see whether one
        // was set.
        this.fragment.setAnimator(null);
        // indexOfChild returns -1 when the view is absent. If the view is still attached, no state
        // change is requested.
        if (animator != null && this.container.indexOfChild(this.view) < 0) {
            this.host.moveToState(this.fragment, this.fragment.getStateAfterAnimating(), 0, 0, false);
        }

    }
}
