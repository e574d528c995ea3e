/*
 * Mutable state for one grid image: upload progress, local load path, remote path and failure
 * flag.
 */
package com.daltato.workandaccount.widget.grid

import androidx.annotation.Keep

@Keep
class ProgressImageEntity(var progress: Int = 0,
                          var loadPath: String = "",
                          var ossPath: String = "",
                          var isError: Boolean = false)
