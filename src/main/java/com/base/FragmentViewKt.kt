package com.base

import android.view.View
import androidx.annotation.IdRes

/** A view of the fragment's layout, in the form the screens call (BaseFragment has findViewByIdOrThrow). */
fun <T : View> BaseFragment.findViewById(@IdRes id: Int): T = requireView().findViewById(id)
