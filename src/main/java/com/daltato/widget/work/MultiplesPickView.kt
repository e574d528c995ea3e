package com.daltato.widget.work

// 将工种的所有类型全部拼起来
fun List<ListPickData>.toAppendName(symbol: String = "，"): String {
    // The symbol goes only between items. For example, names A and B give "A，B", and an empty list
    // gives "".
    val sbAll = StringBuilder()
    this.forEachIndexed { index, data ->
        sbAll.append(data.entityName())
        if (index < this.size - 1) {
            sbAll.append(symbol)
        }
    }
    return sbAll.toString()
}
