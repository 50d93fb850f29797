/*
 * Builds a focusable popup and shows it as soon as it is constructed; it holds four radio options
 * and a left/right category switcher, and reports what the user does through OptionsListener. The
 * constructor inflates the layout, wires the key, focus and checked listeners, shows the window
 * and starts the auto-dismiss timer. The first checked radio comes from the shared
 * PlaybackState.lastIndex. Each arrow key press or focus gain calls scheduleDismiss on the one
 * DelayedTask. Checking a radio dismisses the popup and reports its position. Because the popup is
 * already showing when setOptionsListener can first be called, every callback is null-checked.
 */
package com.cylera.soluiptv.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylera.soluiptv.R;
import com.cylera.soluiptv.helper.DelayedTask;
import com.cylera.soluiptv.helper.Logger;
import com.cylera.soluiptv.helper.PlaybackState;
import com.cylera.soluiptv.widget.media.CategoryModel;

public class OptionsPopup extends PopupWindow {

    /**
     * Used only to inflate the layout; the dismiss listener clears this reference.
     */
    private Activity activity;
    private OptionsListener listener;
    private CategoryModel categoryModel;
    /**
     * One timer shared by the constructor and by every key and focus handler, all of which reach
     * it through scheduleDismiss.
     */
    private DelayedTask delayer = new DelayedTask();

    /**
     * The popup is shown from inside the constructor, so the caller gets a popup that is already
     * visible. categoryModel may be null; the switcher is then hidden.
     */
    public OptionsPopup(Activity activity, CategoryModel categoryModel) {
        this.activity = activity;
        this.categoryModel = categoryModel;
        buildView();
    }

