/*
 * Adds nothing to FileProvider beyond giving it a distinct class name.
 */
package com.daltato.utils

import androidx.core.content.FileProvider

class MyFileProvider : FileProvider() {
}
