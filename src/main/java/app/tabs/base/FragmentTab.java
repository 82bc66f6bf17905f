package app.tabs.base;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.core.Observable;

/**
 * A tab of the home screen: its name, type and icon (the order drawable), whether it is on, and how its page is
 * made: a fragment, or else a pager that yields one (a route). The tabs manager keeps the made page in the tab.
 */
public abstract class FragmentTab {
    private Fragment fragment;

    public abstract String getName();

    public abstract int getType();

    public boolean isEnabled() {
        return true;
    }

    public boolean isVisible() {
        return true;
    }

    public abstract int getOrder();

    public abstract Observable<Fragment> createPager();

    public abstract Fragment createFragment();

    public abstract void register();

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /** The tab's tag on the tab strip: its type. */
    public Object getTag() {
        return getType();
    }
}
