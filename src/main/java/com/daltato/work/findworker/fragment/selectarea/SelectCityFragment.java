/*
 * Shows a city picker with three parts: a list of areas, a header of quick picks, and a search
 * overlay. onViewCreated reads the current selection and the other type from the intent, then
 * drops areas that have no children and finds the row of the selection's parent. It then sets up
 * the list, header and adapters, starts loading through the view model, and binds the search
 * listeners. An entry delivered by the view model is prepended to the list. Every pick finishes
 * the activity with the chosen entity under "KEY_DATA". Picks from the list or the search are also
 * recorded as recent cities; header picks are not.
 */
package com.daltato.work.findworker.fragment.selectarea;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.address.AddressRepository;
import com.base.base.BaseAppFragment;
import com.base.model.entity.AddressEntity;
import com.base.model.entity.SelectTypeEntity;
import com.base.util.DelayedTask;
import com.base.util.IntentBuilder;
import com.base.util.ListUtils2;
import com.base.util.RecyclerViewUtil;
import com.base.util.StatusBarUtils;
import com.base.util.system.ScreenTool;
import com.base.widget.ClickGetFocusEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltato.utils.text.TextHelper;
import com.daltato.work.R;
import com.daltato.work.findworker.adpter.SearchCityAdapter;
import com.daltato.work.findworker.adpter.SelectCityAdapter;
import com.daltato.work.findworker.viewmodel.SelectCityViewModel;

import java.util.List;

public class SelectCityFragment extends BaseAppFragment {
    private RecyclerView cityRecycler;
    private RecyclerView searchRecycler;
    private ClickGetFocusEditText searchEdit;
    private ImageView clearButton;
    private TextView cancelView;

    private SelectCityAdapter cityAdapter = new SelectCityAdapter();
    private SearchCityAdapter searchAdapter = new SearchCityAdapter();

    private SelectCityViewModel viewModel = new SelectCityViewModel();
    /**
     * Created with the fragment, so stored recent cities are read before any view exists.
     */
    private LastSelectedCity lastCity = new LastSelectedCity();
    /**
     * Index of the selected city's parent in the filtered area list, or -1 when there is none; set
     * in onViewCreated.
     */
    private int initialPosition;
    /**
     * Comes from "KEY_OTHER_DATA" and may be null; it feeds the left header cell and the
     * recent-city duplicate check.
     */
    private SelectTypeEntity otherType;

    private void onLeftClick(final View view) {
        this.returnResult(this.otherType);
    }

    private void onAddressLoaded(final AddressEntity addressEntity) {
        this.setLoading(false);
        this.cityAdapter.addData(0, addressEntity);
        // Low positions, including -1, were not scrolled in onViewCreated, so the list goes to the
        // top to show the new first entry. For example, with initialPosition 5 the earlier scroll
        // is kept.
        if (this.initialPosition <= 2) {
            this.cityRecycler.scrollToPosition(0);
        }
    }

    private void onClearClick(final View view) {
        this.searchEdit.setText("");
    }

    private void onCancelClick(final View view) {
        // The first cancel only hides the search results; a second cancel leaves the screen.
        if (this.searchRecycler.getVisibility() == View.VISIBLE) {
            this.searchRecycler.setVisibility(View.GONE);
        }
        else {
            this.goBack();
        }
    }

    /**
     * Two subscriptions on the same field see each change. This one only resets results on empty
     * text, while onSearchTextFiltered filters on every text.
     */
    private void onSearchTextChanged(final String s) throws Exception {
        if (!TextHelper.INSTANCE.isNonEmpty(s)) {
            this.searchAdapter.resetCities();
        }
    }

