package com.daltato.utils.pinyin

import com.github.promeg.pinyinhelper.Pinyin

object PinyinConverter {

	fun toPinyin(pinyin: String): String {
		val builder = StringBuilder()

		for (ch in pinyin.toCharArray()) {
			// Characters that are not Chinese are appended unchanged. The rest are replaced by their
			// pinyin.
			if (Pinyin.isChinese(ch)) {
				builder.append(Pinyin.toPinyin(ch))
			} else {
				builder.append(ch)
			}
		}

		return builder.toString()
	}
}
