/*
 * Shows a side panel anchored to the left edge with a first-level list. When expandCount is 2, a
 * second list of the tapped item's children slides in beside it while the window widens from 130dp
 * to 260dp. The selection is held twice and the two must agree: selectedPos (x for the first-level
 * index, y for the second-level index, -1 meaning none) and the isSelect flags on the entities,
 * which TextAdapter reads to colour rows. A first-level tap reports the item to the listener when
 * expandCount is 1, or when it is 2 and the item has no children; otherwise the highlight moves
 * and the children expand, and a tap there reports the child. State is written in
 * onSaveInstanceState and re-applied in onActivityCreated through initDialog, and onDismiss clears
 * the flags on the shared entities.
 */
package com.base.dialogfragment.singleselect;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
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
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectPickerDialogFragment extends BaseDialogFragment {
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
        // The window and its params are kept so setWindowWidth can later widen this same window;
        // setWindowWidth needs this method to have run first.
        this.window = window;
        this.layoutParams = params;
        window.setWindowAnimations(R.style.AnimLeftDialog);
        params.gravity = Gravity.LEFT;
        // 130dp is the width of one list, so only the first list fits until expandChildren widens
        // the window.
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
        // When arguments exist they replace values from the setters; a missing position key yields
        // null, which is handled just below.
        if (getArguments() != null) {
            data = getArguments().getParcelableArrayList("KEY_DATA");
            selectedPos = getArguments().getParcelable("KEY_DATA_TWO");
        }
        if (selectedPos == null) {
            selectedPos = new Point(-1, -1);
        }
        secondList = dialog.findViewById(R.id.rvTwo);
        firstList = dialog.findViewById(R.id.rvOne);
        divider = dialog.findViewById(R.id.vLine);

        // Both lists get the same 130dp width and no position rules, so they start at the left
        // edge; expandChildren moves the second list to x = 130dp.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                (
                        ScreenTool.dip2px(130f),
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
        firstList.setLayoutParams(layoutParams);
        secondList.setLayoutParams(layoutParams);

        // showLastDivider makes the divider also appear under the final row.
        firstList.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getContext())
                        .showLastDivider().l(R.color.colorLowLine).n(ScreenTool.dip2px(0.5f)).build()
        );

        secondList.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getContext())
                        .showLastDivider().l(R.color.colorLowLine).n(ScreenTool.dip2px(0.5f)).build()
        );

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
            // Any failure, such as null data or an index out of range, resets x to -1; for
            // example, (5, 2) with three items becomes (-1, 2) here.
            data.get(selectedPos.x).isSelect = true;
        } catch (Exception e) {
            selectedPos.x = -1;
        }
        // With x at -1 this get throws as well, so y is reset too; a null or short child list does
        // the same. Continuing the example, (-1, 2) becomes (-1, -1).
        try {
            data.get(selectedPos.x).getChildren().get(selectedPos.y).isSelect = true;
        } catch (Exception e) {
            selectedPos.y = -1;
        }


        // The flags are set before the adapter gets the list, so the first bind already shows the
        // highlight.
        firstAdapter.setNewData((List<SelectTypeEntity>) data);

        if (selectedPos.x != -1) {
            firstList.scrollToPosition(selectedPos.x);

            // With expandCount 2 the children of the chosen item are shown at once, even when no
            // child was selected.
            if (expandCount == 2) {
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
                // Clears only the entity flags; selectedPos keeps its indices, and the rows are
                // not redrawn before the listener runs.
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
                    // Unhighlights the previous item and its child, and resets y because the child
                    // index belonged to the previous item's list; for example, (1, 2) followed by
                    // a tap on row 3 gives (3, -1).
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
        // The child is reported directly, without updating selectedPos or any isSelect flag.
        if (listener != null) {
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
        // Returning early keeps the window at 130dp when there are no children to show.
        if (ListUtils2.isEmpty(data)) return;

        setWindowWidth(ScreenTool.dip2px(260f));
        secondAdapter.setNewData(data);
        ViewPropertyAnimator animator = secondList.animate().x(ScreenTool.dip2px(130f)).y(0).setDuration(300);
        animator.start();

        // y is only set from the opening selection, since every first-level tap that expands
        // leaves it at -1.
        if (selectedPos.y != -1) {
            secondList.scrollToPosition(selectedPos.y);
        }
        // The divider view is shown only once a second list is on screen.
        divider.setVisibility(View.VISIBLE);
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

    /**
     * The list must be an ArrayList at runtime because of the cast below, and the Point given here
     * is kept by reference.
     */
    public void show(FragmentManager manager, List<? extends SelectTypeEntity> list, Point point,
            OnSelectContentListener listener) {
        setData((ArrayList) list);
        setSelectedPos(point);
        setOnSelectContentListener(listener);
        showDialog(manager);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 状态恢复
        if (savedInstanceState != null) {
            // initDialog is run with the restored values to rebuild the lists; it still prefers
            // arguments when they exist.
            data = savedInstanceState.getParcelableArrayList("data");
            selectedPos = savedInstanceState.getParcelable("position");
            expandCount = savedInstanceState.getInt("expandCount");

            initDialog(getDialog());
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Runs after super; any exception, such as from stale indices or null data, is printed
        // instead of thrown.
        try {
            clearSelection();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // 保存状态
        outState.putParcelableArrayList("data", data);
        outState.putParcelable("position", selectedPos);
        outState.putInt("expandCount", expandCount);
    }

    public void setOnSelectContentListener(OnSelectContentListener listener) {
        this.listener = listener;
    }

    /**
     * The listener field is raw, so onSelect receives the item without any check against T.
     */
    public interface OnSelectContentListener<T extends SelectTypeEntity> {
        void onSelect(SingleSelectPickerDialogFragment diaFragment, T item);
    }

    private View divider;

    /**
     * Highlighted rows show white text on the primary colour, others black text on white; callers
     * notify the adapter after changing isSelect so rows re-bind.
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
                content.setBackgroundColor(ResUtils.getColor4(R.color.colorPrimary));
            } else {
                content.setTextColor(ResUtils.getColor4(R.color.colorTextBlack));
                content.setBackgroundColor(ResUtils.getColor4(R.color.white));
            }
        }
    }

}
