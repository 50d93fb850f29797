/*
 * Shows a program guide list under a fixed "EPG Information" header, with 1 dp divider lines
 * beside it. setData replaces the adapter, and each row shows start time with title above the
 * description. getFocus focuses the remembered row, which the selection listener keeps current;
 * scheduleRefresh and resumeFocus do nothing.
 */
package com.cylera.soluiptv.widget.media;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cylera.soluiptv.R;
import com.cylera.soluiptv.helper.ScreenUtils;
import com.cylera.soluiptv.model.Epg;
import com.cylera.soluiptv.widget.MenuViewable;
import com.cylera.soluiptv.widget.adapter.BaseItemAdapter;
import com.cylera.soluiptv.widget.adapter.ItemViewHolder;

import java.util.List;

public class EpgView extends FrameLayout implements MenuViewable {

	private ListView list;
	private BaseAdapter adapter;
	private List<Epg> epgs;
	private View divider;
	private TextView header;

	public EpgView(Context context) {
		this(context, null);
	}

	public EpgView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EpgView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	private void initViews() {
		// Header
		header = new TextView(getContext());
		// The header sits inside the ListView as a header view, so it takes AbsListView layout
		// params.
		header.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen._46dp)));
		header.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
		header.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.epg_title_color));
		header.setGravity(Gravity.CENTER);
		header.setText("EPG Information");

		list = new ListView(getContext());
		// The header takes adapter position 0, so EPG rows start at position 1 in selection
		// callbacks and in setSelection.
		list.addHeaderView(header);
		list.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.menu_background));
		list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Stores the raw list position, header included.
				focusPosition = position;
			}
		});

		setLayoutParams(new ViewGroup.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.menu_sub_width), ViewGroup.LayoutParams.MATCH_PARENT));
		addView(list);
		// Adds an unmargined 1 dp line, which the FrameLayout places at its left edge.
		addDivider();
		divider = new View(getContext());

		LayoutParams params = new LayoutParams(ScreenUtils.dpToPx(1.0F), LayoutParams.MATCH_PARENT);
		// A left margin of menu_sub_width minus one pixel puts this second line on the view's
		// right edge.
		params.setMargins(getResources().getDimensionPixelOffset(R.dimen.menu_sub_width) - 1, 0, 0, 0);
		divider.setLayoutParams(params);
		divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.item_chan_bound));
		addView(divider);

	}

	private void addDivider() {
		View div = new View(getContext());
		div.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.dpToPx(1.0F), LinearLayout.LayoutParams.MATCH_PARENT));
		div.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.item_chan_bound));
		addView(div);
	}

	@Override
	public void scheduleRefresh() {

	}

	/**
	 * Stays -1 until a row is selected; getFocus maps it to the first EPG row.
	 */
	private int focusPosition = -1;

	@Override
	public void getFocus() {
		// Values of 0 or below, meaning unset or the header row, become 1, the first EPG row.
		if (focusPosition <= 0) {
			focusPosition = 1;
		}
		list.setSelection(focusPosition);
		list.requestFocus();
	}

	@Override
	public void resumeFocus() {

	}

	public int getSelection() {
		return 0;
	}

	public void setData(List<Epg> epgs) {
		this.epgs = epgs;
		// Each call builds and attaches a new adapter over the given list.
		adapter = new BaseItemAdapter<Epg>(getContext(), R.layout.epg_view, epgs) {

			@Override
			public void bind(ItemViewHolder holder, Epg epg) {
				// Start and title are joined by two spaces; getStart is shown as returned.
				holder.setText(R.id.timeAndTitle, (epg.getStart() + "  " + epg.getTitle()) );
				holder.setText(R.id.disc, epg.getDescription());
			}
		};
		list.setAdapter(adapter);
	}
}
