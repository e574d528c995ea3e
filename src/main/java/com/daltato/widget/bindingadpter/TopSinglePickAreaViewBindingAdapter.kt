/*
 * Binds isShow to the view's animations: true runs showAnim and false runs hideAnim.
 */
package com.daltato.widget.bindingadpter

import androidx.databinding.BindingAdapter
import com.daltato.widget.work.PullDownListAnimViewV2

@BindingAdapter("isShow")
fun PullDownListAnimViewV2.isShow(isShow: Boolean){
    if(isShow){
        showAnim()
    }else{
        hideAnim()
    }
}
