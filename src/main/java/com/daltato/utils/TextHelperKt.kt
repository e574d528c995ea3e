package com.daltato.utils

/** The name some callers give com.daltato.utils.text.TextHelper. */
typealias TextHelper = com.daltato.utils.text.TextHelper
