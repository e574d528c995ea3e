/*
 * Holds shared int constants: two mode values, a limit of 50, and the data-binding variable ids
 * for viewModel and vm.
 */
package com.daltato.workandaccount;

public class AccountConstants {
    public static final int DEFAULT_MODE;
    public static final int MODE_ALTERNATE;

    public static final int MAX_LIMIT;

    public static final int viewModelId = BR.viewModel;
    public static final int vm = BR.vm;

    static {
        DEFAULT_MODE = 0;
        MODE_ALTERNATE = 1;
        MAX_LIMIT = 50;
    }
}
