/*
 * Holds the current worker's identity in memory. The worker id is also persisted under
 * "my_worker_id".
 */
package com.daltato.workandaccount.component

import com.daltato.common.UserDataModel
import com.daltato.common.prefs.WorkAndAccountConfigStore

object WorkerCache {
    var workerId: String? = null
        get() {
            // The first read loads from storage, so a later read stays in memory.
            if (field == null) {
                field = WorkAndAccountConfigStore.storage.getString("my_worker_id", "")
            }
            // Readers never see null: with nothing stored, this returns "".
            return field ?: ""
        }
        set(value) {
            field = value
            // A null id is written to storage as "".
            WorkAndAccountConfigStore.storage.putString("my_worker_id", value ?: "")
        }

    var token: String? = null

    var counts: MutableMap<String, Int> = mutableMapOf()
        private set

    val userId: String
        get() = UserDataModel.getInstance().userId

    /**
     * Unknown keys count as 0.
     */
    fun getCount(text: String): Int = counts[text] ?: 0
}
