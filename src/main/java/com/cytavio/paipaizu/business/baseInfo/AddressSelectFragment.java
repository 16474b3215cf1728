/*
 * Lets the user type an address, shows suggestions from the presenter as the text changes, and
 * hands the final text back to the previous screen. Arguments supply the city used for each
 * search, an int switch value and the starting text. Every text change either calls
 * BaseInfoPresenter.searchAddress or, when the trimmed text is empty, shows an adapter with no
 * data. Results come back through onAddressSearched, which builds a new AddressSearchAdapter whose
 * selection writes the chosen address into the search box. The ok button posts an IdNamePair on
 * the default EventBus and pops this fragment.
 */
package com.cytavio.paipaizu.business.baseInfo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.base.BaseFragmentForApp;
import com.cytavio.paipaizu.di.ComponentHolder;
import com.cytavio.paipaizu.http.model.AddressSearchResult;
import com.cytavio.paipaizu.http.model.ApplyWill;
import com.cytavio.paipaizu.http.model.CustDetail;
import com.cytavio.paipaizu.http.model.SysRegion;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 地址选择Fragment
 */

public class AddressSelectFragment extends BaseFragmentForApp implements BaseInfoContract.View2 {

    /**
     * Argument bundle keys read in setupSearchView: the city sent with each search, the int sent
     * back as the IdNamePair id, and the text preloaded into the search box.
     */
    public static final String SEARCH_CITY_KEY = "SEARCH_CITY_KEY";
    public static final String SEARCH_SWITCH_KEY = "SEARCH_SWITCH_KEY";
    public static final String SEARCH_ADDRESS_KEY = "SEARCH_ADDRESS_KEY";

    @BindView(R.id.fragment_address_select_search_edit)
    EditText searchEdit;
    @BindView(R.id.fragment_address_select_listView)
    ListView addressListView;

    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView, where unbinding nulls the
     * bound view fields.
     */
    Unbinder unbinder;

    @Inject
    BaseInfoPresenter presenter;

    /**
     * Default search city, kept when there are no arguments or the bundle lacks SEARCH_CITY_KEY.
     */
    private String searchCity = "北京";
    /**
     * Stays 0 unless SEARCH_SWITCH_KEY is supplied, and is only read as the id of the posted
     * IdNamePair.
     */
    private int searchSwitch;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment framework adds the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_address_select, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection and attachView must come before setupSearchView, because the initial setText
        // there fires the watcher, which calls presenter.searchAddress.
        ComponentHolder.getFragmentComponent().inject(this);
        presenter.attachView(this);

        setupSearchView();
    }

    private void setupSearchView() {
        setPageTitleText("确认地址");

        String searchText = "";
        Bundle bundle = getArguments();
        if (bundle != null) {
            searchCity = bundle.getString(SEARCH_CITY_KEY, "北京");
            searchSwitch = bundle.getInt(SEARCH_SWITCH_KEY, 0);
            searchText = bundle.getString(SEARCH_ADDRESS_KEY, "");
        }
        // The watcher is added before the initial setText, so a preloaded address triggers a
        // search straight away.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads and trims the whole field rather than using s, so text made only of spaces
                // counts as empty and clears the list instead of searching.
                String editStr = searchEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(editStr)) {
                    presenter.searchAddress(editStr, searchCity);
                } else {
                    AddressSearchAdapter adapter = new AddressSearchAdapter(_mActivity, null);
                    addressListView.setAdapter(adapter);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchEdit.setText(searchText);
        if (!TextUtils.isEmpty(searchText)) {
            searchEdit.setSelection(searchText.length());
        }
        searchEdit.requestFocus();
        showSoftInput(searchEdit);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls searchEdit and addressListView and removes the clear and ok listeners.
        unbinder.unbind();
    }

    @OnClick({R.id.fragment_address_select_search_clear_btn, R.id.fragment_address_select_ok_btn})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The clear button empties the field, and the watcher then installs an empty adapter; the
        // other bound id, the ok button, goes to the base class handler.
        if(id == R.id.fragment_address_select_search_clear_btn ){
            searchEdit.setText("");
        }
        else{
            super.onClick(v);
        }

    }

    @Override
    protected void clickEvent(Integer id) {
        super.clickEvent(id);
        if (id == R.id.fragment_address_select_ok_btn) {
            // Example: with SEARCH_SWITCH_KEY 2 and the field holding " Main St ", this posts an
            // IdNamePair with id 2 and name "Main St", then pop() leaves the screen.
            IdNamePair addressIdNamePair = new IdNamePair(searchSwitch, searchEdit.getText().toString().trim());
            EventBus.getDefault().post(addressIdNamePair);
            pop();
        }

    }

    /**
     * This callback and the other empty View2 methods do nothing here; onAddressSearched is the
     * only presenter result this screen handles.
     */
    @Override
    public void onStatusResult(int status, String msg) {

    }

    @Override
    public void onCustDetailLoaded(CustDetail custDetail) {

    }

    @Override
    public void onAddressSearched(AddressSearchResult searchResult, final String keyword) {
        try {
            // A null result leaves topics null, so the list is reset through an adapter built with
            // no data instead of keeping old suggestions.
            List<AddressSearchResult.AddressTip> topics = null;
            if (searchResult != null) {
                topics = searchResult.getTips();
            }
            AddressSearchAdapter adapter = new AddressSearchAdapter(_mActivity, topics);
            adapter.setKeyword(keyword);
            adapter.setSelectListener(new AddressSearchAdapter.SearchListener() {
                @Override
                public void doSelect(String address) {
                    try {
                        // Choosing a suggestion changes the text, so the watcher starts a new
                        // search for the chosen address.
                        searchEdit.setText(address);
                        if (!TextUtils.isEmpty(address)) {
                            searchEdit.setSelection(address.length());
                        }
                        searchEdit.requestFocus();
                        showSoftInput(searchEdit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            addressListView.setAdapter(adapter);
        } catch (Exception e) {
            // If building the list fails, the error is printed and the adapter set earlier stays
            // on the list.
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveSuccess() {

    }

    @Override
    public void onSaveFailed() {

    }

    @Override
    public void disableEditing() {

    }

    @Override
    public void onApplyWillLoaded(ApplyWill appWill, boolean createOrUpdate) {

    }

    @Override
    public void onRegionLoaded(SysRegion region, TextView view, boolean changeId) {

    }
}
