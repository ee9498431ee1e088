// Stand-in for the fragment library's fragment manager: moves a fragment to a state.
package unnamed;

import androidx.fragment.app.Fragment;

public class FragmentHost {
    /**
     * Only sets the state field and ignores the other arguments; the AndroidX fragment manager
     * also runs the fragment's lifecycle callbacks up to that state.
     */
    public void moveToState(Fragment fragment, int newState, int transit, int transitionStyle, boolean keepActive) {
        fragment.state = newState;
    }
}
