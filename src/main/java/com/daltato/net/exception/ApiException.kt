/*
 * Exception carrying an integer code; the constructor is private, so instances come only from
 * create, which picks the message by code.
 */
package com.daltato.net.exception

class ApiException private constructor(
    val code: Int,
    override val message: String?
) : Exception(message) {

    companion object {

        /**
         * 服务器认为客户端出现异常
         * */
        const val CODE_METHOD_ERROR = -1

        /**
         * 服务器不接受客户端请求的格式
         * */
        const val CODE_CONTENT_TYPE_ERROR = -2

        /**
         * 除去以上常规错误
         * */
        const val CODE_NORMAL_ERROR = -3

        /**
         * Code -1 turns a null or empty message into "no such method", and -2 only turns null into
         * empty. Any other code, -3 included, drops the given message for a fixed network-trouble
         * text ending in the code, so 404 gives "...再试~ 404".
         */
        fun create(code: Int, message: String? = ""): ApiException {
            var msg = message
            when (code) {
                CODE_METHOD_ERROR -> {
                    if (msg.isNullOrEmpty()) {
                        msg = "no such method"
                    }
                }
                CODE_CONTENT_TYPE_ERROR -> {
                    if (msg == null) {
                        msg = ""
                    }
                }
                else -> {
                    msg = "您的网络好像不太给力，请稍后再试~ $code"
                }
            }
            return ApiException(code = code, message = msg)
        }
    }

}
