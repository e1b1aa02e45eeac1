/*
 * Switches a chat input bar between the soft keyboard, an emoji panel, a more panel and a
 * hold-to-record button, and between the send and add buttons as text comes and goes. Callers
 * create it with with(activity) and chain the bind methods, which keep the views and attach
 * listeners. Those listeners use the edit text, send and add buttons, bottom layout, both panels,
 * audio button and content layout, so all of them must be bound before the user interacts. On each
 * panel switch the message area is frozen at its pixel height and restored 200 ms later so it does
 * not jump.
 */
package com.pelsavel.friendstochat.chat.unti;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.chat.view.IndicatorView;
import com.pelsavel.friendstochat.chat.view.RecordButton;
import com.pelsavel.friendstochat.chat.view.StateButton;
import com.pelsavel.friendstochat.chat.view.WrapContentHeightViewPager;
import com.pelsavel.friendstochat.mode.EmojiImageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天输入栏：软键盘、表情面板、更多面板、语音按钮和发送按钮的切换
 */
public class ChatUiHelper {
    /**
     * Emoji pages are grids of 7 columns by 3 rows, so each page holds 21 emojis.
     */
    private static final int EMOJI_COLUMNS = 7;
    private static final int EMOJI_PAGE_SIZE = EMOJI_COLUMNS * 3;
    private Activity mActivity;
    private InputMethodManager mInputManager;
    private LinearLayout mContentLayout;
    private StateButton mSendBtn;
    private EditText mEditText;
    private RelativeLayout mBottomLayout;
    private LinearLayout mEmojiLayout;
    private LinearLayout mAddLayout;
    private ImageView mAddButton;
    private RecordButton mAudioButton;
    /**
     * The emoji count the pages were last built for. -1 forces the first build even for an empty
     * list.
     */
    private int mEmojiCount = -1;
    /**
     * True between lockContentHeight and the delayed restore, which stops a second lock from
     * overwriting the saved params.
     */
    private boolean mContentLocked;
    /**
     * The content area's saved layout height and weight, which unlockContentHeightDelayed puts
     * back.
     */
    private int mContentHeight;
    private float mContentWeight;

    public static ChatUiHelper with(Activity activity) {
        ChatUiHelper helper = new ChatUiHelper();
        helper.mActivity = activity;
        // The keyboard is shown and hidden through this manager for the bound EditText.
        helper.mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return helper;
    }

    public ChatUiHelper bindContentLayout(LinearLayout contentLayout) {
        mContentLayout = contentLayout;
        return this;
    }

    public ChatUiHelper bindttToSendButton(StateButton sendBtn) {
        mSendBtn = sendBtn;
        return this;
    }

