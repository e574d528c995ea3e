/*
 * Builds a search bar from an inflated layout with a back arrow, a ClickGetFocusEditText with an
 * optional magnifier, a delete icon and a fixed search label, reporting to one SearchTextListener.
 * Attributes are read before initView, which uses them to choose the visible parts, the colors and
 * the value passed to setCanEdit. The text watcher only toggles the delete icon. A search comes
 * from the label or from the search or enter key, and each path calls the listener only when one
 * is set, then hides the keyboard.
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
import android.widget.EditText;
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

public class SearchTextView extends RelativeLayout {
    private ClickGetFocusEditText editText;
    private ImageView deleteImage;
    private ImageView backImage;
    /**
     * Null until setOnSearchTextClickListener; while null, delete still clears the text and the
     * keys still clear focus, but nothing is reported.
     */
    private SearchTextListener listener;
    private boolean isHaveBack;
    private TextView actionText;
    private RelativeLayout searchLayout;
    private String hintText;
    private boolean isWhiteModel;//是否是白色模式
    private boolean isHaveSearch;//是否有搜索
    private boolean isEditable;//是否可编辑
    private boolean isHaveFindImage;//是否有放大镜图标

    private LinearLayout rootLayout;
    // 搜索图标 默认左边 0  1是右边
    private int drawableSide = 0;

    /**
     * Built without attributes, every flag stays false and the hint null, so the back arrow,
     * magnifier and search label are hidden and setCanEdit receives false.
     */
    public SearchTextView(Context context) {
        super(context);
        initView(context);
    }

    public SearchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initView(context);
    }

    public SearchTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initView(context);
    }

    /**
     * Defaults for absent attributes: back arrow, label, magnifier and editing on, white mode off,
     * hint null.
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
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_search_text, this);
        editText = rootView.findViewById(R.id.edSearch);
        deleteImage = rootView.findViewById(R.id.imgDel);
        backImage = rootView.findViewById(R.id.imgBack);
        actionText = rootView.findViewById(R.id.tvSearch);
        searchLayout = rootView.findViewById(R.id.rlSearch);
        rootLayout = rootView.findViewById(R.id.llSearchRoot);

        if (isHaveFindImage) {
            Drawable drawable = getResources().getDrawable(R.drawable.svg_search_gray);
            // setCompoundDrawables draws with whatever bounds are set, so they must be set first;
            // here they run from 0,0 to the icon's minimum width and height, and the 15dp padding
            // below sets the gap to the text.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            if (drawableSide == 0) {
                editText.setCompoundDrawables(drawable, null, null, null);
            } else {
                editText.setCompoundDrawables(null, null, drawable, null);
            }
            editText.setCompoundDrawablePadding(ScreenTool.dip2px(15f));
        }

        editText.setHint(hintText);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "a" shows the delete icon and clearing back to "" hides it; the
                // search label keeps its text and handler throughout.
                if (TextHelper.INSTANCE.isNonEmpty(s.toString())) {
                    deleteImage.setVisibility(VISIBLE);
                } else {
                    deleteImage.setVisibility(GONE);
                }
            }
        });

        deleteImage.setOnClickListener(v -> onDeleteClick(v));

        editText.setOnKeyListener((v, keyCode, event) -> onEditorKey(v, keyCode, event));

        actionText.setOnClickListener(v -> onSearchClick(v));

        // Runs before white mode, which then swaps only the arrow's image.
        setBack(isHaveBack);

        editText.setCanEdit(isEditable);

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
        // Setting empty text runs the watcher first, so the delete icon is already hidden when
        // listener.delete runs.
        editText.setText(TextHelper.INSTANCE.emptyString());
        if (null != listener) {
            listener.delete();
        }
    }

    /**
     * Acts only on ACTION_UP of the search or enter key, so one press searches once; returning
     * false lets the field still handle the key.
     */
    private boolean onEditorKey(View v, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_UP) {
            v.clearFocus();
            if (null != listener) {
                listener.search(editText.getText().toString());
                KeyboardUtils.hideKeyboardForView(SearchTextView.this);
            }
        }
        return false;
    }

    private void onSearchClick(View v) {
        if (null != listener) {
            listener.search(editText.getText().toString());
            KeyboardUtils.hideKeyboardForView(SearchTextView.this);
        }
    }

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

    /**
     * Returns the same field typed as EditText.
     */
    public EditText getEdSearch() {
        return editText;
    }

    /**
     * 设置是否显示返回按钮
     */
    public void setBack(boolean isBack) {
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
     * 清空搜索内容
     */
    public void clearContent() {
        // Unlike the delete icon, clearing here does not call listener.delete; the watcher still
        // hides the delete icon.
        editText.setText(TextHelper.INSTANCE.emptyString());
    }

    /**
     * 设置提示文字
     */
    public void setHint(@StringRes int res) {
        editText.setHint(res);
    }

    /**
     * Passed straight to the field, which holds the listener.
     */
    public void setOnGetFocusListener(ClickGetFocusEditText.FocusListener listener) {
        editText.setOnGetFocusListener(listener);
    }

    public void setOnSearchTextClickListener(SearchTextListener listener) {
        this.listener = listener;
    }

    /**
     * 设置搜索布局的背景色
     */
    public void setSearchViewBackgroundColor(@ColorInt int color) {
        // Colors the outer root layout; the inner search field keeps its own background.
        rootLayout.setBackgroundColor(color);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public interface SearchTextListener {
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
    }
}
