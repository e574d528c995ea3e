/*
 * Sorts an array in place, ascending by an int key taken from each element, using insertion sort.
 */
package com.base.util.sort;

public class SortUtils {

    /**
     * 插入排序
     */
    public static <T> void insertionSort(T[] array, KeyExtractor<T> extractor) {
        if (array.length < 2) {
            return;
        }
        // The elements before i are already sorted. Each pass shifts larger-keyed ones right by
        // one and drops array[i] into the gap. Equal keys are never passed over, so the sort is
        // stable; getKey is called again on every comparison.
        for (int i = 1; i < array.length; i++){
            //应该插入的数
            int key = extractor.getKey(array[i]);
            //保存原数据
            T currentValue = array[i];
            //novalPosition从前一个位置开始向前比较(前面均为升序)
            int novalPosition = i - 1;
            //若这个应该插入的数比它前面的倒数第一个数小
            while (novalPosition >= 0 && extractor.getKey(array[novalPosition]) > key) {
                //把那个大的数向后移动
                array[novalPosition + 1] = array[novalPosition];
                //继续向前查找
                novalPosition--;
            }
            //novalPosition + 1是应该插入的索引
            array[novalPosition + 1] = currentValue;
        }
    }

    public interface KeyExtractor<T> {
        int getKey(T t);
    }
}