    private void onSearchItemClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int position) {
        final SelectTypeEntity selectTypeEntity = this.searchAdapter.getItem(position);
        // Recorded before finishing, with the other type passed for the duplicate check.
        this.lastCity.addRecentCity(selectTypeEntity, this.otherType);
        IntentBuilder.create().putParcelable("KEY_DATA", selectTypeEntity).finishWithResult(this.getBaseActivity());
    }

    private void onSearchFocused(final ClickGetFocusEditText clickGetFocusEditText) {
        // Focus shows the results; only onCancelClick hides them again.
        this.searchRecycler.setVisibility(View.VISIBLE);
    }

    private void onSearchTextFiltered(final String s) throws Exception {
        this.searchAdapter.filterCities(s);
    }

    private void onCityItemSelected(final Point point, final SelectTypeEntity selectTypeEntity) {
        this.lastCity.addRecentCity(selectTypeEntity, this.otherType);
        IntentBuilder.create().putParcelable("KEY_DATA", selectTypeEntity).finishWithResult(this.getBaseActivity());
    }

    /**
     * Header picks come here and are not added to recent cities.
     */
    private void returnResult(final SelectTypeEntity selectTypeEntity) {
        IntentBuilder.create().putParcelable("KEY_DATA", selectTypeEntity).finishWithResult(this.getBaseActivity());
    }

    /**
     * Builds the header with three equal cells, each a third of the screen width (e.g. 1080 px
     * gives 360 px each). The same params object is shared by all three cells.
     */
    private void setupHeader() {
        final List<SelectTypeEntity> cities = this.lastCity.getCities();
        final View header = this.getLayoutInflater().inflate(R.layout.work_include_select_city_head, this.cityRecycler, false);
        final int cellWidth = ScreenTool.getScreenWidth() / 3;
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(cellWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        final LinearLayout leftCell = header.findViewById(R.id.llLeft);
        final LinearLayout centerCell = header.findViewById(R.id.llCenter);
        final LinearLayout rightCell = header.findViewById(R.id.llRight);
        final TextView leftText = header.findViewById(R.id.tvLeft);
        final TextView centerText = header.findViewById(R.id.tvCenter);
        final TextView rightText = header.findViewById(R.id.tvRight);
        leftCell.setLayoutParams(layoutParams);
        centerCell.setLayoutParams(layoutParams);
        rightCell.setLayoutParams(layoutParams);
        // The left cell exists only when an other type was passed in.
        if (this.otherType != null) {
            leftText.setText(this.otherType.getName());
        }
        else {
            leftCell.setVisibility(View.GONE);
        }
        // With no recent cities, only the left cell can remain.
        if (ListUtils2.isEmpty(cities)) {
            centerCell.setVisibility(View.GONE);
            rightCell.setVisibility(View.GONE);
        }
        else {
            // The center cell always returns the first recent city in the list captured here.
            centerCell.setOnClickListener(view -> this.onCenterClick(cities, view));
            if (cities.size() == 1) {
                centerCell.setVisibility(View.VISIBLE);
                centerText.setText(cities.get(0).getName());
            }
            else if (cities.size() <= 3) {
                centerCell.setVisibility(View.VISIBLE);
                rightCell.setVisibility(View.VISIBLE);
                centerText.setText(cities.get(0).getName());
                rightText.setText(cities.get(1).getName());
                rightCell.setOnClickListener(view -> this.onRightClick(cities, view));
            }
        }
        leftCell.setOnClickListener(view -> this.onLeftClick(view));
        this.cityAdapter.addHeaderView(header);
    }

    private void onCenterClick(final List list, final View view) {
        this.returnResult((SelectTypeEntity) list.get(0));
    }

    private void onRightClick(final List list, final View view) {
        this.returnResult((SelectTypeEntity) list.get(1));
    }

    private void bindListeners() {
        this.clearButton.setOnClickListener(view -> this.onClearClick(view));
        this.cancelView.setOnClickListener(view -> this.onCancelClick(view));
        this.subscribeOnMain(DelayedTask.textChanges(this.searchEdit),  this::onSearchTextChanged);
        this.searchRecycler.setLayoutManager(new LinearLayoutManager(this.getBaseActivity()));
        this.searchRecycler.setAdapter(this.searchAdapter);
        this.searchAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> this.onSearchItemClick(baseQuickAdapter, view, position));
        this.searchAdapter.resetCities();
        RecyclerViewUtil.setup(this.searchRecycler);
        this.searchEdit.setOnGetFocusListener(clickGetFocusEditText -> this.onSearchFocused(clickGetFocusEditText));
        this.subscribeOnMain(DelayedTask.textChanges(this.searchEdit), text -> this.onSearchTextFiltered(text));
    }

    @Override
    protected void onViewBound() {
        this.viewModel.cityLiveData.observe(this, addressEntity -> this.onAddressLoaded(addressEntity));
    }

    public void onAttach(final Context context) {
        super.onAttach(context);
        // The view model is registered on attach, before onViewCreated calls loadCities.
        this.registerViewModel(this.viewModel);
    }

    @Nullable
    public View onCreateView(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, @Nullable final Bundle bundle) {
        return layoutInflater.inflate(R.layout.work_fragment_select_city, viewGroup, false);
    }

    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.setToolbarColor(R.color.white);
        StatusBarUtils.setStatusBarDarkMode(this.getBaseActivity(), true);
        this.setTitle("选择城市");
        final TextView textView = this.findViewByIdOrThrow(R.id.tvSelectCity);
        this.cityRecycler = this.findViewByIdOrThrow(R.id.list);
        this.searchRecycler = this.findViewByIdOrThrow(R.id.rvSearch);
        this.searchEdit = this.findViewByIdOrThrow(R.id.edSearch);
        this.clearButton = this.findViewByIdOrThrow(R.id.imgDel);
        this.cancelView = this.findViewByIdOrThrow(R.id.tvCancel);
        // Reset on each view creation so that a stale match cannot survive.
        this.initialPosition = -1;
        SelectTypeEntity selectTypeEntity = null;
        if (this.getActivityIntent() != null) {
            // When an intent is present, it must carry "KEY_DATA", because its name is read at
            // once.
            selectTypeEntity = this.getActivityIntent().getParcelableExtra("KEY_DATA");
            textView.setText(selectTypeEntity.getName());
            this.otherType = this.getActivityIntent().getParcelableExtra("KEY_OTHER_DATA");
        }
        // Areas are copied into a new list, so the removals below do not change the repository's
        // list.
        final List<AddressEntity> areas = ListUtils2.newArrayList();
        areas.addAll(AddressRepository.Companion.getLazyInstance().getAreas());
        if (!ListUtils2.isEmpty(areas)) {
            for (int i = 0; i < areas.size(); ++i) {
                if (ListUtils2.isEmpty(areas.get(i).getChildren())) {
                    // Entries after the removed one shift down by one. For example, removing A
                    // from [A, B, C] at i=0 brings i back to 0, so B is checked next.
                    areas.remove(i);
                    // stay on the same index after removal
                    --i;
                }
                else {
                    // Later matches overwrite earlier ones, so the last area whose name equals the
                    // selection's parent name wins; the index refers to the filtered list.
                    if (selectTypeEntity != null && areas.get(i).getName().equals(selectTypeEntity.getParentName())) {
                        this.initialPosition = i;
                    }
                }
            }
        }
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this.getBaseActivity());
        this.cityRecycler.setLayoutManager(layoutManager);
        // Only positions beyond 2 are scrolled here; lower ones are handled by the scroll to top
        // in onAddressLoaded.
        if (this.initialPosition > 2) {
            layoutManager.scrollToPosition(this.initialPosition);
        }
        this.cityRecycler.setAdapter(this.cityAdapter);
        this.cityAdapter.setOnItemSelectListener((point, city) -> this.onCityItemSelected(point, city));
        // The header is built before the data is set, from the recent cities as stored at this
        // moment.
        this.setupHeader();
        this.cityAdapter.setNewData(areas);
        // The loading state stays on until onAddressLoaded clears it.
        this.setLoading(true);
        this.viewModel.loadCities();
        this.bindListeners();
    }
}
