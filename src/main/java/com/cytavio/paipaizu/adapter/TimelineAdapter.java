/*
 * Renders a list of TimeLineModel steps as a horizontal timeline in a RecyclerView, each row
 * holding a name and a TimelineView marker with start and end lines. The view type comes from
 * TimelineView.getTimeLineViewType for the position and list size and is handed to each new
 * TimelineViewHolder. bindItem picks the marker, text color and line drawables from the step's
 * currStatus, and it checks neighbouring steps' statuses to color the lines that join them.
 */
package com.cytavio.paipaizu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.http.model.other.TimeLineModel;
import com.cytavio.paipaizu.views.underlinelinelayout.TimelineView;

import java.util.List;

public class TimelineAdapter extends RecyclerView.Adapter {

  private Context context;
  private List<TimeLineModel> models;
  private Orientation orientation;

  public TimelineAdapter(Context paramContext, List<TimeLineModel> paramList,
      Orientation paramOrientation) {
    this.context = paramContext;
    this.models = paramList;
    this.orientation = paramOrientation;
  }

  @SuppressLint({"SetTextI18n"})
  public void bindItem(
      @NonNull TimelineViewHolder paramTimelineViewHolder, int paramInt) {

    TimeLineModel localTimeLineModel = this.models.get(paramInt);
    // The name is padded with four carriage-return characters on each side.
    paramTimelineViewHolder.nameText.setText("\r\r\r\r" + localTimeLineModel.getName() + "\r\r\r\r");

    // Status 0 sets the no-commit marker and the no-edit text color. View type 1 then replaces
    // these with the pass marker and the edit text color and sets only the end line.
    if (localTimeLineModel.getCurrStatus() == 0) {
      paramTimelineViewHolder.timelineView
          .setMarker(ContextCompat.getDrawable(this.context, R.drawable.account_process_status_no_commit));
      paramTimelineViewHolder.nameText
          .setTextColor(ContextCompat.getColor(this.context, R.color.auth_top_text_no_edit));
      if (TimelineView.getTimeLineViewType(paramInt, this.models.size()) == 1) {
        paramTimelineViewHolder.timelineView
            .setEndLine(ContextCompat.getDrawable(this.context, R.color.auth_top_line_no_edit));
        paramTimelineViewHolder.timelineView
            .setMarker(ContextCompat.getDrawable(this.context, R.drawable.account_process_status_pass));
        paramTimelineViewHolder.nameText
            .setTextColor(ContextCompat.getColor(this.context, R.color.auth_top_text_edit));
      } else if (TimelineView.getTimeLineViewType(paramInt, this.models.size()) == 0) {
        paramTimelineViewHolder.timelineView
            .setEndLine(ContextCompat.getDrawable(this.context, R.color.auth_top_line_no_edit));
        paramTimelineViewHolder.timelineView
            .setStartLine(ContextCompat.getDrawable(this.context, R.color.auth_top_line_no_edit));
      } else if ((TimelineView.getTimeLineViewType(paramInt, this.models.size()) == 2)) {
        paramTimelineViewHolder.timelineView
            .setStartLine(ContextCompat.getDrawable(this.context, R.color.auth_top_line_no_edit));
      }
    } else if (localTimeLineModel.getCurrStatus() == 2) {
      paramTimelineViewHolder.timelineView
          .setMarker(ContextCompat.getDrawable(this.context, R.drawable.account_process_status_error));
      paramTimelineViewHolder.nameText
          .setTextColor(ContextCompat.getColor(this.context, R.color.warnning_text_color));

      // Status 2 uses the error marker. For type 1 no line is set; otherwise each line takes the
      // warning color only when the neighbour on that side is also status 2.
      if (TimelineView.getTimeLineViewType(paramInt, this.models.size()) != 1) {
        if (TimelineView.getTimeLineViewType(paramInt, this.models.size()) == 0) {
          // The check on the last index keeps paramInt + 1 in range; for example, with 4 steps,
          // position 3 never reads models.get(4).
          if ((paramInt == this.models.size() - 1)
              || this.models.get(paramInt + 1).getCurrStatus() != 2) {
            paramTimelineViewHolder.timelineView
                .setEndLine(ContextCompat.getDrawable(this.context, R.color.auth_top_line_has_edit));
          } else {
            paramTimelineViewHolder.timelineView
                .setEndLine(ContextCompat.getDrawable(this.context, R.color.warnning_text_color));
          }
          if ((paramInt == 0)
              || this.models.get(paramInt - 1).getCurrStatus() != 2) {
            paramTimelineViewHolder.timelineView
                .setStartLine(ContextCompat.getDrawable(this.context, R.color.auth_top_line_has_edit));
          } else {
            paramTimelineViewHolder.timelineView
                .setStartLine(ContextCompat.getDrawable(this.context, R.color.warnning_text_color));
          }
        } else if ((TimelineView.getTimeLineViewType(paramInt, this.models.size()) == 2)) {
          // For type 2 only the start line is decided, using the same check on the previous step.
          if ((paramInt == 0)
              || this.models.get(paramInt - 1).getCurrStatus() != 2) {
            paramTimelineViewHolder.timelineView
                .setStartLine(ContextCompat.getDrawable(this.context, R.color.auth_top_line_has_edit));
          } else {
            paramTimelineViewHolder.timelineView
                .setStartLine(ContextCompat.getDrawable(this.context, R.color.warnning_text_color));
          }
        }
      }
    } else if (localTimeLineModel.getCurrStatus() == 1) {
      paramTimelineViewHolder.timelineView
          .setMarker(ContextCompat.getDrawable(this.context, R.drawable.account_process_status_pass_ok));
      paramTimelineViewHolder.nameText
          .setTextColor(ContextCompat.getColor(this.context, R.color.auth_top_text_edit));

      // Status 1 draws the end line only when a next step exists with status 1, 2 or 3. It draws
      // the start line only when the previous step has status 1 or 2, and otherwise clears each
      // line with null. For example, with statuses [1, 1, 0], position 1 gets a start line but no
      // end line.
      if ((paramInt != this.models.size() - 1)
          && ((this.models.get(paramInt + 1).getCurrStatus() == 1)
          || (this.models.get(paramInt + 1).getCurrStatus() == 3) || this.models
          .get(paramInt + 1).getCurrStatus() == 2)) {
        paramTimelineViewHolder.timelineView
            .setEndLine(ContextCompat.getDrawable(this.context, R.color.auth_top_line_has_edit));
      } else {
        paramTimelineViewHolder.timelineView.setEndLine(null);
      }
      if ((paramInt != 0) &&
          ((this.models.get(paramInt - 1).getCurrStatus() == 1)
              || (this.models.get(paramInt - 1).getCurrStatus() == 2))) {
        paramTimelineViewHolder.timelineView
            .setStartLine(ContextCompat.getDrawable(this.context, R.color.auth_top_line_has_edit));
      } else {
        paramTimelineViewHolder.timelineView.setStartLine(null);
      }


    } else if (localTimeLineModel.getCurrStatus() == 3) {
      paramTimelineViewHolder.timelineView
          .setMarker(ContextCompat.getDrawable(this.context, R.drawable.account_process_status_pass));

      paramTimelineViewHolder.nameText
          .setTextColor(ContextCompat.getColor(this.context, R.color.auth_top_text_edit));

      // Status 3 never draws an end line, and it draws a start line for every position except the
      // first.
      paramTimelineViewHolder.timelineView.setEndLine(null);
      if (paramInt != 0) {
        paramTimelineViewHolder.timelineView
            .setStartLine(ContextCompat.getDrawable(this.context, R.color.auth_top_line_has_edit));
      } else {
        paramTimelineViewHolder.timelineView.setStartLine(null);
      }

    } else {
      // Any other status clears only the start line, so the marker, text color and end line keep
      // whatever a recycled holder last had.
      paramTimelineViewHolder.timelineView.setStartLine(null);
    }

  }

  @NonNull
  public TimelineViewHolder createItemHolder(@NonNull ViewGroup paramViewGroup, int paramInt) {

    // Every view type inflates the same horizontal layout, and the holder applies the type to its
    // TimelineView.
    View localView = View.inflate(this.context, R.layout.item_timeline_horizontal, null);

    return new TimelineViewHolder(localView,paramInt);

  }

  @Override
  public int getItemCount() {
    // A null list counts as zero items.
    int i;
    if (this.models != null) {
      i = this.models.size();
    } else {
      i = 0;
    }
    return i;
  }

  @Override
  public int getItemViewType(int paramInt) {
    // Types depend on both position and count, so RecyclerView keeps holders of different types
    // apart and applyViewType runs once per holder.
    return TimelineView.getTimeLineViewType(paramInt, getItemCount());
  }

  @Override
  @SuppressLint({"SetTextI18n"})
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder paramViewHolder, int paramInt) {
    bindItem((TimelineViewHolder) paramViewHolder, paramInt);
  }

  @Override
  @NonNull
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup paramViewGroup, int paramInt) {
    return createItemHolder(paramViewGroup, paramInt);
  }
}
