/*
 * Shows a paged list of score records, filtered by a source type and a year-month, together with
 * totals gained and spent. Loading runs in two stages. onViewCreated asks the view model for the
 * config, and the config observer fills the type list, sets the earliest pickable month and the
 * default year-month, then requests the first page. The sourceData observer appends each page that
 * arrives. Type picks, date picks, pull-to-refresh and the first resume each clear the list, reset
 * category and firstPage, and load again, while hasConfig, loading and viewCreated keep records
 * from being requested before the config exists.
 */
package com.daltato.usercenter.score;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.base.base.BaseListFragment;
import com.base.base.adpter.BaseQuickAdapter;
import com.base.event.UserEvent;
import com.base.model.entity.ScoreExpendConfig;
import com.base.model.entity.ScoreSourceData;
import com.base.util.dialog.OneItemPickDialog;
import com.base.util.date.DatePickerUtils;
import com.base.util.system.ScreenTool;
import com.base.widget.recyclerview.XRecyclerView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.daltato.usercenter.R;
import com.daltato.usercenter.adapter.ScoreSourceAdapterV2;
import com.daltato.usercenter.score.viewmodel.ScoreSourceViewModel;
import com.daltato.utils.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

public class ScoreSourceFragment extends BaseListFragment {

    ScoreSourceViewModel viewModel;
    TextView titleView;
    private TextView remarkView;
    private TextView sourceTypeView;
    private TextView timeView;
    private TextView getScoresView;
    private TextView expandScoresView;

    ScoreSourceAdapterV2 sourceAdapter;
    private LinearLayout expendScoreLayout;


    private LinearLayout contentLayout;

    /**
     * Parallel lists filled from the config: the name at index i is shown in the picker, and the
     * value at the same index is sent as viewModel.page when i is picked.
     */
    private ArrayList<String> typeNames = new ArrayList<>();
    private ArrayList<Integer> typeValues = new ArrayList<>();

    /**
     * True until the first page of a fresh query arrives; only that page's sum_data is written to
     * the totals views.
     */
    private boolean firstPage = true;
    /**
     * Set by the config observer; until then loadData makes no records request, and reloadData
     * asks for the config again instead.
     */
    private boolean hasConfig = false;
    private int selectedTypeIndex = 0;
    /**
     * Set at the end of onViewCreated; onResume skips its reload before then.
     */
    private boolean viewCreated = false;
    private boolean loading = false;//是否在加载
    /**
     * Lets the reload in onResume run on the first resume only; every later resume returns at
     * once.
     */
    private boolean resumed = false;
    private boolean fromOther = false;

    /**
     * Earliest selectable month, on day 1, built from the config minimum and passed to the date
     * range picker as its lower bound.
     */
    private Calendar calendar;
    /**
     * Chosen month as year plus a zero-padded month, for example month 3 gives "-03"; it is handed
     * to the date picker as the preselected value.
     */
    private String selectedMonth;

    private RelativeLayout selectTypeLayout;
    private RelativeLayout timePickerLayout;


    public static ScoreSourceFragment newInstance(String type) {
        ScoreSourceFragment fragment = new ScoreSourceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }






    @Override
    protected XRecyclerView.OnItemClickListener2 createItemClickListener() {
        return null;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        sourceAdapter = new ScoreSourceAdapterV2();
        return sourceAdapter;
    }

    @Override
    protected void loadData() {
        // Shows the indicator even without config; in that case the config observer issues the
        // first records request itself.
        setLoading(true);
        if (hasConfig) {
            viewModel.loadSourceData();
        }
    }

