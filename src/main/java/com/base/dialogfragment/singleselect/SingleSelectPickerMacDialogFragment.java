/*
 * Shows a left-anchored side panel with a first-level list. When expandCount is 2, a second list
 * of the tapped item's children slides in beside it as the window widens from 130dp to 260dp. The
 * selection lives in selectedPos (x for the first-level index, y for the second-level index, -1
 * meaning none) and in the isSelect flags on the entities, which TextAdapter reads to colour rows;
 * a tap that moves the highlight updates both and notifies the adapter. A first-level tap reports
 * the item when expandCount is 1 or when the item has no children; otherwise it moves the
 * highlight and expands the children, and a tap in the second list reports that child. onDismiss
 * clears the flags on the shared entities.
 */
package com.base.dialogfragment.singleselect;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.base.BaseDialogFragment;
import com.base.base.BaseViewHolder;
import com.base.http.R;
import com.base.model.entity.SelectTypeEntity;
import com.base.util.ListUtils2;
import com.base.util.ResUtils;
import com.base.util.system.ScreenTool;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectPickerMacDialogFragment extends BaseDialogFragment {
    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_single_select_picker;
    }

    private RecyclerView firstList, secondList;
    private TextAdapter firstAdapter, secondAdapter;
    private OnSelectContentListener listener;

    /**
     * 最外层的选中项
     */
    public Point selectedPos = new Point(-1, -1);// x 表示选中的一级项, y 表示选中的二级项

    private ArrayList<? extends SelectTypeEntity> data;

    /**
     * 展开的小菜单个数
     */
    public int expandCount = 1;

    @Override
    protected void applyWindowParams(Window window, WindowManager.LayoutParams params) {
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Stored for setWindowWidth, which widens this same window and so needs this method to
        // have run first.
        this.window = window;
        this.layoutParams = params;
        window.setWindowAnimations(R.style.AnimLeftDialog);
        params.gravity = Gravity.LEFT;
        // 130dp is one list's width; the window only grows once expandChildren runs.
        params.width = ScreenTool.dip2px(130f);
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    private WindowManager.LayoutParams layoutParams;
    private Window window;

    private void setWindowWidth(int width) {
        window.setWindowAnimations(R.style.AnimLeftDialog);
        layoutParams.gravity = Gravity.LEFT;
        layoutParams.width = width;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    @Override
    protected void initDialog(Dialog dialog) {
        // Arguments, when present, replace setter values; a missing position key gives null, which
        // is replaced just below by (-1, -1).
        if (getArguments() != null) {
            data = getArguments().getParcelableArrayList("KEY_DATA");
            selectedPos = getArguments().getParcelable("KEY_DATA_TWO");
        }
        if (selectedPos == null) {
            selectedPos = new Point(-1, -1);
        }
        secondList = dialog.findViewById(R.id.rvTwo);
        firstList = dialog.findViewById(R.id.rvOne);

        // Both lists share this 130dp width with no position rules, so they start at the left edge
        // until expandChildren moves the second one to x = 130dp.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                (
                        ScreenTool.dip2px(130f),
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
        firstList.setLayoutParams(layoutParams);
        secondList.setLayoutParams(layoutParams);

        firstList.setLayoutManager(new LinearLayoutManager(getContext()));
        firstAdapter = new TextAdapter();
        firstAdapter.setOnItemClickListener((adapter, view, position) -> onFirstItemClick(adapter, view, position));
        firstList.setAdapter(firstAdapter);

        secondList.setLayoutManager(new LinearLayoutManager(getContext()));
        secondAdapter = new TextAdapter();
        secondAdapter.setOnItemClickListener((adapter, view, position) -> onSecondItemClick(adapter, view, position));
        secondList.setAdapter(secondAdapter);

        // 默认选中
        try {
            // Any failure, such as null data or an out-of-range index, sets x to -1; for example,
            // (4, 1) with two items becomes (-1, 1).
            data.get(selectedPos.x).isSelect = true;
        } catch (Exception e) {
            selectedPos.x = -1;
        }
        try {
            // With x at -1 this throws too, so y is reset; a null or too short child list also
            // ends with y = -1.
            data.get(selectedPos.x).getChildren().get(selectedPos.y).isSelect = true;
        } catch (Exception e) {
            selectedPos.y = -1;
        }


        // Flags are set first so the first bind already shows the highlight.
        firstAdapter.setNewData((List<SelectTypeEntity>) data);

        if (selectedPos.x != -1) {
            firstList.scrollToPosition(selectedPos.x);

            // The children are shown at open only when both a first-level item and one of its
            // children were resolved; a first-level selection alone just scrolls.
            if (selectedPos.y != -1 && expandCount == 2) {
                // 同步展开右边
                expandChildren((List<SelectTypeEntity>) data.get(selectedPos.x).getChildren());
            }
        }
    }

    private void onFirstItemClick(BaseQuickAdapter adapter, View view, int position) {
        SelectTypeEntity item = firstAdapter.getItem(position);

        if (item == null) return;

        List<SelectTypeEntity> children = (List<SelectTypeEntity>) item.getChildren();


        if (expandCount == 1) {
            if (listener != null) {
                // Only the flags are cleared; selectedPos keeps its indices, and the rows are not
                // redrawn before the listener runs.
                clearSelection();
                listener.onSelect(this, item);
            }
        } else if (expandCount == 2) {
            if (ListUtils2.isEmpty(children)) {
                if (listener != null) {
                    clearSelection();
                    listener.onSelect(this, item);
                }
            } else {
                // 展开二级
                if (selectedPos.x == -1) {
                    selectedPos.x = position;
                    item.isSelect = true;
                    firstAdapter.notifyItemChanged(position);
                } else {
                    // 设置样式
                    SelectTypeEntity old = firstAdapter.getItem(selectedPos.x);
                    // Unhighlights the old item and its child, resetting y since it indexed the
                    // old item's children; for example, (0, 3) followed by a tap on row 2 gives
                    // (2, -1).
                    old.isSelect = false;
                    if (selectedPos.y != -1) {
                        old.getChildren().get(selectedPos.y).isSelect = false;

                        selectedPos.y = -1;
                    }
                    firstAdapter.notifyItemChanged(selectedPos.x);

                    selectedPos.x = position;
                    item.isSelect = true;
                    firstAdapter.notifyItemChanged(position);
                }

                expandChildren((List<SelectTypeEntity>) item.getChildren());
            }
        }
    }

    private void onSecondItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) {
            // The child is reported directly; selectedPos and the isSelect flags are left
            // unchanged.
            SelectTypeEntity item = secondAdapter.getItem(position);
            listener.onSelect(this, item);
        }
    }

    private void clearSelection() {
        if (selectedPos.x != -1) {
            data.get(selectedPos.x).isSelect = false;
            if (selectedPos.y != -1) {
                data.get(selectedPos.x).getChildren().get(selectedPos.y).isSelect = false;
            }
        }
    }

    /**
     * 扩展二级菜单
     */
    private void expandChildren(List<SelectTypeEntity> data) {
        // There is no empty check here, and both callers pass a non-empty list: taps on childless
        // items branch off earlier, and at open, y != -1 proves a child exists.
        setWindowWidth(ScreenTool.dip2px(260f));
        secondAdapter.setNewData(data);
        ViewPropertyAnimator animator = secondList.animate().x(ScreenTool.dip2px(130f)).y(0).setDuration(300);
        animator.start();

        // y is only set from the opening selection, since each expanding first-level tap leaves it
        // at -1.
        if (selectedPos.y != -1) {
            secondList.scrollToPosition(selectedPos.y);
        }
    }

    public void setData(ArrayList<? extends SelectTypeEntity> data) {
        this.data = data;
    }

    public void setExpandCount(int expandCount) {
        this.expandCount = expandCount;
    }

    public void setSelectedPos(Point selectedPos) {
        this.selectedPos = selectedPos;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedPos = new Point(selectedIndex, -1);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs after super; exceptions from null data or stale indices are printed rather than
        // thrown.
        super.onDismiss(dialog);

        try {
            clearSelection();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnSelectContentListener(OnSelectContentListener listener) {
        this.listener = listener;
    }

    /**
     * The listener field is raw, so the item reaches onSelect without any check against T.
     */
    public interface OnSelectContentListener<T extends SelectTypeEntity> {
        void onSelect(SingleSelectPickerMacDialogFragment diaFragment, T item);
    }

    /**
     * Selected rows show white text on colorMacPrimary, others black text on white; each isSelect
     * change needs a notify for the row to re-bind.
     */
    final class TextAdapter extends com.base.base.adpter.BaseQuickAdapter<SelectTypeEntity, BaseViewHolder> {
        private TextAdapter() {
            super(R.layout.item_one_text, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectTypeEntity item) {
            TextView content = (TextView) helper.getView(R.id.tvContent);

            content.setText(item.getName());
            if (item.isSelect) {
                content.setTextColor(ResUtils.getColor4(R.color.white));
                content.setBackgroundColor(ResUtils.getColor4(R.color.colorMacPrimary));
            } else {
                content.setTextColor(ResUtils.getColor4(R.color.colorTextBlack));
                content.setBackgroundColor(ResUtils.getColor4(R.color.white));
            }
        }
    }

}
