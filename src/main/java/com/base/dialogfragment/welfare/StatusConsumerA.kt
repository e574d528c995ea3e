/*
 * Consumer that accepts a status string and discards it.
 */
package com.base.dialogfragment.welfare

import io.reactivex.functions.Consumer

internal object StatusConsumerA : Consumer<String> {
    override fun accept(status: String?) {}
}
