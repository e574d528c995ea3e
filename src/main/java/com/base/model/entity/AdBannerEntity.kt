/*
 * Holds one banner entry with every field kept as a string, including flags stored as the text
 * "1". The methods and properties below turn need_login, is_on, type and self_url into booleans by
 * exact string comparison.
 */
package com.base.model.entity

class AdBannerEntity {
    val id: String
    val title: String
    val web_url: String
    val self_url: String
    val terminal: String
    val need_login: String
    val banner: String
    val image_url: String
    val order: String
    val type: String
    val version: String

    fun isNeedLogin(): Boolean {
        return "1" == need_login
    }

    fun isOpen(): Boolean {
        // Any value other than exactly "1", including the empty default, counts as not open.
        return "1" == is_on
    }

    val isWeb: Boolean
        get() = "1" == type
    /**
     * Only the exact text "home/share" matches; case or slash differences give false.
     */
    val isShare: Boolean
        get() = "home/share" == self_url
    val is_on: String

    /**
     * Every argument defaults to an empty string, so callers can name only the fields they have;
     * is_on comes before version here, unlike the declaration order.
     */
    constructor(
        id: String = "",
        title: String = "",
        web_url: String = "",
        self_url: String = "",
        terminal: String = "",
        need_login: String = "",
        banner: String = "",
        image_url: String = "",
        order: String = "",
        type: String = "",
        is_on: String = "",
        version: String = ""
    ) {
        this.id = id
        this.title = title
        this.web_url = web_url
        this.self_url = self_url
        this.terminal = terminal
        this.need_login = need_login
        this.banner = banner
        this.image_url = image_url
        this.order = order
        this.type = type
        this.is_on = is_on
        this.version = version
    }

    // Parameterless constructor for deserializers; every field starts out empty
    constructor() : this("", "", "", "", "", "", "", "", "", "", "", "")
}
