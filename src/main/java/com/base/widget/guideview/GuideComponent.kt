package com.base.widget.guideview

import android.view.LayoutInflater
import android.view.View

/** The hint shown by a GuideBuilder guide, placed under the highlighted view. */
abstract class GuideComponent {
    abstract fun getView(inflater: LayoutInflater): View
}
