package com.daltato.utils.pinyin

object PinyinConverter {

	fun toPinyin(pinyin: String): String {
		val builder = StringBuilder()

		for (ch in pinyin.toCharArray()) {
			// Characters that fail the check are appended unchanged. The rest are replaced by d's
			// result.
			if (c.e.a.a.a_2.c(ch)) {
				builder.append(c.e.a.a.a_2.d(ch))
			} else {
				builder.append(ch)
			}
		}

		return builder.toString()
	}
}
