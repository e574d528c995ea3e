/*
 * Maps Constants.NuiEvent and Constants.AudioState ordinals to switch case numbers:
 * EVENT_ASR_RESULT is 1 and EVENT_ASR_ERROR 2; STATE_OPEN, STATE_CLOSE and STATE_PAUSE are 1, 2
 * and 3. Any constant not listed reads as 0. The arrays take their length from values() and are
 * filled once when the class initializes.
 */
package com.daltato.work.findworker.fragment;

import com.alibaba.idst.nui.Constants;

// Switch indices for the NUI event and audio state enums.
public final class NuiSwitchMapHolderAlt {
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
