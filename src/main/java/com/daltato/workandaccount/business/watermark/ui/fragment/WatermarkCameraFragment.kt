/*
 * Runs a Camera2 preview on a texture view, lays a user-chosen watermark view over it, and saves
 * each shot as a JPEG combined with a bitmap of the on-screen watermark layout. Setup follows one
 * chain: the surface listener picks a camera and sizes, applies the preview transform and opens
 * the device; the device callback builds a session with the preview surface and a JPEG
 * ImageReader, and the session callback starts the repeating preview. A shot stops the preview,
 * sends one still request and restarts the preview. The image callback hands the JPEG and the
 * watermark snapshot to a worker thread that writes the file and returns to the UI thread. Time
 * and location arrive through LiveData and are pushed into the current watermark view. onPause
 * persists the watermark list and closes the camera, and onResume reopens it.
 */
package com.daltato.workandaccount.business.watermark.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.SensorManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.location.LocationManager
import android.media.Image
import android.media.ImageReader
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.permissionx.guolindev.PermissionX
import app.util.date.formatTimestamp
import com.daltato.common.text.isNotEmpty
import com.daltato.map.LocationHelper
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.utils.system.ScreenUtil
import com.daltato.utils.system.ScreenUtil2
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppFragment
import com.daltato.workandaccount.business.watermark.entity.BuriedPointRequest
import com.daltato.workandaccount.business.watermark.entity.MarkLocation
import com.daltato.workandaccount.business.watermark.entity.TakePicturesRequest
import com.daltato.workandaccount.business.watermark.entity.WatermarkBean
import com.daltato.workandaccount.business.watermark.entity.WatermarkImage
import com.daltato.workandaccount.business.watermark.ui.activity.WatermarkAlbumActivity
import com.daltato.workandaccount.business.watermark.ui.activity.WatermarkEditActivity
import com.daltato.workandaccount.business.watermark.ui.activity.WatermarkPreviewActivity
import com.daltato.workandaccount.business.watermark.ui.activity.WatermarkSelectAddressActivity
import com.daltato.workandaccount.business.watermark.ui.activity.WatermarkSinglePreviewActivity
import com.daltato.workandaccount.business.watermark.ui.adapter.WatermarkListAdapter
import com.daltato.workandaccount.business.watermark.ui.dialog.SelectGoProjectDialog
import com.daltato.workandaccount.business.watermark.ui.mark.SupperMarkView
import com.daltato.workandaccount.business.watermark.vm.WatermarkViewModel
import com.daltato.workandaccount.cache.KeyValueStore
import com.daltato.workandaccount.orientation.SnappedOrientationListener
import com.daltato.workandaccount.watermark.model.MarkType
import com.daltato.workandaccount.json.GsonUtils
import com.daltato.workandaccount.json.WatermarkConfig
import com.daltato.workandaccount.json.WatermarkPhotoWriter
import com.daltato.workandaccount.mark.ui.buildView
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.show
import com.daltato.workandaccount.widget.AutoFitTextureView
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromFragment
import org.json.JSONObject
import java.io.File
import java.util.Arrays
import kotlin.math.abs
import kotlin.math.max

/**
 * Implements OnRotationListener so the SnappedOrientationListener created in initViews reports
 * snapped device rotations to onRotated, which turns the watermark overlay to match the phone.
 */
@SuppressLint("NewApi")
class WatermarkCameraFragment : WaaAppFragment(), SnappedOrientationListener.OnRotationListener {
    private val tag = "****WatermarkCameraFragment"
    /**
     * Set by setPictureRatio to the texture view's laid-out width and height, and reused by
     * chooseCamera when the ratio or lens is switched from a click handler.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Either TYPE_4_3_RATIO or TYPE_16_9_RATIO; it picks the aspect filter in chooseOptimalSize
     * and the preview height in setPictureRatio.
     */
    private var pictureRatio = TYPE_4_3_RATIO

    /** 闪光灯是否开启状态。  */
    private var flashOn = false

    /** 与相机关联的水印view。  */
    private var markView: SupperMarkView? = null

    /** 是否需要延时拍照  */
    private var delayedShoot = false

    /**
     * 当前等待刷新的时间戳（用于判断时间是否有变化）
     */
    private var pendingTimestamp = 0L
    /** 相机屏幕旋转  */
    private var orientationListener: SnappedOrientationListener? = null

    //#region ############ 相机相关  ############
    /** 当前使用摄像头的相关属性  */
    private var cameraCharacteristics: CameraCharacteristics? = null

    /** 图像拍摄时的设备方向  */
    private var captureOrientation = 0

    /** 设备方向  */
    private var deviceOrientation = 0
    /**
     * Size applied to the outer watermark container in onRotated; the width only ever grows to the
     * largest measured width seen, and the height is computed once.
     */
    private var markWidth = 0
    private var markHeight = 0
    /**
     * Set by chooseCamera to the first camera whose facing matches lensFacing; openCamera requires
     * it to be non-null.
     */
    private var cameraId: String? = null
    /**
     * previewSize sizes the texture buffer, while outputSize sizes the JPEG ImageReader; both come
     * from chooseOptimalSize.
     */
    private var previewSize: Size? = null
    private var outputSize: Size? = null
    /**
     * Recreated for every capture session with room for a single image and closed in closeCamera.
     */
    private var imageReader: ImageReader? = null
    /**
     * The device, session, preview builder and preview surface are filled in that chain of
     * callbacks and must exist before startPreview or takePicture runs; closeCamera clears all but
     * the surface.
     */
    private var cameraDevice: CameraDevice? = null
    private var captureSession: CameraCaptureSession? = null
    private var previewRequest: CaptureRequest? = null
    private var previewRequestBuilder: CaptureRequest.Builder? = null
    private var previewSurface: Surface? = null
    /**
     * Maps Surface.ROTATION_0..3 to the JPEG orientation set in takePicture, e.g. ROTATION_0
     * (natural portrait) tags the JPEG as rotated 90 degrees.
     */
    private val displayRotationMap = SparseIntArray().apply {
        append(0, 90)
        append(1, 0)
        append(2, 270)
        append(3, 180)
    }
    private val inverseDisplayRotationMap = SparseIntArray().apply {
        append(0, 270)
        append(1, 180)
        append(2, 90)
        append(3, 0)
    }
    /**
     * Toggled by the switch-camera button; toggleFlashlight only acts while this is the back lens.
     */
    private var lensFacing: Int = CameraCharacteristics.LENS_FACING_BACK

    /** 传感器方向  */
    private var sensorOrientation = 90
    //#endregion

    private val locationLiveData = MutableLiveData<MarkLocation>()

    /**
     * Built by calling the constructor on first access; the same instance is handed to data
     * binding in getBindingConfig.
     */
    private val viewModel: WatermarkViewModel by lazy { WatermarkViewModel() }

    /** 延迟生成图片时间  */
    private var delaySeconds = 5
    /**
     * Default used when the fragment has no arguments; applyTakeType overwrites it from the
     * arguments otherwise.
     */
    private var takeType: Int = TYPE_GO_PROJECT

