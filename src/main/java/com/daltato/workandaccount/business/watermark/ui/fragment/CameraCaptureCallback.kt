/*
 * Camera2 capture callback that overrides none of the base class methods; usable only on API 21
 * and newer.
 */
package com.daltato.workandaccount.business.watermark.ui.fragment

import android.hardware.camera2.CameraCaptureSession
import android.os.Build
import androidx.annotation.RequiresApi

@Suppress("ClassName")
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class CameraCaptureCallback : CameraCaptureSession.CaptureCallback()
