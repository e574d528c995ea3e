/*
 * Holds no state or behaviour beyond what BaseViewModel provides.
 */
package com.daltato.work.findjob.watch.viewmodel

import com.base.base.BaseViewModel

class FindJobShareViewModel : BaseViewModel()
