/*
 * Holds app-wide constants and helpers in one companion object: server base URLs,
 * stored-preference keys, endpoint paths, a default order-label JSON and two-way lookups between
 * codes and display names. Network access flows through getRetrofitClient, which builds a cached
 * OkHttp client and a Gson-backed Retrofit against API_URL; the getViewModel overloads turn that
 * into a ServiceApi proxy and wrap it in a ViewModel. The other helpers read the stored user bean,
 * render PDF pages into bitmaps, format dates and reset stored state on logout. API_URL,
 * MUNIU_API_URL and MUNIU are mutable shared state, so a write to them is seen by every later
 * caller.
 */
package com.renmeria.liumayunli.common

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.Build
import android.os.ParcelFileDescriptor
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.renmeria.liumayunli.base.MyApp
import com.renmeria.liumayunli.module.login.ui.LoginActivity
import com.renmeria.liumayunli.network.CommonInterceptor
import com.renmeria.liumayunli.network.ServiceApi
import com.renmeria.liumayunli.network.ViewModel
import com.renmeria.liumayunli.utils.SPUtils
import com.renmeria.liumayunli.utils.UserUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class Common {
    companion object {
        /**
         * One Gson instance shared by every caller of the companion.
         */
        val gson = Gson()

        /**
         * Read each time getRetrofitClient runs, so reassigning it affects only Retrofit instances
         * built afterwards. Retrofit rejects a base URL that does not end in a slash, so any new
         * value must keep the trailing slash.
         */
        var API_URL = "https://www.app.example/"

        const val EMPTY_WHAT = 6
        var MUNIU_API_URL = "https://tonghang.smartebao.com/"
        var MUNIU = false

        /**
         * Holds the same ten names, in the same order, as the cases of getPortNameFromCode and
         * getCodeFromPort.
         */
        val PORTNAME = arrayOf("上海港", "宁波港", "杭州", "厦门", "深圳", "大连", "青岛", "天津", "广州", "丽水")

        /**
         * Default order-label JSON whose data.list holds entries with ids 1 to 25, each orderLabel
         * ending in CRLF, plus state 0. Logout writes it back under the "orderLabel" key.
         */
        const val ORDER_LABEL =
            "{\"data\":{\"list\":[{\"id\":1,\"orderLabel\":\"请做箱当天进港 \\r\\n\"},{\"id\":2,\"orderLabel\":\"放车尾、或车头可卸 \\r\\n\"},{\"id\":3,\"orderLabel\":\"装完后需在工厂附件过磅 \\r\\n\"},{\"id\":4,\"orderLabel\":\"请提箱况良好的标箱 \\r\\n\"},{\"id\":5,\"orderLabel\":\"早一天提箱避免超期费 \\r\\n\"},{\"id\":6,\"orderLabel\":\"到离厂时间必须登记 \\r\\n\"},{\"id\":7,\"orderLabel\":\"客户监装一早到 \\r\\n\"},{\"id\":8,\"orderLabel\":\"空重车港区外过磅 \\r\\n\"},{\"id\":9,\"orderLabel\":\"提正牌箱 \\r\\n\"},{\"id\":10,\"orderLabel\":\"带好灭火器 \\r\\n\"},{\"id\":11,\"orderLabel\":\"请务必携带箱单到工厂装箱 \\r\\n\"},{\"id\":12,\"orderLabel\":\"早晚高峰限行 \\r\\n\"},{\"id\":13,\"orderLabel\":\"营运人按SOC预录 \\r\\n\"},{\"id\":14,\"orderLabel\":\"厂区禁吸烟和乱走动\\r\\n\"},{\"id\":15,\"orderLabel\":\"当天等开港进港 \\r\\n\"},{\"id\":16,\"orderLabel\":\"装箱出数据接单得按时到厂 \\r\\n\"},{\"id\":17,\"orderLabel\":\"小箱放车尾 \\r\\n\"},{\"id\":18,\"orderLabel\":\"晚上12点之后提箱 \\r\\n\"},{\"id\":19,\"orderLabel\":\"8点前提供箱封号 \\r\\n\"},{\"id\":20,\"orderLabel\":\"两地装 \\r\\n\"},{\"id\":21,\"orderLabel\":\"指定箱号道口报箱号提箱 \\r\\n\"},{\"id\":22,\"orderLabel\":\"坏污箱搞定 \\r\\n\"},{\"id\":23,\"orderLabel\":\"工厂禁区先办通行证 \\r\\n\"},{\"id\":24,\"orderLabel\":\"港区过磅\\r\\n\"},{\"id\":25,\"orderLabel\":\"请1做箱当天进港 \\r\\n\"}]},\"state\":0,\"message\":\"成功\"}"
        /**
         * Relative endpoint paths; Retrofit resolves them against whichever base URL the client
         * was built with.
         */
        const val KEY_ARRIVE_DOOR = "oitTrade/app/orderDriver/arriveDoorsDriver";
        const val KEY_PICKUP_TRACE = "oitTrade/app/orderDriver/updatePickupTrace";//上传司机定位
        const val KEY_CARRY_BOX = "oitTrade/app/orderDriver/carryBox";
        const val KEY_FINISH_TRANSIT = "oitTrade/app/orderDriver/finishTransit";
        const val KEY_LEAVE_DOOR = "oitTrade/app/orderDriver/leaveDoorsDriver";
        const val KEY_MUNIU_UPLOAD = "oitTrade/app/file/upload";//牧牛文件上传

        const val KEY_BOX_NUMBER_IMG = "key_box_number_img";

        //牧牛
        const val KEY_ENTERPRISE_SENDERCODE = "YOUR_ENTERPRISE_SENDERCODE";
        const val KEY_SEAL_NUMBER_IMG = "key_seal_number_img";

        const val KEY_PRE_YARD = "key_pre_yard";

        const val KEY_USER = "key_user";
        const val KEY_TAG_NAME = "key_tag_name";
        const val KEY_ENVIRONMENT = "release";
        const val KEY_APP_ID = "com.renmeria.liumayunli";
        const val KEY_APP_SECURITY = "YOUR_APP_SECURITY";

        const val KEY_PRIVACY_URL = "https://www.app.example/oitFile/privacy/privacy1.html"

        /**
         * Matches exact strings only. Null or any unlisted code returns an empty string rather
         * than throwing.
         */
        fun getPortNameFromCode(code: String?): String {
            return when (code) {
                "310100" -> "上海港"
                "330200" -> "宁波港"
                "330100" -> "杭州"
                "350200" -> "厦门"
                "440300" -> "深圳"
                "210200" -> "大连"
                "370200" -> "青岛"
                "120100" -> "天津"
                "440100" -> "广州"
                "331100" -> "丽水"
                else -> ""
            }
        }

        /**
         * Inverse of getPortNameFromCode. Any PORTNAME entry survives a round trip through both
         * functions, and a name not in PORTNAME returns an empty string.
         */
        fun getCodeFromPort(port: String): String {
            return when (port) {
                "上海港" -> "310100"
                "宁波港" -> "330200"
                "杭州" -> "330100"
                "厦门" -> "350200"
                "深圳" -> "440300"
                "大连" -> "210200"
                "青岛" -> "370200"
                "天津" -> "120100"
                "广州" -> "440100"
                "丽水" -> "331100"
                else -> ""
            }
        }

        const val KEY_INTERVAL = "key_interval"

        const val KEY_AUTH_STATE = "key_auth_state"

        const val KEY_WEIGHT = "key_weight"
        const val KEY_BOX_NUMBER = "key_box_number"
        const val KEY_SEAL_NUMBER = "key_seal_number"

        const val KEY_MUNIU_TYPE = "key_muniu_type"
        const val KEY_POST_IMAGE = "key_post_image"

        const val KEY_BASE_INFO = "key_base_info"
        const val KEY_BASE_INFO2 = "key_base_info2"
        const val KEY_PORT_CODE = "key_port_code"
        const val KEY_UPLOAD_DATE = "key_upload_date"
        const val KEY_VERIFY_RESULT = "key_verify_result"
        const val KEY_VERIFY_GPS = "key_verify_gps"
        const val KEY_EXCEPTION = "key_exception"


        /**
         * Builds a new OkHttp client and Retrofit on every call, with no reuse. Both timeouts are
         * 20 s, and the disk cache is 20L * 1024 * 1024 = 20,971,520 bytes in HttpCache under the
         * app cache directory. MyApp must already have its instance available, or building the
         * cache path fails.
         */
        fun getRetrofitClient(): Retrofit {

            val client = OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS).addInterceptor(CommonInterceptor())
                .retryOnConnectionFailure(true)
                .cache(
                    Cache(
                        File(
                            MyApp.getInstance().applicationContext.cacheDir.absolutePath,
                            "HttpCache"
                        ), 20L * 1024 * 1024
                    )
                ).build()

            return Retrofit.Builder()
                .baseUrl(API_URL)
                // 设置服务器响应时需要的转换器，GsonConverterFactory需要引入“converter-gson”依赖
                .client(client).addConverterFactory(GsonConverterFactory.create())
                .build()
        }


        /**
         * Each call creates a fresh Retrofit and ServiceApi proxy before passing them to
         * ViewModel.instance.
         */
        fun getViewModel(fragment: Fragment): ViewModel {
            val retrofit = getRetrofitClient()
            val api = retrofit.create(ServiceApi::class.java)
            return ViewModel.instance(api, fragment)
        }


        fun getViewModel(activity: FragmentActivity): ViewModel {
            val retrofit = getRetrofitClient()
            val api = retrofit.create(ServiceApi::class.java)
            return ViewModel.instance(api, activity)
        }

        /**
         * Unlike the Fragment and Activity overloads, this one calls the constructor directly
         * instead of ViewModel.instance.
         */
        fun getViewModel(application: Application): ViewModel {
            val retrofit = getRetrofitClient()
            val api = retrofit.create(ServiceApi::class.java)
            return ViewModel(api, application)
        }

        /**
         * Returns a list that is never null. Below Lollipop it is empty. Any Exception is logged,
         * and the pages rendered before the failure are still returned.
         */
        fun pdfToBitmap(context: Context, pdfFile: File?): ArrayList<Bitmap>? {
            val bitmaps = ArrayList<Bitmap>()
            var fd: ParcelFileDescriptor? = null
            var renderer: PdfRenderer? = null
            var page: PdfRenderer.Page? = null
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    fd = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
                    renderer =
                        PdfRenderer(fd)
                    val pageCount = renderer.pageCount
                    for (i in 0 until pageCount) {
                        page = renderer.openPage(i)
                        // The division is integer division and runs before the multiply. At
                        // densityDpi 480 the factor is 480 / 72 = 6, so a 612-point-wide page
                        // becomes 3672 px. At 420 the factor is 5, because the fraction is
                        // dropped.
                        var width: Int =
                            context.resources.displayMetrics.densityDpi / 72 * page.width
                        var height: Int =
                            context.resources.displayMetrics.densityDpi / 72 * page.height
                        val bitmap = Bitmap.createBitmap(
                            width, height,
                            Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(bitmap)
                        // Fills the bitmap with white first, so areas the page leaves transparent
                        // show as white.
                        canvas.drawColor(Color.WHITE)
                        canvas.drawBitmap(bitmap, 0f, 0f, null)
                        //PDF文件渲染
                        page.render(
                            bitmap,
                            Rect(0, 0, width, height),
                            null,
                            PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                        )
                        bitmaps.add(bitmap)
                        page.close()
                        // Cleared after closing so the finally block closes only a page that was
                        // still open when something failed, never one already closed.
                        page = null
                    }
                    renderer.close()
                    // Cleared for the same reason as page, so the finally block does not close the
                    // renderer a second time.
                    renderer = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } catch (e: OutOfMemoryError) {
                // Pages too large to hold all at once: the pages rendered so far are returned.
                e.printStackTrace()
            } finally {
                // Closes in the reverse order of opening: page, then renderer, then the file
                // descriptor.
                page?.close()
                renderer?.close()
                fd?.close()
            }
            return bitmaps
        }

        /**
         * 退出登录
         */
        fun logout(context: Context) {
            // Every stored key is wiped first. The token is then written back as an empty string
            // and the order labels as the default, so code that reads those keys afterwards still
            // finds a value.
            SPUtils.clear(context)
            SPUtils.put(context, "token", "")
            //恢复默认订单标签
            SPUtils.put(context, "orderLabel", ORDER_LABEL)
            val intent = Intent(context, LoginActivity::class.java)
            // NEW_TASK lets a non-activity context start the screen. CLEAR_TASK removes the
            // existing activities, so Back cannot return to logged-in screens.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }

        fun getPhone(context: Context?): String {
            var phone = ""
            context?.apply {
                val userBean = UserUtil.getUserBean(this)
                try {
                    // The !! throws a NullPointerException when any link in the chain is null. The
                    // exception is caught and phone stays empty. A null context also yields an
                    // empty string.
                    phone = userBean?.data?.authUser?.phoneNo!!
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return phone
        }

        /**
         * 获取当前时间
         * yyyy-MM-dd
         */
        fun getCurrentDate(pattern: String): String {
            // Uses the default locale, so digits and month names follow the device settings.
            val dateFormat = SimpleDateFormat(pattern)
            val date = Date(System.currentTimeMillis())
            return dateFormat.format(date)
        }

        /**
         * 获取当前时间的前一天
         * yyyy-MM-dd
         */
        fun getYesterdayDate(pattern: String): String {
            val dateFormat = SimpleDateFormat(pattern)
            val cal = Calendar.getInstance()
            // Calendar is lenient by default, so hour -24 rolls back to midnight at the start of
            // the previous day. For example, on the first of a month this yields the last day of
            // the month before. Minutes and seconds keep their current values.
            cal[Calendar.HOUR_OF_DAY] = -24
            return dateFormat.format(cal.time)
        }

        /**
         * 获取司机车牌
         */
        fun getDriverPlate(context: Context): String {
            // Kotlin's toString on a null receiver returns the text "null". A missing user bean or
            // plate therefore gives "null", not an empty string.
            return UserUtil.getUserBean(context)?.data?.user?.licensePlate.toString()
        }

        /**
         * 获取司机姓名
         */
        fun getDriverName(context: Context): String {
            // Same as getDriverPlate: a missing bean or name returns the text "null".
            return UserUtil.getUserBean(context)?.data?.user?.name.toString()
        }

        /**
         * Only 1 and 2 are mapped; every other value returns an empty string.
         */
        fun getDriverNameFromType(type: Int): String {
            return when (type) {
                1 -> "单驱"
                2 -> "双驱"
                else -> ""
            }
        }

        /**
         * 获取业务类型名称
         *
         */
        fun getNameFromBusinessType(type: Int): String {
            // Values outside 1 to 4, including 0, return an empty string.
            return when (type) {
                1 -> "进口"
                2 -> "出口"
                3 -> "带箱"
                4 -> "内贸"
                else -> ""
            }
        }

        /**
         * 获取订单类型名称
         *
         */
        fun getNameFromOrderType(type: Int): String {
            // Values outside 1 to 5, including 0, return an empty string.
            return when (type) {
                1 -> "小柜"
                2 -> "大柜"
                3 -> "散货"
                4 -> "其他"
                5 -> "洋山带箱"
                else -> ""
            }
        }

    }
}
