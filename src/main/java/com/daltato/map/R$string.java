/*
 * Holds the map module's only string resource ID, the app name entry.
 */
package com.daltato.map;

public final class R$string {
    private R$string() {
    }

    public static final int amap_map3d_app_name = 0x7f110025;
}
