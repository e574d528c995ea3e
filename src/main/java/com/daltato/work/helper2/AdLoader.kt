/*
 * Builds the native ad items for one list position and hands them to an AdRegistrar. loadAds pairs
 * the type order from getDefaultOrder with the user group's id list by index, and createAdView
 * maps each type code to an ad class. getAscendingOrders and getRotatedOrders expose fixed type
 * orders that are computed once, based on the Android version.
 */
package com.daltato.work.helper2

import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.daltato.adinsert.callback.AdItem
import com.daltato.adinsert.callback.AdRegistrar
import com.daltato.adinsert.nativead.BaiduBannerAd
import com.daltato.adinsert.nativead.BaiduFeedPool
import com.daltato.adinsert.nativead.NativeExpressAd
import com.daltato.adinsert.nativead.TouTiaoExpressAd
import java.lang.ref.WeakReference

object AdLoader {

    /**
     * getAdStrategy returns this value, which serves as the only type code below API 24; nothing
     * in this object changes it.
     */
    private var defaultOrder = 2;
    fun getAdStrategy() = defaultOrder

    //按用户分组返回广告位id，顺序与getDefaultOrder()对应
    private fun getAdIds(userGroup: Int): List<String> {
        // Each group maps to three ids, matching the three entries of getDefaultOrder; a group
        // outside 0..5 gets group 0's ids.
        return when (userGroup) {
            0 -> listOf(
                "YOUR_AD_ID_G0_1",
                "YOUR_AD_ID_G0_2",
                "YOUR_AD_ID_G0_3"
            )
            1 -> listOf(
                "YOUR_AD_ID_G1_1",
                "YOUR_AD_ID_G1_2",
                "YOUR_AD_ID_G1_3"
            )
            2 -> listOf(
                "YOUR_AD_ID_G2_1",
                "YOUR_AD_ID_G2_2",
                "YOUR_AD_ID_G2_3"
            )
            3 -> listOf(
                "YOUR_AD_ID_G3_1",
                "YOUR_AD_ID_G3_2",
                "YOUR_AD_ID_G3_3"
            )
            4 -> listOf(
                "YOUR_AD_ID_G4_1",
                "YOUR_AD_ID_G4_2",
                "YOUR_AD_ID_G4_3"
            )
            5 -> listOf(
                "YOUR_AD_ID_G5_1",
                "YOUR_AD_ID_G5_2",
                "YOUR_AD_ID_G5_3"
            )
            else -> listOf(
                "YOUR_AD_ID_G0_1",
                "YOUR_AD_ID_G0_2",
                "YOUR_AD_ID_G0_3"
            )
        }
    }

    //defaultOrder(2,1,3)
    private fun getDefaultOrder(): List<Int> {
        return listOf(2, 1, 3)
    }

    //广点通 头条 百度
    fun loadAds(
        activity: AppCompatActivity,
        adRegistrar: AdRegistrar?,
        userGroup: Int,
        position: Int
    ) {
        val ids = getDefaultOrder()
        val adIds = getAdIds(userGroup)

        // With userGroup 1 the group's first id is registered as type 2 (NativeExpressAd), the
        // second as type 1 (TouTiaoExpressAd) and the third as type 3. Because of the safe call, a
        // null adRegistrar means no ad objects are created at all.
        for (i in 0 until getDefaultOrder().size) {
            adRegistrar?.register(createAdView(activity, ids[i], adIds[i], position))
        }
    }

    private fun createAdView(
        activity: AppCompatActivity,
        adType: Int,
        adId: String,
        position: Int
    ): AdItem {
        val nnn = when (adType) {
            1 -> TouTiaoExpressAd(activity, position, adId, 1)
            2 -> NativeExpressAd(WeakReference(activity), adId, 2)
            3 -> {
                // Type 3 uses BaiduBannerAd below API 24 and BaiduFeedPool from API 24 up; an
                // unknown type falls back to type 2.
                if (Build.VERSION.SDK_INT < 24) {
                    BaiduBannerAd(activity, position, adId)
                } else {
                    BaiduFeedPool(activity, position, adId, 3)
                }
            }
            else -> NativeExpressAd(WeakReference(activity), adId, 2)
        }
        return nnn
    }


    private val ascendingOrders = lazy {
        // Below API 24 every slot is getAdStrategy(), so with defaultOrder 2 the order is [2, 2,
        // 2]. Both lazies read defaultOrder only on first access and keep that result.
        if (Build.VERSION.SDK_INT < 24) {
            listOf(
                listOf(getAdStrategy(), getAdStrategy(), getAdStrategy())
            )
        } else {
            listOf(
                listOf(1, 2, 3)
            )
        }
    }

    private val rotatedOrders = lazy {
        if (Build.VERSION.SDK_INT < 24) {
            listOf(
                listOf(getAdStrategy(), getAdStrategy(), getAdStrategy())
            )
        } else {
            listOf(
                listOf(3, 1, 2)
            )
        }
    }

    fun getAscendingOrders(): List<List<Int>> {
        return ascendingOrders.value
    }

    fun getRotatedOrders(): List<List<Int>> {
        return rotatedOrders.value
    }

}
