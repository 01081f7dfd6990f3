/*
 * Shows the user's available cash balance above a filterable list of cash records, which a hosted
 * fragment displays. initData loads the balance through the injected ViewModel. A
 * RefreshCashBalanceEvent reloads it on the main thread. The last loaded amount is kept in
 * mCashBanlance and handed to WithdrawalActivity. The filter button opens a popup whose three tags
 * become filterData codes on the fragment, so initView must have set the fragment before any
 * filter click.
 */
package com.renmeria.liumayunli.module.wallet.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.base.BaseInjectionActivity
import com.renmeria.liumayunli.module.home.Adapter.TagContentAdapter
import com.renmeria.liumayunli.module.wallet.bean.RefreshCashBalanceEvent
import com.renmeria.liumayunli.network.ViewModel
import com.renmeria.liumayunli.network.viewDIModule
import com.renmeria.liumayunli.utils.CommonUtil
import com.renmeria.liumayunli.utils.PriceUtils
import com.renmeria.liumayunli.utils.ProgressDialogUtils
import com.renmeria.liumayunli.utils.UserUtil

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.kodein.di.DI
import org.kodein.di.instance

/**
 * 可用现金
 * */
class CashBalancesActivity : BaseInjectionActivity() {
    override fun isRegisterEventBus(): Boolean = true

    private lateinit var fragment: CashBalancesDetailsListFragment
    /**
     * Stays 0.0 until the first load that returns a non-null bean, so an early withdrawal click
     * passes 0.0.
     */
    var mCashBanlance: Double = 0.0

    /**
     * The container extends parentDi with viewDIModule and is built lazily, so nothing is resolved
     * until viewModel is first read.
     */
    override val di: DI = DI.lazy {
        extend(parentDi)
        import(viewDIModule)
    }

    private val viewModel: ViewModel by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpToolbar("可用现金", 0)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cash_balances
    }

    companion object {
        const val KEY_ALL = "全部"
        const val KEY_IN = "收入"
        const val KEY_OUT = "支出"
    }

    override fun initView() {
        super.initView()
        findViewById<AppCompatButton>(R.id.tv_filter).setText(KEY_ALL)
        findViewById<TextView>(R.id.toolbar_right).text = "我要提现"
        // Created or restored here and used later by filterData, so initView must run before any filter click.
        val restored = supportFragmentManager.findFragmentById(R.id.fl_main_body) as? CashBalancesDetailsListFragment
        fragment = restored ?: CashBalancesDetailsListFragment()

        // A new fragment is added only when none was restored, which keeps a second copy from
        // stacking in fl_main_body after recreation; commitAllowingStateLoss lets the commit run
        // even after state was saved.
        if (restored == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_main_body, fragment)
                .show(fragment)
                .commitAllowingStateLoss()
        }
    }

    override fun initClicks() {
        super.initClicks()

        findViewById<TextView>(R.id.toolbar_right).setOnceClick {
            // Only status 1 opens the withdrawal screen; every other value shows a dialog whose
            // confirm button goes to certification with ifMyInfoStatus.
            when (UserUtil.getUserBean(this).data.user.allCertificateAuditStatus) {
                1->{
                    var intent = Intent(applicationContext, WithdrawalActivity::class.java)
                    // Passes the balance as last loaded, not a fresh value, under the key
                    // "cashBalance".
                    intent.putExtra("cashBalance", mCashBanlance)
                    startActivity(intent)
                }
                else -> {
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle("提示").setMessage("您还未进行实名认证，请先进行实名认证!")
                    //设置确定按钮点击事件
                    builder.setPositiveButton("确定") { dialog, id ->
                        CommonUtil.toCertification(this, UserUtil.getUserBean(this).data.user.ifMyInfoStatus)
                    }
                    //设置取消按钮点击事件
                    builder.setNegativeButton("取消", null)
                    builder.create().show()
                }
            }

        }

        findViewById<AppCompatButton>(R.id.tv_filter).setOnceClick {
            popWindow(findViewById<AppCompatButton>(R.id.tv_filter))
        }
    }

    override fun initData() {
        super.initData()
        getAllBanlance()
    }

    /**
     * MAIN thread mode lets the reload touch views and dialogs directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(event: RefreshCashBalanceEvent?) {
        this.getAllBanlance()
    }

    /**
     * 钱包总金额
     * */
    private fun getAllBanlance() {
        // Both callbacks dismiss this dialog, so it does not stay up when the request fails.
        ProgressDialogUtils.showDialog(this, "加载中...")
        viewModel.getAllBalance({ bean ->
            ProgressDialogUtils.dismissDialog()
            // A null bean leaves both the shown amount and mCashBanlance unchanged.
            bean?.let {
                findViewById<TextView>(R.id.txt_money).text = PriceUtils.formatPrice(bean.userInfo.cashBanlance)
                mCashBanlance = bean.userInfo.cashBanlance
            }
        }, {
            ProgressDialogUtils.dismissDialog()
            // A null error message dismisses the dialog without any toast.
            it?.let {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }

        })
    }

    fun popWindow(textView: TextView) {
        var view = layoutInflater.inflate(R.layout.dialog_recycleview2, null)
        val recyclerView = view.findViewById<RecyclerView>(R.id.content_recycle).apply {
            layoutManager = LinearLayoutManager(this@CashBalancesActivity)
        }
        // The adapter starts empty and is filled by the coroutine below.
        val tagAdapter = TagContentAdapter(R.layout.item_tag, arrayListOf())
        recyclerView.adapter = tagAdapter
        tagAdapter.apply {
                var pop = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                // The tag list is built on the IO dispatcher, and setNewData runs after
                // withContext has returned to the launching context.
                launch {
                    val list = withContext(Dispatchers.IO) {
                        arrayListOf(KEY_ALL, KEY_IN, KEY_OUT)
                    }
                    setNewData(list as MutableList<String>?)
                }
                setOnItemClickListener { adapter, view, position ->
                    var tagStr = getItem(position)
                    textView.text = tagStr

                    // Maps tags to fragment codes: 全部 gives -1, 收入 gives 0, 支出 gives 1; a tag that
                    // matches none only changes the button text.
                    when (tagStr) {
                        KEY_ALL -> {
                            fragment.filterData(-1)
                        }
                        KEY_IN -> {
                            fragment.filterData(0)
                        }
                        KEY_OUT -> {
                            fragment.filterData(1)
                        }
                    }
                    // Each pick closes the popup, and the next click builds a new popup and
                    // adapter.
                    pop.dismiss()
                }
                val xOffset: Int =
                    abs(pop.contentView.measuredWidth - textView.width) / 2
                val yOffset = pop.contentView.measuredHeight + 10 + textView.height

                // The popup drops down from the filter button with zero offsets and centre
                // gravity.
                PopupWindowCompat.showAsDropDown(pop, textView, 0, 0, Gravity.CENTER)
            }
    }

}
