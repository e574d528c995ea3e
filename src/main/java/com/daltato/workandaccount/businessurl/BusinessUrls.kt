/*
 * Holds two relative service paths as private constants and exposes each through a getter that
 * returns the constant unchanged; both paths have no host and no leading slash.
 */
package com.daltato.workandaccount.businessurl

object BusinessUrls {

    private const val DOWNLOAD_EXCEL_PATH = "api/business/download_excel"
    private const val SHARE_COUNT_URL_PATH = "api/business/get-share-business-count-url"

    /**
     * 获取下载Excel结果的服务接口地址
     *
     * @return 下载Excel接口URL字符串
     */
    fun getDownloadExcelPath(): String {
        return DOWNLOAD_EXCEL_PATH
    }

    /**
     * 获取分享业务统计URL的服务接口地址
     *
     * @return 分享业务统计服务接口URL字符串
     */
    fun getShareBusinessCountUrl(): String {
        return SHARE_COUNT_URL_PATH
    }
}
