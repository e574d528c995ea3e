/*
 * Runs a Camera preview on a TextureView with an ID card frame overlay. On shutter, it saves the
 * part of the preview under that frame and returns the file path in the "path" extra. Permissions
 * are requested once in onCreate, and the surface listener is attached only on grant, so the
 * camera opens only after that. The camera opens when the surface becomes available, or again in
 * onResume. It is released in onPause and when the surface is destroyed. The capturing flag blocks
 * shutter and focus taps whenever no live preview is running.
 */
package com.daltato.usercenternew

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Bundle
import android.view.TextureView
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.permissionx.guolindev.PermissionX
import com.daltato.common.dialog.showCommonDialog
import com.daltato.scafold.BaseError
import com.daltato.scafold.baseui.BaseActivity
import com.daltato.usercenter.R
import com.daltato.utils.ToastUtils2
import com.daltato.utils.image.ImageSaver
import com.daltato.utils.system.ScreenUtil2

class TakeIdCardActivityV2 : BaseActivity(),TextureView.SurfaceTextureListener,Camera.PictureCallback {
    private var camera:Camera?=null
    private val topLayout: RelativeLayout by lazy{
        findViewById(R.id.rlTop)
    }
    private val previewView: TextureView by lazy{
        findViewById(R.id.ttvPreview)
    }
    private val frameView: ImageView by lazy{
        findViewById(R.id.ivIdCard)
    }
    /**
     * Focus results are ignored; tapping the preview only asks the camera to refocus.
     */
    private val autoFocusCallback = Camera.AutoFocusCallback { _, _ -> }

    /**
     * This stays true until a preview has started, and is set true again once a capture begins or
     * the preview stops. Taps on
     * shutter and focus are ignored while it is true.
     */
    private var capturing = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.usercenternew_activity_take_id_card_v2)
        // Pushes the top bar below the status bar by giving it a top margin of the status bar
        // height. This applies only when its params are ConstraintLayout params.
        topLayout.layoutParams = topLayout.layoutParams.apply {
            (this as? ConstraintLayout.LayoutParams)?.setMargins(0,ScreenUtil2.statusBarHeight(this@TakeIdCardActivityV2),0,0)
        }

        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }

        findViewById<ImageView>(R.id.ivTake).setOnClickListener {
            if (!capturing) {
                // The flag is set before takePicture so that repeated taps cannot start a second
                // capture.
                capturing = true
                camera?.takePicture(null,null,this)
            }
        }
        previewView.setOnClickListener {
            if (!capturing){
                camera?.autoFocus(autoFocusCallback)
            }
        }
        // Storage permissions are requested together with CAMERA. Any denial shows a toast and
        // finishes the activity.
        PermissionX.init(this).permissions(android.Manifest.permission.CAMERA,android.Manifest.permission.READ_EXTERNAL_STORAGE,android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted){
                    previewView.surfaceTextureListener = this@TakeIdCardActivityV2
                }else{
                    ToastUtils2(this).showLong("缺少必要权限")
                    finish()
                }
            }
    }


    override fun onResume() {
        super.onResume()
        val texture = previewView.surfaceTexture
        // After a pause has released the camera, the texture usually survives, so
        // onSurfaceTextureAvailable will not fire again and is called directly. A non-null
        // listener means permissions were granted.
        if (camera == null && texture != null && previewView.surfaceTextureListener != null) {
            onSurfaceTextureAvailable(texture, previewView.width, previewView.height)
        }
    }

    override fun onPause() {
        super.onPause()
        // Releasing here frees the camera while the activity is in the background. The flag keeps
        // taps inert while camera is null.
        capturing = true
        camera?.stopPreview()
        camera?.release()
        camera = null
    }

    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    override fun isStatusBarTransparent(): Boolean {
        return false
    }

    override fun handleUiEvent(error: BaseError?) {
    }

    /**
     * The JPEG data is only checked for null. The saved image is the frame currently shown in the
     * TextureView, so its pixels line up with the on-screen overlay.
     */
    override fun onPictureTaken(data: ByteArray?, camera: Camera?) {
        if (data != null) {
            camera?.stopPreview()
            capturing = true
            saveCroppedFrame(previewView.bitmap)
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        try {
            // Camera.open() opens the first back-facing camera. The 90° display orientation suits
            // a portrait screen. Any failure shows a dialog whose confirm button finishes the
            // activity.
            camera = Camera.open()
            camera?.setDisplayOrientation(90)
            camera?.setPreviewTexture(surface)
            camera?.startPreview()
            capturing = false
        }catch (e:Exception){
            showCommonDialog {
                setTitle("温馨提示")
                setMessage("相机异常，请稍后重试")
                setOnConfirm {
                    finish()
                }
            }
            e.printStackTrace()
        }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        capturing = true
        camera?.stopPreview()
        camera?.release()
        camera = null
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true
    }

    private fun saveCroppedFrame(sourceBitmap: Bitmap?) {
        // With no bitmap, nothing is saved and the activity stays open.
        sourceBitmap ?: return
        val frameLoc = IntArray(2)
        // The frame's position is taken in window coordinates and used directly as pixel offsets
        // into the preview bitmap. For example, a frame at (60, 400) sized 960x600 crops exactly
        // those pixels. Bitmap.createBitmap throws if that rectangle falls outside the bitmap.
        frameView.getLocationInWindow(frameLoc)
        val path = ImageSaver.saveBitmap(
            this,
            Bitmap.createBitmap(
                sourceBitmap, frameLoc[0], frameLoc[1], frameView.width, frameView.height
            )
        )
        setResult(Activity.RESULT_OK, Intent().putExtra("path",path))
        finish();
    }
}
