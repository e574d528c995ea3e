package com.daltato.workandaccount.widget.index.sort;

import com.daltato.workandaccount.widget.index.entity.PinyinIndexEntity;

import java.util.List;

/**
 * 这里定义的是拼音索引排序规则, 默认实现: {@link DefaultIndexProcessor}
 */
public interface IndexProcessor {

    /**
     * 为实体列表中指定字段解析并且生成拼音
     *
     * @param data 数据源list
     */
    IndexProcessor computePinyin(List<? extends PinyinIndexEntity> data);

    /**
     * 为实体列表中生成首字母索引
     *
     * @param data 数据源list
     */
    IndexProcessor markInitials(List<? extends PinyinIndexEntity> data);

    /**
     * 为数据源进行默认的拼音规则排序
     *
     * @param data 数据源list
     */
    IndexProcessor sortEntities(List<? extends PinyinIndexEntity> data);

    /**
     * 获得数据源中总共的首字母
     *
     * @param data 数据源list
     */
    IndexProcessor collectTags(List<? extends PinyinIndexEntity> data, List<String> target);

}
