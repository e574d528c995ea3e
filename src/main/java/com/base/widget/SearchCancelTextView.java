/*
 * Builds a search bar from an inflated layout: a back arrow, a text field with an optional
 * magnifier icon, a delete icon and an action label, all reporting to one SearchCancelListener.
 * Attributes are read before initView, because initView uses the flags to decide which parts are
 * shown and how they are styled. While typing, the text watcher switches the action label between
 * a search action on empty text and a cancel action on non-empty text, and shows the delete icon
 * only when there is text. Every callback is skipped while no listener is set, and the keyboard is
 * hidden only after search or cancel reach a listener.
 */
package com.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

import com.base.http.R;
import com.base.util.ResUtils;
import com.base.util.helpers.KeyboardUtils;
import com.base.util.system.ScreenTool;
import com.daltato.utils.text.TextHelper;

/**
 * 搜索框
 */
public class SearchCancelTextView extends RelativeLayout {
    private TextView editText;
    private ImageView deleteImage;
    private ImageView backImage;
    /**
     * Set through setOnSearchTextClickListener and may stay null; then clicks and keys change only
     * the view itself and report nothing.
     */
    private SearchCancelListener listener;
    private TextView actionText;
    private RelativeLayout searchLayout;
    private boolean isHaveBack;
    private String hintText;
    private boolean isWhiteModel;//是否是白色模式
    private boolean isHaveSearch;//是否有搜索
    private boolean isEditable;//是否可编辑
    private boolean isHaveFindImage;//是否有放大镜图标
    private LinearLayout rootLayout;
    // 搜索图标 默认左边 0  1是右边
    private int drawableSide = 0;

    /**
     * No attributes are read here, so every flag keeps the Java default of false and the hint
     * stays null: no back arrow, no magnifier, and the action label is hidden.
     */
    public SearchCancelTextView(Context context) {
        super(context);
        initView(context);
    }

