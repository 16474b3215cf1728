/*
 * Connects the list view and refresh layout in SystemMessageFragment's layout to its fields, and
 * nulls them on unbind. onCreateView gets it from ButterKnife.bind, and onDestroyView calls
 * unbind.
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

public class SystemMessageFragment_ViewBinding<T extends SystemMessageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SystemMessageFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is of another type.
    target.mSystemPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'mSystemPullRefreshListView'", ListView.class);
    target.mCanRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mCanRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSystemPullRefreshListView = null;
    target.mCanRefreshLayout = null;

    this.target = null;
  }
}
