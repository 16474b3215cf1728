/*
 * Binds the list view, the multiple-status view and the refresh layout in UserMessageFragment's
 * layout to its fields, and nulls them on unbind. ButterKnife.bind in onCreateView creates it, and
 * onDestroyView calls unbind.
 */
package com.cytavio.paipaizu.business.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.views.multiplestatus.MultipleStatusView;

public class UserMessageFragment_ViewBinding<T extends UserMessageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public UserMessageFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, with the field name in the message, if the id is missing or the view has
    // a different type, so layout mismatches surface when the fragment binds.
    target.mPersonalPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.user_personal_massage_list_view, "field 'mPersonalPullRefreshListView'", ListView.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.user_message_multiplestatusview, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mCanRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mCanRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPersonalPullRefreshListView = null;
    target.mMultipleStatusView = null;
    target.mCanRefreshLayout = null;

    this.target = null;
  }
}
