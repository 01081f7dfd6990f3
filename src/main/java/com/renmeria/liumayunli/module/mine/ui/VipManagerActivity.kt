/*
 * Shows the driver's VIP statistics for the current month along with a personal greeting, and
 * links to the VIP agreement. initData starts a request on the view model and observes its
 * LiveData. Each non-null result fills the plate number, amount, distance and work-day count. The
 * greeting is built from the user name stored in SPUtils under "userInfoBean" and from the
 * result's audit time. Tapping the agreement text opens BaseWebViewActivity with the protocol URL
 * and the stored token.
 */
package com.renmeria.liumayunli.module.mine.ui

import android.content.Intent
import android.os.Build
import android.text.Html
import android.util.Log
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.base.BaseInjectionActivity
import com.renmeria.liumayunli.common.Common
import com.renmeria.liumayunli.http.RequestHelper
import com.renmeria.liumayunli.module.mine.bean.UserBean
import com.renmeria.liumayunli.network.ViewModel
import com.renmeria.liumayunli.network.viewDIModule
import com.renmeria.liumayunli.utils.SPUtils
import org.kodein.di.DI
import org.kodein.di.instance

class VipManagerActivity : BaseInjectionActivity() {

    override val di: DI by DI.lazy {
        extend(parentDi)
        import(viewDIModule)
    }
    private val viewModel: ViewModel by instance()

    override fun initView() {
        super.initView()
        // Android N and later use the two-argument fromHtml with legacy mode. Older versions use
        // the single-argument overload. Both render the same markup, with the bracketed title
        // coloured.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            findViewById<AppCompatTextView>(R.id.tv_privacy).text =
                Html.fromHtml(
                    "\u6211\u7684<font color=#0580eb>\u300a\u9a9d\u9a6cVIP\u53f8\u673a\u4e2a\u4f53\u8d27\u8fd0\u5408\u4f19\u4eba\u534f\u8bae\u300b</font>",
                    Html.FROM_HTML_MODE_LEGACY
                )
        } else {
            findViewById<AppCompatTextView>(R.id.tv_privacy).text =
                Html.fromHtml("\u6211\u7684<font color=#0580eb>\u300a\u9a9d\u9a6cVIP\u53f8\u673a\u4e2a\u4f53\u8d27\u8fd0\u5408\u4f19\u4eba\u534f\u8bae\u300b</font>")
        }
    }

    override fun initData() {
        super.initData()
        // The request is started first, then the LiveData is observed with this activity as
        // lifecycle owner. Results are delivered only while the activity is active, and the
        // observer is removed when it is destroyed.
        viewModel.getVipProductionData()
        viewModel.getVipProductionData.observe(this, {
            // A null result, or a result whose vo is null, leaves every field unchanged.
            if (it != null) {
                val vo = it.vo
                if (vo != null) {
                    findViewById<AppCompatTextView>(R.id.tv_car_no).text =
                        vo.licensePlateNumber
                    findViewById<AppCompatTextView>(R.id.tv_money).text =
                        vo.value.toString()
                    findViewById<AppCompatTextView>(R.id.tv_miles).text =
                        vo.totalDistanceFromPickUpToGate
                    findViewById<AppCompatTextView>(R.id.tv_produce_num).text =
                        vo.workDays.toString()
                    findViewById<AppCompatTextView>(R.id.tv_current_day).text =
                        "仅统计当月，截止到${vo.cutOffDate}"

                    // The user record is stored as a JSON string and parsed with the shared Gson
                    // instance into a UserBean. Only its user name is used here.
                    val userInfoBean = SPUtils.get(this@VipManagerActivity, "userInfoBean", "").toString()
                    val bean = Common.gson.fromJson(userInfoBean, UserBean::class.java)
                    findViewById<AppCompatTextView>(R.id.tv_user_hint).text = "您好," + bean.data.user.name + "师傅。您于" + vo.auditTime + "加入骝马VIP。感谢您长期的支持和理解。您开车辛苦了"
                        // Logs the final greeting text under the tag "infos".
                        Log.i("infos",findViewById<AppCompatTextView>(R.id.tv_user_hint).text.toString())
                }
            }
        })
    }


    override fun initClicks() {
        super.initClicks()
        setOnceClick(findViewById<AppCompatTextView>(R.id.tv_privacy)) {
            startActivity(Intent(this@VipManagerActivity, BaseWebViewActivity::class.java).apply {
                // The stored token is appended directly to the protocol URL with no separator. The
                // token defaults to an empty string when none is stored.
                putExtra(
                    BaseWebViewActivity.KEY_URL,
                    RequestHelper.getInstance().getVIPProtocolURL() + SPUtils.get(
                        this@VipManagerActivity,
                        "token",
                        ""
                    )
                )
                putExtra(BaseWebViewActivity.KEY_TITLE, "骝马VIP司机个体货运合伙人协议")
            })
        }
        // The back arrow just closes the screen and triggers no further request.
        setOnceClick(findViewById<ImageView>(R.id.iv_back)) {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vip_manager
    }
}
