/*
 * Backs a list of system notices. addNotices merges new notices by id. getView shows one row per
 * notice, or a single empty-state layout when there are none. Each row's holder, kept in the view
 * tag, sets the date, an optional rounded image and the title. It makes a row clickable only when
 * its notice has content, and a click reports the content and title to the listener. With itemType
 * 1, rows are never recycled.
 */
package com.cytavio.paipaizu.business.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.common.utils.CommonUtils;
import com.cytavio.paipaizu.http.model.SysNotice;
import com.cytavio.paipaizu.views.click.DebouncedClickListener;
import com.zealfi.common.tools.StringUtils;
import com.zealfi.common.tools.imageHelper.ImageHelper;

import java.util.List;

public class SysNoticeAdapter extends BaseAdapter {

	private List<SysNotice.Notice> sysNotices = null;
	private int itemType = 0;
	private Context context;

	public SysNoticeItemListener getListener() {
		return listener;
	}

	public void setListener(SysNoticeItemListener listener) {
		this.listener = listener;
	}

	private SysNoticeItemListener listener;

	public SysNoticeAdapter(Context context) {
		this.context = context;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int type) {
		itemType = type;
	}

	/**
	 * The first call keeps the given list as the list itself, so later merges append to the
	 * caller's list. After that, a notice is appended only if its id matches none already held:
	 * with ids 5 and 6 held, a batch of 6 and 7 adds only 7.
	 */
	public void addNotices(List<SysNotice.Notice> datas) {
		if(sysNotices == null) {
			sysNotices = datas;
		} else {
			boolean flag = false;
			for(SysNotice.Notice data : datas) {
				for(SysNotice.Notice existData : sysNotices) {
					flag = data.getId().equals(existData.getId());
					if(flag)
						break;
				}
				if(!flag)
					sysNotices.add(data);
			}
		}

		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Null or empty means nothing is listed, which counts as one row for the empty layout.
		return (sysNotices == null || sysNotices.size() == 0) ? 1 : sysNotices.size();
	}

	@Override
	public Object getItem(int position) {
		if(sysNotices == null || sysNotices.size() == 0)
			return null;

		return sysNotices.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the row id.
		return position;
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(final int position, View convertView, ViewGroup parent) {

		if(sysNotices == null || sysNotices.size() == 0) {
			View empty = View.inflate(context,
					R.layout.custom_empty_view, null);
			return empty;
		}


		View view = convertView;
		// itemType 为 1 时不复用 convertView
		if (itemType == 1) {
			view = null;
		}
		SysNoticeViewHolder sysNoticeViewHolder = null;
		// The instanceof test also replaces a recycled view whose tag holds no
		// SysNoticeViewHolder, such as the empty-state layout, instead of casting it.
		if (view == null || !(view.getTag() instanceof SysNoticeViewHolder)) {
			view = View.inflate(context,
					R.layout.list_item_message_sys, null);
			sysNoticeViewHolder = new SysNoticeViewHolder(view);
			view.setTag(sysNoticeViewHolder);
		} else {
			sysNoticeViewHolder = (SysNoticeViewHolder)view.getTag();
		}

		if(sysNoticeViewHolder != null && sysNotices.get(position) != null)
			sysNoticeViewHolder.bind(sysNotices.get(position));

		return view;
	}

	private void notifyItemClicked(final long id) {
		if (listener != null) {
			listener.onItemClick(id);
		}
	}

	class SysNoticeViewHolder {
		private TextView dateText;
		private TextView titleText;
		private ImageView image;
		private LinearLayout container;

		SysNoticeViewHolder(View view) {
			dateText = (TextView) view.findViewById(R.id.user_massage_sys_item_date_text_view);
			image = (ImageView) view.findViewById(R.id.user_massage_sys_item_image_view);
			container = (LinearLayout) view.findViewById(R.id.user_massage_sys_item_view);
			titleText = (TextView) view.findViewById(R.id.user_massage_sys_item_title_text_view);
		}

		public void bind(final SysNotice.Notice notice) {
			try {
				// The image is hidden first so a recycled row never keeps the last notice's
				// picture. It is shown again only when this notice has an image URL.
				image.setVisibility(View.GONE);
				if (notice != null) {
					if (notice.getPubTime()!= null)
					    dateText.setText(CommonUtils.formatChineseDate(notice.getPubTime()));

					if (StringUtils.isEmpty(notice.getImgUrl())) {
						image.setVisibility(View.GONE);
					} else {
						// The corner size comes from the _10dip dimension in pixels, and the home
						// banner default drawable is passed along with the URL.
						ImageHelper.setRoundedImage(notice.getImgUrl(),
								CommonUtils.getDimenPixelSize(context, R.dimen._10dip), 3, R.drawable.home_banner_default_img, image);
						image.setVisibility(View.VISIBLE);
					}

					if(!TextUtils.isEmpty(notice.getTitle())) {
						String title = notice.getTitle().replace("<br/>", "\n").replace("\\n","\n");
						titleText.setText(title);
					}

					if(!TextUtils.isEmpty(notice.getContent())) {
						// The listener field is read at click time, so a listener set after
						// binding still gets the click. Any exception it throws is caught and
						// printed.
						container.setOnClickListener(new DebouncedClickListener(1000L) {
							@Override
							public void onValidClick(View view) {
								try {
									if (listener != null) {
										// The content goes in as the url argument. A null title
										// is passed as an empty string.
										listener.onItemClick(notice.getContent(), notice.getTitle() == null ? "" : notice.getTitle().replace("<br/>", "\n").replace("\\n", "\n"));
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});
					} else {
						// Clearing the handler keeps a recycled row from still reporting the
						// previous notice's content.
						container.setOnClickListener(null);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Row clicks bound in this adapter use the two-string form.
	 */
	public interface SysNoticeItemListener {
		void onItemClick(long id);

		void onItemClick(String url, String title);
	}
}
