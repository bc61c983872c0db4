/*
 * Hosts three driver lists (history, favorites, blocked) as tabs in a ViewPager and loads each one
 * page by page through the presenter. Each list has its own page counter, loading flag, backing
 * list and callback; the callback appends the received page to the list and hands the same list to
 * its child fragment. onResume starts loading the current page of all three, onPause resets every
 * counter to 1 and empties every list, and children ask for further pages through onLoadMore.
 */
package ro.weldanix.android.client.usecase.menu.drivers.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import adapters.TitledPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import driverspresenter.DriversPresenter;
import driverspresenter.DriversPresenterImpl;

import driversview.DriversView;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.repository.RepositoryCallback;
import ro.weldanix.android.client.repository.models.Driver;

import base.BaseMvpFragment;

public final class DriversFragment extends BaseMvpFragment<DriversPresenter> implements DriversView, LoadMoreListener {
    @BindView(R.id.vp_drivers)
    protected ViewPager vpDrivers;
    @BindView(R.id.tl_drivers)
    protected TabLayout tlDrivers;

    /**
     * Created once with this fragment and reused whenever the view is rebuilt; each receives this
     * fragment's lists by reference.
     */
    private HistoryDriversFragment historyFragment = new HistoryDriversFragment();
    private FavoriteDriversFragment favoriteFragment = new FavoriteDriversFragment();
    private BlockedDriversFragment blockedFragment = new BlockedDriversFragment();

    /**
     * True while a request for that list is pending; set by the load methods and cleared in both
     * callback paths.
     */
    private boolean loadingHistory = false;
    private boolean loadingFavorites = false;
    private boolean loadingBlocked = false;
    /**
     * Last page requested for each list, starting at 1.
     */
    private int historyPage = 1;
    private int favoritePage = 1;
    private int blockedPage = 1;

    /**
     * Received pages accumulate here until onPause empties them.
     */
    private List<Driver> historyDrivers = new ArrayList<>();
    private List<Driver> favoriteDrivers = new ArrayList<>();
    private List<Driver> blockedDrivers = new ArrayList<>();

    private RepositoryCallback<List<Driver>> historyCallback = new RepositoryCallback<List<Driver>>() {
        @Override
        public void onReceived(List<Driver> r) {
            // The flag is cleared before the attached check so a late response still allows later
            // loads.
            loadingHistory = false;
            // Once the fragment is no longer added, the result is dropped and nothing is appended.
            if (!isAdded() || isDetached()) return;

            historyDrivers.addAll(r);
            historyFragment.setDrivers(historyDrivers);
        }

        @Override
        public void onFailed(String tag, String error) {
            loadingHistory = false;
            if (!isAdded() || isDetached()) return;

            // On failure the list keeps its earlier pages and is handed back unchanged.
            historyFragment.setDrivers(historyDrivers);
        }
    };
    private RepositoryCallback<List<Driver>> favoriteCallback = new RepositoryCallback<List<Driver>>() {
        @Override
        public void onReceived(List<Driver> r) {
            loadingFavorites = false;
            if (!isAdded() || isDetached()) return;

            favoriteDrivers.addAll(r);
            favoriteFragment.setDrivers(favoriteDrivers);
        }

        @Override
        public void onFailed(String tag, String error) {
            loadingFavorites = false;
            if (!isAdded() || isDetached()) return;

            favoriteFragment.setDrivers(favoriteDrivers);
        }
    };
    private RepositoryCallback<List<Driver>> blockedCallback = new RepositoryCallback<List<Driver>>() {
        @Override
        public void onReceived(List<Driver> r) {
            loadingBlocked = false;
            if (!isAdded() || isDetached()) return;

            blockedDrivers.addAll(r);
            blockedFragment.setDrivers(blockedDrivers);
        }

        @Override
        public void onFailed(String tag, String error) {
            loadingBlocked = false;
            if (!isAdded() || isDetached()) return;

            blockedFragment.setDrivers(blockedDrivers);
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.menu_drivers_fragment;
    }

    @Override
    protected DriversPresenter createPresenter() {
        return new DriversPresenterImpl(this);
    }

    private void loadBlockedDrivers(Integer page) {
        // Ignores the call while a blocked-list request is pending, so this class starts at most
        // one at a time.
        if (!loadingBlocked) {
            loadingBlocked = true;
            getPresenter().getBlockedDrivers(page, blockedCallback);
        }
    }

    private void loadFavoriteDrivers(Integer page) {
        if (!loadingFavorites) {
            loadingFavorites = true;
            getPresenter().getFavoriteDrivers(page, favoriteCallback);
        }
    }

    private void loadHistoryDrivers(Integer page) {
        if (!loadingHistory) {
            loadingHistory = true;
            getPresenter().getHistoryDrivers(page, historyCallback);
        }
    }

    // Requests the next page of the given list while more pages are available
    @Override
    public void onLoadMore(int p) {
        // Index 0 advances the blocked list, 1 the favorites and 2 the history list; any other
        // value does nothing.
        switch (p) {
            case 0:
                // The page is only incremented when no request is pending, because && stops at the
                // first false. Example: page 1, count 3, not loading gives page 2 and a load; at
                // page 3 it becomes 4, which exceeds 3, so nothing loads, and the counter keeps
                // rising on later calls until onPause resets it.
                if (!loadingBlocked && ++blockedPage <= getPresenter().getBlockedDriversPagesCount()) {
                    loadBlockedDrivers(blockedPage);
                }
                break;
            case 1:
                if (!loadingFavorites && ++favoritePage <= getPresenter().getFavoriteDriversPagesCount()) {
                    loadFavoriteDrivers(favoritePage);
                }
                break;
            case 2:
                if (!loadingHistory && ++historyPage <= getPresenter().getHistoryDriversPagesCount()) {
                    loadHistoryDrivers(historyPage);
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each list restarts from page 1 and its child is given the emptied list, so onResume
        // reloads from the first page.
        historyPage = 1;
        historyDrivers.clear();
        historyFragment.setDrivers(historyDrivers);
        favoritePage = 1;
        favoriteDrivers.clear();
        favoriteFragment.setDrivers(favoriteDrivers);
        blockedPage = 1;
        blockedDrivers.clear();
        blockedFragment.setDrivers(blockedDrivers);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each load is skipped if that list still has a request pending.
        loadHistoryDrivers(historyPage);
        loadFavoriteDrivers(favoritePage);
        loadBlockedDrivers(blockedPage);
        getToolbarHost().showMenuButton();
        getToolbarHost().setTitle(getString(R.string.menu_drivers));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each child calls onLoadMore on this fragment to ask for its next page.
        historyFragment.setLoadMoreListener(this);
        historyFragment.setDrivers(historyDrivers);
        favoriteFragment.setLoadMoreListener(this);
        favoriteFragment.setDrivers(favoriteDrivers);
        blockedFragment.setLoadMoreListener(this);
        blockedFragment.setDrivers(blockedDrivers);

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.drivers_history));
        titles.add(getString(R.string.drivers_fav));
        titles.add(getString(R.string.drivers_blocked));

        // Fragments are added in the same order as the titles, so the title at each index labels
        // the fragment at that index.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(historyFragment);
        fragments.add(favoriteFragment);
        fragments.add(blockedFragment);

        vpDrivers.setAdapter(new TitledPagerAdapter(getChildFragmentManager(), titles, fragments));
        // The tabs follow the pager's pages and the page currently selected.
        tlDrivers.setupWithViewPager(vpDrivers);
    }

}
