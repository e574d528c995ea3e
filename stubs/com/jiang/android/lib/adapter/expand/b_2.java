package com.jiang.android.lib.adapter.expand;

/**
 * Stand-in for the sticky-header adapter interface of the letter-index list library (not served), under the
 * renamed name the code uses. The code calls none of its members.
 */
public interface b_2<VH> {
}
