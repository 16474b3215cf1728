/*
 * Shows the paged list of personal messages with pull-to-refresh, auto load-more and a status view
 * for content or empty. The adapter's item type counts loaded pages: loadPage requests page
 * itemType + 1, and each non-empty result from showPersonalMessages advances the counter and
 * appends the messages. The first visible moment loads page one, and keeps doing so until one
 * response arrives. A non-empty first page is saved through the presenter, and errors fall back to
 * that saved page. For a first page, addMessages(null) is called before the new list, and an empty
 * first page shows the empty state.
 */
package com.cytavio.paipaizu.business.message;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.base.BaseFragmentForApp;
import com.cytavio.paipaizu.di.ComponentHolder;
import com.cytavio.paipaizu.http.model.PersonalMessage;
import com.cytavio.paipaizu.http.model.SysNotice;
import com.cytavio.paipaizu.views.multiplestatus.MultipleStatusView;

import javax.inject.Inject;

public class UserMessageFragment extends BaseFragmentForApp implements MessageContract.MessageView {
    public static final String LAST_GET_TIME_KEY = "USER_MESSAGE_LAST_GET_TIME_KEY";

    @BindView(R.id.user_personal_massage_list_view)
    ListView mPersonalPullRefreshListView;
    @BindView(R.id.user_message_multiplestatusview)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mCanRefreshLayout;

    @Inject
    MessagePresenterImpl notificationPresenter;

    Unbinder unbinder;

    /**
     * Set by the first showPersonalMessages call and never reset; showError leaves it false, so
     * the next visibility retries.
     */
    private boolean dataLoaded = false;

    private PersonalMessageAdapter adapter;

    public UserMessageFragment() {
        // Required empty public constructor
    }

    public static UserMessageFragment newInstance() {
        return new UserMessageFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_message_user, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initViews() {
        adapter = new PersonalMessageAdapter(_mActivity);
        mPersonalPullRefreshListView.setAdapter(adapter);
        mCanRefreshLayout.setAutoLoadMore(true);

        SinaRefreshView headerView = new SinaRefreshView(_mActivity);
        mCanRefreshLayout.setHeaderView(headerView);
        LoadingView loadView = new LoadingView(_mActivity);
        mCanRefreshLayout.setBottomView(loadView);
        mCanRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                loadPage(false);
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh turns load-more back on, because an empty page switches it off, and
                // resets the counter so page 1 is requested.
                mCanRefreshLayout.setEnableLoadmore(true);
                adapter.setItemType(0);
                loadPage(false);
            }
        });

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ComponentHolder.getFragmentComponent().inject(this);

        setPageTag("个人消息");
        // attachView runs before initViews here, but the adapter only exists after initViews, so
        // nothing must reach loadPage in between.
        notificationPresenter.attachView(this);
        initViews();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // There is no network check here; failures arrive through showError, which falls back to
        // the cache.
        if (!dataLoaded)
            loadPage(true);
    }

    private void loadPage(boolean isLocalOnly) {
        mPersonalPullRefreshListView.setVisibility(View.VISIBLE);
        // The page number is itemType + 1; for example, 0 gives page 1 and 2 gives page 3.
        notificationPresenter.loadPersonalMessages(
            adapter.getItemType() + 1,
            isLocalOnly);
    }

    private void loadCachedMessages() {
        PersonalMessage personalMessages;
        int itemType = adapter.getItemType() + 1;
        //加载缓存数据
        if (itemType == 1) {
            personalMessages = notificationPresenter.getPersonalMessage();
            if (personalMessages != null && personalMessages.getMsgList() != null && personalMessages.getMsgList()
                .size() > 0) {
                // The status view switches to content before the cached rows are appended.
                mMultipleStatusView.showContent();
                adapter.setItemType(adapter.getItemType() + 1);
                adapter.addMessages(personalMessages.getMsgList());
            }
        }
    }

    @Override
    public void showSysNotices(SysNotice sysNotices) {

    }

    @Override
    public void showPersonalMessages(PersonalMessage messages) {
        dataLoaded = true;
        mCanRefreshLayout.finishRefreshing();
        mCanRefreshLayout.finishLoadmore();

        if (messages != null && messages.getMsgList() != null && messages.getMsgList()
            .size() > 0) {
            mMultipleStatusView.showContent();
            // For page 1, which is a first load or a refresh, addMessages(null) is called before
            // the new list is added.
            if ((adapter.getItemType() + 1) == 1) {
                adapter.addMessages(null);
            }
            // After this line, itemType 1 means the page just added was page 1, and that test
            // selects the page to save.
            adapter.setItemType(adapter.getItemType() + 1);
            adapter.addMessages(messages.getMsgList());

            // Only the first page is saved.
            if (adapter.getItemType() == 1) {
                notificationPresenter.savePersonalMessage(messages);
            }
        } else {
            // A null or empty page stops load-more. If it was page 1, the list gets null and the
            // empty state shows; the counter is not advanced.
            mCanRefreshLayout.setEnableLoadmore(false);
            if ((adapter.getItemType() + 1) == 1) {
                adapter.addMessages(null);
                mMultipleStatusView.showEmpty();
            }
        }

    }

    @Override public void showError() {
        mCanRefreshLayout.finishRefreshing();
        mCanRefreshLayout.finishLoadmore();
        // Errors stop both indicators and fall back to the saved first page only when nothing has
        // been shown yet.
        loadCachedMessages();
    }

}
