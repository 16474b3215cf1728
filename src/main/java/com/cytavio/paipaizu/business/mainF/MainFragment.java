/*
 * Root screen fragment that builds a bottom bar of three equal-width tabs and hosts one child page
 * per tab, showing only the selected one. onCreateView restores the chosen tab and builds the bar.
 * onViewCreated injects the presenter, creates the three child pages on first use or finds them
 * again after a re-creation, and asks the presenter to check the app version. currentTab is shared
 * by the tab bar, the child loading and switchTab, and onSaveInstanceState saves it so the same
 * tab comes back.
 */
package com.cytavio.paipaizu.business.mainF;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.base.BaseFragmentForApp;
import com.cytavio.paipaizu.business.home.HomeFragmentF;
import com.cytavio.paipaizu.business.message.MsgMainFragment;
import com.cytavio.paipaizu.business.mine.MineFragment;
import com.cytavio.paipaizu.di.ComponentHolder;
import com.cytavio.paipaizu.views.tab.TabItemView;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Root screen: the home, message and mine pages as child fragments above a bottom tab bar. A tab
 * tap shows its page and hides the current one.
 */
public class MainFragment extends BaseFragmentForApp {

    public static final int HOME_TAB = 0;
    public static final int MSG_TAB = 1;
    public static final int MINE_TAB = 2;

    @Inject
    MainPresenter presenter;

    /**
     * Indexed by HOME_TAB, MSG_TAB and MINE_TAB.
     */
    private SupportFragment[] fragments = new SupportFragment[3];

    private TabItemView[] tabViews = new TabItemView[3];

    private static final String STATE_CURRENT_TAB = "main_current_tab";

    private int currentTab = HOME_TAB;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        if (savedInstanceState != null) {
            // When the saved bundle lacks the key, the tab falls back to HOME_TAB. This must run
            // before initTabs, which marks the selected tab from currentTab.
            currentTab = savedInstanceState.getInt(STATE_CURRENT_TAB, HOME_TAB);
        }
        initTabs((LinearLayout) view.findViewById(R.id.main_tab_bar));
        return view;
    }

    private void initTabs(LinearLayout tabBar) {
        int[] icons = {R.drawable.main_tab_home_icon, R.drawable.main_tab_msg_icon, R.drawable.main_tab_mine_icon};
        int[] titles = {R.string.main_tab_home, R.string.main_tab_msg, R.string.main_tab_mine};
        for (int i = 0; i < tabViews.length; i++) {
            final int index = i;
            tabViews[i] = new TabItemView(_mActivity, icons[i], getString(titles[i]));
            // Width 0 with weight 1 on each of the three tabs splits the bar into equal thirds.
            tabBar.addView(tabViews[i], new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            tabViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchTab(index);
                }
            });
            tabViews[i].setSelected(i == currentTab);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ComponentHolder.getFragmentComponent().inject(this);
        // The children are found again after a re-creation, otherwise loaded once.
        if (findChildFragment(HomeFragmentF.class) == null) {
            fragments[HOME_TAB] = new HomeFragmentF();
            fragments[MSG_TAB] = MsgMainFragment.newInstance();
            fragments[MINE_TAB] = MineFragment.newInstance();
            // currentTab picks which child is shown at load, so a restored tab appears at once.
            loadMultipleRootFragment(R.id.main_tab_container, currentTab,
                    fragments[HOME_TAB], fragments[MSG_TAB], fragments[MINE_TAB]);
        } else {
            fragments[HOME_TAB] = findChildFragment(HomeFragmentF.class);
            fragments[MSG_TAB] = findChildFragment(MsgMainFragment.class);
            fragments[MINE_TAB] = findChildFragment(MineFragment.class);
        }
        // Runs on every view creation, including after a re-creation.
        presenter.checkVersion();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CURRENT_TAB, currentTab);
    }

    private void switchTab(int index) {
        if (index == currentTab) {
            return;
        }
        // Example: on HOME_TAB (0), a tap on MINE_TAB (2) shows fragments[2], hides fragments[0],
        // clears tab 0, selects tab 2 and then sets currentTab to 2. currentTab must change last,
        // because the steps before it still use the old value.
        showHideFragment(fragments[index], fragments[currentTab]);
        tabViews[currentTab].setSelected(false);
        tabViews[index].setSelected(true);
        currentTab = index;
    }
}
