/*
 * Shows an oil recharge screen where the user picks a preset quantity or types one, then submits
 * it through the injected ViewModel. initView reads the purchase channel and current price from
 * the intent, and a channel containing "宁波" switches the labels to litres. Click, touch and text
 * handlers keep rechargeUnit in step with the selection, and recharge() reads it to build the
 * request. Observers on the ViewModel show the account balance and close the screen once the
 * recharge result arrives.
 */
package com.renmeria.liumayunli.module.ShoppingMall.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.base.BaseInjectionActivity
import com.renmeria.liumayunli.network.ViewModel
import com.renmeria.liumayunli.network.viewDIModule
import com.renmeria.liumayunli.utils.PriceUtils
import java.math.BigDecimal
import kotlinx.android.synthetic.main.activity_new_oil_recharge.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.instance

class RechargeNewActivity: BaseInjectionActivity(){
    /**
     * Built lazily on first access from the parent container plus viewDIModule; viewModel below is
     * resolved from it.
     */
    override val di: DI by DI.lazy(false)
    {
        extend(parentDi)
        import(viewDIModule)
    }
    private val viewModel: ViewModel by instance()
    private var couponId: String = ""
    lateinit var purchaseChannel: String
    /**
     * Holds yuan normally, litres when isNingBo; 0.0 means nothing is chosen and blocks
     * recharge(). The 500.0 default lets a submit go through without any tap.
     */
    var rechargeUnit: Double = 500.0 //单位  升/元
    var isNingBo: Boolean = false
    override fun initView() {
        super.initView()
        setBaseViewModel(viewModel)
        isNingBo = false
        purchaseChannel = intent.getStringExtra("purchaseChannel")?:""
        // A plain substring test, so any channel name containing "宁波" switches the screen to litre
        // mode.
        if (purchaseChannel.contains("宁波")) {
            isNingBo = true
        }

        val currentPrice = intent.getDoubleExtra("currentPrice",0.0)//油站当前油价
        txt_current_price.text = "当前油价：$currentPrice 元/升"

        if (isNingBo) {
            txt_500.text = "500L"
            txt_1000.text = "1000L"
            txt_1500.text = "1500L"
            txt_2000.text = "2000L"
            edt_other_money.hint = "其他数值(升)"
        }

    }

    override fun initData() {
        super.initData()
        viewModel.getOilAccount()
        // Null results or a missing info skip the update through the ?.run chain.
        viewModel.getOilAccountResult.observe(this, { values ->
            values?.run {
                info?.run {
                    txt_consume.text = "$availableConsumeAmount"
                }
            }
        })

        // Every emission is treated as success: the dialog opened in recharge() is dismissed and
        // the screen closes.
        viewModel.oilRechargeResult.observe(this,{
            showToast("充值提交成功")
            disMissDalog()
            finish()
        })
    }

    override fun initClicks() {
        super.initClicks()
        iv_back.setOnceClick {
            finish()
        }

        btn_recharge.setOnceClick {
            recharge()
        }

        txt_500.setOnceClick {
            // The first argument is highlighted and the other three reset; initChargeButton clears
            // the text field, which fires afterTextChanged and sets rechargeUnit to 0.0.
            initChargeButton(txt_500,txt_1000,txt_1500,txt_2000,true)
            // Must follow initChargeButton, otherwise the cleared field would leave rechargeUnit
            // at 0.0.
            rechargeUnit = 500.0
        }

        txt_1000.setOnceClick {
            initChargeButton(txt_1000,txt_1500,txt_500,txt_2000,true)
            rechargeUnit = 1000.0
        }

        txt_1500.setOnceClick {
            initChargeButton(txt_1500,txt_1000,txt_500,txt_2000,true)
            rechargeUnit = 1500.0
        }

        txt_2000.setOnceClick {
            initChargeButton(txt_2000,txt_1000,txt_1500,txt_500,true)
            rechargeUnit = 2000.0
        }

        // Touching the field deselects all four presets and takes the typed value, or 0.0 if empty
        // or not a number.
        edt_other_money.setOnTouchListener { _, _ ->
            initChargeButton(txt_2000,txt_1000,txt_1500,txt_500,false)
            rechargeUnit = edt_other_money.text.toString().trim().toDoubleOrNull() ?: 0.0
            // Returning false leaves the touch unconsumed so the field still gets focus and the
            // cursor.
            false
        }

        edt_other_money.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Empty or unparsable text both give 0.0, which recharge() rejects.
                if (s.toString().trim().isEmpty()) {
                    rechargeUnit = 0.0
                }else{
                    rechargeUnit = s.toString().trim().toDoubleOrNull() ?: 0.0
                }
            }

        })
    }

    private fun hideSoftKey() {
        val  imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(edt_other_money.windowToken, 0)
    }
    /**
     * 初始化充值按钮
     */
    fun initChargeButton(tv:TextView, tv2:TextView, tv3:TextView,tv4:TextView, isShow:Boolean){
        if(isShow){
            tv.setBackgroundResource(R.drawable.bg_recharge_money_selected)
            tv.setTextColor(ContextCompat.getColor(this,R.color.red_FFFB8033))
            edt_other_money.setText("")
            // Focus is cleared after 100 ms, then the keyboard is hidden 200 ms later.
            launch {
                delay(100)
                edt_other_money.clearFocus()
                delay(200)
                hideSoftKey()
            }
        }else{
            tv.setBackgroundResource(R.drawable.bg_recharge_money_normal)
            tv.setTextColor(ContextCompat.getColor(this,R.color.black_333333))
        }
        tv2.setBackgroundResource(R.drawable.bg_recharge_money_normal)
        tv2.setTextColor(ContextCompat.getColor(this,R.color.black_333333))
        tv3.setBackgroundResource(R.drawable.bg_recharge_money_normal)
        tv3.setTextColor(ContextCompat.getColor(this,R.color.black_333333))
        tv4.setBackgroundResource(R.drawable.bg_recharge_money_normal)
        tv4.setTextColor(ContextCompat.getColor(this,R.color.black_333333))
    }

    /**
     * 立即充值
     */
    private fun recharge() {
        // Exact compare against 0.0, which both text handlers store for empty input.
        if (rechargeUnit == 0.0) {
            if (isNingBo) {
                showToast("请先选择充值升数，再发起充值！")
            }else{
                showToast("请先选择充值金额，再发起充值！")
            }
            return
        }
        //调用充值接口
        showDialog("充值中...")
        if (isNingBo) {
            var currentPrice: Double = intent.getDoubleExtra("currentPrice",0.0)//油站当前油价
            // Price times litres, for example 7.5 元/升 and 500 L give 3750; the litres themselves
            // are sent as the third argument, as "500.0".
            var totalPrice = BigDecimal(currentPrice).multiply(BigDecimal(rechargeUnit))//得到宁波小区的充值金额
            viewModel.oilRecharge(purchaseChannel,PriceUtils.format2f(totalPrice.toDouble()).toString(),rechargeUnit.toString())
        }else{
            // Outside litre mode the typed or preset value is the money amount and litres are sent
            // as "0".
            viewModel.oilRecharge(purchaseChannel,PriceUtils.format2f(rechargeUnit),"0")
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_new_oil_recharge
}
