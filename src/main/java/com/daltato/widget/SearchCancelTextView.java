/*
 * A search bar built from an inflated layout, with a back icon, an input field, a clear icon and a
 * trailing text button. The attributes read in getAttr decide which parts are shown and the colour
 * scheme. initView wires every control to a single OnSearchTextClickListener. A text watcher
 * switches the trailing button between cancel and search depending on whether the field is empty,
 * and the enter and search keys also trigger a search.
 */
package com.daltato.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.daltato.widget.utils.DensityUtils;
import com.daltato.widget.utils.Utils;

public class SearchCancelTextView extends RelativeLayout {

    /**
     * back comes from the back icon, delete follows clearing by the clear icon, search carries the
     * current text, and cancel comes from the trailing button while the field is empty.
     */
    public interface OnSearchTextClickListener {
        void back();

        void delete();

        void search(String str);

        void cancel();
    }

    private TextView mTvSearch, mEdSearch;
    private ImageView mImageDle;
    private ImageView mImgBack;
    private RelativeLayout mRlSearch;
    private LinearLayout mLlSearchRoot;
    /**
     * Filled only by getAttr. The one-argument constructor skips it, so all flags stay false and
     * the hint stays null, which hides the back icon, the search button and the find icon.
     */
    private boolean mIsHaveBack, mIsWhiteModel, mIsHaveSearch, mIsEdit, mIsHaveFindIcon;
    private String mHintString;
    private static final int FIND_ICON_GRAVITY_LEFT = 0;
    private static final int FIND_ICON_GRAVITY_RIGHT = 1;
    private int mFindIconGravity = FIND_ICON_GRAVITY_LEFT;

    public SearchCancelTextView(Context context) {
        super(context);
        initView(context);
    }

    public SearchCancelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttr(attrs);
        initView(context);
    }

    public SearchCancelTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        getAttr(attrs);
        initView(context);
    }

    @SuppressLint("Recycle")
    private void getAttr(AttributeSet attrs) {
        // Defaults when an attribute is absent: back icon, search button, editing and find icon
        // on, white mode off, and the hint null.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SearchTextView);
        mIsHaveBack = typedArray.getBoolean(R.styleable.SearchTextView_searchTextView_is_have_back, true);
        mHintString = typedArray.getString(R.styleable.SearchTextView_searchTextView_hint_text);
        mIsWhiteModel = typedArray.getBoolean(R.styleable.SearchTextView_searchTextView_white_model, false);
        mIsHaveSearch = typedArray.getBoolean(R.styleable.SearchTextView_searchTextView_is_have_search, true);
        mIsEdit = typedArray.getBoolean(R.styleable.SearchTextView_searchTextView_is_edit, true);
        mIsHaveFindIcon = typedArray.getBoolean(R.styleable.SearchTextView_searchTextView_is_have_find_img, true);
        typedArray.recycle();
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_view_search_cancel_text, this);

        mEdSearch = view.findViewById(R.id.edSearch);
        mImageDle = view.findViewById(R.id.imgDel);
        mImgBack = view.findViewById(R.id.imgBack);
        mTvSearch = view.findViewById(R.id.tvSearch);
        mRlSearch = view.findViewById(R.id.rlSearch);
        mLlSearchRoot = view.findViewById(R.id.llSearchRoot);
        //设置搜索图标
        if (mIsHaveFindIcon) {
            Drawable drawable = this.getResources().getDrawable(R.drawable.widget_svg_search_gray);
            // The bounds must be set by hand because setCompoundDrawables draws with the
            // drawable's current bounds, unlike the intrinsic-bounds variant.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            if (mFindIconGravity == FIND_ICON_GRAVITY_LEFT) {
                mEdSearch.setCompoundDrawables(drawable, null, null, null);
            } else {
                mEdSearch.setCompoundDrawables(null, null, drawable, null);
            }
            mEdSearch.setCompoundDrawablePadding(DensityUtils.INSTANCE.dp2px(context, 15));
        }
        //xml中设置hint
        mEdSearch.setHint(mHintString);

        mEdSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Replaces the trailing button's click handler on every edit: empty text makes it
                // a cancel button, otherwise a search button that reads the text at click time.
                if (TextUtils.isEmpty(s.toString())) {
                    mImageDle.setVisibility(VISIBLE);
                    mTvSearch.setText("取消");
                    mTvSearch.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.cancel();
                        }
                    });
                } else {
                    mImageDle.setVisibility(GONE);
                    mTvSearch.setText("搜索");
                    mTvSearch.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.search(mEdSearch.getText().toString());
                        }
                    });
                }
            }
        });
        // Clearing the text runs the watcher before delete is called, so the trailing button is
        // already in cancel mode.
        mImageDle.setOnClickListener(v -> {
            mEdSearch.setText("");
            if (listener != null) {
                listener.delete();
            }
        });
        // Searches only on key release, so one press fires once; returning false lets the field
        // still handle the key normally.
        mEdSearch.setOnKeyListener((v, keyCode, event) -> {
            //搜索键或回车键抬起时清除焦点并触发搜索
            if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    v.clearFocus();
                    if (listener != null) {
                        listener.search(mEdSearch.getText().toString());
                    }
                }
            }
            return false;
        });
        // This handler stays in place only until the first text change, when the watcher replaces
        // it.
        mTvSearch.setOnClickListener(v -> {
            if (listener != null) {
                listener.search(mEdSearch.getText().toString());
            }
        });
        // Applies the attribute value; setBack can be called again later to show or hide the back
        // icon.
        setBack(mIsHaveBack);

        if (mIsWhiteModel) {
            mLlSearchRoot.setBackgroundColor(Color.WHITE);
            mRlSearch.setBackgroundResource(R.drawable.widget_shape_bg_gray);
            mImgBack.setImageResource(R.drawable.widget_svg_back_black_s);
            mTvSearch.setTextColor(Utils.INSTANCE.getColor(context, R.color.colorTextGray));
        }
        if (!mIsHaveSearch) {
            mTvSearch.setVisibility(GONE);
        }
    }

    public void cleanText() {
        mEdSearch.setText("");
    }

    public String getContent() {
        return mEdSearch.getText().toString();
    }

    public TextView getEdSearch() {
        return mEdSearch;
    }

    public void setBack(boolean isHaveBack) {
        if (isHaveBack) {
            mImgBack.setVisibility(VISIBLE);
            mImgBack.setOnClickListener(v -> {
                // The listener is read at click time, so setOnSearchTextClickListener may be
                // called after construction; each callback is skipped while it is null.
                if (listener != null) {
                    listener.back();
                }
            });
        } else {
            mImgBack.setVisibility(GONE);
        }
    }

    public void setContent(String content) {
        mEdSearch.setText(content);
    }

    public void setHint(@StringRes int StringId) {
        mEdSearch.setHint(StringId);
    }

    public void setHint(String hint) {
        mEdSearch.setHint(hint);
    }

    private OnSearchTextClickListener listener;

    public void setOnSearchTextClickListener(OnSearchTextClickListener listener) {
        this.listener = listener;
    }

    public void setSearchViewBackgroundColor(int colorId) {
        // Takes a colour value, not a resource id, since it goes straight to setBackgroundColor.
        mLlSearchRoot.setBackgroundColor(colorId);
    }
}
