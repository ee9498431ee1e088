// Stand-in for the fragment library's Fragment: the animator and state members that FragmentTransitionListener calls.
package androidx.fragment.app;

import android.animation.Animator;

public class Fragment {
    /** The state the fragment is in. */
    public int state;
    /** The state to move to once its animation has ended. */
    public int stateAfterAnimating;
    private Animator animator;

    public Animator getAnimator() {
        return animator;
    }

    public void setAnimator(Animator animator) {
        this.animator = animator;
    }

    public int getStateAfterAnimating() {
        return stateAfterAnimating;
    }
}
