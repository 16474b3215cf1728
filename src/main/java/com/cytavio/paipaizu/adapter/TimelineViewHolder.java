/*
 * Holds a timeline row's name TextView and TimelineView, looked up by id once, and applies the
 * row's view type to the TimelineView at creation, so each holder serves a single type.
 */
package com.cytavio.paipaizu.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.views.underlinelinelayout.TimelineView;

public class TimelineViewHolder extends RecyclerView.ViewHolder
{
  public TextView nameText;
  public TimelineView timelineView;
  
  public TimelineViewHolder(View paramView, int paramInt)
  {
    super(paramView);
    this.nameText = ((TextView)paramView.findViewById(R.id.tx_name));
    this.timelineView = ((TimelineView)paramView.findViewById(R.id.time_marker));
    this.timelineView.applyViewType(paramInt);
  }
}
