/*
 * Binds one order per row of a BaseQuickAdapter list, covering weight, box, addresses, price,
 * coupons, labels, status colour and action buttons. It can also bind a merged layout for an order
 * that carries a linked order. The init block loads the user id, captain flag and a label-name map
 * once from stored user data. convert then sets plain fields synchronously and resets shared views
 * to defaults before the helpers run. Address rows, bring-goods entries and the price are built in
 * coroutines held in one scope per view holder. Each new bind cancels the holder's old scope so
 * late jobs from an earlier item cannot write into a recycled row.
 */
package com.renmeria.liumayunli.module.receiveordersearch.Adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.deadline.statebutton.StateButton
import com.example.library.AutoFlowLayout
import com.example.library.FlowAdapter
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.common.Common
import com.renmeria.liumayunli.module.home.bean.OrderLabelListBean
import com.renmeria.liumayunli.module.receiveordersearch.bean.ExpressBean
import com.renmeria.liumayunli.module.receiveordersearch.bean.ReceiverOrderBean
import com.renmeria.liumayunli.utils.CommonUtil
import com.renmeria.liumayunli.utils.ConstantPool
import com.renmeria.liumayunli.utils.SPUtils
import com.renmeria.liumayunli.utils.ToastUtils
import com.renmeria.liumayunli.utils.UserUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject
import java.util.WeakHashMap

/**
 * The constructor context is read only by the init block, so the user id, captain flag and label
 * map are fixed for the adapter's lifetime.
 */