    private void buildView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.menu_layout, null);
        final RadioGroup group = view.findViewById(R.id.menu_layout);
        final RadioButton radioOne = view.findViewById(R.id.menu_one);
        final RadioButton radioTwo = view.findViewById(R.id.menu_two);
        final RadioButton radioThree = view.findViewById(R.id.menu_three);
        final RadioButton radioFour = view.findViewById(R.id.menu_four);
        final RelativeLayout optionLayout = view.findViewById(R.id.option_layout);
        final ImageButton leftButton = view.findViewById(R.id.left_option);
        final ImageButton rightButton = view.findViewById(R.id.right_option);
        final TextView contentText = view.findViewById(R.id.option_content);
        // Shared by both arrow buttons. Left and right move the category index with wrap-around,
        // write it back to the model, update the label and report the new index.
        View.OnKeyListener optionListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is handled, so one press moves the category by exactly one step.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                        scheduleDismiss();
                        if (listener != null) {
                            listener.onInteraction();
                        }
                        Logger.info("onKey option left");
                        int index = categoryModel.getSelectedIndex();
                        // Wraps past the first entry. With 3 categories and index 0, index becomes
                        // 3 and the decrement gives 2, the last entry.
                        if (index < 1) {
                            index = categoryModel.getCategories().size();
                        }
                        index--;
                        categoryModel.setSelectedIndex(index);
                        contentText.setText(categoryModel.getCategories().get(index).getCategoryName());
                        if (listener != null) {
                            listener.onCategoryChanged(categoryModel.getSelectedIndex());
                        }
                    } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        scheduleDismiss();
                        if (listener != null) {
                            listener.onInteraction();
                        }
                        Logger.info("onKey option right");
                        int index = categoryModel.getSelectedIndex();
                        // Wraps past the last entry. With 3 categories and index 2, 2 > 1 sets
                        // index to -1 and the increment gives 0.
                        if (index > categoryModel.getCategories().size() - 2) {
                            index = -1;
                        }
                        index++;
                        categoryModel.setSelectedIndex(index);
                        contentText.setText(categoryModel.getCategories().get(index).getCategoryName());
                        if (listener != null) {
                            listener.onCategoryChanged(categoryModel.getSelectedIndex());
                        }
                    }

                }
                // Returns false even after handling the key, so the default handling such as focus
                // movement still runs.
                return false;
            }
        };
        leftButton.setOnKeyListener(optionListener);
        rightButton.setOnKeyListener(optionListener);
        // Clicks on the arrow buttons are only logged; category changes come from the key
        // listener.
        View.OnClickListener optionClicks = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == leftButton) {
                    Logger.info("left option");
                } else {
                    Logger.info("right option");
                }
            }
        };
        leftButton.setOnClickListener(optionClicks);
        rightButton.setOnClickListener(optionClicks);
        // The switcher is shown only when there is at least one category. The model's selected
        // index is used directly as a list index, so it must already be in range.
        if (categoryModel != null && categoryModel.getCategories() != null && categoryModel.getCategories().size() > 0) {
            contentText.setText(categoryModel.getCategories().get(categoryModel.getSelectedIndex()).getCategoryName());
            optionLayout.setVisibility(View.VISIBLE);
        } else {
            optionLayout.setVisibility(View.GONE);
        }
        // The checked listener is attached only after the first radio is checked, so restoring
        // lastIndex does not dismiss the popup or fire onRadioSelected. A lastIndex outside 0 to 3
        // leaves no radio checked.
        group.setOnCheckedChangeListener(null);
        if (PlaybackState.lastIndex == 0) {
            radioOne.setChecked(true);
            radioOne.requestFocus();
        } else if (PlaybackState.lastIndex == 1) {
            radioTwo.setChecked(true);
            radioTwo.requestFocus();
        } else if (PlaybackState.lastIndex == 2) {
            radioThree.setChecked(true);
            radioThree.requestFocus();
        } else if (PlaybackState.lastIndex == 3) {
            radioFour.setChecked(true);
            radioFour.requestFocus();
        }
        // Shared by all four radios and both arrow buttons. Only a gain of focus restarts the
        // dismiss timer and reports an interaction.
        View.OnFocusChangeListener focusChange = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Logger.info("radioOne onfocus " + hasFocus);
                if (hasFocus) {
                    scheduleDismiss();
                    if (listener != null) {
                        listener.onInteraction();
                    }
                }
            }
        };
        radioOne.setOnFocusChangeListener(focusChange);
        radioTwo.setOnFocusChangeListener(focusChange);
        radioThree.setOnFocusChangeListener(focusChange);
        radioFour.setOnFocusChangeListener(focusChange);
        leftButton.setOnFocusChangeListener(focusChange);
        rightButton.setOnFocusChangeListener(focusChange);
        // Dismisses first and then maps the checked id to a position from 0 to 3. An unknown id
        // maps to 0.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int position;

                // The dismiss listener runs here, so onDismissed reaches the listener before
                // onRadioSelected.
                dismiss();
                if (radioOne.getId() == checkedId) {
                    position = 0;
                } else if (radioTwo.getId() == checkedId) {
                    position = 1;
                } else if (radioThree.getId() == checkedId) {
                    position = 2;
                } else if (radioFour.getId() == checkedId) {
                    position = 3;
                } else {
                    position = 0;
                }

                if (listener != null) {
                    listener.onRadioSelected(position);
                }
            }
        });

        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable window is needed for D-pad key events to reach the radios and arrow buttons.
        setFocusable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new BitmapDrawable());
        // Shown centred horizontally at the top of the parent window, using the popup's own root
        // view as the anchor token.
        showAtLocation(view, Gravity.CENTER_HORIZONTAL, 0, 0);
        // Starts the first 8-second countdown, so a popup the user never touches still closes.
        scheduleDismiss();
        // Runs on every dismiss, whether from the timer, a radio choice or anything else. It
        // releases the activity and notifies the listener.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                OptionsPopup.this.activity = null;
                if (listener != null) {
                    listener.onDismissed();
                }
            }
        });
    }

    /**
     * Queues dismiss on the shared DelayedTask 8000 ms from now.
     */
    public void scheduleDismiss() {
        delayer.schedule(new Runnable() {
            @Override
            public void run() {
                OptionsPopup.this.dismiss();
            }
        }, 8000);
    }

    public void setOptionsListener(OptionsListener optionsListener) {
        this.listener = optionsListener;
    }

    /**
     * onRadioSelected gets a position from 0 to 3. onInteraction fires on any focus gain or arrow
     * key press. onCategoryChanged gets the model index after it wraps.
     */
    public interface OptionsListener {
        void onDismissed();

        void onRadioSelected(int position);

        void onInteraction();

        void onCategoryChanged(int categoryIndex);

    }
}
