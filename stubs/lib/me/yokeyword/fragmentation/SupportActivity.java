// Stand-in for the Fragmentation library (me.yokeyword.fragmentation), written for this app; it holds only the members the app calls.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Activity that holds sibling root fragments in one container and switches between them by
 * showing one and hiding the others. Each fragment is tagged with its class name, which
 * {@link #findFragment(Class)} looks up after a restore.
 */
public class SupportActivity extends AppCompatActivity {

    /**
     * Adds every fragment to the container, showing the one at showPosition and hiding the others.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment fragment = (Fragment) toFragments[i];
            transaction.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows showFragment and hides hideFragment; a null hideFragment hides every other
     * {@link ISupportFragment} of this activity.
     */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        if (showFragment == hideFragment) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction().show((Fragment) showFragment);
        if (hideFragment != null) {
            transaction.hide((Fragment) hideFragment);
        } else {
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment != showFragment && fragment instanceof ISupportFragment) {
                    transaction.hide(fragment);
                }
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * The fragment of this class added by {@link #loadMultipleRootFragment}, or null.
     */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return fragmentClass.cast(getSupportFragmentManager().findFragmentByTag(fragmentClass.getName()));
    }
}