    public ChatUiHelper bindEditText(EditText editText) {
        mEditText = editText;
        //点击输入框时收起底部面板、弹出软键盘
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only on finger-up while a panel is open: freeze the content height, close
                // the panel, open the keyboard, then unfreeze.
                if (event.getAction() == MotionEvent.ACTION_UP && isVisible(mBottomLayout)) {
                    lockContentHeight();
                    hideBottomLayout(true);
                    unlockContentHeightDelayed();
                }
                // Returning false lets the EditText still handle the touch, so focus and cursor
                // placement work as usual.
                return false;
            }
        });
        //有文字时显示发送按钮，否则显示更多按钮
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including emoji insertion, so the buttons follow the
                // text.
                updateSendButton();
            }
        });
        return this;
    }

    public ChatUiHelper bindBottomLayout(RelativeLayout bottomLayout) {
        mBottomLayout = bottomLayout;
        // Starts hidden, and togglePanel is what makes it visible.
        mBottomLayout.setVisibility(View.GONE);
        return this;
    }

    public ChatUiHelper bindEmojiLayout(LinearLayout emojiLayout) {
        mEmojiLayout = emojiLayout;
        return this;
    }

    public ChatUiHelper bindAddLayout(LinearLayout addLayout) {
        mAddLayout = addLayout;
        return this;
    }

    public ChatUiHelper bindToAddButton(ImageView addButton) {
        mAddButton = addButton;
        // Reads the EditText and send button at once, so bindEditText and bindttToSendButton must
        // come before this call.
        updateSendButton();
        mAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePanel(mAddLayout, mEmojiLayout);
            }
        });
        return this;
    }

    public ChatUiHelper bindToEmojiButton(ImageView emojiButton) {
        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds pages first when the emoji count has changed, so app.mEmojiData filled
                // after startup still shows up.
                initEmojiPages();
                togglePanel(mEmojiLayout, mAddLayout);
            }
        });
        return this;
    }

    public ChatUiHelper bindAudioBtn(RecordButton audioButton) {
        mAudioButton = audioButton;
        // Text input is the starting mode, and bindAudioIv switches to the record button.
        mAudioButton.setVisibility(View.GONE);
        return this;
    }

    //语音图标：在按住说话和文字输入之间切换
    public ChatUiHelper bindAudioIv(ImageView audioIv) {
        audioIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the record button is showing, return to text and the keyboard. Otherwise
                // enter recording mode with the panel and keyboard closed and the add button shown
                // in place of send.
                if (isVisible(mAudioButton)) {
                    showTextInput();
                    showSoftInput();
                } else {
                    hideBottomLayout(false);
                    hideSoftInput();
                    mEditText.setVisibility(View.GONE);
                    mAudioButton.setVisibility(View.VISIBLE);
                    mSendBtn.setVisibility(View.GONE);
                    mAddButton.setVisibility(View.VISIBLE);
                }
            }
        });
        return this;
    }

    public ChatUiHelper bindEmojiData() {
        initEmojiPages();
        return this;
    }

    public void hideBottomLayout(boolean showSoftInput) {
        // Does nothing when the panel is already hidden, and then does not open the keyboard
        // either.
        if (isVisible(mBottomLayout)) {
            mBottomLayout.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    public void hideSoftInput() {
        mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    private static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    private void showSoftInput() {
        // Focus is requested first, since showSoftInput on an unfocused view does not open the
        // keyboard.
        mEditText.requestFocus();
        mInputManager.showSoftInput(mEditText, 0);
    }

    private void showTextInput() {
        mAudioButton.setVisibility(View.GONE);
        mEditText.setVisibility(View.VISIBLE);
        // Restores send/add visibility for the current text, which recording mode had overridden.
        updateSendButton();
    }

    private void updateSendButton() {
        // TextUtils.isEmpty treats null and zero length alike, so a single space counts as text
        // and shows send.
        boolean hasText = !TextUtils.isEmpty(mEditText.getText());
        mSendBtn.setVisibility(hasText ? View.VISIBLE : View.GONE);
        mAddButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
    }

    //再次点击同一按钮时收起面板回到软键盘，否则显示该面板
    private void togglePanel(LinearLayout panel, LinearLayout other) {
        lockContentHeight();
        // Tapping the button of the panel already open closes it and brings the keyboard back.
        if (isVisible(mBottomLayout) && isVisible(panel)) {
            hideBottomLayout(true);
        } else {
            // Opening a panel from recording mode returns to text input first, and the other panel
            // is hidden so only one shows inside the bottom layout.
            showTextInput();
            hideSoftInput();
            panel.setVisibility(View.VISIBLE);
            other.setVisibility(View.GONE);
            mBottomLayout.setVisibility(View.VISIBLE);
        }
        unlockContentHeightDelayed();
    }

    //切换软键盘和面板时固定消息区高度，避免界面跳动，稍后恢复原来的布局参数
    private void lockContentHeight() {
        // Skipped when already locked, or before the first layout when getHeight is still 0 and
        // locking would collapse the area.
        if (mContentLocked || mContentLayout.getHeight() == 0) {
            return;
        }
        ViewGroup.LayoutParams lp = mContentLayout.getLayoutParams();
        mContentHeight = lp.height;
        // For example, height MATCH_PARENT with weight 1 and an actual height of 1200 px becomes
        // height 1200 with weight 0, so a keyboard or panel appearing cannot resize it until
        // unlock.
        lp.height = mContentLayout.getHeight();
        if (lp instanceof LinearLayout.LayoutParams) {
            mContentWeight = ((LinearLayout.LayoutParams) lp).weight;
            ((LinearLayout.LayoutParams) lp).weight = 0;
        }
        mContentLayout.setLayoutParams(lp);
        mContentLocked = true;
    }

    private void unlockContentHeightDelayed() {
        if (!mContentLocked) {
            return;
        }
        // The 200 ms delay gives the keyboard or panel time to change the window before the
        // content area may resize again. The saved height and weight are then put back.
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams lp = mContentLayout.getLayoutParams();
                lp.height = mContentHeight;
                if (lp instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) lp).weight = mContentWeight;
                }
                mContentLayout.setLayoutParams(lp);
                mContentLocked = false;
            }
        }, 200);
    }

    //按app.mEmojiData分页显示表情，点击把表情文字插入输入框；表情数据变化后重建
    private void initEmojiPages() {
        final List<EmojiImageEntity> emojis = app.mEmojiData;
        // Only the count is compared, so a list replaced by another of the same size keeps the old
        // pages.
        if (emojis.size() == mEmojiCount) {
            return;
        }
        mEmojiCount = emojis.size();
        WrapContentHeightViewPager pager = mActivity.findViewById(R.id.vp_emoji);
        final IndicatorView indicator = mActivity.findViewById(R.id.ind_emoji);
        final List<View> pages = new ArrayList<>();
        // For example, 45 emojis give pages starting at 0, 21 and 42, holding 21, 21 and 3 items.
        for (int start = 0; start < emojis.size(); start += EMOJI_PAGE_SIZE) {
            // subList is a view over app.mEmojiData, so each page reads the shared list through
            // it.
            final List<EmojiImageEntity> pageData = emojis.subList(start, Math.min(start + EMOJI_PAGE_SIZE, emojis.size()));
            GridView grid = new GridView(mActivity);
            grid.setNumColumns(EMOJI_COLUMNS);
            grid.setAdapter(new EmojiAdapter(pageData));
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // getSelectionStart returns -1 when the field has no cursor, and clamping to 0
                    // then inserts at the start.
                    int index = Math.max(mEditText.getSelectionStart(), 0);
                    // Inserts the emoji's text form, which fires the TextWatcher and shows the
                    // send button.
                    mEditText.getText().insert(index, pageData.get(position).getTextPic());
                }
            });
            pages.add(grid);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The pages are the views themselves, so identity decides the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The indicator's dot count matches the page count, and 0 emojis give 0 pages.
        indicator.setCount(pages.size());
        // Cleared before adding, so rebuilds do not stack duplicate listeners on the pager.
        pager.clearOnPageChangeListeners();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrent(position);
            }
        });
    }

    private class EmojiAdapter extends BaseAdapter {
        private final List<EmojiImageEntity> mData;
        private final int mSize;

        EmojiAdapter(List<EmojiImageEntity> data) {
            mData = data;
            // 40 dp converted to pixels. At density 2.0 this gives 80 px rows with 10 px of
            // padding on each side.
            mSize = (int) (40 * mActivity.getResources().getDisplayMetrics().density);
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views here are the ImageViews created below, so the cast holds.
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(mActivity);
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mSize));
                imageView.setPadding(mSize / 8, mSize / 8, mSize / 8, mSize / 8);
            }
            // Each emoji image is loaded from its local path by Glide into the reused view.
            Glide.with(mActivity).load(mData.get(position).getMlocalPath()).into(imageView);
            return imageView;
        }
    }
}