class ReceiveOrderListAdapter(
    layoutResId: Int,
    data: ArrayList<ReceiverOrderBean.DataEntity.ListEntity>?, context: Context
) : BaseQuickAdapter<ReceiverOrderBean.DataEntity.ListEntity, BaseViewHolder>(
    layoutResId,
    data
) {
    /**
     * Holds the logged-in auth user's id, or 0 if any step of the user bean chain is null; it is
     * compared with receivePersonId to decide whether a captain sees the upload button.
     */
    private var personId = 0
    /**
     * Set once from UserUtil.isCaptain; it gates the price text, the upload button and the share
     * button.
     */
    private var isCaptain:Boolean= false
    /**
     * Maps label id to trimmed label text; setOrderLabelIds looks tags up here, and an id with no
     * entry gives the tag null text.
     */
    var labelMap = HashMap<Int, String>()

    /**
     * Keyed weakly by holder, so an entry drops out once its holder is no longer strongly
     * reachable, with no explicit removal needed.
     */
    private val holderScopes = WeakHashMap<BaseViewHolder, CoroutineScope>()

    /**
     * Reuses the holder's scope if present, so every job launched during one bind shares it and a
     * single cancel at the next bind stops them all.
     */
    private fun holderScope(helper: BaseViewHolder): CoroutineScope =
        holderScopes.getOrPut(helper) { CoroutineScope(Dispatchers.Default) }

    /**
     * A null item leaves the row exactly as it was.
     */
    override fun convert(helper: BaseViewHolder, item: ReceiverOrderBean.DataEntity.ListEntity?) {
        if(item!=null) {
            helper.setText(R.id.txt_weight, "${item.cargoWeight}T")
            helper.setText(R.id.txt_box, "${item.containerSize}*${item.containerNumber}")
            helper.setText(R.id.txt_get_box_address, "${item.suitcaseAddress}")
            // Must run before any launch in this bind, including those in setBringGoods and
            // setLinkView: it cancels jobs from the holder's previous item so they cannot add
            // stale address rows or a stale price, and the next holderScope call creates a fresh
            // scope.
            holderScopes.remove(helper)?.cancel()
            val llayout_store_address: LinearLayout = helper.getView(R.id.llayout_store_address)
            // Cleared on the main thread before the job starts, so rows from a previous item do
            // not pile up with the new ones.
            llayout_store_address.removeAllViews()
            // Each address row is inflated with no parent inside the job, then appended on Main
            // one at a time in address order.
            holderScope(helper).launch(Dispatchers.IO) {
                if (item.addresses.isNullOrEmpty())
                    return@launch
                for (a in 0 until item.addresses.size) {
                    val walkbillItem =
                        mLayoutInflater.inflate(R.layout.include_gate_address, null)
                    val txt_store =
                        walkbillItem.findViewById<TextView>(R.id.txt_store)
                    // Numbering is added only for several addresses: codes A and B give "1. A" and
                    // "2. B", while a single address shows just its code.
                    if (item.addresses.size > 1) {
                        txt_store.text = "${a + 1}. ${item.addresses[a].gateAddressCode}"
                    } else {
                        txt_store.text = item.addresses[a].gateAddressCode
                    }
                    withContext(Dispatchers.Main){
                        llayout_store_address.addView(walkbillItem)
                    }
                }
            }
            helper.setText(R.id.txt_return_box_address, item.returnAddress)
            helper.setText(R.id.txt_box_time, CommonUtil.changeTime(item.makeBokTime))
            //显示师傅收益
            val txt_price = helper.getView<TextView>(R.id.txt_price)
            // The price is shown when the static ConstantPool.IS_CAPTAIN flag is false or the user
            // is a captain; otherwise the text is blanked.
            if (!ConstantPool.IS_CAPTAIN||isCaptain) {
                holderScope(helper).launch(Dispatchers.IO) {
                    // The shown amount is the order's driverPrice plus every express entry's
                    // driverPrice: 300 with extras 50 and 20 gives "￥370.0", which is passed to
                    // changePriceSingle.
                    var totalComplementMoney = 0.0
                    if (!(item.expressList.isNullOrEmpty())) {
                        for (ex in item.expressList) {
                            totalComplementMoney += ex.driverPrice
                        }
                    }
                    val price = CommonUtil.changePriceSingle(
                        mContext,
                        "￥${item.driverPrice + totalComplementMoney}"
                    )
                    withContext(Dispatchers.Main) {
                        txt_price.text = price
                    }
                }
            } else {
                txt_price.text = ""
            }
            val txt_remark =
                helper.getView<TextView>(R.id.txt_remark)
            if (!TextUtils.isEmpty(item.remarks)) {
                txt_remark.text = item.remarks
                txt_remark.visibility = View.VISIBLE
            } else {
                txt_remark.visibility = View.GONE
            }
             //处理是否显示红点
            val istUnCheck = item.isSendModif
            val view_un_check = helper.getView<View>(R.id.view_unCheck)
            if (istUnCheck == null) {
                view_un_check.visibility = View.VISIBLE
            } else {
                if ("1".equals(istUnCheck, ignoreCase = true)) {
                    view_un_check.visibility = View.VISIBLE
                } else {
                    view_un_check.visibility = View.GONE
                }
            }
            // These reset the linked-order layout to its plain state on every bind, because a
            // recycled holder may still show what setLinkView set; setLinkView flips them back for
            // linked orders.
            helper.getView<View>(R.id.llayout_pin_content).visibility = View.GONE
            helper.getView<View>(R.id.view_link_divider).visibility = View.GONE
            helper.getView<View>(R.id.view_divider).visibility = View.VISIBLE
            txt_price.visibility = View.VISIBLE
            helper.getView<View>(R.id.view_price_divider).visibility = View.VISIBLE
            helper.getView<View>(R.id.img_pin).visibility = View.GONE
            //区间单价
            val txt_price_remark = helper.getView<TextView>(R.id.txt_price_remark)
            if (!TextUtils.isEmpty(item.priceRemark)) {
                txt_price_remark.visibility = View.VISIBLE
                txt_price_remark.text = item.priceRemark
            } else {
                txt_price_remark.visibility = View.GONE
            }
            // Fee tip and remark line are hidden for every row this adapter binds.
            helper.getView<View>(R.id.ll_fee_tip).visibility = View.GONE
            helper.getView<View>(R.id.view_remark_line).visibility = View.GONE
            // setBusinessType makes ll_bring_goods_order visible, and setBringGoods then clears
            // and refills it, so this order is required.
            setBusinessType(helper, item.businessType)
            setBringGoods(helper, item)
            // The link icon is import for link businessType 1 and export otherwise; with no link
            // the icon is left untouched.
            if (item.link != null) {
                if (item.link.businessType == 1) {
                    helper.setImageResource(
                        R.id.iv_link_bussiness_type,
                        R.drawable.icon_import
                    )
                } else {
                    helper.setImageResource(
                        R.id.iv_link_bussiness_type,
                        R.drawable.icon_export
                    )
                }
            }
            // All four coupon views start hidden, so each branch below only has to turn on what it
            // needs.
            helper.getView<View>(R.id.txt_add_no_pin).visibility = View.GONE
            helper.getView<View>(R.id.llayout_coupon_no_pin).visibility = View.GONE
            helper.getView<View>(R.id.txt_add).visibility = View.GONE
            helper.getView<View>(R.id.llayout_coupon).visibility = View.GONE
            //有优惠金额 非VIP用户才显示优惠金额
            if (item.waybillType == 1 || item.waybillType == 3) {
                if (item.link != null) {
                    setLinkView(helper, item)
                }
            } else {
                // When couponMoney is above zero but the user is VIP, the coupon views stay
                // hidden.
                if (item.couponMoney > 0) {
                    if (!UserUtil.isVIP(mContext)) {
                        helper.getView<View>(R.id.txt_add_no_pin).visibility =
                            View.VISIBLE
                        helper.getView<View>(R.id.llayout_coupon_no_pin).visibility =
                            View.VISIBLE
                        helper.setText(
                            R.id.txt_coupon_money_no_pin,
                            "${item.couponMoney}"
                        )
                    }
                } else {
                    helper.getView<View>(R.id.txt_add_no_pin).visibility = View.GONE
                    helper.getView<View>(R.id.llayout_coupon_no_pin).visibility =
                        View.GONE
                }
            }
            val btn_upload_work =
                helper.getView<StateButton>(R.id.btn_upload_work)
            // A captain looking at someone else's order gets no upload button, and neither does a
            // linked type 1 or 3 order, which uses btn_pin_upload_work from setLinkView instead.
            if ((isCaptain && personId != item.receivePersonId) ||
                ((item.waybillType == 1 || item.waybillType == 3) && item.link != null)) {
                btn_upload_work.visibility = View.GONE
            } else {
                btn_upload_work.visibility = View.VISIBLE
                // The button text carries the homework count, for example "(2)" for two entries.
                btn_upload_work.text = "作业反馈(${item.homeworkCount})"
                helper.addOnClickListener(R.id.btn_upload_work)
            }
            // Sets the status strip colour from the order state.
            setTablColor(helper, item.state)
            val afl: AutoFlowLayout<String> = helper.getView(R.id.afl_cotent)
            // An empty orderLabelId hides the flow layout; otherwise setOrderLabelIds shows it and
            // fills it asynchronously.
            if (!TextUtils.isEmpty(item.orderLabelId)) {
                setOrderLabelIds(afl, item.orderLabelId)
            } else {
                afl.visibility = View.GONE
            }
            val btn_share =
                helper.getView<AppCompatButton>(R.id.btn_share)
            // The share button appears only for a captain and an order in state 3. Its text is
            // replaced only when receivePersonName is non-empty; otherwise the button keeps the
            // text it already had.
            if (isCaptain && (item.state == 3)) {
                btn_share.visibility = View.VISIBLE
                val receivePersionName = item.receivePersonName
                if (!TextUtils.isEmpty(receivePersionName)) {
                    val receiveLicensePlate = item.receiveLicensePlate
                    btn_share.text = "$receivePersionName/$receiveLicensePlate"
                }
                helper.addOnClickListener(R.id.btn_share)
            } else {
                btn_share.visibility = View.GONE
            }
            val btn_platform = helper.getView<AppCompatButton>(R.id.btn_platform)
            // The platform button shows whenever extendCarStatusName is non-empty, and clicks are
            // then registered on it.
            if (!item.extendCarStatusName.isNullOrEmpty()) {
                btn_platform.visibility = View.VISIBLE
                btn_platform.text = item.extendCarStatusName
                // Only an exact match with this literal gets the highlighted drawable; any other
                // status name gets the grey colour.
                if (item.extendCarStatusName == "可进场"){
                    btn_platform.setBackgroundResource(R.drawable.bg_pin_select)
                }else{
                    btn_platform.setBackgroundResource(R.color.gray_E4E4E4)
                }
                helper.addOnClickListener(R.id.btn_platform)
            } else {
                btn_platform.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the import icon for type 1 and export for anything else. Type 3 hides ll_normal_order,
     * and the bring-goods container is made visible for every type.
     */
    private fun setBusinessType(helper: BaseViewHolder, businessType: Int) {
        if (businessType == 1) {
            helper.setImageResource(
                R.id.iv_bussiness_type,
                R.drawable.icon_import
            )
        } else {
            helper.setImageResource(
                R.id.iv_bussiness_type,
                R.drawable.icon_export
            )
        }
        if (businessType == 3) {
            helper.getView<View>(R.id.ll_normal_order).visibility = View.GONE
        } else {
            helper.getView<View>(R.id.ll_normal_order).visibility = View.VISIBLE
        }
        helper.getView<View>(R.id.ll_bring_goods_order).visibility = View.VISIBLE
    }

    /**
     * 带货 业务类型
     */
    private fun setBringGoods(
        helper: BaseViewHolder,
        entity: ReceiverOrderBean.DataEntity.ListEntity
    ) {
        // Rebuilds the bring-goods entries for one order into either the plain container or the
        // linked container, choosing by whether the order has a link.
        val ll_bring_goods_order =
            helper.getView<LinearLayout>(R.id.ll_bring_goods_order)
        val llLinkBringGoodsOrder =
            helper.getView<LinearLayout>(R.id.ll_link_bring_goods_container)
        // Both containers are cleared synchronously so the async job below appends to empty
        // layouts.
        ll_bring_goods_order.removeAllViews()
        llLinkBringGoodsOrder.removeAllViews()
        // Container clicks are registered even when no entries end up being added.
        helper.addOnClickListener(R.id.ll_bring_goods_order)
        helper.addOnClickListener(R.id.ll_link_bring_goods_container)
        holderScope(helper).launch(Dispatchers.IO) {
            val mList: MutableList<ExpressBean> = ArrayList()
            // For businessType 3 the order itself is wrapped as an ExpressBean and placed first,
            // ahead of the express entries. Its container size and number are not copied, so that
            // entry's box text uses whatever ExpressBean holds by default.
            if (entity.businessType == 3) {
                val orderAsExpress = ExpressBean()
                orderAsExpress.addresses = entity.addresses
                orderAsExpress.remarks = entity.remarks
                orderAsExpress.priceRemark = entity.priceRemark
                orderAsExpress.cargoWeight = entity.cargoWeight
                mList.add(orderAsExpress)
            }
            if (entity.expressList != null) mList.addAll(entity.expressList)
            // No wrapped order and no express entries means nothing is added and both containers
            // stay empty.
            if (mList.isEmpty())
                return@launch
            for (a in mList.indices) {
                val ex = mList[a]
                val sub_type_item =
                    mLayoutInflater.inflate(R.layout.include_bring_goods_order, null)
                // An entry with no addresses is skipped; entries after it are still shown.
                if (CommonUtil.isEmpty(ex.addresses)) continue
                val txt_weight: TextView = sub_type_item.findViewById(R.id.txt_weight)
                txt_weight.text = ex.cargoWeight.toString() + "T"
                val txt_box: TextView = sub_type_item.findViewById(R.id.txt_box)
                txt_box.text = "" + ex.containerSize + " * " + ex.containerNumber
                val tv_bring_goods_remart: TextView =
                    sub_type_item.findViewById(R.id.tv_bring_goods_remart)
                tv_bring_goods_remart.text = ex.remarks
                val tv_bring_goods_price_remark: TextView =
                    sub_type_item.findViewById(R.id.tv_bring_goods_price_remark)
                tv_bring_goods_price_remark.text = ex.priceRemark
                val iv_bring_goods_bussiness_type: ImageView =
                    sub_type_item.findViewById(R.id.iv_bring_goods_bussiness_type)
                iv_bring_goods_bussiness_type.setBackgroundResource(R.drawable.icon_bring_goods)
                // Each address gets its own sub-row, and the sub-rows are sorted into the take or
                // receive container of the current entry.
                for (addr in ex.addresses) {
                    val sub_type_address =
                        mLayoutInflater.inflate(R.layout.include_bring_goods_order_address, null)
                    val tv_bring_goods_address: TextView =
                        sub_type_address.findViewById(R.id.tv_bring_goods_address)
                    tv_bring_goods_address.text = addr.gateAddress
                    val tv_bring_goods_type: TextView =
                        sub_type_address.findViewById(R.id.tv_bring_goods_type)
                    val tv_bring_goods_time_type: TextView =
                        sub_type_address.findViewById(R.id.tv_bring_goods_time_type)
                    val tv_take_bring_goods_time: TextView =
                        sub_type_address.findViewById(R.id.tv_take_bring_goods_time)
                    tv_take_bring_goods_time.text = CommonUtil.changeTime(addr.appointTime)
                    // gateType 1 goes to the take-point container with take labels; every other
                    // gateType goes to the receive-point container.
                    if (addr.gateType == 1) {
                        val ll_bring_goods_take_point: LinearLayout =
                            sub_type_item.findViewById(R.id.ll_bring_goods_take_point)
                        tv_bring_goods_type.text = "提货点"
                        tv_bring_goods_time_type.text = "提货时间"
                        ll_bring_goods_take_point.addView(sub_type_address)
                    } else {
                        val ll_bring_goods_receive_point: LinearLayout =
                            sub_type_item.findViewById(R.id.ll_bring_goods_receive_point)
                        tv_bring_goods_type.text = "收货点"
                        tv_bring_goods_time_type.text = "收货时间"
                        ll_bring_goods_receive_point.addView(sub_type_address)
                    }
                }
                // Only the fully built entry is attached on Main. Without a link, entry 0 keeps
                // its layout id and gets no listener, and entry a above 0 gets 74290+a-1, so the
                // second entry is 74290 and the third 74291. With a link, entry a gets 74290+a, so
                // the first entry is 74290.
                withContext(Dispatchers.Main) {
                    if (entity.link == null) {
                        ll_bring_goods_order.addView(sub_type_item)
                        if (a > 0) {
                            sub_type_item.setId(74290 + a - 1)
                            helper.addOnClickListener(sub_type_item.getId())
                        }
                    } else {
                        llLinkBringGoodsOrder.addView(sub_type_item)
                        sub_type_item.setId(74290 + a)
                        helper.addOnClickListener(sub_type_item.getId())
                    }

                }
            }
        }
    }

    /**
     * State 5 gives a grey strip, 4 green and 3 yellow; any other state hides the strip.
     */
    private fun setTablColor(helper: BaseViewHolder, state: Int) {
        val view_status = helper.getView<View>(R.id.view_status)
        when (state) {
            5 -> {
                view_status.visibility = View.VISIBLE
                view_status.setBackgroundResource(R.color.gray_c6cdd5)
            }
            4 -> {
                view_status.visibility = View.VISIBLE
                view_status.setBackgroundResource(R.color.green_59b296)
            }
            3 -> {
                view_status.visibility = View.VISIBLE
                view_status.setBackgroundResource(R.color.yellow_fd822f)
            }
            else -> view_status.visibility = View.GONE
        }
    }


    /**
     * Makes the flow visible at once, then parses orderLabelId as a JSON object whose "label"
     * array holds label ids. For example {"label":["2","5"]} gives tags showing labelMap[2] and
     * labelMap[5].
     */
    private fun setOrderLabelIds(autoFlowLayout: AutoFlowLayout<String>, orderLabelId: String) {
        autoFlowLayout.visibility = View.VISIBLE
        // This scope is not one of the holder scopes, so the cancel in convert does not reach this
        // job.
        CoroutineScope(Dispatchers.Default).launch(Dispatchers.IO) {
            try {
                val list: MutableList<String> = ArrayList()
                val json = JSONObject(orderLabelId)
                // With no "label" array the job ends before clearViews, so the flow stays visible
                // with whatever views it already held.
                val ary = json.optJSONArray("label") ?: return@launch
                val count = ary.length()
                for (i in 0 until count) {
                    list.add(ary.optString(i))
                }
                withContext(Dispatchers.Main) {
                    // Old tags are removed before the new adapter is set, so tags from a previous
                    // bind do not stay on screen.
                    autoFlowLayout.clearViews()
                    autoFlowLayout.adapter = object : FlowAdapter<String>(list) {
                        override fun getView(position: Int): View {
                            val inflate = mLayoutInflater.inflate(R.layout.item_order_label, null)
                            val tvAttrTag = inflate.findViewById<TextView>(R.id.tv_attr_tag)
                            // The tag text is set in a coroutine posted to Main, so it appears
                            // after getView has returned the view.
                            CoroutineScope(Dispatchers.Default).launch(Dispatchers.Main){
                                tvAttrTag.text = labelMap[list[position].toInt()]
                            }
                            return inflate
                        }
                    }
                }
            } catch (e: JSONException) {
                // Malformed JSON lands here; the flow keeps its previous contents.
                e.printStackTrace()
            }
        }
    }

    /**
     * Turns the row into the merged layout for an order with a link: it hides the single-order
     * price and upload views and fills the link's fields, price, addresses and labels.
     */
    private fun setLinkView(
        helper: BaseViewHolder,
        orderListEntity: ReceiverOrderBean.DataEntity.ListEntity
    ) {
        helper.getView<View>(R.id.llayout_pin_content).visibility = View.VISIBLE
        helper.getView<View>(R.id.view_divider).visibility = View.GONE
        helper.getView<View>(R.id.view_link_divider).visibility = View.VISIBLE
        helper.getView<View>(R.id.txt_price).visibility = View.GONE
        helper.getView<View>(R.id.view_price_divider).visibility = View.GONE
        helper.getView<View>(R.id.btn_upload_work).visibility = View.GONE
        // The coupon shown is the sum of both orders, for example 5 and 3 give 8. It shows only
        // for non-VIP users, and VIP users get the hidden state set in convert.
        if (orderListEntity.couponMoney + orderListEntity.link.couponMoney > 0) { //显示优惠金额
            if (!UserUtil.isVIP(mContext)) {
                helper.getView<View>(R.id.txt_add).visibility = View.VISIBLE
                helper.getView<View>(R.id.llayout_coupon).visibility = View.VISIBLE
                helper.setText(
                    R.id.txt_coupon_money,
                    """${(orderListEntity.couponMoney + orderListEntity.link.couponMoney)} """
                )
            }
        } else {
            helper.getView<View>(R.id.txt_add).visibility = View.GONE
            helper.getView<View>(R.id.llayout_coupon).visibility = View.GONE
        }
        // The merged price is both driverPrices plus the express extras: 300, 200 and extras
        // totalling 50 give "￥550.0".
        var totalComplementMoney = 0.0
        if (!CommonUtil.isEmpty(orderListEntity.expressList)) {
            for (ex in orderListEntity.expressList) {
                totalComplementMoney += ex.driverPrice
            }
        }
        helper.setText(
            R.id.txt_pin_price,
            "￥" + (orderListEntity.driverPrice + orderListEntity.link.driverPrice + totalComplementMoney)
        )
        helper.setText(R.id.txt_link_weight, """${orderListEntity.link.cargoWeight}T""")
        helper.setText(
            R.id.txt_link_box,
            """${orderListEntity.link.containerSize}*${orderListEntity.link.containerNumber}"""
        )
        helper.setText(
            R.id.txt_link_get_box_address,
            "${orderListEntity.link.suitcaseAddress}"
        )
        helper.setText(
            R.id.txt_link_return_box_address,
            "${orderListEntity.link.returnAddress}"
        )
        helper.setText(
            R.id.txt_link_box_time,
            CommonUtil.changeTime(orderListEntity.link.makeBokTime)
        )
        helper.setText(R.id.txt_link_remark, "${orderListEntity.link.remarks}")
        // The catch covers only the synchronous view lookup, clearing and launch; exceptions
        // thrown inside the launched body are not routed here.
        try {
            val llayout_link_store_address: LinearLayout =
                helper.getView(R.id.llayout_link_store_address)
            llayout_link_store_address.removeAllViews()
            holderScope(helper).launch(Dispatchers.IO) {
                val addresses = orderListEntity.link.addresses
                // An empty or null link address list leaves the link address container empty after
                // the clear above.
                if (addresses.isNullOrEmpty())
                    return@launch
                for (a in addresses.indices) {
                    val walkbillItem =
                        mLayoutInflater.inflate(R.layout.include_gate_address, null)
                    val txt_store: TextView = walkbillItem.findViewById(R.id.txt_store)
                    val value = addresses[a].gateAddressCode
                    // Numbering follows the same rule as the main address list: it is added only
                    // when there is more than one address.
                    if ((addresses.size) > 1) {
                        txt_store.text = "${(a + 1)}. $value"
                    } else {
                        txt_store.text = value
                    }
                    withContext(Dispatchers.Main){
                        llayout_link_store_address.addView(walkbillItem)
                    }
                }
            }
        } catch (ex: Exception) {
            ToastUtils.showShortToast(mContext, ex.message)
        }
        val afl: AutoFlowLayout<String> = helper.getView(R.id.afl_link_cotent)
        // Link labels use the same async parsing as the main order's labels, but into their own
        // flow layout.
        if (!TextUtils.isEmpty(orderListEntity.link.orderLabelId)) {
            setOrderLabelIds(afl, orderListEntity.link.orderLabelId)
        } else {
            afl.visibility = View.GONE
        }
        val txt_link_price_remark =
            helper.getView<TextView>(R.id.txt_link_price_remark)
        if (!TextUtils.isEmpty(orderListEntity.link.priceRemark)) {
            txt_link_price_remark.visibility = View.VISIBLE
            txt_link_price_remark.text = orderListEntity.link.priceRemark
        } else {
            txt_link_price_remark.visibility = View.GONE
        }
        helper.setText(
            R.id.btn_pin_upload_work,
            """作业反馈(${orderListEntity.homeworkCount})"""
        )
        // Both the pin upload button and the whole merged block report child clicks.
        helper.addOnClickListener(R.id.btn_pin_upload_work)
        helper.addOnClickListener(R.id.llayout_pin_content)
    }

    /**
     * Reads the label list stored as JSON under "orderLabel" and parses it with Gson. A missing or
     * empty value gives an empty map. Duplicate ids keep the last label text, and every label is
     * trimmed.
     */
    private fun getOrderLabelListMap(context: Context): HashMap<Int, String> {
        val mOrderLabelListBean: HashMap<Int, String> = hashMapOf()
        val obj = SPUtils.get(context, "orderLabel", "")
        if (obj != null && !TextUtils.isEmpty(obj.toString())) {
            val orderLabelListBean = Common.gson.fromJson(
                obj.toString(),
                OrderLabelListBean::class.java
            )
            for (orderLabelBean in orderLabelListBean.data.list) {
                mOrderLabelListBean[orderLabelBean.id] = orderLabelBean.orderLabel.trim()
            }
        }
        return mOrderLabelListBean
    }

    /**
     * Each null check guards one level of the stored user bean; if any level is missing, personId
     * stays 0 while the captain flag and labels still load.
     */
    init {
        val mUserBean1 = UserUtil.getUserBean(context)
        if (mUserBean1 != null) {
            if (mUserBean1.data != null) {
                if (mUserBean1.data.authUser != null) {
                    personId = mUserBean1.data.authUser.id
                }
            }
        }
        isCaptain = UserUtil.isCaptain(context)
        labelMap = getOrderLabelListMap(context)
    }
}
