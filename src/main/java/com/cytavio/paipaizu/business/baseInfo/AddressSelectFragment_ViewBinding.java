/*
 * Connects an AddressSelectFragment to its inflated layout. The constructor looks up the search
 * field and the list, and routes clicks on the clear and ok buttons to target.onClick. unbind
 * undoes all of this, and it can run only once per binding.
 */
package com.cytavio.paipaizu.business.baseInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavio.paipaizu.R;

public class AddressSelectFragment_ViewBinding<T extends AddressSelectFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listeners from the two buttons, which have no field on the
     * fragment.
     */
    private View searchClearView;
    private View okView;

    @UiThread
    public AddressSelectFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from source or the view has a different
        // type, so a layout mismatch fails at bind time.
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.fragment_address_select_search_edit, "field 'searchEdit'", EditText.class);
        target.addressListView = Utils.findRequiredViewAsType(source, R.id.fragment_address_select_listView, "field 'addressListView'", ListView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fragment_address_select_search_clear_btn, "method 'onClick'");
        searchClearView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_address_select_ok_btn, "method 'onClick'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null only at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.searchEdit = null;
        target.addressListView = null;

        searchClearView.setOnClickListener(null);
        searchClearView = null;
        okView.setOnClickListener(null);
        okView = null;

        this.target = null;
    }
}
