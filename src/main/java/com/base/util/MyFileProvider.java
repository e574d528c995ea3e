/*
 * An empty subclass of the AndroidX FileProvider; all of its behaviour is inherited unchanged.
 */
package com.base.util;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
