/*
 * Shows a device user's profile (avatar, name, birthday, gender and age range) from the entity
 * passed in the launch intent, and lets each field be edited through a dialog, date picker or
 * gallery picker. Every edit goes through updateInfo, which sends one request with only the
 * changed field filled in, then updates the matching view and posts a refresh event once the
 * request succeeds. Avatar edits take a longer path: the gallery result arrives in
 * onActivityResult, uploadAvatar sends the file, and DownloadAdapter passes the upload result
 * string into updateInfo as type 0. The type numbers 0, 1, 2, 3 and 5 must match between the
 * request branch and the success branch of updateInfo.
 */
package com.landalix.app.module.growthGuardian

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.Account
import com.landalix.app.bean.DeviceCustomizeEntity
import com.landalix.app.bean.MyConstants
import com.landalix.app.bean.SetDeviceInfoEntity
import com.landalix.app.databinding.AcArchiveBinding
import com.landalix.app.module.dialog.AgeAppropriateDialog
import com.landalix.app.module.dialog.CompatDialogK
import com.landalix.app.module.dialog.EdiTextDialog
import com.landalix.app.module.dialog.SelectSexDialog
import com.landalix.app.net.DollService
import com.landalix.app.util.APPUtils
import com.landalix.app.util.FormatUtils
import com.landalix.app.util.ImageUtil
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.github.dhaval2404.imagepicker.ImagePicker
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.bean.UploadType
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.HttpAdapter
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.HashGenerator
import com.talrera.compose.util.LogUtil
import com.talrera.compose.util.ToastUtil
import de.greenrobot.event.EventBus
import java.io.File
import java.util.Calendar
import java.util.HashMap

