/*
 * Shows a focusable list of channels or categories for remote-control use and reports clicks, long
 * clicks and focused selections to a ChannelActionListener. setData wraps ChanContainer items in
 * an adapter and then binds the list listeners, so nothing responds before data is set. The
 * selected row lives in the shared PlaybackState.currentIndex, which selection, focus handling and
 * row binding all read and write. Each selection or focus change schedules a debounced adapter
 * refresh that redraws row highlights.
 */
package com.cylera.soluiptv.widget.media;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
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
import com.cylera.soluiptv.helper.PlaybackState;
import com.cylera.soluiptv.helper.RateLimiter;
import com.cylera.soluiptv.model.Cat;
import com.cylera.soluiptv.model.Chan;
import com.cylera.soluiptv.model.ChanContainer;
import com.cylera.soluiptv.model.VodChannel;
import com.cylera.soluiptv.widget.MenuViewable;
import com.cylera.soluiptv.widget.adapter.BaseItemAdapter;
import com.cylera.soluiptv.widget.adapter.ItemViewHolder;

import java.util.List;

public class ChannelView extends FrameLayout implements MenuViewable {
	ListView listView;
	private BaseAdapter adapter;
	public interface ChannelActionListener {
		void onItemClicked(int position);
		void onItemLongClicked(int position);
		void onItemSelected(int position);
	}

	private ChannelActionListener actionListener;
	/**
	 * Set when a selection is reported with the list focused; lets the current row keep the
	 * alternate highlight after focus leaves, until clearFocusFlag.
	 */
	private boolean selectedByFocus = false;

	public ChannelView(Context context) {
		this(context, null);
	}

	public ChannelView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ChannelView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private List<ChanContainer> channels;

	private DelayedTask clickDelayer = new DelayedTask();
	private boolean showIcon = false;

