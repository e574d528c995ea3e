package com.daltato.machine.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class StringUtilsTest {

    // The details page masks the phone with replaceRange(phone, 8, 11, "*") until it is revealed.
    @Test
    fun maskedPhoneKeepsItsLengthAndHidesTheLastThreeDigits() {
        assertEquals("13812345***", replaceRange("13812345678", 8, 11, "*"))
    }
}
