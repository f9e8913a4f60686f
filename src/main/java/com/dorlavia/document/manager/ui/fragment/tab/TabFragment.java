/*
 * Hosts a swipeable tab strip whose pages depend on the Tab value set before the view is built.
 * onCreate injects the presenter through the fragment component and attaches this fragment as its
 * view; onViewCreated then picks an adapter for the tab, wires it into the ViewPager and links the
 * SmartTabLayout to that pager.
 */
package com.dorlavia.document.manager.ui.fragment.tab;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.ui.base.BaseFragment;
import com.dorlavia.document.manager.ui.base.BaseTabsAdapter;

import javax.inject.Inject;

public class TabFragment extends BaseFragment implements TabMvpView {

    @Inject
    TabPresenter presenter;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.tab_layout)
    SmartTabLayout tabLayout;

    /**
     * Filled from the fragment arguments under the key tab before onCreate runs; onViewCreated
     * switches on it.
     */
    Tab tab;

    BaseTabsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().injectTabFragment(this);
        presenter.attachView(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        switch (tab) {
            case HOME:
                adapter = new HomeAdapter(getActivity(), getChildFragmentManager());
                // Keeping every page alive offscreen means swiping never rebuilds the category,
                // favorite or tools fragments; with three pages the limit is 3.
                viewPager.setOffscreenPageLimit(adapter.getCount());
                viewPager.setAdapter(adapter);
                tabLayout.setViewPager(viewPager);
                break;
        }
    }

    public enum Tab {HOME}
}