    /**
     * The total duration is taken from delaySeconds when this object is built (5 gives 5000 ms,
     * one tick per second); each tick shows the current count and then decrements it, so the label
     * counts down from 5.
     */
    val delayTimer: CountDownTimer = object : CountDownTimer(delaySeconds * 1000L, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            requireView().findViewById<TextView>(R.id.tvDelayedNum).show()
            requireView().findViewById<TextView>(R.id.tvDelayedNum).text = delaySeconds.toString()
            delaySeconds--
        }
        // Ends the countdown by hiding the label and taking the same capture path as an immediate
        // shot.
        override fun onFinish() {
            requireView().findViewById<TextView>(R.id.tvDelayedNum).hide()
            takePicture()
        }
    }

    //#region ############ 相机拍摄管理  ############
    internal val adapter: WatermarkListAdapter by lazy(ListAdapterFactory(this))

    /**
     * 选择合适的输出尺寸。将16:9/4:3的所有尺寸遍历，选取面积比设置的预览尺寸大并且最接近的，如果没有则选取最大的
     */
    private fun chooseOptimalSize(
        choices: Array<Size>, width: Int, height: Int
    ): Size {
        // 根据配置的尺寸选择具体比例
        var ratioWidth = 4
        var ratioHeight = 3
        if (pictureRatio == TYPE_16_9_RATIO) {
            ratioWidth = 16
            ratioHeight = 9
        }

        // 找到相应比例的尺寸列表，并且尺寸越大越靠前
        val bigEnough: MutableList<Size> = ArrayList()
        // Keeps only sizes whose width equals height times the ratio under integer division, e.g.
        // 1440x1080 passes 4:3 because 1080*4/3 = 1440, and 1920x1080 passes 16:9.
        for (index in choices) {
            if (index.width == index.height * ratioWidth / ratioHeight) {
                if (bigEnough.size != 0) {
                    var inserted = false
                    for (i in 0 until bigEnough.size) {
                        // Inserts before the first entry with a smaller area, so the list stays
                        // sorted by area from largest down and equal areas keep their arrival
                        // order.
                        if (index.width * index.height > bigEnough[i].width * bigEnough[i].height) {
                            bigEnough.add(i, index)
                            inserted = true
                            break
                        }
                    }
                    if (!inserted) {
                        bigEnough.add(index)
                    }
                } else {
                    bigEnough.add(index)
                }
            }
        }


        // 选取面积比设置尺寸大并且最接近的尺寸
        var bestFit: Size? = null
        // The first (largest) entry becomes bestFit without touching minDiff; later entries
        // replace it only when their area is at least the requested area and closer to it. For a
        // request of 1080x1440 = 1,555,200 and entries 4000x3000, 1440x1080, 640x480, the second
        // wins with diff 0 and the third is too small.
        var minDiff = Int.MAX_VALUE
        for (size in bigEnough) {
            if (bestFit == null) {
                bestFit = size
            } else {
                val diff = abs(width * height - size.width * size.height)
                if (diff < minDiff && size.width * size.height >= width * height) {
                    bestFit = size
                    minDiff = diff
                }
            }
        }

        // 如果 minDiff 没被改动，说明没有合适的尺寸，那么取最大的尺寸
        if (minDiff != Int.MAX_VALUE) {
            // minDiff still at Int.MAX_VALUE means no later entry qualified, so the largest
            // matching size is returned; with no ratio match at all, choices[0] is used, which
            // throws on an empty array.
            return bestFit!!
        } else if (bigEnough.size > 0) {
            return bigEnough[0]
        }

        // 如果没有符合当前比例的, 默认取支持列表的第一个尺寸
        return choices[0]
    }

    /** 水印预览的 CameraDevice.StateCallback 回调  */
    private val cameraStateCallback: CameraDevice.StateCallback = object : CameraDevice.StateCallback() {
        // CameraDevice 被创建后，会走 onOpen()
        override fun onOpened(camera: CameraDevice) {
            // The device must be stored before startCaptureSession, which reads it to build the
            // request and the session.
            cameraDevice = camera
            // 启动预览
            startCaptureSession()
        }

        // Only clears the field when it still holds this device, so a late callback from a device
        // that was already replaced leaves the newer one in place.
        override fun onDisconnected(camera: CameraDevice) {
            Log.i(tag, "CameraDevice Disconnected")
            camera.close()
            if (cameraDevice == camera) cameraDevice = null
        }

        // Same rule as onDisconnected: the device is closed and the field is cleared only if it
        // still refers to it.
        override fun onError(camera: CameraDevice, error: Int) {
            Log.e(tag, "CameraDevice Error")
            camera.close()
            if (cameraDevice == camera) cameraDevice = null
        }
    }

    /** 创建预览的 CaptureRequest 并设置模式  */
    private fun createPreviewRequest() {
        // A CameraAccessException is only printed, and the lines below continue with whatever
        // builder the field already held.
        try {
            previewRequestBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }

        // Needs previewSurface, which startCaptureSession assigns just before calling this method.
        previewRequestBuilder!!.addTarget(previewSurface!!)

        // The template's default AF regions are only logged, not changed.
        val afRegions = previewRequestBuilder!!.get(CaptureRequest.CONTROL_AF_REGIONS)
        if (afRegions != null && afRegions.isNotEmpty()) {
            Log.d(tag, "PreviewRequestBuilder: AF_REGIONS=" + afRegions[0].rect.toString())
        }

        previewRequestBuilder!!.set(
            CaptureRequest.CONTROL_MODE,
            CameraMetadata.CONTROL_MODE_AUTO
        )
        // The preview request itself never starts a focus scan; only the flash branch of
        // applyCaptureSettings sends a trigger.
        previewRequestBuilder!!.set(
            CaptureRequest.CONTROL_AF_TRIGGER,
            CameraMetadata.CONTROL_AF_TRIGGER_IDLE
        ) // 不触发自动对焦
    }
    //#endregion

    /** 监听预览窗口 及 SurfaceTexture 事件  */
    var surfaceListener: TextureView.SurfaceTextureListener = object : TextureView.SurfaceTextureListener {
        // Order matters: chooseCamera sets cameraId and previewSize, configureTransform needs
        // previewSize, and openCamera needs cameraId.
        override fun onSurfaceTextureAvailable(
            surfaceTexture: SurfaceTexture, width: Int, height: Int
        ) {
            Log.e(tag, "onSurfaceTextureAvailable: 11111111111：width:$width . height:$height")
            chooseCamera(width, height)
            configureTransform(width, height)
            openCamera()
        }

        // A size change only reapplies the preview transform; the camera and sizes are kept.
        override fun onSurfaceTextureSizeChanged(
            surfaceTexture: SurfaceTexture, width: Int, height: Int
        ) {
            Log.e(tag, "onSurfaceTextureSizeChanged: 2222222222：width:$width . height:$height")
            configureTransform(width, height)
        }

        // Returning true lets TextureView release the SurfaceTexture itself.
        override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
            // Releases the Surface wrapper built in startCaptureSession so a later session creates
            // a fresh one.
            previewSurface?.release()
            previewSurface = null
            return true
        }

        override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}
    }
        private set

    /** 开始相机拍摄的 session   */
    private fun startCaptureSession() {
        // 设置图片回调
        setupImageReader()

        // setupImageReader runs first so the reader's surface exists for the session list; the
        // texture buffer is then sized to previewSize so the camera streams at that resolution.
        val texture: SurfaceTexture? = requireView().findViewById<AutoFitTextureView>(R.id.afTexture).surfaceTexture
        // 设置预览缓冲区的大小
        texture?.setDefaultBufferSize(previewSize!!.width, previewSize!!.height)

        // 创建预览窗口
        previewSurface = Surface(texture)

        // Both outputs are registered when the session is created, because any later request,
        // preview or still, may only target surfaces from this list.
        try {
            createPreviewRequest()

            // 创建 CaptureSession
            cameraDevice!!.createCaptureSession(
                Arrays.asList(
                    previewSurface,
                    imageReader!!.surface
                ), object : CameraCaptureSession.StateCallback() {

                    // The session is stored before startPreview, which sends its repeating request
                    // through it.
                    override fun onConfigured(session: CameraCaptureSession) {
                        captureSession = session
                        startPreview()
                    }

                    // Configuration failure is only logged; no preview request is sent for this
                    // session.
                    override fun onConfigureFailed(session: CameraCaptureSession) {
                        Log.e(tag, "onConfigureFailed: eeeeeeeeeeee")
                    }
                },
                null
            )
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    /** 监听预览操作 的回调  */
    private val captureCallback: CameraCaptureSession.CaptureCallback = object : CameraCaptureSession.CaptureCallback() {}

    /** 进入预览，即是反复发出 captureRequest 的过程  */
    private fun startPreview() {
        // Rebuilds the request from the shared builder each time, so flash settings that
        // takePicture writes into previewRequestBuilder take effect when the preview restarts
        // after a shot.
        previewRequestBuilder!!.setTag("TAG_PREVIEW")
        previewRequest = previewRequestBuilder!!.build()
        try {
            // Replaces any repeating request already running on the session; a null handler
            // delivers callbacks on the calling thread's looper.
            captureSession!!.setRepeatingRequest(
                previewRequest!!,
                captureCallback,
                null
            ) // captureCallback 监听结果的回调
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * Applied to the still request only. With the flash flag on it starts autofocus, marks the
     * request as still capture and holds the LED in torch mode with auto exposure on; otherwise
     * auto exposure stays on and the flash is off.
     */
    private fun applyCaptureSettings(captureBuilder: CaptureRequest.Builder) {
        if (flashOn) {
            captureBuilder.set(
                CaptureRequest.CONTROL_AF_TRIGGER,
                CameraMetadata.CONTROL_AF_TRIGGER_START
            )
            captureBuilder.set(
                CaptureRequest.CONTROL_CAPTURE_INTENT,
                CameraMetadata.CONTROL_CAPTURE_INTENT_STILL_CAPTURE
            )
            captureBuilder.set(
                CaptureRequest.CONTROL_AE_MODE,
                CameraMetadata.CONTROL_AE_MODE_ON
            )
            captureBuilder.set(
                CaptureRequest.FLASH_MODE,
                CameraMetadata.FLASH_MODE_TORCH
            )
        } else {
            captureBuilder.set(
                CaptureRequest.CONTROL_AE_MODE,
                CameraMetadata.CONTROL_AE_MODE_ON
            )
            captureBuilder.set(
                CaptureRequest.FLASH_MODE,
                CameraMetadata.FLASH_MODE_OFF
            )
        }
    }

    /**
     * Requires selectedPosition to be a valid index into adapter.data. A bean of type MARK_NO
     * hides the tip bar and stops here.
     */
    private fun updateCheckingTip() {
        val bean = adapter.data[adapter.selectedPosition]
        val readyWatermark = bean.type != MarkType.MARK_NO
        if (!readyWatermark) {
            requireView().findViewById<LinearLayout>(R.id.ivMarkNetTimeTip).hide()
            return
        }

        // Null time counts as not network-timed.
        val isNetTime = viewModel.getMarkTime().value?.isNetTime == true
        val hasLocation = locationLiveData.value != null

        // 信息完备 + 网络授时
        val tip = if (isNetTime && hasLocation) {
            if (bean.mark?.isShowAddress == true) {
                R.string.watermark_checking_info_tip_pass
            } else {
                R.string.watermark_checking_info_tip_time
            }
        } else if (isNetTime) {
            R.string.watermark_checking_info_tip_time
        } else {
            R.string.watermark_checking_info_tip_net
        }
        val tipStr = getString(tip)
        requireView().findViewById<TextView>(R.id.IVWatermarkCheckingInfo).text = tipStr
        if (readyWatermark) {
            // Compares the resolved strings, so the bar is shown for the pass and time tips and
            // hidden when the network tip was chosen, even though its text was set.
            if (tipStr == getString(R.string.watermark_checking_info_tip_pass) || tipStr == getString(
                    R.string.watermark_checking_info_tip_time
                )
            ) {
                requireView().findViewById<LinearLayout>(R.id.ivMarkNetTimeTip).show()
            } else {
                requireView().findViewById<LinearLayout>(R.id.ivMarkNetTimeTip).hide()
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.ivMarkNetTimeTip).hide()
        }
    }

    /**
     * 初始化水印列表 及 水印预览view
     */
    private fun initMarkList() {
        // Restores the beans and selected index that onPause stored in WatermarkConfig, then
        // builds the view for the selection.
        val config = WatermarkConfig

        adapter.data = config.getBeans()
        adapter.selectedPosition = config.selectedIndex
        adapter.notifyDataSetChanged()

        refreshWatermark()

        // Sends a statistics event through the view model once the list is loaded.
        viewModel.buriedPointStatistics(BuriedPointRequest(1,0,1,0))
    }

    /**
     * 根据当前选中的水印重新生成水印预览view
     */
    internal fun refreshWatermark() {
        // An out-of-range selection does nothing, leaving the current container and views
        // untouched.
        if (adapter.selectedPosition >= 0 && adapter.selectedPosition < adapter.data.size) {
            // Clears the old view and hides the tip and location button; they come back only if
            // buildView returns a view.
            requireView().findViewById<LinearLayout>(R.id.llMarkSuperView).removeAllViews()
            requireView().findViewById<LinearLayout>(R.id.ivMarkNetTimeTip).hide()
            requireView().findViewById<ImageView>(R.id.ivWaterLocation).hide()

            val bean = adapter.data[adapter.selectedPosition]
            // When buildView returns null the container stays empty and markView keeps pointing at
            // the previous view.
            val newMarkView = bean.buildView(requireContext())
            if (newMarkView != null) {
                markView?.watermarkBean = adapter.data[adapter.selectedPosition]
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                requireView().findViewById<ImageView>(R.id.ivWaterLocation).show()
                newMarkView.layoutParams = params
                markView = newMarkView
                Log.e(tag, "setWatermarkView: $newMarkView")
                requireView().findViewById<LinearLayout>(R.id.llMarkSuperView).addView(markView, params)

                // 同步当前时间到选中的水印
                adapter.getSelectedItem()?.mark?.time = viewModel.getMarkTime().value
                val time = viewModel.getMarkTime().value
                if (time != null) {
                    markView!!.setWatermarkTime(time)
                    if (time.isNetTime && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        updateCheckingTip()
                    }
                }
                // Applies a location already received before this view existed; later ones arrive
                // through the locationLiveData observer.
                val location = locationLiveData.value
                if (location != null) {
                    markView!!.setWaterLocation(location)
                }
                updateCheckingTip()

                // 点击水印进入编辑页面
                newMarkView.onClick {
                    val watermarkBean = markView?.watermarkBean
                    if (watermarkBean != null && watermarkBean.mark != null) {
                        WatermarkEditActivity.launch(
                            this@WatermarkCameraFragment,
                            requireActivity(),
                            watermarkBean
                        )
                    }
                }
            }
        }
    }

    //#region ############ 获取当前位置  ############
    private fun requestLocation() {
        // Every callback that is null, has no location or is unsuccessful is dropped silently,
        // leaving locationLiveData as it was.
        LocationHelper(requireActivity(), false) { info ->

            if (info == null) return@LocationHelper
            if (info.location == null) return@LocationHelper

            if (info.isSuccess) {
                val location = info.location

                if (location != null) {
                    var locationTxt = "${location.city}·${location.district}·${location.poiName}"
                    if (location.conScenario > 0) {
                        locationTxt += "·${location.buildingId}/${location.floor}"
                    }
                    Log.e(tag, "initLocation: ${location.toString()}")
                    // Stores city and district joined, the POI name and the coordinates.
                    val markLocation =
                        MarkLocation("${location.city}${location.district}", location.poiName, location.longitude, location.latitude)
                    // 如果定位服务打开了，才更新定位结果
                    if (isLocationEnabled(requireContext())) {
                        // A result that arrives while the GPS provider is off is discarded, so the
                        // value stays null and onResume tries again.
                        locationLiveData.value = markLocation
                    }

                }
            }
        }.locate()
    }

    /** 判断设备 GPS 定位是否打开  */
    private fun isLocationEnabled(context: Context): Boolean {
        // Checks only the GPS provider; a device with only network location on counts as disabled
        // here.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
    //#endregion

    override fun onViewInit() {
        super.onViewInit()

        // Each new time goes into the selected bean and the current view, and then a refresh is
        // scheduled for the next whole minute.
        viewModel.getMarkTime().observe(this) { time ->

            // 已经有水印了，就通知刷新时间
            adapter.getSelectedItem()?.mark?.time = time
            markView?.apply {
                setWatermarkTime(time)
                if (time.isNetTime && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    updateCheckingTip()
                }

                updateCheckingTip()
            }

            // 通过当前时间的秒数算出到下一整分钟所需要的刷新间隔
            val elTime = formatTimestamp(time.time, "yyyy-MM-dd HH:mm ss")
            // The pattern splits on spaces into date, HH:mm and seconds. At 10:15:42 the seconds
            // are 42, so 60 - 42 = 18 and the delay is 18000 ms, landing on 10:16:00; at 0 seconds
            // a full 60000 ms is used.
            val sElTime = elTime.split(" ")
            val sSecond = sElTime[2]
            var lSecond = 60 - sSecond.toInt()
            lSecond *= 1000

            // 只有最后一次安排的刷新会生效
            scheduleTimeRefresh(time.time, lSecond.toLong())
        }

        // 定位结果变化时刷新水印位置
        locationLiveData.observe(this) { location ->
            // 已经有水印了，就通知刷新位置
            markView?.apply {
                // Does nothing before a watermark view exists; refreshWatermark reads the stored
                // value when it builds one.
                setWaterLocation(location)
                updateCheckingTip()
            }
        }

        // Shows the first entry of the list as the thumbnail; an empty list leaves the current
        // image.
        viewModel.getImages().observe(this) {
            if (it.size > 0) {
                Glide.with(requireContext()).load(File(it[0].path)).into(requireView().findViewById<ImageView>(
                    R.id.ivRecentlyImg))
            }
        }

        // Shows the placeholder once the view model reports that no images exist.
        viewModel.getHasImages().observe(this) {
            if (!it) {
                requireView().findViewById<ImageView>(R.id.ivRecentlyImg).setImageResource(R.mipmap.ic_watermar_no_img)
            }
        }
    }

    /** 触发时间刷新，只有最后一次时间变动会生效  */
    private fun scheduleTimeRefresh(current: Long, delayMs: Long) {
        // 如果这个值 == 下面 delay 的 时间，说明是最后一次
        pendingTimestamp = current + delayMs

        // Each call overwrites pendingTimestamp, and a posted runnable only acts if the value
        // still equals its own target. If one call targets 120000 and a later one 121500, the
        // first runnable finds 121500 and does nothing.
        Handler().postDelayed({
            if (pendingTimestamp == current + delayMs) {
                viewModel.updateMarkTime(current + delayMs)
            }
        }, delayMs)
    }

    /**
     * Binds the layout with the view model as its binding variable.
     */
    override fun getBindingConfig(): BindingConfig {
        return BindingConfig(
            R.layout.fragment_watermark_camera,
            BR.viewModel,
            viewModel
        )
    }

    /**
     * setPictureRatio must run first because it sets viewWidth and viewHeight and the menu layout;
     * the list is loaded last so refreshWatermark finds the views and click handlers in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setPictureRatio(pictureRatio)
        // Overrides the placeholder choice made inside setPictureRatio: always shown for 4:3 and
        // hidden otherwise.
        if (pictureRatio == TYPE_4_3_RATIO){
            requireView().findViewById<ImageView>(R.id.ivPlaceholder4x3).show()
        }else{
            requireView().findViewById<ImageView>(R.id.ivPlaceholder4x3).hide()
        }

        requireView().findViewById<AutoFitTextureView>(R.id.afTexture).surfaceTextureListener = surfaceListener

        initViews()
        bindClickListeners()
        initMarkList()
    }

    private fun initViews() {
        // Reports snapped rotations to onRotated at the normal sensor rate; it is disabled in
        // onDestroy.
        orientationListener = SnappedOrientationListener(requireActivity(), SensorManager.SENSOR_DELAY_NORMAL)
        orientationListener!!.setOrientationChangedListener(this)

        if (orientationListener!!.canDetectOrientation()) {
            orientationListener!!.enable()
        } else {
            Log.e(tag, "Can't Detect Orientation")
        }

        // Watermark choices are shown in a two-column grid.
        requireView().findViewById<RecyclerView>(R.id.rlMyMarkList).layoutManager = GridLayoutManager(requireActivity(), 2)
        requireView().findViewById<RecyclerView>(R.id.rlMyMarkList).adapter = adapter

        // Runs after the views exist because it changes their visibility and layout rules.
        applyTakeType()
    }

    /**
     * Camera permission is not requested here; only CameraAccessException is caught, and a null
     * cameraId fails at the non-null assertion.
     */
    @SuppressLint("MissingPermission")
    private fun openCamera() {
        val manager = requireActivity().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // 打开相机，CameraDevice 创建后回调 cameraStateCallback
            manager.openCamera(
                cameraId!!,
                cameraStateCallback,
                null
            )
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * 根据设备当前旋转角度计算出对应的mark旋转角度
     */
    override fun onRotated(rotation: Int) {
        // Rotations before a watermark view exists are ignored, including the stored device
        // orientation.
        if (markView == null) {
            return
        }

        // 水印默认是竖直向上的，自动旋转到与手机同方向
        // 计算取反，可得到与手机同样的方向
        val rot = (360 - rotation) % 360

        // rot is the opposite of the device rotation: a device at 90 gives 270, at 0 gives 0.
        // deviceOrientation is what takePicture copies into captureOrientation.
        deviceOrientation = rotation

        // 说明是竖直
        val isVertical = rot % 180 == 0

        // i（n）view
        val params: RelativeLayout.LayoutParams =
            RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

        // Keeps the largest measured container width seen so far.
        if (markWidth <= requireView().findViewById<LinearLayout>(R.id.llMarkSuperAllView).measuredWidth) {
            markWidth = requireView().findViewById<LinearLayout>(R.id.llMarkSuperAllView).measuredWidth
        }
        // Computed once, as screen width minus 50dp; a 1080 px screen at density 3 gives 1080 -
        // 150 = 930.
        if (markHeight == 0) {
            markHeight = ScreenUtil2.screenWidth(requireContext()) - ScreenUtil.dpToPx(requireContext(), 50f)
        }

        // 更新外容器布局尺寸
        val params2 = requireView().findViewById<LinearLayout>(R.id.llMarkSuperAllView).layoutParams
        params2.width = markWidth
        val pw = params2.width
        params2.height = markHeight
        val ph = params2.height
        // Fixed fallback pixel sizes are used when a measured size is still zero.
        if (pw == 0) params2.width = 719
        if (ph == 0) params2.height = 936
        requireView().findViewById<LinearLayout>(R.id.llMarkSuperAllView).layoutParams = params2

        // 获取旋转后的实际宽高
        if (!isVertical) {
            // In landscape the rotated box is made square using the larger measured side, so a
            // 600x200 view gets a 600x600 box and the turned content stays inside it.
            val mWidth = if (requireView().findViewById<LinearLayout>(R.id.llMarkRotateView).measuredHeight > requireView().findViewById<LinearLayout>(R.id.llMarkRotateView).measuredWidth) {
                requireView().findViewById<LinearLayout>(R.id.llMarkRotateView).measuredHeight
            } else {
                requireView().findViewById<LinearLayout>(R.id.llMarkRotateView).measuredWidth
            }

            params.width = mWidth
            params.height = mWidth
        }

        // Zero means the views were not measured yet, so the box falls back to wrap_content.
        if (params.width == 0) {
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT
        }
        if (params.height == 0) {
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT
        }

        val margin = ScreenUtil.dpToPx(requireContext(), 5f)
        params.setMargins(margin, margin, margin, margin)

        // o（out）view
        val iconSize = ScreenUtil.dpToPx(requireContext(), 31f)
        val oplp = RelativeLayout.LayoutParams(
            iconSize, iconSize
        )
        val iconMargin = ScreenUtil.dpToPx(requireContext(), 7f)
        oplp.setMargins(iconMargin, iconMargin, iconMargin, iconMargin)

        // Each rotation puts the watermark in one corner and the location button in a neighbouring
        // corner, e.g. at 0 the mark is bottom-left and the button bottom-right, at 180 the mark
        // is top-right and the button top-left.
        when (rot) {
            0 -> {
                // i
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                // o
                oplp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                oplp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }

            90 -> {
                // i
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                // o
                oplp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                oplp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            }

            180 -> {
                // i
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                // o
                oplp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                oplp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }

            270 -> {
                // i
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                // o
                oplp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                oplp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }

            else -> {
            }
        }

        // Applied only while a watermark view is in the container; the countdown label is turned
        // by the same angle so it reads upright with the mark.
        if (requireView().findViewById<LinearLayout>(R.id.llMarkSuperView).childCount > 0 && markView != null) {
            // 刷新 markView
            requireView().findViewById<LinearLayout>(R.id.llMarkRotateView).layoutParams = params
            requireView().findViewById<LinearLayout>(R.id.llMarkRotateView).rotation =
                rot.toFloat()
            requireView().findViewById<TextView>(R.id.tvDelayedNum).rotation =
                rot.toFloat()

            // 刷新 定位按钮
            requireView().findViewById<ImageView>(R.id.ivWaterLocation).layoutParams = oplp
        }


    }

    /** 设置预览的宽高比  */
    private fun setPictureRatio(ratio: Int) {
        // Height follows from screen width: 1080 px wide gives 1440 for 4:3 and 1920 for 16:9.
        val screenWidth = ScreenUtil2.screenWidth(requireContext())

        requireView().findViewById<AutoFitTextureView>(R.id.afTexture).also {
            val params = it.layoutParams
            var  viewHeight = 0
            viewWidth = screenWidth
            pictureRatio = ratio
            when (ratio) {
                TYPE_4_3_RATIO -> {
                    // 4:3
                    viewHeight = screenWidth * 4 / 3

                }
                TYPE_16_9_RATIO -> {
                    // 16:9
                    viewHeight = screenWidth * 16 / 9
                }
                else
                ->        // 4:3
                    viewHeight = screenWidth * 4 / 3

            }
            // The local viewHeight shadows the field, so it is copied into the field here.
            this.viewHeight = viewHeight
            params.width = viewWidth
            params.height = viewHeight
            Log.e(tag, "setPictureRatio: $viewWidth . $viewHeight")
            Log.e(tag, "setPictureRatio: " + params.width + "x" + params.height)
            it.layoutParams = params


            /**
             * 剩余高度（减去状态栏）不超过120dp时，菜单覆盖在预览上并使用深色背景；
             * 否则菜单放在预览下方，使用白色页面背景和透明菜单背景
             */

            val screenHeight = ScreenUtil2.getScreenHeight(requireContext())
            // Remaining height is screen height minus preview height minus status bar. With 2340
            // px, a 1440 px preview and an 80 px bar, 820 px remain, above 360 px (120dp at
            // density 3), so the menu sits below the preview; a 1920 px preview leaves 340 px, so
            // the menu overlays it with a dark style.
            val topMenuHeight = ScreenUtil.dpToPx(requireContext(), 120f)
            val remainingHeight = screenHeight - it.layoutParams.height
            val realHei = remainingHeight - ScreenUtil2.statusBarHeight(requireContext())
            if (realHei <= topMenuHeight) {
                requireView().findViewById<LinearLayout>(R.id.lShootMenu).setBackgroundColor(resources.getColor(R.color.color68Black33))
                requireView().findViewById<TextView>(R.id.ivRecentlyText).setTextColor(resources.getColor(R.color.white))
                requireView().findViewById<TextView>(R.id.tvSelectMarkText).setTextColor(resources.getColor(R.color.white))
                requireView().findViewById<TextView>(R.id.tvSelectText).setTextColor(resources.getColor(R.color.white))
                requireView().findViewById<ImageView>(R.id.ivSelectMarkImg).setImageResource(R.mipmap.ic_watermar_lists_white)
                requireView().findViewById<ImageView>(R.id.ivSelectJGImg).setImageResource(R.mipmap.ic_single_preview_qjg_white)
                requireView().findViewById<LinearLayout>(R.id.llActivityView).setBackgroundColor(
                    resources.getColor(
                        R.color.black
                    )
                )
                requireView().findViewById<LinearLayout>(R.id.lShootMenu).layoutParams.height =
                    topMenuHeight
                requireView().findViewById<ImageView>(R.id.ivPlaceholder4x3).hide()
            } else {
                requireView().findViewById<ImageView>(R.id.ivPlaceholder4x3).show()
                requireView().findViewById<LinearLayout>(R.id.lShootMenu).layoutParams.height = realHei
                requireView().findViewById<LinearLayout>(R.id.llActivityView).setBackgroundColor(
                    resources.getColor(
                        R.color.white
                    ))
                requireView().findViewById<ImageView>(R.id.ivSelectMarkImg).setImageResource(R.mipmap.ic_watermar_lists)
                requireView().findViewById<ImageView>(R.id.ivSelectJGImg).setImageResource(R.mipmap.ic_watermark_camera_qjg)
                requireView().findViewById<TextView>(R.id.ivRecentlyText).setTextColor(resources.getColor(R.color.colorTexGray))
                requireView().findViewById<TextView>(R.id.tvSelectMarkText).setTextColor(resources.getColor(R.color.colorTexGray))
                requireView().findViewById<TextView>(R.id.tvSelectText).setTextColor(resources.getColor(R.color.colorTexGray))
                requireView().findViewById<ImageView>(R.id.ivSelectMarkImg).setImageResource(R.mipmap.ic_watermar_lists)
                requireView().findViewById<LinearLayout>(R.id.lShootMenu).setBackgroundColor(resources.getColor(R.color.transparent))
            }
        }
    }

    /** 创建水印的bitmap  */
    fun createViewBitmap(v: View): Bitmap {
        // Draws the view's current state at its measured size; a view that was never measured has
        // zero size and Bitmap.createBitmap rejects that.
        val bmp = Bitmap.createBitmap(
            v.measuredWidth,
            v.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bmp)
        v.draw(canvas)
        return bmp
    }

    /**
     * Runs on a worker thread per shot: it turns the JPEG into a bitmap, orients and mirrors it,
     * writes it with the watermark bitmap and then switches back to the UI thread.
     */
    inner class ImageSaveTask
        (private val image: Image, private var bitmap: Bitmap?, val activity: FragmentActivity) :
        Runnable {

        override fun run() {
            // A JPEG image has a single plane; the bytes are copied out and the Image is closed at
            // once, which frees the reader's only slot for the next shot.
            val buffer = image.planes[0].buffer
            val byteArray = ByteArray(buffer.remaining())
            buffer[byteArray]
            image.close()

            // 生成原始相机Bitmap
            var rawBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)

            // 旋转相机Bitmap
            if (rawBitmap.width > rawBitmap.height) {
                // A landscape-shaped decode is turned 90 degrees, so 4000x3000 becomes 3000x4000.
                rawBitmap = WatermarkPhotoWriter.rotateBitmap(rawBitmap, 90f)
            }
            // 镜像前置摄像头
            if (cameraCharacteristics?.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT) {
                // For the front lens the bitmap goes through WatermarkPhotoWriter.flipVertical
                // before saving.
                rawBitmap = WatermarkPhotoWriter.flipVertical(rawBitmap)
            }

            // The save also receives captureOrientation, recorded when takePicture started rather
            // than the current orientation.
            val path = WatermarkPhotoWriter.getPhotoSavePath(activity)

            // 保存加水印的图片
            WatermarkPhotoWriter.saveWatermarkedPhoto(
                rawBitmap,
                bitmap,
                path,
                activity,
                adapter.getSelectedItem(),
                captureOrientation
            )

            // If the fragment's view is gone by the time the file is written, the UI updates are
            // skipped.
            activity.runOnUiThread(Runnable {
                val root = view ?: return@Runnable
                // 释放拍摄锁
                root.findViewById<ImageView>(R.id.ivCapture).isClickable = true
                Glide.with(activity).load(File(path))
                    .into(root.findViewById<ImageView>(R.id.ivRecentlyImg))

                // Opens the preview of the saved file with the current take type.
                WatermarkSinglePreviewActivity.start(this@WatermarkCameraFragment, activity, path, getTakeType())
            })
        }
    }

    /** 设置用于获取图片的回调监听  */
    private fun setupImageReader() {
        Log.e(
            tag, "setupImageReader: " + previewSize!!.width + "." + previewSize!!.height
        )
        // Sized to outputSize in JPEG with maxImages 1, so a new image cannot be acquired until
        // ImageSaveTask closes the previous one.
        imageReader = ImageReader.newInstance(
            outputSize!!.width,
            outputSize!!.height,
            ImageFormat.JPEG,
            1
        )
        if (imageReader != null) {
            imageReader!!.setOnImageAvailableListener(object : ImageReader.OnImageAvailableListener {
                // With a null handler this runs on the looper of the thread that registered it.
                override fun onImageAvailable(reader: ImageReader) {
                    Log.i(tag, "Image Available!")
                    val image = reader.acquireLatestImage()
                    // The watermark layout is snapshotted here, before the work moves off this
                    // thread, so the saved watermark matches the screen at the moment the image
                    // arrives.
                    val layout: RelativeLayout =
                        requireView().findViewById(R.id.llDynamicWatermark)
                    val bitmap = createViewBitmap(layout)
                    // A new thread is started for every image.
                    val thread = Thread(
                        ImageSaveTask(image, bitmap, requireActivity())
                    )
                    thread.start()
                }
            }, null)
        }
    }

    /** 拍摄一张照片  */
    private fun takePicture() {
        try {
            // Freezes the orientation reported by onRotated for the saved photo.
            captureOrientation = deviceOrientation
            val captureRequestBuilder: CaptureRequest.Builder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE) // 创建拍照需要的CaptureRequest.Builder
            val rotation: Int = requireActivity().windowManager.defaultDisplay.rotation
            // 将imageReader添加到CaptureRequest.Builder中
            captureRequestBuilder.addTarget(imageReader!!.surface)
            // Both targets were session outputs from startCaptureSession; a target outside that
            // list makes the request fail.
            captureRequestBuilder.addTarget(previewSurface!!) // 需要有 previewSurface
            // The display rotation picks the JPEG orientation through displayRotationMap, e.g.
            // ROTATION_0 gives 90.
            captureRequestBuilder.set(CaptureRequest.JPEG_ORIENTATION, displayRotationMap.get(rotation))
            // The flash flag is also written into the preview builder, so the preview rebuilt
            // after the shot carries the same torch or off state.
            if (flashOn) {
                previewRequestBuilder!!.set(
                    CaptureRequest.CONTROL_AE_MODE,
                    CaptureRequest.CONTROL_AE_MODE_ON
                )
                previewRequestBuilder!!.set(
                    CaptureRequest.FLASH_MODE,
                    CaptureRequest.FLASH_MODE_TORCH
                )
            } else {
                previewRequestBuilder!!.set(
                    CaptureRequest.CONTROL_AE_MODE,
                    CaptureRequest.CONTROL_AE_MODE_ON
                )
                previewRequestBuilder!!.set(
                    CaptureRequest.FLASH_MODE,
                    CaptureRequest.FLASH_MODE_OFF
                )
            }

            // The still request gets its own flash and focus settings.
            applyCaptureSettings(captureRequestBuilder)

            // The repeating preview is stopped before the single capture, and onCaptureStarted
            // restarts it from the shared builder.
            captureSession!!.stopRepeating()
            // 拍摄开始后恢复预览
            val captureCallback: CameraCaptureSession.CaptureCallback = object : CameraCaptureSession.CaptureCallback() {
                override fun onCaptureStarted(
                    session: CameraCaptureSession,
                    request: CaptureRequest,
                    timestamp: Long,
                    frameNumber: Long
                ) {
                    startPreview()
                }
            }
            captureSession!!.capture(
                captureRequestBuilder.build(),
                captureCallback,
                null
            )


            // 上报
                submitTakePicture()
        } catch (e: CameraAccessException) {
            // On any failure the capture button is made clickable again so another shot can be
            // tried; this includes non-null assertions when the camera is not open.
            e.printStackTrace()
            view?.findViewById<ImageView>(R.id.ivCapture)?.isClickable = true
        } catch (e: Exception) {
            e.printStackTrace()
            view?.findViewById<ImageView>(R.id.ivCapture)?.isClickable = true
        }
    }

    private fun submitTakePicture() {
        // Without a selected item nothing is reported.
        val item = adapter.getSelectedItem()
        if (item != null) {

            // 打点上报
            val remark: String
            // Each part stays an empty string when absent; location is included only when the mark
            // shows an address.
            var locationStr = ""
            var otherStr = ""
            var markStr = ""
            if (item.mark != null) {
                val location = item.mark?.location
                if (location != null && item.mark?.isShowAddress == true) {
                    locationStr = GsonUtils.toJson(location)
                }

                val other = item.other
                if (other != null) {
                    otherStr = GsonUtils.toJson(other)
                }

                val mark = item.mark?.time
                if (mark != null) {
                    markStr = GsonUtils.toJson(mark)
                }
            }

            // The remark comes from the other JSON: isShowRemark false gives an empty string, true
            // gives remarkName; a missing key throws and also gives an empty string.
            remark =
                if (otherStr.isNotEmpty()) try {
                    val other = JSONObject(otherStr)
                    if (!other.getBoolean("isShowRemark")) {
                        ""
                    } else other.getString("remarkName")
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }else {
                    ""
                }

            // The type value plus the JSON strings and remark built above form the statistics
            // request.
            val request =
                TakePicturesRequest(item.type.value, locationStr, markStr, remark, otherStr)

            Log.e(tag, "capture: " + GsonUtils.toJson(request))
            viewModel.captureStatistics(request)
        }
    }

    //#region ############ 相机相关操作  ############
    /** 关闭相机，按照顺序释放相关资源  */
    private fun closeCamera() {
        // Releases session, then device, then reader, each only if present and then nulled, so a
        // second call does nothing; previewSurface is left for onSurfaceTextureDestroyed.
        if (captureSession != null) {
            captureSession!!.close()
            captureSession = null
        }
        if (cameraDevice != null) {
            cameraDevice!!.close()
            cameraDevice = null
        }
        if (imageReader != null) {
            imageReader!!.close()
            imageReader = null
        }
    }

    /** 获取相机对象，设置前后摄像头ID，设置预览框  */
    private fun chooseCamera(width: Int, height: Int) {
        // cameraCharacteristics is reassigned for every camera examined, so after a match it
        // describes the chosen camera, and ImageSaveTask reads it for mirroring.
        val manager = requireActivity().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            for (cameraId in manager.cameraIdList) {
                cameraCharacteristics = manager.getCameraCharacteristics(cameraId)
                val facing = cameraCharacteristics?.get(CameraCharacteristics.LENS_FACING)
                if (facing == null || facing != lensFacing) continue
                val map = cameraCharacteristics?.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                // Read on a match only; the value itself is not used elsewhere in the shown
                // methods.
                sensorOrientation = cameraCharacteristics?.get(CameraCharacteristics.SENSOR_ORIENTATION)!!

                // 可用输出尺寸的选择
                outputSize = chooseOptimalSize(
                    map!!.getOutputSizes(ImageFormat.JPEG),
                    width, height
                )
                // The preview size uses the same ratio rule over the sizes the camera offers for
                // SurfaceTexture output.
                previewSize = chooseOptimalSize(
                    map.getOutputSizes(
                        SurfaceTexture::class.java
                    ), width, height
                )
                Log.e(
                    "****",
                    "mPreviewSize:" + previewSize?.width + "*" + previewSize?.height
                )

                // 如果配置16:9的互换宽高
                if (pictureRatio == TYPE_16_9_RATIO && previewSize!!.width * 9
                    != previewSize!!.height * 16
                ) {
                    // When the chosen preview size is not exactly 16:9, the swapped view size is
                    // used instead (a 1080x1920 view gives 1920x1080) with a 9:16 aspect, and the
                    // orientation step below is skipped.
                    previewSize = Size(viewHeight, viewWidth)
                    requireView().findViewById<AutoFitTextureView>(R.id.afTexture).setAspectRatio(9, 16)
                    this.cameraId = cameraId
                    return
                }
                Log.e(
                    "****",
                    "mPreviewSize:" + previewSize?.width + "*" + previewSize?.height
                )
                Log.e(
                    "****",
                    "mOutSize:" + outputSize?.width + "*" + outputSize?.height
                )
                // In portrait the aspect uses height by width, so a 1440x1080 preview sets
                // 1080:1440. If no camera matches, cameraId keeps its previous value.
                val orientation = resources.configuration.orientation
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    requireView().findViewById<AutoFitTextureView>(R.id.afTexture).setAspectRatio(
                        previewSize!!.width, previewSize!!.height
                    )
                } else {
                    requireView().findViewById<AutoFitTextureView>(R.id.afTexture).setAspectRatio(
                        previewSize!!.height, previewSize!!.width
                    )
                }
                this.cameraId = cameraId
                return
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * 配置预览的宽高和角度，确保摄像头获取的图像符合自身水印需求的尺寸
     */
    private fun configureTransform(viewWidth: Int, viewHeight: Int) {
        // Does nothing until the view exists and chooseCamera has set previewSize.
        if (view?.findViewById<AutoFitTextureView>(R.id.afTexture) == null || previewSize == null) {
            return
        }
        val rotation = requireActivity().windowManager.defaultDisplay.rotation
        val matrix = Matrix()
        val viewRect = RectF(
            0f,
            0f,
            viewWidth.toFloat(),
            viewHeight.toFloat()
        ) // 旋转后

        // The buffer rectangle swaps width and height because the preview buffer is delivered
        // sideways relative to the view.
        val bufferRect =
            RectF(
                0f,
                0f,
                previewSize!!.height.toFloat(),
                previewSize!!.width.toFloat()
            ) // 旋转前
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()
        // For landscape rotations the buffer is centred, mapped onto the view, scaled to fill and
        // turned by 90*(rotation-2): ROTATION_90 gives -90 and ROTATION_270 gives 90. A 1920x1080
        // view with a 1440x1080 preview scales by max(1.0, 1.333) = 1.333.
        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            bufferRect.offset(
                centerX - bufferRect.centerX(),
                centerY - bufferRect.centerY()
            )
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
            val scale = max(
                (viewHeight.toFloat()) / previewSize!!.height,
                (viewWidth.toFloat()) / previewSize!!.width
            )
            matrix.postScale(scale, scale, centerX, centerY)
            matrix.postRotate((90 * (rotation - 2)).toFloat(), centerX, centerY)
        } else if (Surface.ROTATION_180 == rotation) {
            // Upside-down only needs a half turn; ROTATION_0 keeps the identity matrix.
            matrix.postRotate(180f, centerX, centerY)
        }
        requireView().findViewById<AutoFitTextureView>(R.id.afTexture).setTransform(matrix)
    }

    /** 设置闪光灯状态  */
    private fun toggleFlashlight() {
        // 仅后置摄像头可切换闪光灯
        if (lensFacing != CameraCharacteristics.LENS_FACING_BACK) {
            // The front lens ignores the toggle.
            return
        }
        // Only the flag and the icon change here; takePicture applies the flag to the next shot
        // and to the preview that follows it.
        flashOn = !flashOn
        Log.e(
            tag, flashOn.toString() + ",setFlashlight: flashAvailable:"
        )
        if (flashOn) {
            requireView().findViewById<ImageView>(R.id.ivFlashlight).setImageResource(R.mipmap.ic_watermar_sgd_on)
        } else {
            requireView().findViewById<ImageView>(R.id.ivFlashlight).setImageResource(R.mipmap.ic_watermar_sgd_off)
        }

    }
    //#endregion

    //#region ############ 图片预览、页面跳转  ############
    /**
     * 绑定页面点击事件
     */
    private fun bindClickListeners() {
        requireView().findViewById<LinearLayout>(R.id.ivReturn).onClick {
            requireActivity().finish()
        }
        // Switching ratio closes the camera, redoes the layout and size choice with the stored
        // view size, and opens the camera again right away, since the texture surface stays
        // available.
        requireView().findViewById<ImageView>(R.id.ivPictureRatio).onClick {
            // 关闭相机
            closeCamera()

            // 交换预览窗口及比例
            setPictureRatio(if (pictureRatio == TYPE_4_3_RATIO) TYPE_16_9_RATIO else TYPE_4_3_RATIO)
            chooseCamera(viewWidth, viewHeight)
            requireView().findViewById<AutoFitTextureView>(R.id.afTexture).surfaceTextureListener = surfaceListener

            // 打开相机
            openCamera()
            if (pictureRatio == TYPE_16_9_RATIO) {
                requireView().findViewById<ImageView>(R.id.ivPictureRatio).setImageResource(R.mipmap.ic_watermar_16x9)
            } else {
                requireView().findViewById<ImageView>(R.id.ivPictureRatio).setImageResource(R.mipmap.ic_watermar_4x3)

            }
        }

        requireView().findViewById<ImageView>(R.id.ivFlashlight).onClick {
            toggleFlashlight()
        }

        // Only flips the flag and its icon; the flag is read when the capture button is pressed.
        requireView().findViewById<ImageView>(R.id.ivDelayed).onClick {
            // 取反
            setDelayedShoot(!isDelayedShoot())
            if (isDelayedShoot()) {
                requireView().findViewById<ImageView>(R.id.ivDelayed).setImageResource(R.mipmap.ic_mb_yc)
            } else {
                requireView().findViewById<ImageView>(R.id.ivDelayed).setImageResource(R.mipmap.ic_mb)
            }
        }

        // Switching lens recomputes sizes for the new camera; requestLayout lets the new aspect
        // ratio take effect before the camera reopens.
        requireView().findViewById<ImageView>(R.id.ivChangeCamera).onClick {
            closeCamera()
            lensFacing =
                if (lensFacing == CameraCharacteristics.LENS_FACING_BACK) CameraCharacteristics.LENS_FACING_FRONT else CameraCharacteristics.LENS_FACING_BACK
            chooseCamera(viewWidth, viewHeight)

            // 切换摄像头时，重新设置 surfaceListener，可以 重新走 openCamera
            requireView().findViewById<AutoFitTextureView>(R.id.afTexture).surfaceTextureListener = surfaceListener
            requireView().findViewById<AutoFitTextureView>(R.id.afTexture).requestLayout()
            openCamera()
        }

        // Storage permissions are requested first; if any is refused nothing happens. On approval
        // the button is disabled as a capture lock until the save finishes, a capture fails or the
        // fragment resumes.
        requireView().findViewById<ImageView>(R.id.ivCapture).onClick {

            PermissionX.init(requireActivity())
                .permissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        requireView().findViewById<ImageView>(R.id.ivCapture).isClickable = false
                        if (isDelayedShoot()) {
                            // 进入 onTick
                            delaySeconds = 5
                            // delaySeconds was reset to 5 just before, so each countdown starts
                            // from 5.
                            delayTimer.start()
                        } else {
                            takePicture()
                        }
                    }
                }


        }
        // A null list opens the album and then the value is read again; a non-empty list opens the
        // preview at index 0 and an empty one opens the album. The cast expects the list to be an
        // ArrayList.
        requireView().findViewById<LinearLayout>(R.id.llSelectImg).onClick {
            var beans = viewModel.getImages().value
            if (beans == null) {
                WatermarkAlbumActivity.start(requireActivity(), takeType)
            }
            beans = viewModel.getImages().value
            if (beans != null) {
                if (beans.size > 0) {
                    WatermarkPreviewActivity.startForResult(
                        this@WatermarkCameraFragment,
                        requireActivity(),
                        beans as ArrayList<WatermarkImage>,
                        0,
                        takeType
                    )
                } else {
                    WatermarkAlbumActivity.start(requireActivity(), takeType)
                }
            }
        }



        // The selection panel is shown from the menu and hidden by its close button or by tapping
        // the panel itself.
        requireView().findViewById<LinearLayout>(R.id.llSelectMark).onClick {
            requireView().findViewById<View>(R.id.selectMarkView).show()
        }
        requireView().findViewById<ImageView>(R.id.rlMyMarkClose).onClick {
            requireView().findViewById<View>(R.id.selectMarkView).hide()
        }
        requireView().findViewById<View>(R.id.selectMarkView).onClick {
            requireView().findViewById<View>(R.id.selectMarkView).hide()
        }

        // With GPS on, the address picker opens with the current location, which may be null;
        // otherwise a dialog offers to open the location settings.
        requireView().findViewById<ImageView>(R.id.ivWaterLocation).onClick {
            if (isLocationEnabled(requireContext())) {
                WatermarkSelectAddressActivity.startForResultFromFragment(
                    this@WatermarkCameraFragment,
                    requireActivity(),
                    getLocationLiveData().value
                )
            } else {
                showCommonDialogFromFragment(this@WatermarkCameraFragment) {
                    setTitle("提示")
                    setMessage("没有定位权限，请去设置打开")
                    setFirstClickCallback { }
                    setSecondClickCallback {
                        openLocationSettings()
                    }

                }
            }

        }
        // Opens the project selection dialog and sends a statistics event.
        requireView().findViewById<LinearLayout>(R.id.llSelectJG).onClick {
            SelectGoProjectDialog.show(
                childFragmentManager
            )
            viewModel.buriedPointStatistics(BuriedPointRequest(2,2,0,1))
        }

        // The no-location banner either opens settings or is dismissed until the next resume.
        requireView().findViewById<TextView>(R.id.tvNoLocationSetting).onClick {
            openLocationSettings()
        }
        requireView().findViewById<TextView>(R.id.tvNoLocationIgnore).onClick {
            requireView().findViewById<RelativeLayout>(R.id.rlNoLocationView).hide()
        }
    }


    /** 跳转到系统设置打开定位页面  */
    fun openLocationSettings() {
        // Request code 0 has no branch in onActivityResult; on return, onResume rechecks GPS for
        // the banner and retries location if none is stored.
        val viewIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        startActivityForResult(viewIntent, 0)
    }
    //#endregion

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e(
            tag, "requestCode: $requestCode  resultCode:$resultCode"
        )
        // Only successful results are handled.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // A path from the child screen is passed up as this activity's result and the
                // activity closes.
                3001 -> {
                    val path = data?.getStringExtra("REQ_WATERMARK_IMG_PATH")
                    if (path != null) {
                        requireActivity().setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra("WATERMARK_REQUEST_PATH", path)
                        )
                        requireActivity().finish()
                    }
                }

                // The picked location goes straight into the view and then into locationLiveData;
                // a missing extra fails at the non-null assertions.
                1003 -> {
                    val result = data!!.getParcelableExtra<MarkLocation>("MARK_LOCATION")!!
                    markView?.apply {
                        setWaterLocation(result)
                    }
                    locationLiveData.value=result
                }
                // An edited bean updates the view's other data, address visibility, location and
                // alpha, and then replaces the selected entry in adapter.data, which onPause
                // persists. nBean.mark must be non-null here.
                1001 -> {
                    val nBean = data?.getParcelableExtra<WatermarkBean>("watermark")
                    if (nBean != null) {
                        // 水印
                        val other = nBean.other
                        if (other != null) {
                            markView?.apply {
                                applyOther(other)
                            }
                        }

                        // 显示地址
                        markView?.apply {
                            setAddressVisible(nBean.mark!!.isShowAddress)
                        }
                        val location = nBean.mark?.location
                        if (location != null) {
                            markView?.apply {
                                setWaterLocation(location)
                            }
                        }

                        val alpha = nBean.mark?.alpha
                        if (alpha != null) {
                            markView?.apply {
                                setMarkAlpha(alpha)
                            }
                        }

                        adapter.data[adapter.selectedPosition] = nBean
                    }
                }

            }
        }
    }


    override fun onDestroy() {
        // Stops the sensor listener started in initViews.
        orientationListener?.let { it.disable() }
        super.onDestroy()
    }

    override fun onPause() {
        // Cancelling first keeps a running countdown from firing takePicture after the camera is
        // closed below.
        delayTimer.cancel() // 取消拍摄倒计时
        // The cast expects adapter.data to be an ArrayList.
        val beans: ArrayList<WatermarkBean> = adapter.data as ArrayList<WatermarkBean>
        val singleton = WatermarkConfig

        // The list and selection are kept in WatermarkConfig for initMarkList, and the index is
        // also saved to KeyValueStore.
        singleton.setBeans(beans)
        singleton.selectedIndex = adapter.selectedPosition
        KeyValueStore.store.save(
            "KEY_MARK_REMARK_SELECT_INDEX",
            adapter.selectedPosition.toString()
        )

        // Each bean's other object is stored under its class name and its mark under the class
        // name plus "_mark"; beans whose other objects share a class write the same keys, so the
        // last one in list order wins.
        beans.forEach { bean ->
            val other = bean.other
            if (other != null) {
                KeyValueStore.store
                    .save(other::class.java.toString(), GsonUtils.toJson(other))
                bean.mark?.let {
                    KeyValueStore.store
                        .save(other::class.java.toString() + "_mark", GsonUtils.toJson(it))
                }
            }
        }
        // The camera is closed on every pause and reopened in onResume.
        closeCamera()
        super.onPause()
    }

    override fun onResume() {
        // Reopens the camera closed in onPause: directly if the texture is already available,
        // otherwise through surfaceListener once it becomes available.
        super.onResume()
        Log.e(
            tag,
            "onResume: " + WatermarkPhotoWriter.isCameraAvailable()
        )

        // 释放拍摄锁
        requireView().findViewById<ImageView>(R.id.ivCapture).isClickable = true

        // 打开相机
        if (requireView().findViewById<AutoFitTextureView>(R.id.afTexture).isAvailable) {

            // 如果相机视图可用，则直接打开相机
            openCamera()
        } else {
            // 否则，设置 surfaceListener，等可用时，再打开相机
            requireView().findViewById<AutoFitTextureView>(R.id.afTexture).surfaceTextureListener = surfaceListener
        }
        // Reloads the album, which drives the thumbnail observers set in onViewInit.
        viewModel.findAlbum(requireContext())

        // 时间校准
        viewModel.getNetTime()
        // 当前定位为空，则进行定位
        if (locationLiveData.value==null) {
            // Locates only when no location is stored yet.
            requestLocation()
        }

        // 如果定位没开启，显示提示
        if (isLocationEnabled(requireContext())) {
            // The no-location banner follows the GPS provider state on every resume.
            requireView().findViewById<RelativeLayout>(R.id.rlNoLocationView).hide()
        } else {
            requireView().findViewById<RelativeLayout>(R.id.rlNoLocationView).show()
        }
    }

    //#region ############ Getter && Setter  ############
    fun getCaptureOrientation(): Int {
        // Orientation recorded at the start of the last shot.
        return captureOrientation
    }

    /**
     * 获取当前使用的摄像头硬件具体属性
     */
    fun getCameraCharacteristics(): CameraCharacteristics? {
        // Characteristics of the camera last examined by chooseCamera.
        return cameraCharacteristics
    }

    /**
     * 获取等待刷新的时间戳
     */
    fun getPendingTimestamp(): Long {
        // Target time of the most recently scheduled refresh.
        return pendingTimestamp
    }

    /**
     * 获取水印View
     */
    fun getMarkView(): SupperMarkView? {
        // Current watermark view, or null before refreshWatermark builds one.
        return markView
    }

    fun getLocationLiveData(): LiveData<MarkLocation> {
        // Exposes the location as read-only LiveData.
        return locationLiveData
    }

    fun isDelayedShoot(): Boolean {
        // Whether the capture button starts the countdown.
        return delayedShoot
    }

    fun setDelayedShoot(delayedShoot: Boolean) {
        // Sets the flag only; the delay icon is updated by its click handler alone.
        this.delayedShoot = delayedShoot
    }

    fun getDelaySeconds(): Int {
        // Current countdown value, decremented on each tick.
        return delaySeconds
    }

    fun setDelaySeconds(delaySeconds: Int) {
        // Changes only the value shown on ticks; the timer's duration was fixed when delayTimer
        // was built, and the capture click resets this to 5.
        this.delaySeconds = delaySeconds
    }



    /**
     * 获取拍摄类型
     */
    fun getTakeType(): Int {
        // Take type passed on to the preview screens.
        return takeType
    }

    /**
     * 初始化TakeType
     */
    private fun applyTakeType() {
        // Without arguments the field keeps TYPE_GO_PROJECT; with arguments but no "takeType" key
        // it becomes TYPE_CAMERA.
        arguments?.getInt("takeType", TYPE_CAMERA)?.let { takeType = it }
        when (takeType) {
            // Camera mode shows the project selector, places the function panel left of the
            // capture button and hides the placeholder.
            TYPE_CAMERA -> {
                requireView().findViewById<LinearLayout>(R.id.llSelectJG).show()

                val params = requireView().findViewById<LinearLayout>(R.id.llFunctionView).layoutParams as RelativeLayout.LayoutParams
                params.addRule(
                    RelativeLayout.LEFT_OF,
                    R.id.ivCapture
                )
                requireView().findViewById<View>(R.id.vPlaceholder).hide()
            }

            // This mode hides the project selector, drops the left-of rule and shows the
            // placeholder instead.
            TYPE_GO_PROJECT -> {
                requireView().findViewById<LinearLayout>(R.id.llSelectJG).hide()

                val params = requireView().findViewById<LinearLayout>(R.id.llFunctionView).layoutParams as RelativeLayout.LayoutParams
                params.removeRule(RelativeLayout.LEFT_OF)
                requireView().findViewById<View>(R.id.vPlaceholder).show()
            }
        }
    }
    //#endregion

    //#region ############ 声明相关  ############
    companion object {
        /** 4:3 比例的输出尺寸  */
        private const val TYPE_4_3_RATIO = 0

        /** 16:9 比例的输出尺寸  */
        private const val TYPE_16_9_RATIO = 1

        /**
         * Take type that shows the project selector; it is the default read from arguments.
         */
        private const val TYPE_CAMERA = 0

        /**
         * Public take type that hides the project selector; it is also the field default when
         * there are no arguments.
         */
        const val TYPE_GO_PROJECT = 1

    }
    //#endregion
}
