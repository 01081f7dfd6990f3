/*
 * Shows the signed-in user's invite page: a list of invited drivers under a header with the user's
 * details and two share buttons. initView builds the list, the WeChat API handle and the header
 * views, and initData then starts the invite list and invite code requests through the injected
 * view model. The list result arrives through an observer, while the invite code result is read
 * only when a share button is tapped. Each share sends WeChat a web page message with a register
 * link that carries the plate, name and code.
 */
package com.renmeria.liumayunli.module.mine.ui

import android.graphics.BitmapFactory
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.base.BaseInjectionActivity
import com.renmeria.liumayunli.common.Common
import com.renmeria.liumayunli.module.mine.adapter.InviteDetailAdapter
import com.renmeria.liumayunli.module.mine.bean.InviteBean
import com.renmeria.liumayunli.module.wallet.ui.ConsumptionDetailsListActivity
import com.renmeria.liumayunli.network.BaseViewModel
import com.renmeria.liumayunli.network.ViewModel
import com.renmeria.liumayunli.network.viewDIModule
import com.renmeria.liumayunli.utils.CommonUtil
import com.renmeria.liumayunli.utils.ConstantPool
import com.renmeria.liumayunli.utils.UserUtil

import kotlinx.android.synthetic.main.activity_invite_detail.*
import org.jetbrains.anko.startActivity
import org.kodein.di.DI
import org.kodein.di.instance

//邀请详情界面
class InviteDetailActivity : BaseInjectionActivity() {
    private val viewModel: ViewModel by instance()

    /**
     * The view model above is resolved from this container, which is built on first use from the
     * parent's bindings plus viewDIModule.
     */
    override val di: DI = DI.lazy {
        extend(parentDi)
        import(viewDIModule)

    }

    override fun initView() {
        super.initView()
        setBaseViewModel(viewModel as BaseViewModel)

        recycleview.layoutManager = LinearLayoutManager(this)
        val adapter = InviteDetailAdapter(R.layout.item_invite_detail, ArrayList())
        recycleview.adapter = adapter

        // The handle is registered here, before any share button exists to call sendRequest, which
        // relies on it.
        api = WXAPIFactory.createWXAPI(this, ConstantPool.WECHAT_APPID)
        api.registerApp(ConstantPool.WECHAT_APPID)
        // The header goes into the adapter, so tvInfo and llContent are found on it rather than on
        // the activity layout, and initData needs both set here.
        val header = layoutInflater.inflate(R.layout.header_invite_detail, null)
        tvInfo = header.findViewById(R.id.tv_info)
        llContent = header.findViewById(R.id.ll_content)

        adapter.addHeaderView(header)

        header.findViewById<View>(R.id.btn_share).setOnceClick {
            sendRequest(0)
        }

        header.findViewById<View>(R.id.btn_share2).setOnceClick {
            sendRequest(1)
        }
    }

    override fun initClicks() {
        super.initClicks()
        iv_back.setOnceClick {
            finish()
        }
        tv_consume_flow.setOnceClick {
            startActivity<ConsumptionDetailsListActivity>()
        }
    }

    override fun initData() {
        super.initData()
        val userBean = UserUtil.getUserBean(this)
        viewModel.getDriverInviteList(userBean.data.authUser.id.toString())
        viewModel.getInviteCode(userBean.data.authUser.id.toString())

        // The adapter cast holds only because initView installed an InviteDetailAdapter. A null
        // result leaves the list unchanged, and the content block is shown here but never hidden
        // again.
        viewModel.getDriverInviteListResult.observe(this) {
            if (it != null) {
                val adapter = recycleview.adapter as InviteDetailAdapter
                adapter.setNewData(it)
                if (it.isNotEmpty()) {
                    llContent.visibility = View.VISIBLE
                }
            }
        }

        val licensePlate = userBean.data.user.licensePlate
        val name = userBean.data.user.name
        val phoneNo = userBean.data.authUser.phoneNo
        // Joins the parts that are present with "/". For example, name Li, plate A123 and phone
        // 138 give "Li/A123/138".
        val builder = StringBuilder()
        if (!name.isNullOrEmpty()) {
            builder.append(name!!)
        }
        if (!licensePlate.isNullOrEmpty()) {
            builder.append("/").append(licensePlate!!)
        }
        if (!phoneNo.isNullOrEmpty()) {
            builder.append("/").append(phoneNo!!)
        }
        tvInfo.text = builder
    }

    lateinit var api: IWXAPI
    private lateinit var tvInfo: TextView
    private lateinit var llContent: View

    // target is the WeChat scene: 0 shares to a chat, 1 to moments
    private fun sendRequest(target: Int) {
        val userBean = UserUtil.getUserBean(this)
        val licensePlate = userBean.data.user.licensePlate
        val name = userBean.data.user.name
        // Reads whatever the invite code request has delivered so far, without waiting for it, so
        // inviterCode is null until that result arrives.
        val inviteBean = viewModel.getInviteCodeResult.value as InviteBean?
        val inviterCode = inviteBean?.inviterCode
        val webPage = WXWebpageObject()
        webPage.webpageUrl =
                "${Common.API_URL}oitPortal/web/h5/dist/#/userCenter/register?licensePlate=${licensePlate}&inviterName=${name}&inviter=${inviterCode}"
        val msg = WXMediaMessage(webPage)
        msg.title = "您有一份新的邀请函"
        msg.description = "注册遛马运力，享受多重保障!保产值、保安全、保费用、保运价"
        val thumb = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        msg.thumbData = CommonUtil.bmpToByteArray(thumb, true)

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage")
        req.message = msg
        req.scene = target
        ConstantPool.IS_SHARE_WEB_POSTER = true
        api.sendReq(req)
    }

    private fun buildTransaction(type: String?): String? {
        // Appends the current time in milliseconds to the type, so "webpage" at 1234 ms gives
        // "webpage1234", and a null type gives the bare time.
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    override fun getLayoutId(): Int = R.layout.activity_invite_detail
}
