/*
 * These are the callbacks the two column adapters use to report taps, together with the bound row
 * position.
 */
package com.daltato.widget.work

/**
 * 一级、二级列表的点击事件
 */
internal interface ItemClick{
    fun onFirstColumnItemClick(id:String,position:Int)
    fun onSecondColumnItemClick(workData:ListPickData,position:Int)
}
