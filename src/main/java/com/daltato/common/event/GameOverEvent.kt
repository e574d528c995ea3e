/*
 * Marker event carrying no data; @Keep protects it from code shrinking.
 */
package com.daltato.common.event

import androidx.annotation.Keep

@Keep
class GameOverEvent {
}
