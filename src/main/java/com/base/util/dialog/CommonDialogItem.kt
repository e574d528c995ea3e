package com.base.util.dialog

import android.view.View

/**
 * A row of its own layout in a CommonDialog (CommonDialogBuilder.addItem), bound from one object.
 */
abstract class CommonDialogItem<T>(val `object`: T) {

    abstract fun getItemLayout(): Int

    abstract fun setup(itemView: View)
}
