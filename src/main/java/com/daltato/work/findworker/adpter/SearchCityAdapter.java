/*
 * Lists cities for a search screen and narrows them by a typed keyword. The constructor flattens
 * the address tree once into allCities. filterCities and resetCities then swap the displayed data
 * between a filtered list and that full list. Each row shows the parent name and the city name
 * joined by a dash.
 */
package com.daltato.work.findworker.adpter;

import com.base.address.AddressRepository;
import com.base.base.BaseViewHolder;
import com.base.base.adpter.BaseQuickAdapter;
import com.base.model.entity.AddressEntity;
import com.base.model.entity.SelectTypeEntity;
import com.base.util.ListUtils2;
import com.daltato.utils.text.TextHelper;
import com.daltato.work.R;

import java.util.List;

public class SearchCityAdapter extends BaseQuickAdapter<SelectTypeEntity, com.base.base.BaseViewHolder> {

    /**
     * Filled once in the constructor and not changed afterwards, so every filter runs against the
     * same source list.
     */
    private List<SelectTypeEntity> allCities = ListUtils2.newList();

    public SearchCityAdapter() {
        super(R.layout.work_item_one_text_left);
        List<AddressEntity> provinces = AddressRepository.Companion.getInstance().getAreas();
        for (int i = 0; i < provinces.size(); i++) {
            List<AddressEntity> cities = provinces.get(i).getChildren();
            // A province with no child list is added as itself so it stays searchable. Otherwise
            // only its cities are added, not the province itself.
            if (ListUtils2.isEmpty(cities)) {
                allCities.add(provinces.get(i));
            } else {
                for (int j = 0; j < cities.size(); j++) {
                    allCities.add(cities.get(j));
                }
            }

        }
    }

    public void filterCities(String key) {
        // A blank key leaves the displayed list untouched; callers use resetCities to get the full
        // list back.
        if (TextHelper.INSTANCE.isNonEmpty(key)) {
            List<SelectTypeEntity> filtedData = ListUtils2.newList();
            if (!ListUtils2.isEmpty(allCities)) {
                for (int i = 0, size = allCities.size(); i < size; i++) {
                    // A city matches on its own name or on its parent's name, so typing a province
                    // name shows all of that province's cities.
                    if (TextHelper.INSTANCE.isOneContainedInOther(allCities.get(i).getName(), key)
                            || TextHelper.INSTANCE.isOneContainedInOther(allCities.get(i).getParentName(), key)) {
                        filtedData.add(allCities.get(i));
                    }
                }
            }
            setNewData(filtedData);
        }
    }

    public void resetCities() {
        setNewData(allCities);
    }

    @Override
    protected void convert(com.base.base.BaseViewHolder holder, SelectTypeEntity item) {
        // With parent "P" and name "C" the row reads "P-C". An item flagged isAll shows just "P",
        // and an item without a parent shows just its name.
        if (TextHelper.INSTANCE.isNonEmpty(item.getParentName())) {
            if (item.isAll()) {
                holder.setText2(R.id.tvContent, item.getParentName());
            } else {
                holder.setText2(R.id.tvContent, item.getParentName() + "-" + item.getName());
            }
        } else {
            holder.setText2(R.id.tvContent, item.getName());
        }
    }

    @Override
    protected String getEmptyMessage() {
        return "暂无该城市";
    }
}
