/*
 * Binds the distance between two optional points to a TextView, as metres below 1000 and
 * kilometres otherwise, and hides the view when forceGone is set or the text would be exactly
 * "0m".
 */
package app.work.binding

import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.map.distance.DistanceCalculator
import app.map.model.LatLngPoint
import com.daltato.utils.NumberUtils
import com.daltato.widget.extend.gone
import com.daltato.widget.extend.visible

@BindingAdapter(value = ["latlngStart", "latlngEnd", "forceGone"], requireAll = false)
fun TextView.calculateDis(
    latlngStart: LatLngPoint?,
    latlngEnd: LatLngPoint?,
    forceGone: Boolean
) {
    val distance = DistanceCalculator.distanceBetween(latlngStart, latlngEnd)
    // Negative distances take the else branch. For example, 250 gives formatDecimal(250.0, 2)
    // followed by "m", and 1500 gives formatDecimal(1.5, 2) followed by "km".
    val distanceString = when {
        distance >= 0 && distance < 1000 -> {
            NumberUtils.formatDecimal(distance.toDouble(), 2) + "m"
        }
        else -> {
            NumberUtils.formatDecimal(distance / 1000.0, 2) + "km"
        }
    }

    if (forceGone) {
        gone()
        return
    }

    val text = if (distanceString == "0m") "" else distanceString
    if (text.isEmpty()) {
        gone()
    } else {
        visible()
        this.text = text
    }

}
