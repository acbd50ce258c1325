/*
 * Scans a barcode with the back camera, or takes a typed serial, and returns the text to the
 * calling activity as the SN_CODE extra with RESULT_OK. initData calls initView, which wires the
 * buttons, starts light detection, creates the single-thread analysis executor and the ML Kit
 * scanner, then asks for camera permission; only after that does startCamera bind preview and
 * analysis. Frames go from the analyzer on cameraExecutor into processImage, and the first barcode
 * found goes to handleBarcodeResult, which plays feedback and finishes. isProcessing keeps one
 * frame in the scanner at a time, and lastScanTime enforces a two-second gap between accepted
 * results.
 */
package com.landalix.app.module.link.wifiConnect

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.landalix.app.R
import com.landalix.app.base.AppConfig
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.databinding.AcCameraxScannerBinding
import com.landalix.app.module.dialog.MessageDialog
import com.landalix.app.module.link.StepActivity
import com.landalix.app.util.envLight.EnvironmentLightDetector
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.talrera.compose.util.LogUtil
import com.talrera.compose.util.ToastUtil
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraXScannerActivity : BaseKtActivity<AcCameraxScannerBinding>() {

	companion object {
		 /**
		  * Request code passed to startActivityForResult, so the caller can match the returned
		  * result in onActivityResult.
		  */
		 const val Request_Code = 256
		@JvmStatic
		fun start(context: Activity) {
			val starter = Intent(context, CameraXScannerActivity::class.java)
			context.startActivityForResult(starter,  Request_Code)
		}

		 const val Result_Code = 257

		/**
		 * Extra key under which both the scanned and the typed serial are returned.
		 */
		const val SN_CODE = "SN_CODE"
	}

	private lateinit var cameraExecutor: ExecutorService
	private lateinit var barcodeScanner: BarcodeScanner

	/**
	 * True while a frame is inside barcodeScanner.process; the analyzer closes new frames unused
	 * until the completion listener clears it.
	 */
	private var isProcessing = false
	private var lastScanTime = 0L
	private val scanInterval = 2000L // 扫描间隔 2 秒
	private var camera: Camera? = null
	/**
	 * Mirrors the torch state for the flash button toggle; only turnOnTorch and turnOffTorch
	 * change it.
	 */
	private var isTorchOn = false // 跟踪闪光灯状态的标志位

	/**
	 * Both the scan path and the manual path end here, so the caller always gets RESULT_OK with
	 * SN_CODE set.
	 */
	private fun backAct(sn: String) {
		val intent = Intent()
		intent.putExtra(SN_CODE, sn)
		setResult(RESULT_OK, intent)
		finish()
	}

	private fun initView() {
		viewBinding.run {
			if (AppConfig.IsForeign) {
				hideView(tvTips)
			} else {
				showView(tvTips)
			}
			ivBack.setOnClickListener {
				finish()
			}
			tvFlash.setOnClickListener {
				if (isTorchOn) {
					turnOffTorch()
				} else {
					turnOnTorch()
				}
			}


			etSn.addTextChangedListener(object : TextWatcher {
				override fun beforeTextChanged(
					s: CharSequence?,
					start: Int,
					count: Int,
					after: Int
				) {

				}

				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

				}

				override fun afterTextChanged(s: Editable?) {

				}
			})

			// The scan panel shows first; the manual input link swaps the panels.
			hideView(consInput)
			showView(consScan)

			// Once the executor is shut down, the analyzer can no longer hand frames to it, so
			// scanning stops for the rest of this screen.
			tvManualInput.setOnClickListener {
				hideView(consScan)
				showView(consInput)

				// 关闭分析线程和扫描器
				cameraExecutor.shutdown()
				barcodeScanner.close()
			}
			tvAdd.isSelected = true
			// The button is disabled for 2000 ms to ignore repeated taps; an empty or blank entry
			// shows a toast and keeps the screen open.
			tvAdd.setOnClickListener { view ->
				view.isEnabled = false
				view.postDelayed({ view.isEnabled = true }, 2000)
				val sn = etSn.text.toString().trim()
				if (TextUtils.isEmpty(sn)) {
					ToastUtil.show(getString(R.string.please_enter_the_sn_code))
					return@setOnClickListener
				}
				backAct(sn)
			}

			listenerLight()

			// 初始化相机执行器和条码扫描器
			cameraExecutor = Executors.newSingleThreadExecutor()
			barcodeScanner = BarcodeScanning.getClient()
			// Executor and scanner must exist before this call, because startCamera's analyzer
			// runs on cameraExecutor and processImage uses barcodeScanner.
			requestCamera()
		}
	}

	private fun handleBarcodeResult(barcode: Barcode) {
		// 添加延时检查，避免重复扫描
		val currentTime = System.currentTimeMillis()
		// Example: a result accepted at 1000 ms makes one at 2500 ms drop (1500 < 2000), while one
		// at 3000 ms is accepted.
		if (currentTime - lastScanTime < scanInterval) {
			return
		}
		lastScanTime = currentTime

		LogUtil.dx("CameraLog 条码 类型=${barcode.format}, 值=${barcode.rawValue}, 值类型=${barcode.valueType}, 边界框=${barcode.boundingBox}")

		// Feedback and finish run on the UI thread whatever thread delivered the barcode.
		runOnUiThread {
			showScanSuccessEffect()
			// 读取各类型条码的内容（结果未使用）
			when (barcode.valueType) {
				Barcode.TYPE_CONTACT_INFO -> barcode.contactInfo
				Barcode.TYPE_TEXT -> barcode.rawValue
				Barcode.TYPE_URL -> barcode.url?.url
				Barcode.TYPE_WIFI -> {
					barcode.wifi?.ssid
					barcode.wifi?.password
				}
			}

			// A barcode with a null rawValue is returned as an empty string.
			backAct(barcode.rawValue ?: "")
		}
	}

	/**
	 * The completion listener runs after success or failure, so the next frame is taken only after
	 * this ImageProxy is closed.
	 */
	private fun processImage(imageProxy: ImageProxy) {
		isProcessing = true
		val mediaImage = imageProxy.image
		if (mediaImage != null) {
			val image = InputImage.fromMediaImage(
				mediaImage,
				imageProxy.imageInfo.rotationDegrees
			)

			barcodeScanner.process(image)
				.addOnSuccessListener { barcodes ->
					if (barcodes.isNotEmpty()) {
						// When several barcodes are in one frame, only the first in the list is
						// used.
						val barcode = barcodes[0]
						handleBarcodeResult(barcode)
					}
				}
				.addOnFailureListener { error ->
					LogUtil.dx("CameraLog 处理失败 error:${error.message}")
				}
				.addOnCompleteListener {
					imageProxy.close()
					isProcessing = false
				}
		} else {
			// With no media image the proxy is closed at once so CameraX can deliver the next
			// frame.
			imageProxy.close()
			isProcessing = false
		}
	}

	/**
	 * Set when the user is sent to the permission settings page, so onResume knows to ask again.
	 */
	var gotoSettings = false
	private fun requestCamera() {

		if (XXPermissions.isGrantedPermissions(this, Manifest.permission.CAMERA)) {
			startCamera()
		} else {
			XXPermissions.with(this)
				.permission(Manifest.permission.CAMERA)
				.request(object : OnPermissionCallback {
					override fun onGranted(permissions: List<String>, allGranted: Boolean) {
						// A partial grant starts nothing; only a full grant opens the camera.
						if (allGranted) {
							startCamera()
						}
					}

					override fun onDenied(permissions: List<String>, never: Boolean) {
						showErrorDialog() // 权限被拒绝时显示错误对话框
					}
				})
		}
	}

	private fun showErrorDialog() {
		MessageDialog.newInstance(R.layout.dialog_custom)
			.setTitle(getString(R.string.permission_sm_camera))
			.setMsg(getString(R.string.permission_tips_8)).setButton(
				getString(R.string.cancel),
				getString(R.string.qkq)
			)
			.setOnClickListener {
				// 打开应用权限设置页面
				XXPermissions.startPermissionActivity(this, StepActivity.locationListOf)
				gotoSettings = true
			}
			.showAllowingLoss(supportFragmentManager, null)
	}

	private fun showScanSuccessEffect() {
		// 播放提示音
		val toneGen = ToneGenerator(AudioManager.STREAM_MUSIC, 100)
		toneGen.startTone(ToneGenerator.TONE_PROP_BEEP, 200)
		Handler(Looper.getMainLooper()).postDelayed({ toneGen.release() }, 200)

		// 手机震动反馈
		val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
		// API 26 and above uses VibrationEffect; older versions use the deprecated call with the
		// same 100 ms.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
		} else {
			@Suppress("DEPRECATION")
			vibrator.vibrate(100)
		}

		// 添加动画效果
		viewBinding.run {
			// 缩放动画
			scannerOverlay.animate()
				.scaleX(0.9f)
				.scaleY(0.9f)
				.setDuration(200)
				.withEndAction {
					scannerOverlay.animate()
						.scaleX(1f)
						.scaleY(1f)
						.setDuration(200)
						.start()
				}
				.start()
		}
	}
	private fun startCamera() {
		val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
		// The listener runs on the main executor, so binding happens on the main thread.
		cameraProviderFuture.addListener({
			val cameraProvider = cameraProviderFuture.get()

			val preview = Preview.Builder()
				.setTargetAspectRatio(AspectRatio.RATIO_16_9)
				.build()
				.also {
					it.setSurfaceProvider(viewBinding.previewView.surfaceProvider)
				}

			val imageAnalysis = ImageAnalysis.Builder()
				.setTargetAspectRatio(AspectRatio.RATIO_16_9)
				.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
				.setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)
				.build()
				.also {
					it.setAnalyzer(cameraExecutor) { imageProxy ->
						if (!isProcessing) {
							processImage(imageProxy)
						} else {
							imageProxy.close()
						}
					}
				}

			val cameraSelector = CameraSelector.Builder()
				.requireLensFacing(CameraSelector.LENS_FACING_BACK)
				.build()

			try {
				// Unbinding first lets startCamera run again, for example after returning from
				// settings, without binding the use cases twice.
				cameraProvider.unbindAll()
				 // The bound camera is kept for the torch methods; if binding throws it stays null
				 // and both torch methods return false.
				 camera = cameraProvider.bindToLifecycle(
					this,
					cameraSelector,
					preview,
					imageAnalysis
				)
			} catch (exc: Exception) {
				LogUtil.dx("CameraLog 绑定失败 msg:${exc.message}")
			}

		}, ContextCompat.getMainExecutor(this))
	}

	/**
	 * The flash button shows only at VERY_DARK or DARK; every other level hides it.
	 */
	fun listenerLight() {
		val lightDetector = EnvironmentLightDetector(this)
		lightDetector.startDetection()
		lightDetector.addLightLevelListener { level ->
			LogUtil.dx("CameraLog $level")
			when (level) {
				EnvironmentLightDetector.LightLevel.VERY_DARK, EnvironmentLightDetector.LightLevel.DARK -> {
					LogUtil.dx("CameraLog 暗")
					viewBinding.tvFlash.visibility = View.VISIBLE
				}

				else -> {
					LogUtil.dx("CameraLog 亮")
					viewBinding.tvFlash.visibility = View.GONE
				}
			}
		}
	}

	override fun initData() {
		initView()
	}

	override fun onDestroy() {
		super.onDestroy()
		cameraExecutor.shutdown()
		barcodeScanner.close()
	}


	override fun onResume() {
		super.onResume()
		// The flag is cleared first, so only the first resume after the settings page asks for
		// permission again.
		if (gotoSettings) {
			gotoSettings = false
			requestCamera() // 从设置页返回时重新请求权限
		}
	}
	/**
	 * 关闭闪光灯
	 * @return 是否操作成功
	 */
	fun turnOffTorch(): Boolean {
		// Returns false when no camera is bound; otherwise it requests torch off and returns true
		// without waiting for enableTorch to finish.
		return camera?.let {
			it.cameraControl.enableTorch(false)
			isTorchOn = false // 更新标志位
			LogUtil.dx("CameraLog 手电筒已关闭")
			true
		} ?: false
	}

	/**
	 * 开启闪光灯
	 * @return 是否操作成功
	 */
	fun turnOnTorch(): Boolean {
		return camera?.let {
			// Without a flash unit it returns false and leaves isTorchOn unchanged.
			if (it.cameraInfo.hasFlashUnit()) {
				it.cameraControl.enableTorch(true)
				isTorchOn = true // 更新标志位
				LogUtil.dx("CameraLog 手电筒已打开")
				true
			} else {
				LogUtil.dx("CameraLog 设备没有闪光灯")
				false
			}
		} ?: false
	}
}
