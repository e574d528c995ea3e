/*
 * Orders entities for a pinyin letter index. computePinyin writes each entity's target text as
 * uppercase pinyin, markInitials turns the first letter into an index tag, sortEntities runs both
 * and then sorts, and collectTags gathers the distinct tags. Each method returns the processor so
 * calls can be chained, and entities whose isNeedToPinyin is false are left untouched by the first
 * two steps.
 */
package com.daltato.workandaccount.widget.index.sort;

import com.daltato.workandaccount.widget.index.entity.PinyinIndexEntity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.daltato.utils.pinyin.PinyinConverter;

public class DefaultIndexProcessor implements IndexProcessor {


    @Override
    public IndexProcessor markInitials(List<? extends PinyinIndexEntity> entities) {

        if (entities == null || entities.isEmpty()) return this;

        final int n = entities.size();
        for (int i = 0; i < n; i++) {
            PinyinIndexEntity entity = entities.get(i);
            if (entity.isNeedToPinyin()) {
                // Needs computePinyin to have run first. An empty pinyin gives tag "#".
                // For example, "ZHANG" gives tag "Z", and anything not A–Z gives "#".
                String tmp = entity.getBaseIndexPinyin().isEmpty()
                        ? "#" : entity.getBaseIndexPinyin().substring(0, 1);
                if (tmp.matches("[A-Z]")) {
                    entity.setBaseIndexTag(tmp);
                } else {
                    entity.setBaseIndexTag("#");
                }
            }
        }
        return this;
    }

    @Override
    public IndexProcessor sortEntities(List<? extends PinyinIndexEntity> entities) {
        if (entities == null || entities.isEmpty()) return this;
        computePinyin(entities);
        markInitials(entities);

        // Collections.sort is stable, which is what keeps equal entities in their input order.
        Collections.sort(entities, new Comparator<PinyinIndexEntity>() {
            @Override
            public int compare(PinyinIndexEntity o1, PinyinIndexEntity o2) {

                // Entities that skip pinyin sort first, keeping their order among themselves.
                if (!o1.isNeedToPinyin()) return o2.isNeedToPinyin() ? -1 : 0;
                if (!o2.isNeedToPinyin()) return 1;

                if (o1.getBaseIndexTag().equals("#") && !o2.getBaseIndexTag().equals("#")) {
                    return 1;
                } else if (!o1.getBaseIndexTag().equals("#") && o2.getBaseIndexTag().equals("#")) {
                    return -1;
                }
                // With both tags letters or both "#", plain string order on the full pinyin
                // decides, e.g. "LI" before "LIU" before "WANG".
                return o1.getBaseIndexPinyin().compareTo(o2.getBaseIndexPinyin());
            }
        });

        return this;
    }

    @Override
    public IndexProcessor collectTags(List<? extends PinyinIndexEntity> entities, List<String> target) {
        if (entities == null || entities.isEmpty()) return this;

        final int n = entities.size();
        for (int i = 0; i < n; i++) {
            PinyinIndexEntity entity = entities.get(i);
            String tag = entity.getBaseIndexTag();
            // Tags keep first-seen order, so after sortEntities they come out as the tags of
            // entities that skip pinyin, then letters alphabetically, then "#". Tags already in
            // target are not added again.
            if (!target.contains(tag)) {
                target.add(tag);
            }
        }
        return this;
    }


    @Override
    public IndexProcessor computePinyin(List<? extends PinyinIndexEntity> entities) {
        if (entities == null || entities.isEmpty()) return this;

        final int n = entities.size();
        for (int i = 0; i < n; i++) {
            PinyinIndexEntity entity = entities.get(i);
            StringBuilder pinyin = new StringBuilder();
            if (entity.isNeedToPinyin()) {
                String target = entity.getTarget();
                // Each character is converted on its own and the results are joined, so a
                // two-character name gives both syllables in sequence. An empty target gives empty
                // pinyin and so the "#" tag.
                for (int index = 0; index < target.length(); index++) {
                    pinyin.append(PinyinConverter.INSTANCE.toPinyin(
                            String.valueOf(target.charAt(index))).toUpperCase());
                }
                entity.setBaseIndexPinyin(pinyin.toString());
            }
        }
        return this;
    }
}