    public SearchCancelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initView(context);
    }

    public SearchCancelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initView(context);
    }

    /**
     * Defaults for absent attributes: back arrow, action label, magnifier and editing on, white
     * mode off, hint null. The array is recycled at the end, so no value may be read from it
     * afterwards.
     */
    @SuppressLint("Recycle")
    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SearchTextView);
        isHaveBack = typedArray.getBoolean(R.styleable.SearchTextView_searchTextView_is_have_back, true);
        hintText = typedArray.getString(R.styleable.SearchTextView_searchTextView_hint_text);
        isWhiteModel = typedArray.getBoolean(R.styleable.SearchTextView_searchTextView_white_model, false);
        isHaveSearch = typedArray.getBoolean(R.styleable.SearchTextView_searchTextView_is_have_search, true);
        isEditable = typedArray.getBoolean(R.styleable.SearchTextView_searchTextView_is_edit, true);
        isHaveFindImage = typedArray.getBoolean(R.styleable.SearchTextView_searchTextView_is_have_find_img, true);
        typedArray.recycle();
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout to this view and returns it, so the
        // ids are looked up among this view's children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_search_cancel_text, this);
        editText = rootView.findViewById(R.id.edSearch);
        deleteImage = rootView.findViewById(R.id.imgDel);
        backImage = rootView.findViewById(R.id.imgBack);
        actionText = rootView.findViewById(R.id.tvSearch);
        searchLayout = rootView.findViewById(R.id.rlSearch);
        rootLayout = rootView.findViewById(R.id.llSearchRoot);

        if (isHaveFindImage) {
            Drawable drawable = getResources().getDrawable(R.drawable.svg_search_gray);
            // The bounds move the icon 10dp in from the edge and 0.5dp down while keeping its
            // minimum size; e.g. if 10dp is 30px and the icon is 48px wide, left is 30 and right
            // is 78. setCompoundDrawables uses these bounds as given.
            drawable.setBounds(
                    ScreenTool.dip2px(10f),
                    ScreenTool.dip2px(0.5f),
                    ScreenTool.dip2px(10f) + drawable.getMinimumWidth(),
                    ScreenTool.dip2px(0.5f) + drawable.getMinimumHeight());
            if (drawableSide == 0) {
                editText.setCompoundDrawables(drawable, null, null, null);
            } else {
                editText.setCompoundDrawables(null, null, drawable, null);
            }
            editText.setCompoundDrawablePadding(ScreenTool.dip2px(16f));
        }

        editText.setHint(hintText);

        // The handlers set here replace the one put on actionText below whenever the text changes,
        // including through setContent, so that first handler applies only until the first change.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "a" shows the delete icon and turns the label into the cancel
                // text with the cancel handler; deleting back to "" hides the icon and restores
                // search. Cancel calls listener.cancel but leaves the text in place.
                if (TextHelper.INSTANCE.isNonEmpty(s.toString())) {
                    deleteImage.setVisibility(VISIBLE);
                    actionText.setText("取消");
                    actionText.setOnClickListener(v -> onCancelTextClick(v));
                } else {
                    deleteImage.setVisibility(GONE);
                    actionText.setText("搜索");
                    actionText.setOnClickListener(v -> onSearchTextClick(v));
                }
            }

            private void onCancelTextClick(View v) {
                if (null != listener) {
                    listener.cancel();
                    KeyboardUtils.hideKeyboardForView(SearchCancelTextView.this);
                }
            }

            private void onSearchTextClick(View v) {
                if (null != listener) {
                    listener.search(editText.getText().toString());
                    KeyboardUtils.hideKeyboardForView(SearchCancelTextView.this);
                }
            }
        });

        // Setting empty text runs afterTextChanged first, so the label is back to search before
        // listener.delete runs.
        deleteImage.setOnClickListener(v -> onDeleteClick(v));

        editText.setOnKeyListener((v, keyCode, event) -> onEditorKey(v, keyCode, event));

        // Initial handler: searches with the current text until the text watcher replaces it.
        actionText.setOnClickListener(v -> onSearchClick(v));

        // Runs before white mode, so white mode only swaps the arrow's image and never changes its
        // visibility.
        setBack(isHaveBack);

        if (isWhiteModel) {
            rootLayout.setBackgroundColor(Color.WHITE);
            searchLayout.setBackgroundResource(R.drawable.shape_bg_gray);
            backImage.setImageResource(R.drawable.svg_back_black_s);
            actionText.setTextColor(ResUtils.getColor4(R.color.colorTextGray));
        }

        if (!isHaveSearch) {
            actionText.setVisibility(GONE);
        }
    }

    private void onDeleteClick(View v) {
        editText.setText(TextHelper.INSTANCE.emptyString());
        if (null != listener) {
            listener.delete();
        }
    }

    /**
     * Acts only on ACTION_UP of the search or enter key, so one press gives one search rather than
     * one for down and one for up. Focus is cleared even with no listener, and returning false
     * lets the field still handle the key by default.
     */
    private boolean onEditorKey(View v, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_UP) {
            v.clearFocus();
            if (null != listener) {
                listener.search(editText.getText().toString());
                KeyboardUtils.hideKeyboardForView(SearchCancelTextView.this);
            }
        }
        return false;
    }

    private void onSearchClick(View v) {
        if (null != listener) {
            listener.search(editText.getText().toString());
            KeyboardUtils.hideKeyboardForView(SearchCancelTextView.this);
        }
    }

    /**
     * Reached only after setBack(true) has attached it to the arrow.
     */
    private void onBackClick(View v) {
        if (null != listener) {
            listener.back();
        }
    }

    /**
     * 获取搜索文本内容
     */
    public String getContent() {
        return editText.getText().toString();
    }

    public TextView getEdSearch() {
        return editText;
    }

    /**
     * 设置是否显示返回按钮
     */
    public void setBack(boolean isBack) {
        // Hiding the arrow leaves any earlier click listener attached; a listener is attached only
        // when it is shown.
        if (isBack) {
            backImage.setVisibility(VISIBLE);
            backImage.setOnClickListener(v -> onBackClick(v));
        } else {
            backImage.setVisibility(GONE);
        }
    }

    /**
     * 设置搜索内容
     */
    public void setContent(String content) {
        editText.setText(content);
    }

    /**
     * 设置提示文字
     */
    public void setHint(@StringRes int res) {
        editText.setHint(res);
    }

    public void setOnSearchTextClickListener(SearchCancelListener listener) {
        this.listener = listener;
    }

    /**
     * 设置搜索布局的背景色
     */
    public void setSearchViewBackgroundColor(@ColorInt int color) {
        // Colors the outer root layout, not the inner search field whose background white mode
        // sets.
        rootLayout.setBackgroundColor(color);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public interface SearchCancelListener {
        /**
         * 点击返回
         */
        void back();

        /**
         * 点击搜索文字
         */
        void search(String searchName);

        /**
         * 点击删除所有文字
         */
        void delete();

        /**
         * Called from the action label while it shows the cancel text; the entered text is not
         * cleared.
         */
        void cancel();
    }
}
