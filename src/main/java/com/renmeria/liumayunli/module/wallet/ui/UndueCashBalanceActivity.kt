/*
 * Shows a driver's undue balance that can be discounted and lets them open the discount
 * application. When data is first initialised, and again on each RefreshUndueBalanceEvent
 * delivered on the main thread, it loads the balance through the injected ViewModel behind a
 * progress dialog, fills the amount fields and stores the cash rate. The toolbar's right button
 * passes that stored rate on to the application screen, so the rate sent is whatever the last
 * successful load returned, or 0 before any load. A details list fragment is attached once into
 * the main body container.
 */
package com.renmeria.liumayunli.module.wallet.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.base.BaseInjectionActivity
import com.renmeria.liumayunli.module.wallet.bean.RefreshUndueBalanceEvent
import com.renmeria.liumayunli.network.ViewModel
import com.renmeria.liumayunli.network.viewDIModule
import com.renmeria.liumayunli.utils.CommonUtil
import com.renmeria.liumayunli.utils.PriceUtils
import com.renmeria.liumayunli.utils.ProgressDialogUtils
import com.renmeria.liumayunli.utils.UserUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.kodein.di.DI
import org.kodein.di.instance

class UndueCashBalanceActivity : BaseInjectionActivity() {
    /**
     * Returning true makes the base class register this activity with EventBus, which is what lets
     * onUserEvent receive refresh events.
     */
    override fun isRegisterEventBus(): Boolean = true

    /**
     * Extends the parent DI container with viewDIModule so the ViewModel below can be resolved.
     */
    override val di by DI.lazy {
        extend(parentDi)
        import(viewDIModule)
    }
    private val viewModel: ViewModel by instance()
    /**
     * Holds the cash rate from the last load in getUnBanlance; it stays 0 until a load succeeds
     * with a non-null result.
     */
    private var mCashRate = 0
    override fun getLayoutId(): Int
        = R.layout.activity_undue_cash_balance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpToolbar("未到账期可贴现", 0)
    }

    override fun initView() {
        super.initView()
        val rightView = findViewById<TextView>(R.id.toolbar_right)
        rightView.text = "贴现申请"
        val fragment = UndueCashDetailsListFragment()
        // Checking for an existing fragment stops a recreated activity, whose fragment manager
        // restores the old fragment, from adding a second copy.
        if (supportFragmentManager.findFragmentById(R.id.fl_main_body) == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_main_body, fragment).show(fragment)
                .commitAllowingStateLoss()
        }
    }

    override fun initClicks() {
        super.initClicks()
        val lLayoutApplyMessage = findViewById<LinearLayout>(R.id.llayout_apply_message)
        // This row is only visible once a load returns a non-empty message, so this click is
        // reachable only in that case.
        lLayoutApplyMessage.setOnceClick {
            val intent = Intent(this, UndueCashApplyPassActivity::class.java)
            startActivity(intent)
        }
        val rightView = findViewById<TextView>(R.id.toolbar_right)
        rightView.setOnceClick {
            // Only drivers with status 2 may apply; others are asked to complete real-name certification first
            if (UserUtil.getUserBean(this).data.user.driverStatus == 2) {
                val intent = Intent(this, UndueCashApplyActivity::class.java)
                intent.putExtra("cashRate", mCashRate)
                startActivity(intent)
            } else {
                val builder = AlertDialog.Builder(this)
                builder.setTitle("提示").setMessage("您还未进行实名认证，请先进行实名认证!")
                // Confirming opens certification with ifMyInfoStatus converted to Int, read again
                // from the stored user bean at the moment of the tap.
                builder.setPositiveButton(
                    "确定"
                ) { _, _ ->
                    CommonUtil.toCertification(
                        context,
                        UserUtil.getUserBean(context).data.user.ifMyInfoStatus.toInt()
                    )
                }
                builder.setNegativeButton("取消", null)
                builder.create().show()
            }
        }
    }

    override fun initData() {
        super.initData()
        getUnBanlance()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(event: RefreshUndueBalanceEvent?) {
        getUnBanlance()
    }

    private fun getUnBanlance() {
        ProgressDialogUtils.showDialog(this, "加载中...")
        // The first lambda handles success and the second handles failure; both dismiss the dialog
        // first, so it never stays up after a reply. A null success result leaves the previously
        // shown values unchanged.
        viewModel.getUnBalance(
            {
                ProgressDialogUtils.dismissDialog()
                if (it != null) {
                    mCashRate = it.cashRate
                    findViewById<TextView>(R.id.txt_money).text =
                        PriceUtils.formatPrice(it.settelementBalance)
                    findViewById<TextView>(R.id.txt_apply_money).text =
                        PriceUtils.formatPrice(it.applingBanlance)
                    if (!it.message.isNullOrEmpty()) {
                        findViewById<LinearLayout>(R.id.llayout_apply_message).visibility =
                            View.VISIBLE
                        findViewById<TextView>(R.id.txt_apply_message).text =
                            it.message
                    } else {
                        findViewById<LinearLayout>(R.id.llayout_apply_message).visibility =
                            View.GONE
                    }
                }
            },
            {
                ProgressDialogUtils.dismissDialog()
                // A toast is shown only when the failure callback supplies a message.
                if (it != null) {
                    Toast.makeText(
                        this,
                        it,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })

    }


}
