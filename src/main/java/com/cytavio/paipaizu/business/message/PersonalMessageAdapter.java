/*
 * Backs a list of personal messages. addMessages merges new rows by id into one list. getView
 * inflates a row per message, or a single empty-state layout when there is nothing to show. Each
 * row uses a view holder kept in the view tag to tint the type label and fill in title, content
 * and date. Setting itemType to 1 turns row recycling off.
 */
package com.cytavio.paipaizu.business.message;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.common.utils.CommonUtils;
import com.cytavio.paipaizu.http.model.PersonalMessage;

import java.util.List;

public class PersonalMessageAdapter extends BaseAdapter {

	/**
	 * Null means no messages; getCount then reports one row so the empty layout is shown.
	 */
	private List<PersonalMessage.MsgContent> personalMessages = null;
	private int itemType = 0;
	private Context context;

	public PersonalMessageAdapter(Context context) {
		this.context = context;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int type) {
		itemType = type;
	}

	/**
	 * Null or empty input clears the list. The first non-empty batch is kept as the list itself,
	 * so later merges append to that caller's list. A later row is added only if its id matches no
	 * row already held: with ids 1 and 2 held, a batch of 2 and 3 adds only 3. Rows appended
	 * earlier in the same batch count as held.
	 */
	public void addMessages(List<PersonalMessage.MsgContent> datas) {
		if(datas == null || datas.size() <= 0)
		{
			personalMessages = null;
		} else {
			if (personalMessages == null)
				personalMessages = datas;
			else {
				boolean flag = false;
				for(PersonalMessage.MsgContent data : datas) {
					for(PersonalMessage.MsgContent existData : personalMessages) {
						flag = data.getId().equals(existData.getId());
						if(flag)
							break;
					}
					if(!flag)
						personalMessages.add(data);
				}
			}
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return personalMessages == null ? 1 : personalMessages.size();
	}

	@Override
	public Object getItem(int position) {
		if(personalMessages == null || personalMessages.size() == 0) {
			return null;
		}

		return personalMessages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Always 0, so row ids don't tell rows apart.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if(personalMessages == null || personalMessages.size() == 0) {
			View empty = View.inflate(context,
					R.layout.custom_empty_view, null);
			return empty;
		}

		View view = convertView;
		// itemType 为 1 时不复用 convertView
		if (itemType == 1) {
			view = null;
		}
		PersonalMessageViewHolder personalMessageViewHolder = null;
		// A new row stores its holder as the view tag, and a recycled row hands it back in the
		// else branch.
		if (view == null) {
			view = View.inflate(context,
					R.layout.list_item_message_personal, null);
			personalMessageViewHolder = new PersonalMessageViewHolder(view);
			view.setTag(personalMessageViewHolder);
		} else {
			personalMessageViewHolder = (PersonalMessageViewHolder)view.getTag();
		}

		if (personalMessages.get(position) == null)
			return view;

		if(personalMessageViewHolder != null)
			personalMessageViewHolder.bind(personalMessages.get(position));

		return view;
	}


	class PersonalMessageViewHolder {
		private TextView typeText;
		private TextView titleText;
		private TextView dateText;
		private TextView descText;

		public PersonalMessageViewHolder(View view) {
			typeText = (TextView) view.findViewById(R.id.user_massage_personal_item_type_text_view);
			titleText = (TextView) view.findViewById(R.id.user_massage_personal_item_title_text_view);
			descText = (TextView) view.findViewById(R.id.user_massage_personal_item_desc);
			dateText = (TextView) view.findViewById(R.id.user_massage_personal_item_date_text_view);
		}

		public void bind(PersonalMessage.MsgContent personal) {
			if (typeText != null && personal != null) {
				// The color is applied over the existing background as an SRC_IN tint: one color
				// for each of the two type strings, and a default for any other. A row with no
				// background gets the shape drawable instead and is not tinted on this bind.
				if(typeText.getBackground() != null) {
					if("提醒".equals(personal.getType()))
						typeText.getBackground().setColorFilter(CommonUtils.getColorValue(context, R.color.bg_msg_notice_color), PorterDuff.Mode.SRC_IN);
					else if("订单".equals(personal.getType()))
						typeText.getBackground().setColorFilter(CommonUtils.getColorValue(context, R.color.bg_msg_dingdan_color), PorterDuff.Mode.SRC_IN);
					else
						typeText.getBackground().setColorFilter(CommonUtils.getColorValue(context, R.color.bg_msg_default_color), PorterDuff.Mode.SRC_IN);
				} else {
					typeText.setBackgroundResource(R.drawable.shape_bg_msg_icon);
				}
				typeText.setText(personal.getType());


				titleText.setText(personal.getTitle());

				// With empty content the description view is cleared.
				if(!TextUtils.isEmpty(personal.getContent())) {
					// Both a literal <br/> tag and the two-character backslash-n sequence become
					// real line breaks, so "a<br/>b" shows as two lines.
					String desc = personal.getContent().replace("<br/>","\n").replace("\\n", "\n");
					descText.setText(desc);
				} else {
					descText.setText("");
				}
				dateText.setText(CommonUtils.formatChineseDate(personal.getCreateTime()));
			}
		}
	}
}
