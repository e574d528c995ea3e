/*
 * Empty application class that takes all behaviour from CustomApplication.
 */
package com.daltato.entry

import com.daltato.entry.base.CustomApplication

class App : CustomApplication()
