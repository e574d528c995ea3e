/*
 * Sends a ShareData payload to WeChat through the OpenSDK, picking a route in send() by matching
 * the payload's type constant against its concrete class. Image and file payloads are built and
 * sent at once on the calling thread. Mini-program and webpage payloads first load a thumbnail on
 * an AsyncTask background thread, then build and send the request in onPostExecute on the main
 * thread. Each request gets a transaction id made of a prefix plus the current time. A payload
 * whose type and class don't match is ignored.
 */
package com.daltato.share.wechat

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.AsyncTask
import androidx.core.content.FileProvider
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.daltato.share.ShareConfig
import com.daltato.share.ShareException
import com.daltato.share.core.ShareCore
import com.daltato.share.data.FileData
import com.daltato.share.data.ImageData
import com.daltato.share.data.ShareData
import com.daltato.share.data.WebData
import com.daltato.share.data.WxMiniProgramData
import com.daltato.share.util.BitmapUtil
import com.daltato.share.util.ShareLogger
import com.daltato.share.util.StorageUtil
import java.io.File
import java.net.URL

/**
 * 微信分享
 */
class WechatShare(core: ShareCore) : WechatShareBase(core) {

    /**
     * This is read on first access, and send() forces that read before any sending path runs, so
     * the emptiness check there gates every share.
     */
    private val appId: String by lazy {
        ShareConfig.wechatAppId(context)
    }

    /**
     * Appends the epoch milliseconds to the prefix: "file" at 1000 ms gives "file1000", and a null
     * prefix gives just "1000".
     */
    private fun buildTransaction(type: String?) =
        if (type == null) {
            System.currentTimeMillis().toString()
        } else {
            type + System.currentTimeMillis()
        }

    /**
     * Returns a FileProvider content URI string for an existing file, or null when the file is
     * null or missing.
     */
    private fun toShareUri(context: Context, file: File?): String? {

        if (file != null && file.exists()) {
            // The authority must match a provider declared as the package name plus
            // ".share.fileprovider", or getUriForFile throws IllegalArgumentException.
            val shareUri = FileProvider.getUriForFile(
                context,
                "${
                    context.applicationContext
                        .packageName
                }.share.fileprovider",
                file
            )
            // Grants the WeChat app package read access to this URI so it can open a file it
            // cannot reach by path.
            context.grantUriPermission(
                "com.tencent.mm", shareUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            return shareUri.toString()
        }
        return null
    }

    /**
     * Shares a local file to a chat session. Under scoped storage, a file inside the app's share
     * directory is passed as a content URI; any other file is passed as its raw path.
     */
    private fun shareFile(mData: FileData) {
        val path = mData.fileLocalPath
        val realPath: String?
        if (path == null || path.isEmpty()) {
            throw ShareException("file path is empty")
        }
        val file = File(path)
        // The URI is worked out before the existence checks below, so a missing file can yield a
        // null URI here, but those checks then throw before realPath is used.
        realPath = if (StorageUtil.isScopedStorage() &&
            path.contains(StorageUtil.getShareFilePath(context)))
            toShareUri(context, file)
        else
            path

        if (!file.exists()) {
            throw ShareException("$path file not exist")
        }
        // A directory passes the existence check, so it has to be rejected separately.
        if (file.isDirectory) {
            throw ShareException("the path $path is not a file")
        }

        val wxFile = WXFileObject()
        wxFile.setFilePath(realPath)
        val msg = WXMediaMessage(wxFile)
        msg.title = file.name
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("file")
        // WXSceneSession sends the message to a chat conversation.
        req.scene = SendMessageToWX.Req.WXSceneSession
        req.message = msg
        val wxApi = WXAPIFactory.createWXAPI(context, ShareConfig.wechatAppId(context))
        wxApi.sendReq(req)

    }

    /**
     * Decodes the whole image on the calling thread and sends it. No scene is set, so the request
     * keeps the SDK's default scene.
     */
    private fun shareImage(mData: ImageData) {

        val bitmap = BitmapFactory.decodeFile(mData.path)
        val imgObj = WXImageObject(bitmap)

        val msg = WXMediaMessage()
        msg.mediaObject = imgObj

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("img")
        req.message = msg
        val wxApi = WXAPIFactory.createWXAPI(context, ShareConfig.wechatAppId(context))
        wxApi.sendReq(req)
    }

    /**
     * Loading the thumbnail may need the network, so it runs on an AsyncTask, and the request is
     * sent from its onPostExecute.
     */
    private fun shareMiniProgram(mData: WxMiniProgramData) {
        MiniProgramTask(mData).execute(mData.imagePath)
    }

