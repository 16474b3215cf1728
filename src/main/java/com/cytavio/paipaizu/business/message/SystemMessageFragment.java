/*
 * Shows the paged list of system notices with pull-to-refresh and load-more. The adapter's item
 * type also counts loaded pages: loadPage requests page itemType + 1, and each non-empty result
 * appends its notices and advances the counter. On first visibility, page one is loaded when the
 * network is up; otherwise the cached first page is shown. Non-empty first pages are saved through
 * the presenter, and errors fall back to that saved page. Views are bound in onCreateView;
 * injection, view setup and presenter attachment follow in onViewCreated.
 */
package com.cytavio.paipaizu.business.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanlevan.tools.NetworkUtils;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.wbtech.ums.UmsAgent;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.activity.AdActivity;
import com.cytavio.paipaizu.base.BaseFragmentForApp;
import com.cytavio.paipaizu.di.ComponentHolder;
import com.cytavio.paipaizu.http.model.PersonalMessage;
import com.cytavio.paipaizu.http.model.SysNotice;

import javax.inject.Inject;

public class SystemMessageFragment extends BaseFragmentForApp implements MessageContract.MessageView {

    @BindView(R.id.can_content_view)
    ListView mSystemPullRefreshListView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mCanRefreshLayout;

    /**
     * Injected in onViewCreated, before attachView registers this fragment with it.
     */
    @Inject
    MessagePresenterImpl notificationPresenter;

    Unbinder unbinder;

    /**
     * Set by the first showSysNotices call and never reset, so onSupportVisible starts loads only
     * until one response arrives. showError and the offline path leave it false, so the next
     * visibility retries.
     */
    private boolean dataLoaded = false;

    private SysNoticeAdapter adapter;

    public SystemMessageFragment() {
        // Required empty public constructor
    }

    public static SystemMessageFragment newInstance() {
        Bundle args = new Bundle();
        SystemMessageFragment fragment = new SystemMessageFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_message_system, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initViews() {
        SinaRefreshView headerView = new SinaRefreshView(_mActivity);
        mCanRefreshLayout.setHeaderView(headerView);
        LoadingView loadView = new LoadingView(_mActivity);
        mCanRefreshLayout.setBottomView(loadView);
        // Refresh resets the counter so the next request is page 1, while load-more keeps it and
        // asks for the following page. Both pass false, unlike the first load.
        mCanRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                loadPage(false);
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Setting the counter to 0 makes loadPage request page 1.
                adapter.setItemType(0);
                loadPage(false);
            }
        });

        adapter = new SysNoticeAdapter(_mActivity);
        mSystemPullRefreshListView.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must precede initViews and attachView, both of which rely on the presenter
        // being present.
        ComponentHolder.getFragmentComponent().inject(this);

        setPageTag("系统消息");
        // initViews runs here, after binding, so it sees the bound views and creates the adapter
        // before any load uses it.
        initViews();

        notificationPresenter.attachView(this);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (!dataLoaded) {
            // Without a network the cached first page is shown instead, and dataLoaded stays false
            // so a later visibility tries the network again.
            if (NetworkUtils.isNetworkAvailable(_mActivity)) {
                // Load-more stays off until showSysNotices receives a non-empty page.
                mCanRefreshLayout.setEnableLoadmore(false);
                adapter.setItemType(0);
                loadPage(true);
            }
            else
                loadCachedNotices();
        }
    }

    @Override public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    private void loadPage(boolean isLocalOnly) {
        mSystemPullRefreshListView.setVisibility(View.VISIBLE);
        // The page number is itemType + 1; itemType 0 requests page 1, and after two successful
        // pages it requests page 3.
        notificationPresenter.loadSysNotices(
            adapter.getItemType() + 1,
            isLocalOnly);
    }

    private void loadCachedNotices() {
        SysNotice sysNoticeCastList;
        // Only the first page is cached, so the cache is used only when no page has been shown yet
        // (itemType 0, giving 1 here).
        int itemType = adapter.getItemType() + 1;
        //加载缓存数据
        if (itemType == 1) {
            sysNoticeCastList = notificationPresenter.getSysNotice();
            if (sysNoticeCastList != null && sysNoticeCastList.getNotices() != null && sysNoticeCastList.getNotices()
                .size() > 0) {
                // Advancing the counter means the next load-more requests page 2, the page after
                // the cached one.
                adapter.setItemType(adapter.getItemType() + 1);
                adapter.addNotices(sysNoticeCastList.getNotices());
            }
        }
    }

    @Override public void showSysNotices(SysNotice notice) {
        dataLoaded = true;
        // Both indicators are stopped, whichever action started the load.
        mCanRefreshLayout.finishRefreshing();
        mCanRefreshLayout.finishLoadmore();

        if (notice != null && notice.getNotices() != null && notice.getNotices()
            .size() > 0) {
            // The first-page test comes before the counter advances, so only page 1 is saved.
            if ((adapter.getItemType() + 1) == 1)
                //加载出来最新的消息 把消息缓存起来
                notificationPresenter.saveSysNotice(notice);
            // The counter advances before the notices are appended; for example, page 1 arrives
            // with itemType 0, which then becomes 1.
            adapter.setItemType(adapter.getItemType() + 1);
            adapter.addNotices(notice.getNotices());
            mCanRefreshLayout.setEnableLoadmore(true);

            // The listener is replaced on every non-empty page. Clicks with empty htmlContent do
            // nothing; other clicks open AdActivity with the HTML and the title.
            adapter.setListener(new SysNoticeAdapter.SysNoticeItemListener() {
                @Override public void onItemClick(long id) {
                }

                @Override public void onItemClick(String htmlContent, String title) {
                    if (!TextUtils.isEmpty(htmlContent)) {
                        UmsAgent.onEvent(_mActivity, "readInformation");
                        Intent intent = new Intent();
                        intent.setClass(_mActivity, AdActivity.class);
                        intent.putExtra("HTML_CONTENT_KEY", htmlContent);
                        intent.putExtra("TITLE_KEY", title);
                        startActivity(intent);
                    }
                }
            });
        } else {
            // A null or empty page ends paging: load-more is turned off and the counter stays
            // unchanged.
            mCanRefreshLayout.setEnableLoadmore(false);
        }
    }

    @Override
    public void showPersonalMessages(PersonalMessage messages) {

    }

    @Override
    public void showError() {
        // On failure the indicators stop, and the cached first page is used only if no page is
        // shown yet; dataLoaded stays false.
        mCanRefreshLayout.finishRefreshing();
        mCanRefreshLayout.finishLoadmore();
        loadCachedNotices();
    }
}
