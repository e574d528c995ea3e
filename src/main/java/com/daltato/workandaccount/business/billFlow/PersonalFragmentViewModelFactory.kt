/*
 * Lambda that builds a fresh BillFlowViewModel on every call.
 */
package com.daltato.workandaccount.business.billFlow

val PersonalFragmentViewModelFactory = { BillFlowViewModel() }
