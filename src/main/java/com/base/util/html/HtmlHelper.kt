package com.base.util.html

import org.jsoup.Jsoup

class HtmlHelper {

    companion object {

        /**
         * Makes every image in the given HTML fill the available width.
         * Returns the input unchanged if it can't be parsed.
         */
        fun format(html: String?): String? = fitImages(html)

        fun fitImages(html: String?): String? {
            // If parsing or serialising throws, result still holds the input, so the caller gets
            // the original html back untouched.
            var result = html
            try {
                val doc = Jsoup.parse(html)
                val elements = doc.getElementsByTag("img")
                for (element in elements) {
                    element.attr("width", "100%").attr("height", "auto")
                }
                result = doc.toString()
            } catch (e: Exception) {
            }
            return result
        }
    }
}

/** The name some callers give HtmlHelper. */
typealias HtmlFormatter = HtmlHelper
