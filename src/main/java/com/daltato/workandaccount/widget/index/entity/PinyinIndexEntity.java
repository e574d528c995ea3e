package com.daltato.workandaccount.widget.index.entity;

/**
 * 如果当前实体需要拼音分析支持, 请继承该类
 * <p>
 * 默认: DefaultIndexProcessor 的 computePinyin 方法会通过{@link #getTarget()}方法来获得目标字段, 并转换为拼音存入baseIndexPinyin字段中
 */
public abstract class PinyinIndexEntity extends BaseIndexEntity {

    private String baseIndexPinyin;

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public PinyinIndexEntity setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    /**
     * Must not be null while isNeedToPinyin is true, because computePinyin iterates its
     * characters.
     */
    public abstract String getTarget();


    /**
     * When false, the processor never sets pinyin or tag, and sorting puts the entity before the
     * pinyin ones, keeping the order of such entities among themselves.
     */
    public boolean isNeedToPinyin() {
        return true;
    }
}