	/**
	 * Builds the list in code and sets this view's width from menu_width; focus changes redraw
	 * rows so highlights follow focus.
	 */
	public void init() {
		listView = new ListView(getContext());
		setLayoutParams(new ViewGroup.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.menu_width), ViewGroup.LayoutParams.WRAP_CONTENT));
		listView.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				Logger.debug("ChanViewNew focus change " + hasFocus + " positin :" + PlaybackState.currentIndex);
				scheduleRefresh();
			}
		});
		addView(listView);
	}
	/**
	 * Attaches the current adapter and every list listener, replacing earlier ones; the
	 * transparent selector leaves row highlighting to bind.
	 */
	private void bindListeners() {
		listView.setAdapter(adapter);
		listView.setSelector(R.drawable.transparent_bg);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Logger.info("ChanViewNaw onItemClick " + position);
				// Focus is requested before selecting, so notifySelection sees the list focused
				// and reports onItemSelected.
				ChannelView.this.listView.requestFocus();
				selectPosition(position);
				if (actionListener != null) {
					Logger.info("ChanViewNaw onAction.onItemClick " + PlaybackState.currentIndex);
					actionListener.onItemClicked(PlaybackState.currentIndex);
				}
			}
		});
		listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				selectPosition(position);
				Logger.info("ChanViewNew onItemSelected id : " + position + "--Contants.mFocusPos:"+PlaybackState.currentIndex);
				// Selecting the last row starts downPressCount at 1, and the key listener wraps to
				// the top when the count reaches 3. E.g. with 10 channels, position 9 arms the
				// wrap and any other position disarms it.
				if(position==channels.size()-1){
					atLastItem = true;
					downPressCount = 1;
				}
				else {
					downPressCount = 0;
					atLastItem = false;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		listView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean isConsumed = false;
				if (event.getAction() == KeyEvent.ACTION_DOWN && (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					if (actionListener != null) {
						if(listView.getSelectedItemPosition()>=0) {
							onChannelClick(listView.getSelectedItemPosition());
							isConsumed = true;
						}
					}
				}else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
					downPressCount += 1;
					if(atLastItem && downPressCount == 3){
						setPosition(0);
					}
				}
				return isConsumed;
			}
		});

		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				Logger.info("ChanViewNaw onItemLongClick " + position);
				if (actionListener != null) {
					actionListener.onItemLongClicked(position);
				}
				// Returning true marks the long press handled, so no item click follows it.
				return true;
			}
		});
	}

	/**
	 * Counts DPAD_DOWN key events while the last item is selected; used to wrap back to the top.
	 */
	private boolean atLastItem;
	private int downPressCount =0;
	/**
	 * When clickGuard.allow(500L) is true, presses are counted: the first cancels a pending click
	 * and exactly the thirtieth reports a long click. Otherwise the count resets and a click for
	 * pos is scheduled 550 ms later, which the next counted press can cancel.
	 */
	private void onChannelClick(int pos) {
		if (clickGuard.allow(500L)) {
			clickCount += 1;
			Logger.debug("Channel view on click times" + " " + clickCount);
			if (clickCount == 1) {
				clickDelayer.cancel();
			}
			if (clickCount == 30) {
				actionListener.onItemLongClicked(pos);
			}
		} else {
			clickCount = 0;
			clickDelayer.schedule(new Runnable() {

				@Override
				public void run() {
					actionListener.onItemClicked(pos);
				}
			}, 550L);
		}
	}

	/**
	 * Writes the shared index first, so notifySelection and row binding see the new value.
	 */
	private void selectPosition(int position) {
		PlaybackState.currentIndex = position;
		notifySelection();
	}

	private void notifySelection() {
		Logger.info("ChanViewNaw onItemSelected position : " + PlaybackState.currentIndex);
		if (actionListener != null) {
			// Selections made while the list lacks focus update the index and redraw rows but are
			// not reported.
			if (listView.isFocused()) {
				selectedByFocus = true;
				Logger.info("ChanViewNaw on Item selected position : " + PlaybackState.currentIndex);
				actionListener.onItemSelected(PlaybackState.currentIndex);
			}
		}
		scheduleRefresh();
	}

	@Override
	public void resumeFocus() {
		// Restores the stored row and focus without notifying the listener, unlike getFocus and
		// setPosition.
		listView.setSelection(PlaybackState.currentIndex);
		listView.requestFocus();
	}

	public void clearFocusFlag() {
		selectedByFocus = false;
	}

	@Override
	public void scheduleRefresh() {
		if (adapter != null) {
			// Removing the pending task first collapses a burst of events into one
			// notifyDataSetChanged 50 ms after the last; nothing is scheduled before setData
			// creates an adapter.
			removeCallbacks(refreshTask);
			postDelayed(refreshTask, 50);
		}
	}

	private Runnable refreshTask = new Runnable() {

		@Override
		public void run() {
			adapter.notifyDataSetChanged();
		}
	};

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Turns a zero-based position into a one-based label padded to two digits: 0 gives 01, 8 gives
	 * 09, 9 gives 10.
	 */
	private String formatNumber(int pos) {
		if (pos < 9) {
			return "0" + (pos + 1);
		}
		return String.valueOf(pos + 1);
	}

	private int clickCount = 0;
	private RateLimiter clickGuard = new RateLimiter();

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	@Override
	public void getFocus() {
		Logger.info("Chan new view getFocus position : " + PlaybackState.currentIndex);
		// An unset index (-1) or the last row restarts at 0, e.g. index 4 of 5 rows becomes 0;
		// needs channels set by setData.
		if (PlaybackState.currentIndex == -1 || PlaybackState.currentIndex == channels.size() - 1) {
			PlaybackState.currentIndex = 0;
		}
		listView.setSelection(PlaybackState.currentIndex);
		listView.requestFocus();
		notifySelection();
	}

	public int getSelection() {
		return PlaybackState.currentIndex;
	}

	public void setChannels(List<Chan> chans) {
		setData(ChanContainer.convertChannel(chans));
		bindListeners();
	}

	public void setVodChannels(List<VodChannel> chans) {
		bindListeners();
	}

	public void setPackages(List<Cat> cats) {
		setData(ChanContainer.convertPackage(cats));
	}

	public void setVodCategories(List<Cat> cats){
		setData(ChanContainer.convertPackage(cats));
	}

	public void setData(List<ChanContainer> chans) {
		channels = chans;
		adapter = new BaseItemAdapter<ChanContainer>(getContext(), R.layout.item_channel, chans) {
			@Override
			public void bind(ItemViewHolder holder, ChanContainer container) {
				// The favorite/lock frame shows when either flag is set, and each icon inside
				// shows only for its own flag.
				if(container.isFavorite() || container.isLock()) {
					holder.setVisibility(container.isFavorite() ? View.VISIBLE : View.GONE, R.id.iv_favorite);
					holder.setVisibility(container.isLock() ? View.VISIBLE : View.GONE, R.id.iv_lock);
					holder.findView(R.id.fl_favorite_lock).setVisibility(View.VISIBLE);
				}else {
					holder.findView(R.id.fl_favorite_lock).setVisibility(View.GONE);
				}
				// Loads the icon URL with Glide or shows the bundled default for an empty URL; a
				// setShowIcon change applies on the next bind.
				if (showIcon) {
				String iconUrl = container.getIconUrl();
					if (!TextUtils.isEmpty(iconUrl)) {
						Glide.with(getContext()).load(iconUrl).into(holder.getIcon(R.id.im_icon));
					} else {
						holder.setImageResource(R.id.im_icon,R.drawable.defult_icon_lv);
					}
				} else {
					holder.setVisibility(View.GONE, R.id.im_icon);
				}
				holder.setText(R.id.tv_name, Html.fromHtml(container.getTitle()).toString())
						.setText(R.id.tv_num, formatNumber(items.indexOf(container)));
				// The focused list's current row gets item_chan_shape; the current row after focus
				// has left, once selectedByFocus is set, gets item_chan_shape_select; other rows
				// get the default text color and no background. The first two branches leave the
				// text color as it was.
				if (PlaybackState.currentIndex == items.indexOf(container) && listView.hasFocus()) {
					holder.getRoot().setBackgroundResource(R.drawable.item_chan_shape);
				} else if(PlaybackState.currentIndex == items.indexOf(container) && !listView.hasFocus() && selectedByFocus){
					holder.getRoot().setBackgroundResource(R.drawable.item_chan_shape_select);
				}else {
					holder.getTextView(R.id.tv_name).setTextColor(ContextCompat.getColor(getContext(), android.R.color.primary_text_dark));
					holder.getTextView(R.id.tv_num).setTextColor(ContextCompat.getColor(getContext(), android.R.color.primary_text_dark));
					ViewCompat.setBackground(holder.getRoot(), null);
				}
			}
		};
		bindListeners();
	}

	public void setOnAction(ChannelActionListener onAction) {
		this.actionListener = onAction;
	}

	/**
	 * Moves selection and focus to position and reports it; the key listener uses it to wrap to
	 * row 0.
	 */
	public void setPosition(int position) {
		PlaybackState.currentIndex = position;
		listView.setSelection(PlaybackState.currentIndex);
		listView.requestFocus();
		notifySelection();
	}

	public void setShowIcon(boolean showIcon) {
		this.showIcon = showIcon;

	}
}