class ArchiveActivity: BaseKtActivity<AcArchiveBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, deviceId: String, deviceUserInfo: DeviceCustomizeEntity?) {
            val intent = Intent(context, ArchiveActivity::class.java)
            intent.putExtra("deviceId", deviceId)
            intent.putExtra("deviceUserInfo", deviceUserInfo)
            context.startActivity(intent)
        }
    }

    /**
     * Stays empty when the extra is missing, and is still sent as deviceId with every update.
     */
    var deviceId: String = ""
    var deviceUserInfo: DeviceCustomizeEntity? = null

    override fun initData() {
        deviceId = intent.getStringExtra("deviceId") ?: ""
        // The cast is nullable, so a missing extra gives null and initView leaves the texts as the
        // layout sets them.
        deviceUserInfo = intent.getSerializableExtra("deviceUserInfo") as DeviceCustomizeEntity?

        initView()
    }

    //日期
    var curCalendar : Calendar = Calendar.getInstance()

    private fun initView() {
        // Guards against using the binding before the base class has created it.
        if (viewBinding == null) return
        if (deviceUserInfo != null) {
            ImageUtil.loadInto(this, deviceUserInfo?.avatar, viewBinding.ivAvatar)
            viewBinding.tvName.text = deviceUserInfo?.name
            viewBinding.tvBirthdayDate.text = deviceUserInfo?.birthday
            // Any gender other than "male", including null, shows the woman label.
            viewBinding.tvSex.text = if (deviceUserInfo?.gender == "male") getString(R.string.man) else getString(
                R.string.woman)
            // Only ageAccept 1 shows the 3-6 label; every other value shows the 6+ label.
            viewBinding.tvAgeRange.text = if(deviceUserInfo?.ageAccept == 1) getString(R.string.aged_3_6) else getString(
                R.string.age_6_)
        }
        //修改头像
        viewBinding.ivAvatar.setOnClickListener{
            // The picked image comes back through onActivityResult as a content Uri, not through a
            // callback here.
            ImagePicker.with(this)
                .crop()	    			//Crop image(Optional), Check Customization for more option
                .cropSquare()
                .compress(1024)			//Final image size will be less than 1 MB(Optional)
                .maxResultSize(1080, 1080)	//Final image resolution will be less than 1080 x 1080(Optional)
                .galleryOnly() //打开图库
                .start()

        }
        //修改昵称
        viewBinding.consName.setOnClickListener{
            val title = getString(R.string.change_name)
            val ediTextDialog = EdiTextDialog.newInstance(title)
            ediTextDialog.setOnclickListener (object : CompatDialogK.OnclickListener {
                override fun onClick(data: Any, code: CompatDialogK.ChooseCode) {
                    if (code == CompatDialogK.ChooseCode.OK) {
                        // Type 1 sends the entered text as userNick with no check; an empty string
                        // is sent as it is.
                        updateInfo(1,data.toString())
                    }
                }
            })
            ediTextDialog.showAllowingLoss(supportFragmentManager,"")

        }
        //修改生日
        viewBinding.consBirthday.setOnClickListener {

            //时间选择器
            val rangeStart = Calendar.getInstance()
            // The lower bound is a fixed epoch-millisecond value and the upper bound is the
            // current time, so future dates cannot be picked.
            rangeStart.timeInMillis= 1420041600000
            val rangeStop = Calendar.getInstance()
            val pvTime =
                TimePickerBuilder(this) { date, v -> //选中事件回调
                    LogUtil.dx("日期-> $date")
                    var time = FormatUtils.transformToDateYMD__(date.time)
                    // Slashes become dashes to give the yyyy-MM-dd form noted in updateInfo, e.g.
                    // "2020/05/01" becomes "2020-05-01".
                    time = time.replace("/","-")
                    updateInfo(3,time)
                    // This is set as soon as a date is chosen, even if the request later fails, so
                    // the picker reopens on the last chosen date.
                    curCalendar.time = date
                }
                    .setSubmitText(getString(R.string.baocun)) //确定按钮文字
                    .setSubmitColor(
                        ContextCompat.getColor(
                            App.mContext,
                            R.color.c_0F0F14
                        )
                    ) //确定按钮文字颜色
                    .setCancelText(getString(R.string.cancel)) //取消按钮文字
                    .setCancelColor(
                        ContextCompat.getColor(
                            App.mContext,
                            R.color.c_0F0F14
                        )
                    ) //取消按钮文字颜色
                    .setRangDate(rangeStart, rangeStop) //年月日范围
                    .setDate(curCalendar) //当前日期

                    .build()
            pvTime.show()

        }
        //修改性别
        viewBinding.consSex.setOnClickListener{
            val title = getString(R.string.gender)
            val selectSexDialog = SelectSexDialog.newInstance(title)
            selectSexDialog.setOnclickListener (object : CompatDialogK.OnclickListener {
                override fun onClick(data: Any, code: CompatDialogK.ChooseCode) {
                    if (code == CompatDialogK.ChooseCode.OK) {
                        val gender = data.toString()
                        // Only the labels "男" or "Man" map to "male"; any other label, including
                        // an unlocalized one, maps to "female".
                        updateInfo(2,if(TextUtils.equals(gender,"男") || TextUtils.equals(gender,"Man")) "male" else "female")
                    }
                }
            })
            selectSexDialog.showAllowingLoss(supportFragmentManager,"")
        }
        //修改年龄段
        viewBinding.consAgeAppropriate.setOnClickListener{
            // With no deviceUserInfo the click does nothing, because the dialog needs the current
            // ageAccept.
            deviceUserInfo?.let {
                val ageAppropriateDialog = AgeAppropriateDialog.newInstance(it.ageAccept)
                ageAppropriateDialog.setOnclickListener (object : CompatDialogK.OnclickListener {
                    override fun onClick(data: Any, code: CompatDialogK.ChooseCode) {
                        if (code == CompatDialogK.ChooseCode.OK) {
                            // The dialog's value is sent as text; the success branch treats "1" as
                            // the 3-6 range and anything else as 2.
                            updateInfo(5,data.toString())
                        }
                    }
                })
                ageAppropriateDialog.showAllowingLoss(supportFragmentManager,"")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // The requestCode is not checked, so any OK result that carries a data Uri is taken as a
        // new avatar.
        if (resultCode == RESULT_OK) {
            val uri = data?.data
            uri?.let {
                //上传图片
                uploadAvatar(it)
            }

        }
    }
    /**
     * Builds the update request for one field chosen by updateType, leaving the other four null.
     * The success callback reads the same locals to refresh the view.
     */
    fun updateInfo(updateType:Int,value:String){
        var userNick: String? = null//设备用户昵称
        var gender: String? = null//男，女
        var birthday: String? = null//yyyy-MM-dd
        var avatar: String? = null//设备头像（图片地址路径）
        var ageAccept : String? = null//可接受年龄段 1-3-6岁 2-6岁以上
        when(updateType){
            0 -> {//修改头像
                avatar = value
            }
            1 -> {//修改昵称
                userNick = value
            }
            2 -> {//修改性别
                gender = value
            }
            3 -> {//修改生日
                birthday = value
            }
            5 -> {//修改年龄段
                ageAccept = value
            }

            else -> {
                // An unknown type, such as 4, returns before showLoading, so no request is sent
                // and no spinner is left open.
                LogUtil.dx("不支持的修改格式：$updateType")
                return
            }
        }
        showLoading()
        val param = HashMap<String?, Any?>()
        param["sessionId"] = Account.curSid()
        param["appname"] = App.mContext.getString(R.string.my_app_name)
        param["platform"] = App.platForm
        param["system"] = "phone"
        param["version"] = App.curVersion
        // A request id is the current milliseconds, an underscore and two random characters, e.g.
        // "1700000000000_a7".
        param["requestId"] = (System.currentTimeMillis().toString() + "_" + APPUtils.getRandomCharAndNumr(2))
        param["deviceId"] = deviceId
        // All five fields are always put into the map; only the one chosen above is non-null.
        param["userNick"] = userNick
        param["gender"] = gender
        param["birthday"] = birthday
        param["avatar"] = avatar
        param["ageAccept"] = ageAccept
        App.retrofit.create(DollService::class.java).reqSetDevices(param)
            .enqueue(object : Tcallback<BaseEntity<SetDeviceInfoEntity>>() {
            override fun onCallback(result: BaseEntity<SetDeviceInfoEntity>?, code: Int) {
                // Runs before the code check, so the spinner also closes on failure.
                dismissLoading()
                // Only a positive code counts as success; otherwise the views keep their old
                // values and no event is posted.
                if (code > 0) {
                    ToastUtil.show(result?.msg)
                    when(updateType){
                        0 -> {//修改头像
                            ImageUtil.loadImg(viewBinding.ivAvatar, avatar)
                        }
                        1 -> {//修改昵称
                            viewBinding.tvName.text = userNick
                        }
                        2 -> {//修改性别
                            viewBinding.tvSex.text = if(TextUtils.equals("male",gender)) getString(R.string.man) else getString(R.string.woman)
                        }
                        3 -> {//修改生日
                            viewBinding.tvBirthdayDate.text = birthday
                        }
                        5 -> {//修改年龄段
                            viewBinding.tvAgeRange.text = if(TextUtils.equals(ageAccept, "1")) getString(R.string.aged_3_6) else getString(
                                R.string.age_6_)
                            // Only the age range is written back to deviceUserInfo, so the next
                            // age dialog opens with the new value; other edits change only the
                            // views.
                            deviceUserInfo?.ageAccept = if(TextUtils.equals(ageAccept, "1")) 1 else 2
                        }
                    }
                    // notify listeners that the device info changed
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_REFRESH_DEVICE_CUSTOMER))
                }
            }
        }.acceptNullData(true))
    }
    /**
     * Builds the upload key from a fixed path with its leading slash removed, a random MD5 and
     * ".jpg", so every upload gets a new name. The File comes from uri.path, so this needs a Uri
     * whose path points to a real file.
     */
    fun uploadAvatar(uri: Uri) {
        val file = File(uri.path)
        val fileName = file.name
        LogUtil.dx("选择图片路径：${uri.path} fileName=$fileName")

        //上传图片
        ComposeManager.upload(null, UploadType("/MediaServerMblove/servlet/Proxy/PhotoServlet/".replaceFirst("/", "") + HashGenerator.generateRandomMD5() + ".jpg",  App.qiNiuUploadUrl,
            "PhotoServlet","jpg","imeach",file.absolutePath), DownloadAdapter(file, file.name))
    }
    /**
     * Upload callback holding the picked file and its name, which is used only in the log. It
     * hands the server's result to updateInfo.
     */
    inner class DownloadAdapter(file: File, key: String?) : HttpAdapter() {
        private val file: File
        private val key: String?
        override fun onHttpSuccess(result: String?) {
            // The local file is deleted on success before the result is checked; on failure it is
            // kept.
            file.delete()
            LogUtil.e("----上传onComplete---- key=$key assent=$result")
            if (result !=null){
                // The raw result string becomes the avatar value, so type 0 stores whatever the
                // upload returned.
                updateInfo(0,result)
            }


        }

        override fun onHttpFail(throwable: Throwable?) {
            // Failure is only logged; no spinner was shown for the upload and the avatar view is
            // not changed.
            LogUtil.dx("UploadService上传失败," + throwable?.message)
        }

        init {
            this.file = file
            this.key = key
        }
    }
}
