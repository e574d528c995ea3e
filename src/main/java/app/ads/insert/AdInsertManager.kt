/*
 * Builds the ad loaders for one ad slot, hands them to a registrar, and supplies the type order
 * groups that ad pools consume. loadAds takes each type from getSlotTypes and the id at the same
 * index from getAdIds, turns the pair into a loader through createAdLoader, and registers the
 * loaders in the order 2, 1, 3. Both order lists are fixed on first access. Below Android N every
 * entry in them is adMode, and the same version check makes type 3 pick a different loader class.
 */
package app.ads.insert

import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.daltato.adinsert.callback.AdItem
import com.daltato.adinsert.callback.AdRegistrar
import com.daltato.adinsert.nativead.BaiduBannerAd
import com.daltato.adinsert.nativead.BaiduFeedPool
import com.daltato.adinsert.nativead.NativeExpressAd
import com.daltato.adinsert.nativead.TouTiaoExpressAd
import java.lang.ref.WeakReference

/**
 * 广告类型: 1 = TouTiaoExpressAd, 2 = NativeExpressAd, 3 = 百度 (BaiduBannerAd / BaiduFeedPool)
 */
object AdInsertManager {
    /**
     * 广告模式
     */
    var adMode: Int = 2
        private set
    /**
     * Computed once, on first read: with adMode at 2, a device below API 24 gets [[2, 2, 2]], and
     * any newer device gets [[3, 1, 2]].
     */
    val orderGroups: List<List<Int>> by lazy {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mutableListOf<MutableList<Int>>(mutableListOf<Int>(adMode, adMode, adMode))
        } else mutableListOf<MutableList<Int>>(
            mutableListOf<Int>(
                3,
                1,
                2,
            )
        )
    }
    /**
     * Uses the same version split as orderGroups, but API 24 and up get the order [[1, 2, 3]].
     */
    private val fallbackOrderGroups: List<List<Int>> by lazy {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mutableListOf<MutableList<Int>>(mutableListOf<Int>(adMode, adMode, adMode))
        } else mutableListOf<MutableList<Int>>(
            mutableListOf<Int>(
                1,
                2,
                3,
            )
        )
    }

    /**
     * 每组依次为类型 2、1、3 的广告位 id
     */
    private fun getAdIds(groupType: Int) = when (groupType) {
        // Groups 0 to 5 each have their own ids, and any other index, such as -1 or 6, gets group
        // 0's ids.
        0 -> listOf("YOUR_GDT_AD_ID_0", "YOUR_CSJ_AD_ID_0", "YOUR_BAIDU_AD_ID_0")
        1 -> listOf("YOUR_GDT_AD_ID_1", "YOUR_CSJ_AD_ID_1", "YOUR_BAIDU_AD_ID_1")
        2 -> listOf("YOUR_GDT_AD_ID_2", "YOUR_CSJ_AD_ID_2", "YOUR_BAIDU_AD_ID_2")
        3 -> listOf("YOUR_GDT_AD_ID_3", "YOUR_CSJ_AD_ID_3", "YOUR_BAIDU_AD_ID_3")
        4 -> listOf("YOUR_GDT_AD_ID_4", "YOUR_CSJ_AD_ID_4", "YOUR_BAIDU_AD_ID_4")
        5 -> listOf("YOUR_GDT_AD_ID_5", "YOUR_CSJ_AD_ID_5", "YOUR_BAIDU_AD_ID_5")
        else -> listOf("YOUR_GDT_AD_ID_0", "YOUR_CSJ_AD_ID_0", "YOUR_BAIDU_AD_ID_0")
    }

    private fun createAdLoader(
        activity: AppCompatActivity,
        type: Int,
        adId: String,
        itemType: Int
    ): AdItem = when (type) {
        1 -> TouTiaoExpressAd(activity, itemType, adId, 1)
        // Type 2 does not receive itemType and holds the activity only through a weak reference;
        // unknown types also end up here.
        2 -> NativeExpressAd(WeakReference(activity), adId, 2)
        3 -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) BaiduBannerAd(
            activity, itemType, adId
        ) else BaiduFeedPool(activity, itemType, adId, 3)

        else -> NativeExpressAd(WeakReference(activity), adId, 2)
    }

    /**
     * Must stay index-aligned with getAdIds, so index 0 pairs type 2 with the first id of the
     * group.
     */
    private fun getSlotTypes() =
        listOf(2, 1, 3)

    fun loadAds(activity: AppCompatActivity, adLoader: AdRegistrar?, adIndex: Int, itemType: Int) {
        val slotTypes = getSlotTypes()
        val adIds = getAdIds(adIndex)
        for (index in 0 until getSlotTypes().size) {
            // With a null registrar, the safe call skips evaluating its argument, so no loader is
            // created at all.
            adLoader?.register(
                createAdLoader(activity, slotTypes[index], adIds[index], itemType)
            )
        }
    }
}
