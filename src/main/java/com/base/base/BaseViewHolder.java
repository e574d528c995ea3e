/*
 * Extends the quick adapter's view holder with chainable helpers: image loading through
 * ImageLoader, visibility and text setters that skip missing views, and string lookup through the
 * item view's context.
 */
package com.base.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

import com.daltato.utils.image.ImageLoader;

public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    public Activity getActivity() {
        // The cast throws ClassCastException if the item view's context is not an Activity.
        return (Activity) this.itemView.getContext();
    }

    public <T extends View> T findView(@IdRes int viewId) {
        return  getView(viewId);
    }

    public BaseViewHolder setImage(Context context, @IdRes int viewId, String url, @DrawableRes int placeholder) {
        ImageView view = getView(viewId);
        // The placeholder shows while the URL loads.
        ImageLoader.load(context, url, placeholder, view);
        return this;
    }

    public BaseViewHolder setVisible(@IdRes int viewId, int visible) {
        View view = getView(viewId);
        // A missing view is skipped without error.
        if (view != null) {
            view.setVisibility(visible);
        }
        return this;
    }

    public BaseViewHolder setText2(@IdRes int viewId, CharSequence... text) {
        setTextView(this.<TextView>getView(viewId), text);
        return this;
    }

    /**
     * A null text view is ignored; the parts are joined in order, null parts are left out, and the
     * view is always made visible, so setTextView(tv, "¥", null, "12") shows "¥12".
     */
    public BaseViewHolder setTextView(TextView textView, CharSequence... text) {
        if (textView == null) {
            return this;
        }
        CharSequence value = concatText(text);
        // Empty joined text clears whatever the view showed before.
        if (TextUtils.isEmpty(value)) {
            textView.setText("");
        } else {
            textView.setText(value);
        }
        textView.setVisibility(View.VISIBLE);
        return this;
    }

    private CharSequence concatText(CharSequence... text) {
        StringBuilder sb = new StringBuilder();
        // No parts, or a null array, gives empty text.
        if (text == null || text.length == 0) {
            return sb;
        }
        for (CharSequence tx : text) {
            if (tx != null) {
                // Null parts are skipped; appending "" adds nothing.
                sb.append(tx).append("");
            }
        }
        return sb;
    }

    public String getString(@StringRes int resId){
        return itemView.getContext().getResources().getString(resId);
    }

    public BaseViewHolder setRoundImage(Context context, @IdRes int viewId, String url, @DrawableRes int placeholder) {
        ImageView view = getView(viewId);
        // Same as setImage, but loads through loadDefaultRadius.
        ImageLoader.loadDefaultRadius(context, url, placeholder, view);
        return this;
    }
}
