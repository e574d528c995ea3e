package com.daltato.widget.textbanner

import android.os.Handler
import android.os.Looper

/** A main-thread handler that pages keep for delayed runnables. */
class WeakHandler : Handler(Looper.getMainLooper())
