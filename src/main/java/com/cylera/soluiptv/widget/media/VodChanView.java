/*
 * Shows a focusable list of VOD channel rows with a thin coloured divider, and acts as a menu
 * panel through MenuViewable. setData wraps the items in a BaseItemAdapter whose bind enlarges and
 * highlights the row at selectedIndex, but only while the list has focus. Item clicks, selection
 * changes and OK key presses all pass through updateSelection or handleChannelClick, and clicks
 * reach the ChannelActionListener set with setOnAction. Each selection or focus change posts one
 * short-delayed adapter refresh, so the highlight follows the current row.
 */
package com.cylera.soluiptv.widget.media;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.cylera.soluiptv.R;
import com.cylera.soluiptv.helper.DelayedTask;
import com.cylera.soluiptv.helper.Logger;
import com.cylera.soluiptv.helper.RateLimiter;
import com.cylera.soluiptv.helper.ScreenUtils;
import com.cylera.soluiptv.model.Cat;
import com.cylera.soluiptv.model.VodChan;
import com.cylera.soluiptv.model.VodChanContainer;
import com.cylera.soluiptv.model.VodChannel;
import com.cylera.soluiptv.widget.MenuViewable;
import com.cylera.soluiptv.widget.adapter.BaseItemAdapter;
import com.cylera.soluiptv.widget.adapter.ItemViewHolder;

import java.util.List;

public class VodChanView extends FrameLayout implements MenuViewable{
	ListView listView;
	View divider;
	private BaseAdapter adapter;

	/**
	 * A value of -1 means no row is chosen yet; getFocus turns it into 0.
	 */
	private int selectedIndex = -1;

	private ChannelActionListener listener;

	/**
	 * Redraws every visible row so that bind can move the highlight; scheduleRefresh posts it.
	 */
	private Runnable refreshTask = new Runnable() {
		@Override
		public void run() {
			adapter.notifyDataSetChanged();
		}
	};

	public VodChanView(Context context) {
		this(context, null);
	}
	
