package com.daltato.workandaccount.widget.indexlib.IndexBar.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The contacts list's layout manager; the index bar scrolls it to a section.
 */
class CustomLinearLayoutManager(context: Context) : LinearLayoutManager(context)
