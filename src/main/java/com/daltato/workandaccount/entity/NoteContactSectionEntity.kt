/*
 * One entry of a sectioned contact list: a header from text or a ContactEntity row, with optional
 * right-side option text.
 */
package com.daltato.workandaccount.entity

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.SectionEntity

@Keep
class NoteContactSectionEntity : SectionEntity<ContactEntity> {

    var rightOptText: String = ""
    var isShowRightOpt: Boolean = false

    constructor(isHeader: Boolean, header: String) : super(isHeader, header)

    constructor(t: ContactEntity) : super(t)


}