	public VodChanView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public VodChanView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		createViews();
	}

	/**
	 * Refreshes only on a real change, so repeated selection events for the same row cost nothing.
	 */
	private void updateSelection(int  i){
		if(selectedIndex != i){
			selectedIndex = i;
			onSelectionChanged();
		}
	}

	private DelayedTask clickDelayer = new DelayedTask();
	private int clickCount = 0;
	private RateLimiter clickThrottle = new RateLimiter();
	/**
	 * When allow(500) returns true, each press is counted, the first one cancels any pending
	 * delayed click, and the 30th fires a long click. Otherwise the count resets and a click for
	 * this position is scheduled 550 ms later.
	 */
	private void handleChannelClick(final int position){
		if(clickThrottle.allow(500)){
			clickCount++;
			Logger.debug("Channel view on click times " + clickCount );
			if(clickCount == 1){
				clickDelayer.cancel();
			}

			if (clickCount == 30){
				listener.onChannelLongClick(position);
			}
		} else {
			clickCount = 0;
			clickDelayer.schedule(new Runnable() {
				@Override
				public void run() {
					listener.onChannelClick(position);
				}
			}, 550);

		}

	}

	/**
	 * Reinstalls the adapter and listeners on every call and replaces the divider view.
	 */
	private void setupListeners(){
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// bind checks listView.hasFocus(), so focus is requested first to let the clicked
				// row render highlighted.
				listView.requestFocus();
				updateSelection(position);
				if(listener != null){
					listener.onChannelClick(selectedIndex);
				}
			}
		});
		listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				updateSelection(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		listView.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				 // Only the down event of DPAD_CENTER or ENTER is handled; the up event and other
				 // keys return false and keep their default handling.
				 if (event.getAction() == KeyEvent.ACTION_DOWN
	                        && (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
	                {
					// getSelectedItemPosition is negative when no row is selected, and then the
					// key is not consumed.
					if (listener != null && listView.getSelectedItemPosition() >= 0 ){
						Logger.debug("chan view on ok click");
						handleChannelClick (listView.getSelectedItemPosition());
						return true;
					}

	                }
	                return false;
				}
			
		});
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				
				if(listener != null){
					listener.onChannelLongClick(position);
				}
				// Returning true consumes the long press, so no item click follows it.
				return true;
			}
		});
		
		// The old divider is removed first, so repeated calls leave just one divider in this
		// layout.
		removeView(divider);
		this.divider = new View(getContext());
		// One pixel-converted dp wide and matching the parent height.
		divider.setLayoutParams(new FrameLayout.LayoutParams(ScreenUtils.dpToPx(1), LayoutParams.MATCH_PARENT));
		divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.item_chan_bound));
		this.addView(divider);
	}

	private void onSelectionChanged(){
		Logger.debug("ChannelView on Item selected");
		scheduleRefresh();
	}
	
	@Override
	public void resumeFocus(){
		listView.setSelection(selectedIndex);
		listView.requestFocus();
	}
	
	@Override
	public void scheduleRefresh(){
		// Before setData there is no adapter, so nothing is posted.
		if(adapter != null){
			// Removing the pending task before reposting merges bursts; for example, three
			// selection changes within 50 ms lead to one notifyDataSetChanged.
			removeCallbacks(refreshTask);
			postDelayed(refreshTask, 50);
		}
	}
	
	public void createViews(){
		listView = new ListView(getContext());
		listView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.film_and_series_color_backgournd));
		// The menu width is set on this view itself, not on the inner ListView; the height wraps
		// its content.
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.menu_sub_width),  ViewGroup.LayoutParams.WRAP_CONTENT);
		setLayoutParams(lp);
		listView.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				Logger.debug("ChannelView focus change "+ hasFocus);
				scheduleRefresh();
			}
		});
		
		addView(listView);
	}

	@Override
	public void getFocus(){
		if(selectedIndex == -1){
			selectedIndex = 0;
		}
		
		listView.setSelection(selectedIndex);
		listView.requestFocus();
		// Calls onSelectionChanged directly, so the highlight is refreshed even when the index did
		// not change.
		onSelectionChanged();
	}

	public int getSelection() {
		return selectedIndex;
	}

	public void setChannels(List<VodChan> list) {
		setData(VodChanContainer.convertChannel(list));
		setupListeners();
	}

	public void setVodChannels(List<VodChannel> list) {
		setupListeners();
	}

	public void setPackages(List<Cat> list) {
		/* Do nothing */
	}

	/**
	 * The index is stored before getFocus, which then selects, focuses and refreshes that row.
	 */
	public void setPosition(int position) {
		selectedIndex = position;
		getFocus();
	}

	public void setData(List<VodChanContainer> list) {
		adapter = new BaseItemAdapter<VodChanContainer>(getContext(), R.layout.item_vod_films, list){

			@Override
			public void bind(ItemViewHolder holder, VodChanContainer container) {
				// The favourite and lock frame is shown only if at least one flag is set; each
				// icon inside it is then shown or hidden on its own.
				if (container.isFavorite() || container.isLock()){
					holder.setVisibility(container.isFavorite() ? View.VISIBLE:View.GONE,R.id.iv_favorite);
					holder.setVisibility(container.isLock() ? View.VISIBLE : View.GONE , R.id.iv_lock);
					holder.findView(R.id.fl_favorite_lock).setVisibility(View.VISIBLE);
				} else {
					holder.findView(R.id.fl_favorite_lock).setVisibility(View.GONE);
				}

				String url = container.getChannel().getChannelThumbnails();
				// A null or empty thumbnail URL falls back to the default drawable; otherwise
				// Glide loads the image into the icon.
				if(!TextUtils.isEmpty(url)){
					Glide.with(VodChanView.this.getContext()).load(url).into(holder.getIcon(R.id.im_icon));
				} else {
					holder.setImageResource(R.id.im_icon, R.drawable.defult_icon_lv);
				}
				// The title is parsed as HTML and kept as plain text, so tags are dropped and
				// entities are decoded.
				holder.setText(R.id.tv_name, Html.fromHtml(container.getTitle()).toString());
				// indexOf returns the first equal element, so a container listed twice is
				// highlighted only at its first position. For example, with selectedIndex 2 and
				// the list focused, row 2 gets text_18, white text and item_chan_shape.
				if (selectedIndex == items.indexOf(container) && listView.hasFocus()){
					holder.getTextView(R.id.tv_name).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_18));
					holder.getTextView(R.id.tv_name).setTextColor(ContextCompat.getColor(VodChanView.this.getContext(), android.R.color.white));
					holder.getRoot().setBackgroundResource(R.drawable.item_chan_shape);
				}else {
					holder.getTextView(R.id.tv_name).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_16));
					holder.getTextView(R.id.tv_name).setTextColor(ContextCompat.getColor(VodChanView.this.getContext(), android.R.color.primary_text_dark));
					ViewCompat.setBackground(holder.getRoot(), null);
				}
			}
		};
		// Attaches the new adapter to the list and reinstalls the listeners.
		setupListeners();
	}
	
	public void setOnAction(ChannelActionListener listener){
		this.listener = listener;
	}
	
	/**
	 * Both callbacks receive adapter row positions.
	 */
	public interface ChannelActionListener{
		void onChannelClick(int position);
		void onChannelLongClick(int position);
	}
}
