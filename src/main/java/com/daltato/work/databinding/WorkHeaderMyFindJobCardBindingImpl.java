/*
 * Binds the find-job header card layout. It finds 27 id-bearing views plus the root FrameLayout
 * and passes the views to the base class constructor. It also takes a view model and a click
 * handler through setVariable. No variable or observable drives any view here: the setters only
 * store the value, and each binding pass only clears the dirty flags.
 */
package com.daltato.work.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltato.work.BR;
import com.daltato.work.R;
import com.daltato.work.findjob.watch.FindJobListFragment;
import com.daltato.worknew.findjob.vm.FindJobListViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class WorkHeaderMyFindJobCardBindingImpl extends WorkHeaderMyFindJobCardBinding  {

    /**
     * No included layouts are bound, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 is the root, so 27
     * ids plus the root give the 28 slots requested in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llEmpty, 1);
        sViewsWithIds.put(R.id.tvReleaseFindJob, 2);
        sViewsWithIds.put(R.id.clInfos, 3);
        sViewsWithIds.put(R.id.ivHead, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.tvInfo, 6);
        sViewsWithIds.put(R.id.flState, 7);
        sViewsWithIds.put(R.id.ivState, 8);
        sViewsWithIds.put(R.id.llReviewNum, 9);
        sViewsWithIds.put(R.id.tvReviewCount, 10);
        sViewsWithIds.put(R.id.vLine, 11);
        sViewsWithIds.put(R.id.llTel, 12);
        sViewsWithIds.put(R.id.tvPhone, 13);
        sViewsWithIds.put(R.id.llLocation, 14);
        sViewsWithIds.put(R.id.tvLocation, 15);
        sViewsWithIds.put(R.id.llTypeOfWorker, 16);
        sViewsWithIds.put(R.id.tvTypeOfWorker, 17);
        sViewsWithIds.put(R.id.llIntro, 18);
        sViewsWithIds.put(R.id.tvIntro, 19);
        sViewsWithIds.put(R.id.rlBtns, 20);
        sViewsWithIds.put(R.id.tvBtn1, 21);
        sViewsWithIds.put(R.id.tvBtn2, 22);
        sViewsWithIds.put(R.id.tvBtn3, 23);
        sViewsWithIds.put(R.id.llCheckingTips, 24);
        sViewsWithIds.put(R.id.rlModifySetTop, 25);
        sViewsWithIds.put(R.id.tvModifySetTop, 26);
        sViewsWithIds.put(R.id.tvSetTopInfo, 27);
    }
    @NonNull
    private final FrameLayout rootLayout;

    public WorkHeaderMyFindJobCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views by slot; the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private WorkHeaderMyFindJobCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (FrameLayout) bindings[7]
            , (CircleImageView) bindings[4]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[16]
            , (RelativeLayout) bindings[20]
            , (RelativeLayout) bindings[25]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[6]
            , (TextView) bindings[19]
            , (TextView) bindings[15]
            , (TextView) bindings[26]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[27]
            , (TextView) bindings[17]
            , (View) bindings[11]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the lookup tag the root view carried, then setRootTag ties root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules a first pass; with nothing bound, that pass only zeroes the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns a single bit rather than OR-ing, so hasPendingBindings reports true
                // until executeBindings zeroes the field.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is cast to the expected type, so an object of another type throws
        // ClassCastException, while null passes. Any id other than BR.viewModel or BR.handler
        // returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((FindJobListViewModel) variable);
        }
        else if (BR.handler == variableId) {
            setClickHandler((FindJobListFragment.FindJobActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable FindJobListFragment.FindJobActions Handler) {
        // Only stores the handler. No dirty bit is set and no rebind is requested, and
        // executeBindings never reads it, so the views stay as they are.
        this.clickHandler = Handler;
    }
    public void setViewModel(@Nullable FindJobListViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound from the variables; only the pending state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Field initializers run before the rest of the constructor body, so this all-ones value is
     * replaced by invalidateAll with 0x4 before the binding is used.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
