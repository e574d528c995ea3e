/*
 * Shows a CameraKit preview, captures a still when the text button is tapped, crops it to the
 * on-screen ID card frame, saves it and finishes with RESULT_OK. The camera starts in onResume,
 * but only after the CAMERA permission is granted. It is stopped in both onPause and onStop. The
 * crop maps the frame's dp sizes onto the bitmap as proportions of the screen width, so the bitmap
 * is assumed to span the full screen width. The saved path goes through ImagePicker.instance
 * rather than the result Intent, so callers must read it from there.
 */
package com.daltato.usercenternew

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.TextView
import com.permissionx.guolindev.PermissionX
import com.wonderkiln.camerakit.CameraView
import com.wonderkiln.camerakit.CameraKitError
import com.wonderkiln.camerakit.CameraKitEvent
import com.wonderkiln.camerakit.CameraKitEventListener
import com.wonderkiln.camerakit.CameraKitImage
import com.wonderkiln.camerakit.CameraKitVideo
import com.daltato.scafold.BaseError
import com.daltato.scafold.baseui.BaseActivity
import com.daltato.usercenter.R
import com.daltato.utils.image.ImagePicker
import com.daltato.utils.image.ImageSaver
import com.daltato.utils.system.ScreenUtil
import com.daltato.utils.system.ScreenUtil2

class TakeIdCardActivity : BaseActivity() {
    /**
     * Converts dp to pixels for this activity's display; onImage uses it to size the ID card
     * frame.
     */
    fun dpToPx(dp: Float): Int {
        return ScreenUtil.dpToPx(this, dp)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.usercenternew_activity_take_idcard)
        setTitle("实名认证")
        setTitleColorRes(android.R.color.white)
        // Turns on CameraKit output cropping, so the captured bitmap can be compared with what the
        // preview shows.
        findViewById<CameraView>(R.id.cameraView).setCropOutput(true)
        findViewById<TextView>(R.id.takeTv).setOnClickListener{
            findViewById<CameraView>(R.id.cameraView).captureImage()
        }
        findViewById<CameraView>(R.id.cameraView).addCameraKitListener(object : CameraKitEventListener {
            override fun onImage(image: CameraKitImage?) {
                image?.let {
                    // The crop below places left and width horizontally as fractions of the screen
                    // width. It places top and height vertically as fractions of the bitmap
                    // height.
                    val bitmap = it.bitmap
                    val statusHeight =
                        ScreenUtil2.screenWidth(getSelfActivity())
                    // This is the frame's top offset as a fraction: 60dp over 300dp gives 0.2,
                    // since density cancels out apart from rounding. The crop therefore starts 20%
                    // down the bitmap.
                    val heightPre = dpToPx(60f)*1f/dpToPx(300f)
                    // This is the margin on each side of a centred 300dp frame. For example, on a
                    // 1080px-wide screen at density 3, 300dp is 900px, so dLeft = (1080 - 900) / 2
                    // = 90. The left edge is then 90/1080 of the bitmap width.
                    val dLeft = (statusHeight-dpToPx(300f)*1f)/2
                    // Crop the captured image to the ID card frame
                    Bitmap.createBitmap(bitmap,
                        (dLeft*1f/statusHeight*bitmap.width).toInt(),
                        (heightPre*bitmap.height).toInt(),
                        ((dpToPx(300f)*1f)/statusHeight*bitmap.width).toInt(),
                        ((dpToPx(190f)*1f)/dpToPx(300f)*bitmap.height).toInt()).let {
                        // The saved path is stored in the ImagePicker singleton. The result Intent
                        // carries no extras.
                        val savePath = ImageSaver.saveBitmap(getSelfActivity(),it)
                        ImagePicker.instance.setCurrentPath(savePath)
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            }

            override fun onVideo(video: CameraKitVideo?) {

            }

            override fun onEvent(event: CameraKitEvent?) {
            }

            override fun onError(error: CameraKitError?) {

            }

        })
    }

    override fun handleUiEvent(error: BaseError?) {
    }



    override fun onPause() {
        super.onPause()
        // The camera is stopped here and again in onStop. Each start happens in onResume only
        // after permission is granted.
        findViewById<CameraView>(R.id.cameraView).stop()
    }
    override fun onResume() {
        super.onResume()
        // The permission is requested on every resume. Denial shows a toast and finishes the
        // activity, so the camera never starts without permission.
        PermissionX.init(this)
            .permissions(Manifest.permission.CAMERA)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    findViewById<CameraView>(R.id.cameraView).start()
                } else {
                    showToast("权限不足")
                    finish()
                }
            }

    }

    override fun onStop() {
        super.onStop()
        findViewById<CameraView>(R.id.cameraView).stop();
    }
}
