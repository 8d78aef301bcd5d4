// Stand-in for the Fragmentation library (me.yokeyword.fragmentation), written for this app; it holds only the members the app calls.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment with a lazy-init hook: {@link #onLazyInitView(Bundle)} runs the first time the fragment
 * is visible to the user, and again after its view was made anew. Visible means resumed, not
 * hidden and with the user-visible hint set (ViewPager pages), and the same for every parent.
 */
public class SupportFragment extends Fragment implements ISupportFragment {

    private boolean mIsLazyInitDone;
    private Bundle mSavedInstanceState;

    /**
     * Called the first time this fragment's view is visible to the user.
     *
     * @param savedInstanceState the state this fragment was created with
     */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsLazyInitDone = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchLazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            dispatchLazyInit();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dispatchLazyInit();
        }
    }

    /**
     * Runs the lazy init if this fragment has just become visible, then lets the child fragments
     * check, since showing a parent makes its children visible too.
     */
    private void dispatchLazyInit() {
        if (!mIsLazyInitDone && isSupportVisible()) {
            mIsLazyInitDone = true;
            onLazyInitView(mSavedInstanceState);
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).dispatchLazyInit();
                }
            }
        }
    }

    private boolean isSupportVisible() {
        for (Fragment fragment = this; fragment != null; fragment = fragment.getParentFragment()) {
            if (!fragment.isResumed() || fragment.isHidden() || !fragment.getUserVisibleHint()) {
                return false;
            }
        }
        return true;
    }
}