    @Override
    protected void onViewBound() {
        // Runs on each config emission: fill the type lists, bind the type picker, set the picker
        // lower bound, choose year and month, then request the first page.
        viewModel.expendConfig.observe(this, config -> {
            setLoading(false);
            loading = false;
            hasConfig = true;
            // The size guard keeps the lists from doubling when the config is delivered again, for
            // example after reloadData requests it a second time.
            if (typeNames.size() == 0) {
                for (int i = 0; i < config.getTypes().size(); i++) {
                    typeNames.add(config.getTypes().get(i).getName());
                    typeValues.add(config.getTypes().get(i).getType());
                }
            }

            selectTypeLayout.setOnClickListener(v -> {
                showTypePicker(v);
            });
            Calendar calendarMin = Calendar.getInstance();
            // Calendar months are zero-based, so a config month of 5 becomes index 4; the year is
            // parsed from a string and the day is fixed at 1.
            calendarMin.set(Integer.parseInt(config.getMin().getY()), config.getMin().getM() - 1, 1);
            calendar = calendarMin;

            // When useConfig is false, both outer branches take year and month from the intent
            // extras, padding a one-character month such as "3" to "-03". Otherwise they use the
            // config default, and only the padding differs: 7 gives "-07" and 11 gives "-11". The
            // month goes to viewModel.area and the year to viewModel.keyword.
            if (config.getDefault().getM() <= 9) {
                if (!viewModel.useConfig) {
                    selectedMonth = getActivityIntent().getStringExtra("year") + (String.valueOf(getActivityIntent().getStringExtra("month")).length() <= 1 ? "-0" : "-") + getActivityIntent().getStringExtra("month");
                    viewModel.area = getActivityIntent().getStringExtra("month");
                    viewModel.keyword = getActivityIntent().getStringExtra("year");

                } else {
                    selectedMonth = config.getDefault().getY() + "-0" + config.getDefault().getM();
                    viewModel.area = config.getDefault().getM() + "";
                    viewModel.keyword = config.getDefault().getY();
                }
            } else {
                if (!viewModel.useConfig) {
                    selectedMonth = getActivityIntent().getStringExtra("year") + (String.valueOf(getActivityIntent().getStringExtra("month")).length() <= 1 ? "-0" : "-") + getActivityIntent().getStringExtra("month");
                    viewModel.area = getActivityIntent().getStringExtra("month");
                    viewModel.keyword = getActivityIntent().getStringExtra("year");

                } else {
                    selectedMonth = config.getDefault().getY() + "-" + config.getDefault().getM();
                    viewModel.area = config.getDefault().getM() + "";
                    viewModel.keyword = config.getDefault().getY();
                }
            }

            timeView.setText(viewModel.keyword + "年" + viewModel.area + "月");
            // The loading flag is set before the request so that onResume, which checks it, does
            // not start a second load at the same time.
            loading = true;
            setLoading(true);
            viewModel.loadSourceData();
        });
        viewModel.loading.observe(this, isSuccess -> {
            // A false value stops the pull-to-refresh spinner and asks the adapter to show its
            // empty view if needed.
            if (!isSuccess) {//如果不是刷新loading
                recyclerView.setRefreshing(false);
                sourceAdapter.showEmptyIfNeeded();
            }

        });
        viewModel.sourceData.observe(this, data -> {
            setLoading(false);
            loading = false;
            // A next_page of 0 ends load-more with true. Any other value ends it with false and
            // stores the response stime in viewModel.category, which every fresh query resets to
            // empty.
            if (data.getNext_page() == 0) {
                sourceAdapter.addData(data.getLists());
                sourceAdapter.finishLoadMore(true);
                recyclerView.setLoadMore(true);
            } else {
                sourceAdapter.addData(data.getLists());
                sourceAdapter.finishLoadMore(false);
                recyclerView.setLoadMore(false);
                viewModel.category = data.getStime();

            }


            if (data.getLists().size() == 0) {
                sourceAdapter.showEmptyIfNeeded();
            }
            // Totals come only from the first page of a query, so pages appended later leave them
            // unchanged.
            if (firstPage) {
                getScoresView.setText(data.getSum_data().getGet() + "");
                expandScoresView.setText(data.getSum_data().getExpend() + "");
            }
            firstPage = false;
            recyclerView.setRefreshing(false);
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here, before the view callbacks, because onViewCreated and the observers read
        // it.
        viewModel = new ScoreSourceViewModel(getBaseActivity());
        registerViewModel(viewModel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.usercenter_fragment_score_expand_record, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumed) {
            return;
        }
        resumed = true;
        if (viewCreated) {//如果view已经创建
            // Skipped while a load is running so the config-driven request is not duplicated; the
            // adapter and category are cleared first so the results do not append to old rows.
            if (!loading) {//没有正在loading
                viewModel.category = "";
                firstPage = true;
                sourceAdapter.clearData();
                loading = true;
                loadData();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Read before super.onViewCreated; when true, the host title is also set to the record
        // title.
        fromOther = getBaseActivity().getIntent().getBooleanExtra("KEY_BOOLEAN_OTHER", false);
        super.onViewCreated(view, savedInstanceState);
        titleView = (TextView) findViewByIdOrThrow(R.id.tvTitle);
        remarkView = (TextView) findViewByIdOrThrow(R.id.tvRemark);
        sourceTypeView = (TextView) findViewByIdOrThrow(R.id.tv_source_type);
        timeView = (TextView) findViewByIdOrThrow(R.id.tv_time);
        selectTypeLayout = (RelativeLayout) findViewByIdOrThrow(R.id.rl_select_type);
        timePickerLayout = (RelativeLayout) findViewByIdOrThrow(R.id.rl_time_picker);
        getScoresView = (TextView) findViewByIdOrThrow(R.id.tv_get_scores);

        expandScoresView = (TextView) findViewByIdOrThrow(R.id.tv_expand_scores);
        expendScoreLayout = (LinearLayout) findViewByIdOrThrow(R.id.ll_expend_score);
        contentLayout = (LinearLayout) findViewByIdOrThrow(R.id.ll1);
        contentLayout.setVisibility(View.VISIBLE);

        int title = R.string.score_source_record;
        sourceTypeView.setText("来源分类");
        recyclerView.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.transparent));
        recyclerView.getRecyclerView().setPadding(0, 0, 0, 0);
        recyclerView.getRecyclerView().addItemDecoration(new HorizontalDividerItemDecoration.Builder(getBaseActivity())
                .j(0)
                .n(ScreenTool.dip2px(1))
                .s());
        // sortOrder is "1" only for the "official" source type and "0" for every other value, null
        // included.
        if ("official".equals(viewModel.sourceType)) {
            viewModel.sortOrder = "1";
        } else {
            viewModel.sortOrder = "0";
        }
        LogUtils.logObject("type create" + viewModel.sourceType);

        if (fromOther) {
            setTitleRes(title);
        }
        titleView.setText(title);
        timePickerLayout.setOnClickListener(this::showDatePicker);
        LogUtils.logObject(viewModel.useConfig);
        recyclerView.setRefreshListener(this::onPullRefresh);
        sourceAdapter.setOnEmptyClickListener(this::onEmptyRefresh);
        setLoading(true);
        // Only the config is requested here; the first records request comes from the config
        // observer.
        viewModel.loadExpendConfig();
        // Set last, so onResume cannot reload until every view field above is bound.
        viewCreated = true;

    }


    @Override
    public boolean isFullScreenMode() {
        // Besides returning the base value, posts a UserEvent on the default EventBus when the
        // intent's KEY_BOOLEAN extra is true; the null check covers a missing intent.
        if (getActivityIntent() != null) {
            if (getActivityIntent().getBooleanExtra("KEY_BOOLEAN", false))
                EventBus.getDefault().post(new UserEvent());
        }
        return super.isFullScreenMode();
    }




    /**
     * Applies a picked index: stores its type value in viewModel.page, shows its name, clears the
     * list, resets category and firstPage, and requests the first page. Returns null in place of
     * Unit to satisfy the Kotlin callback.
     */
    private Unit applyTypeSelection(OneItemPickDialog dialog, Integer item) {
        dialog.dismissSafely();
        selectedTypeIndex = item;
        viewModel.page = typeValues.get(item);
        sourceTypeView.setText(typeNames.get(item));
        sourceAdapter.clearData();
        viewModel.category = "";
        firstPage = true;
        viewModel.loadSourceData();
        return null;
    }

    /**
     * Public entry used by ScoreTypePickListener, because applyTypeSelection is private.
     */
    public Unit onTypePicked(OneItemPickDialog dialog, Integer item) {
        applyTypeSelection(dialog, item);
        return null;
    }

    /**
     * The totals are zeroed at once; with firstPage true, the first page of the new month
     * overwrites them.
     */
    private void onDateSelected(String y, String m, String eventType) {
        timeView.setText(y + "年" + m + "月");
        viewModel.keyword = y;
        viewModel.area = m;
        sourceAdapter.clearData();
        viewModel.category = "";
        firstPage = true;
        expandScoresView.setText("0");
        getScoresView.setText("0");
        // Pads a one-character month: "3" becomes "-03", while "12" stays "-12".
        if (m.length() <= 1) {
            selectedMonth = y + "-0" + m;
        } else {
            selectedMonth = y + "-" + m;
        }
        viewModel.loadSourceData();
        setLoading(true);
    }

    private void showTypePicker(View v) {
        // Opens the single-choice dialog with the current index preselected; ScoreTypePickListener
        // routes the pick back to onTypePicked.
        OneItemPickDialog.Companion.show(getFragmentManager(), "", typeNames, false, selectedTypeIndex, new ScoreTypePickListener(this));
    }

    private void showDatePicker(View v) {
        Calendar calendarMax = Calendar.getInstance();
        // The range runs from the config minimum month to now, with selectedMonth preselected; a
        // pick lands in onDateSelected.
        DatePickerUtils.showDateRangePicker(getBaseActivity(), "", calendar, calendarMax, selectedMonth, (selectYear, selectMonth, selectDate) -> onDateSelected(selectYear, selectMonth, selectDate));
    }

    private void onPullRefresh() {
        // Empties the list and hides the empty view before reloading from the first page.
        sourceAdapter.clearAndHideEmpty();
        viewModel.category = "";
        firstPage = true;
        reloadData();
    }

    private void onEmptyRefresh() {
        // Retries with category and firstPage left as they are.
        reloadData();
    }

    private void reloadData() {
        setLoading(true);
        // Without config, requests the config again; its observer then loads the records.
        if (hasConfig) {
            viewModel.loadSourceData();
        } else {
            viewModel.loadExpendConfig();
        }
    }
}
