package com.contrarywind.listener;

/** Stand-in for Android-PickerView's wheel (library not served). */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
