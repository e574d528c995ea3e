/*
 * Turns Constants.NuiEvent and Constants.AudioState ordinals into case numbers for a switch over
 * those enums: EVENT_ASR_RESULT gives 1, EVENT_ASR_ERROR 2, and STATE_OPEN, STATE_CLOSE,
 * STATE_PAUSE give 1, 2, 3. Every other constant keeps the array default 0. Both arrays are sized
 * from values().length and filled once in the static initializer.
 */
package com.daltato.work.findworker.fragment;

import com.alibaba.idst.nui.Constants;

// Switch indices for the NUI event and audio state enums.
public final class NuiSwitchMapHolder {
    public static final int[] $SwitchMap$com$alibaba$idst$nui$Constants$NuiEvent = new int[Constants.NuiEvent.values().length];
    public static final int[] $SwitchMap$com$alibaba$idst$nui$Constants$AudioState;

    static {
        $SwitchMap$com$alibaba$idst$nui$Constants$NuiEvent[Constants.NuiEvent.EVENT_ASR_RESULT.ordinal()] = 1;
        $SwitchMap$com$alibaba$idst$nui$Constants$NuiEvent[Constants.NuiEvent.EVENT_ASR_ERROR.ordinal()] = 2;
        $SwitchMap$com$alibaba$idst$nui$Constants$AudioState = new int[Constants.AudioState.values().length];
        $SwitchMap$com$alibaba$idst$nui$Constants$AudioState[Constants.AudioState.STATE_OPEN.ordinal()] = 1;
        $SwitchMap$com$alibaba$idst$nui$Constants$AudioState[Constants.AudioState.STATE_CLOSE.ordinal()] = 2;
        $SwitchMap$com$alibaba$idst$nui$Constants$AudioState[Constants.AudioState.STATE_PAUSE.ordinal()] = 3;
    }
}
