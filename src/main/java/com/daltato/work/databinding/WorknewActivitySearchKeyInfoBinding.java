/*
 * An abstract binding for a keyword search screen. It keeps five views handed in by the subclass
 * constructor and protected @Bindable slots for a view model, three adapters, an action handler, a
 * pick-view listener and an editor-action listener. The two listener setters have no body here, so
 * storing the listeners and rebinding them is left to the subclass.
 */
package com.daltato.work.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltato.widget.ClickGetFocusEditText;
import com.daltato.widget.work.BottomPickWorkView;
import com.daltato.worknew.search.SearchKeyInfoActivity;
import com.daltato.worknew.search.adapter.KeywordsAdapter;
import com.daltato.worknew.search.adapter.SearchMatchKeyAdapter;
import com.daltato.worknew.search.vm.SearchKeyInfoViewModel;

public abstract class WorknewActivitySearchKeyInfoBinding extends ViewDataBinding {

    @NonNull
    public final ClickGetFocusEditText searchEditText;
    @NonNull
    public final ImageView clearButton;
    @Bindable
    protected SearchKeyInfoViewModel mViewModel;
    @Bindable
    protected SearchMatchKeyAdapter searchMatchKeyAdapter;
    @Bindable
    protected KeywordsAdapter hotKeywordsAdapter;
    @Bindable
    protected KeywordsAdapter relatedKeywordsAdapter;
    @NonNull
    public final ImageView searchButton;
    @Bindable
    protected SearchKeyInfoActivity.SearchActions activityHandler;
    @Bindable
    protected BottomPickWorkView.OnPickViewClickListener pickViewClickListener;
    @Bindable
    protected android.widget.TextView.OnEditorActionListener editActionListener;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView tvSearchInfo;

    /**
     * The last parameter, searchTextView, is stored as tvSearchInfo, and _localFieldCount is
     * passed unchanged to ViewDataBinding.
     */
    protected WorknewActivitySearchKeyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ClickGetFocusEditText searchEditText, ImageView clearButton, ImageView searchButton, LinearLayout container, TextView searchTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEditText = searchEditText;
        this.clearButton = clearButton;
        this.searchButton = searchButton;
        this.container = container;
        this.tvSearchInfo = searchTextView;
    }
    /**
     * Both setters accept null, as their annotations show.
     */
    public abstract void setOnEditActionListener(@Nullable android.widget.TextView.OnEditorActionListener editorActionListener);
    public abstract void setOnWorkConfirmListener(@Nullable com.daltato.widget.work.BottomPickWorkView.OnPickViewClickListener pickViewClickListener);
}
