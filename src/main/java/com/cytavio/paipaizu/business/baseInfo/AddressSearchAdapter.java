/*
 * Binds an address-tip list that the caller keeps ownership of: the adapter holds the same List
 * reference, so changes to it or to the keyword show only when rows are bound again. The keyword
 * and the listener are read inside getView and the click handler, not copied at construction, so
 * setting them at any time affects later binds and taps. Rows use the platform two-line layout,
 * name above place.
 */
package com.cytavio.paipaizu.business.baseInfo;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytavio.paipaizu.http.model.AddressSearchResult;

import java.util.List;

/**
 * Suggestion list of the address page: each row shows a tip's name, with the typed keyword
 * coloured, above its district and address. Tapping a row hands the name to the listener.
 */
public class AddressSearchAdapter extends BaseAdapter {

    public interface SearchListener {
        void doSelect(String address);
    }

    private final Context context;
    private final List<AddressSearchResult.AddressTip> tips;
    private String keyword;
    private SearchListener selectListener;

    public AddressSearchAdapter(Context context, List<AddressSearchResult.AddressTip> tips) {
        this.context = context;
        this.tips = tips;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSelectListener(SearchListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are never reached for it.
        return tips == null ? 0 : tips.size();
    }

    @Override
    public AddressSearchResult.AddressTip getItem(int position) {
        return tips.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is always this adapter's only row layout, so the text1 and text2 lookups
        // below work on it too.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        final AddressSearchResult.AddressTip tip = getItem(position);
        String name = tip.getName() == null ? "" : tip.getName();
        SpannableString text = new SpannableString(name);
        // Only the first, case-sensitive match is coloured: name "North Street 5" with keyword
        // "Street" gives start 6 and a span over 6 to 12; a null or empty keyword gives -1 and no
        // colour.
        int start = TextUtils.isEmpty(keyword) ? -1 : name.indexOf(keyword);
        if (start >= 0) {
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#3cb5f2")), start, start + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ((TextView) view.findViewById(android.R.id.text1)).setText(text);
        ((TextView) view.findViewById(android.R.id.text2)).setText(
                (tip.getDistrict() == null ? "" : tip.getDistrict()) + (tip.getAddress() == null ? "" : tip.getAddress()));
        // The listener is set again on every bind because rows are recycled; it passes the
        // null-safe name, so a tip without a name selects "".
        view.setOnClickListener(v -> {
            if (selectListener != null) {
                selectListener.doSelect(name);
            }
        });
        return view;
    }
}