    /**
     * The thumbnail load runs in the background the same way, and sending waits for it.
     */
    private fun shareWebpage(mData: WebData) {
        WebpageTask(mData).execute(mData.thumbPath)
    }

    /**
     * Being an inner class, the task uses the enclosing share's context and buildTransaction. The
     * lint suppression covers the reference it keeps to that outer instance.
     */
    @SuppressLint("StaticFieldLeak")
    private inner class MiniProgramTask(private val wxMini: WxMiniProgramData) :
        AsyncTask<String?, Int?, ByteArray?>() {

        /**
         * A path starting with "http" is downloaded and re-encoded as PNG bytes; any other path is
         * read from disk byte for byte. Any exception is logged and gives an empty array, so the
         * share still goes ahead.
         */
        override fun doInBackground(vararg params: String?): ByteArray {
            return try {
                // startsWith("http") also matches "https", so both schemes take the network
                // branch.
                if (params[0]!!.startsWith("http")) {
                    val bitmap = URL(params[0]).openStream().use { BitmapFactory.decodeStream(it) }
                    BitmapUtil.toPngBytes(bitmap, true)
                } else
                    File(params[0]!!).readBytes()
            } catch (e: Exception) {
                ShareLogger.error("微信分享构建图片错误:" + e.message)
                return ByteArray(0)
            }
        }

        /**
         * Runs on the main thread after the background load and builds the mini-program message
         * from the captured payload.
         */
        override fun onPostExecute(thumbData: ByteArray?) {
            super.onPostExecute(thumbData)
            val miniProgramObj = WXMiniProgramObject()
            @Suppress("SpellCheckingInspection")
            miniProgramObj.webpageUrl = wxMini.webpageUrl
            miniProgramObj.miniprogramType = wxMini.miniprogramType// 正式版:0，测试版:1，体验版:2
            // userName takes the mini-program's origin id, which WeChat uses to find the program.
            miniProgramObj.userName = wxMini.originId
            miniProgramObj.path = wxMini.path

            val msg = WXMediaMessage(miniProgramObj)
            msg.title = wxMini.title
            msg.description = wxMini.desc
            // This array is empty when the thumbnail load failed.
            msg.thumbData = thumbData


            val req = SendMessageToWX.Req()
            req.transaction = buildTransaction("miniProgram")
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneSession


            val wxApi =
                WXAPIFactory.createWXAPI(context, ShareConfig.wechatAppId(context))
            wxApi.sendReq(req)

        }
    }

    @SuppressLint("StaticFieldLeak")
    private inner class WebpageTask(private val webData: WebData) :
        AsyncTask<String?, Int?, ByteArray?>() {


        /**
         * Only a string that URL accepts as a URL can load here; anything else throws, is caught,
         * and gives an empty thumbnail.
         */
        override fun doInBackground(vararg params: String?): ByteArray {
            return try {
                val bitmap = URL(params[0]).openStream().use { BitmapFactory.decodeStream(it) }
                BitmapUtil.toPngBytes(bitmap, true)
            } catch (e: Exception) {
                ShareLogger.error("微信分享构建图片错误:" + e.message)
                return ByteArray(0)
            }
        }

        override fun onPostExecute(thumbData: ByteArray?) {
            super.onPostExecute(thumbData)

            val url = WXWebpageObject()
            url.webpageUrl = webData.webpageUrl
            val msg = WXMediaMessage(url)
            msg.title = webData.title
            msg.description = webData.description
            msg.thumbData = thumbData
            val req = SendMessageToWX.Req()
            req.transaction = buildTransaction("webpage")
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneSession
            // Uses the cached appId, while the other paths call ShareConfig again.
            val wxApi =
                WXAPIFactory.createWXAPI(context, appId)
            wxApi.sendReq(req)
        }
    }

    /**
     * Runs the base send first, then refuses to share when no WeChat app id is set.
     */
    override fun send() {
        super.send()

        if (appId.isEmpty()) {
            throw ShareException("微信分享未初始化")
        }

        val mData = shareData

        // Each branch checks both the type constant and the runtime class, and the is-check
        // smart-casts mData for the call. A combination that matches no branch falls through, so
        // nothing is sent and no error is raised.
        if (mData.type == ShareData.SHARE_MEDIA_WEB && mData is WebData) {

            shareWebpage(mData)

        } else if (mData.type == ShareData.SHARE_MEDIA_IMAGE && mData is ImageData) {

            shareImage(mData)


        } else if (mData.type == ShareData.SHARE_MEDIA_WE_CHAT_MINI_PROGRAM && mData is WxMiniProgramData) {

            shareMiniProgram(mData)

        } else if (mData.type == ShareData.SHARE_MEDIA_FILE && mData is FileData) {

            shareFile(mData)

        }
    }
}
