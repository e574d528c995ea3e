/*
 * Hosts a fragment supplied by NovelAdLauncher under a title bar whose arrow closes the activity.
 * On API 21 (Lollipop) and newer, it reads the app's version name and code from the package
 * manager, passes them with the activity to the launcher's start, and then adds the launcher's
 * fragment to the container. Older systems get only an unsupported notice. The fragment is added
 * under a fixed tag.
 */
package com.daltato.common.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.daltato.adinsert.NovelAdLauncher
import com.daltato.common.R
import com.daltato.utils.ColorUtils
import com.daltato.utils.LogUtils

@Route(path = "/common/novelActivity")
class CommonNovelActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_novel)
        // The title is a fixed prefix followed by the app name.
        findViewById<TextView>(R.id.tvTitle)?.text = "返回${ColorUtils.getString(this,R.string.app_name)}"
        findViewById<ImageView>(R.id.ivArrowRight).setOnClickListener {
            finish()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<View>(R.id.container).visibility = View.VISIBLE
            findViewById<View>(R.id.tvUnSupport).visibility = View.GONE
            // These defaults, an empty name and code 0, are what start receives if the package
            // lookup throws.
            var versionName = ""
            var code=0
            try {
                val manager = baseContext.packageManager
                val packageInfo = manager.getPackageInfo(baseContext.packageName, 0)
                versionName = packageInfo.versionName ?: ""
                // From API 28 the code comes from longVersionCode, and toInt keeps only its low 32
                // bits. Older systems read versionCode directly.
                code = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageInfo.longVersionCode.toInt()
                } else {
                    packageInfo.versionCode
                }
            }catch (e:Exception){
                LogUtils.logObject(e)
            }
            val launcher=NovelAdLauncher
            launcher.start(this,versionName,code)
            // After the activity is re-created, the fragment manager restores the tagged fragment,
            // so this check keeps a second copy from being added. Start still runs on every
            // onCreate.
            if (supportFragmentManager.findFragmentByTag("tag") == null) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.container,launcher.fragment, "tag").commit()
            }
        } else {
            findViewById<View>(R.id.container).visibility = View.GONE
            findViewById<View>(R.id.tvUnSupport).visibility = View.VISIBLE
        }
    }
}
