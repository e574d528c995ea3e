/*
 * Reads an app id from application metadata and hands it, with PreLoginListener, to a_2.b().d,
 * then records each callback's code and text in companion fields. Control runs from startPreLogin
 * to PreLoginListener, which on code 1022 calls fetchPhoneInfo. That passes PhoneInfoListener to
 * a_2.b().c, and a 1022 there sets loginReady.
 */
package com.daltato.loginnew

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.chuanglan.shanyan_sdk.a_2
import com.chuanglan.shanyan_sdk.g.d_2
import com.chuanglan.shanyan_sdk.g.e_2
import com.daltato.common.getApplicationMetadata
import com.daltato.common.getOneKeyLoginAppId
import com.daltato.scafold.MvvmBaseApplication
import com.daltato.utils.LogUtils

/**
 * 运营商网络前置信息初始化
 */
class LoginInit {
  companion object {
    /**
     * Returns "" when the metadata or app id is null, or when the package lookup throws
     * NameNotFoundException.
     */
    fun readMetaData(context: Context): String {
      var value = ""
      try {
        val metaData = context.getApplicationMetadata()
        val appId = metaData?.getOneKeyLoginAppId()
        value = appId ?: ""
      } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
      }
      Log.e("****", "value: $value");
      return value
    }

    fun startPreLogin(context: Context) {
      a_2.b().d(context, getMetaDataFromAppContext(), PreLoginListener);
    }

    private fun getMetaDataFromAppContext(): String {
      val application: Context = MvvmBaseApplication.getAppContext()
      return readMetaData(application)
    }

    private fun fetchPhoneInfo() {
      // Nothing here lowers retryCount, so once it reaches 1 this guard skips every later call,
      // including the retry from PhoneInfoListener.
      if (retryCount < 1) {
        retryCount += 1
        a_2.b().c(phoneListener);
      }
    }

    var retryCount = 0
    var resultCode: String? = "-1"
    var preLoginInfo = ""
    var phoneInfo = ""

    var loginReady = false;

    private object PreLoginListener : e_2 {
      override fun a(code: Int, result: String?) {
        LogUtils.logObject("LoginInit: $code    $result")
        preLoginInfo = "$code   $result"
        // Any other code is only recorded in preLoginInfo, and the flow stops there.
        if (code == 1022) {
          fetchPhoneInfo();
        }
      }
    }

    private object PhoneInfoListener : d_2 {
      override fun a(code: Int, result: String?) {
        if (code == 1022) {
          loginReady = true;
        } else {
          resultCode = "$code"
          fetchPhoneInfo();
        }
        phoneInfo = "$code    $result"
        LogUtils.logObject("getPhoneInfo: $code    $result   $retryCount")
      }
    }

    private val phoneListener: d_2 =
      PhoneInfoListener;

  }
}
