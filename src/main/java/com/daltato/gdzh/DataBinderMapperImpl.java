/*
 * App-level data-binding mapper that owns no layouts, so its own lookups return null or 0.
 * collectDependencies lists the base adapters mapper and the mappers of seven modules, and those
 * answer the real layout and variable lookups.
 */
package com.daltato.gdzh;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.Override;
import java.lang.String;
import java.util.ArrayList;
import java.util.List;

/** The app's mapper: no binding layouts of its own; the modules' mappers. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Null: no layout belongs to this mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 8 matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.daltato.common.DataBinderMapperImpl());
    result.add(new com.daltato.loginnew.DataBinderMapperImpl());
    result.add(new com.daltato.mvvm.DataBinderMapperImpl());
    result.add(new com.daltato.usercenter.DataBinderMapperImpl());
    result.add(new com.daltato.widget.DataBinderMapperImpl());
    result.add(new com.daltato.work.DataBinderMapperImpl());
    result.add(new com.daltato.workandaccount.DataBinderMapperImpl());
    return result;
  }
}
