/*
 * Holds an optional version; NetConfig hands it to headersProvider.
 */
package com.daltato.net.core

data class NetHeaderFilter(val version: String?)
