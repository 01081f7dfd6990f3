/*
 * Binds each order row of a receiving-order list. It fills the weight, box, address and time
 * texts, resets the price, pin and divider views to the unlinked layout, and switches the row to
 * the linked layout when the order has a link. Gate addresses and carried-goods entries are
 * inflated in coroutines and attached to their containers on Main. bindJobs keeps the last job per
 * container view, so a recycled row cancels the previous binding's job before it starts a new one.
 * Label names are read once in init from stored preferences into labelMap.
 */
package com.renmeria.liumayunli.module.receiveordersearch.Adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.deadline.statebutton.StateButton
import com.example.library.AutoFlowLayout
import com.example.library.FlowAdapter
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.common.Common
import com.renmeria.liumayunli.module.home.bean.OrderLabelListBean
import com.renmeria.liumayunli.module.receiveordersearch.bean.MuniuOrderList
import com.renmeria.liumayunli.module.receiveordersearch.ui.ReceiveOrderDetails3Activity
import com.renmeria.liumayunli.utils.CommonUtil
import com.renmeria.liumayunli.utils.SPUtils
import com.renmeria.liumayunli.utils.ToastUtils
import com.renmeria.liumayunli.utils.UserUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.Default
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.WeakHashMap

class ReceiveOrderListAdapter2(
    layoutResId: Int,
    datas: ArrayList<MuniuOrderList>?,
    context: Context
) : BaseQuickAdapter<MuniuOrderList, BaseViewHolder>(layoutResId, datas) {

  /**
   * Set once in init from the stored user, and 0 when the user or any nested field along the chain
   * is null.
   */
  private var personId: Int = 0
  private var isCaptain: Boolean = false
  private var labelMap: HashMap<Int, String>
  /**
   * Weak keys let container views be collected once their rows are gone. Each key maps to the last
   * job launched for that container, so rebinding the same recycled view can cancel it.
   */
  private val bindJobs = WeakHashMap<View, Job>()

  init {
    personId = UserUtil.getUserBean(context)?.data?.authUser?.id ?: 0
    isCaptain = UserUtil.isCaptain(context)
    // Built only here, so labels stored after this adapter is created are not reflected in
    // labelMap.
    labelMap = getOrderLabelListMap(context)
  }

  /**
   * A null item skips the whole binding and leaves the row's views as they were from its previous
   * item.
   */
  override fun convert(helper: BaseViewHolder, item: MuniuOrderList?) {
    item?.let {
      helper.setText(R.id.txt_weight, it?.planCargoWeight + "T")
      helper.setText(R.id.txt_box, it?.containerSize + " * 1")
      helper.setText(R.id.txt_get_box_address, it?.suitcaseAddress.toString())

      // Cancelling before clearing stops a job from the old item from adding its gate rows into
      // the new item's list after the removeAllViews below.
      bindJobs[helper.getView<LinearLayout>(R.id.llayout_store_address)]?.cancel()
      val llStoreAddress = helper.getView<LinearLayout>(R.id.llayout_store_address)
      llStoreAddress.removeAllViews()
      val mainScope = CoroutineScope(Default)
      // Each gate row is inflated on IO and added on Main through withContext. A null or empty
      // gateList leaves the container empty after the clear above.
      bindJobs[llStoreAddress] = mainScope.launch(IO) {
        it?.gateList?.let {
          if (it.isNullOrEmpty()) {
            return@launch
          }
          for (i in 0..it.size - 1) {
            val view: View = mLayoutInflater.inflate(R.layout.include_gate_address, null)
            val gateAddress = view.findViewById<TextView>(R.id.txt_store)
            // Numbering is used only for multiple gates. For example, gates A and B give "1. A"
            // and "2. B", while a single gate A shows just "A".
            if (it.size > 1) {
              gateAddress.text = "${i + 1}. ${it[i].gateAddressAbbr}"
            } else {
              gateAddress.text = it[i].gateAddressAbbr
            }
            withContext(Main) {
              llStoreAddress.addView(gateAddress)
            }
          }
        }
      }
      helper.setText(R.id.txt_return_box_address, it?.returnAddress)
      helper.setText(R.id.txt_box_time, CommonUtil.changeTime(it?.makeBoxTime))
      val txtPrice = helper.getView<TextView>(R.id.txt_price)
      // Cleared on every bind so a recycled row never keeps the previous item's price text.
      txtPrice.text = ""
      helper.getView<TextView>(R.id.txt_remark).text = (it?.priceRemark)
      // These are the defaults for the unlinked layout. setLinkView flips several of them for
      // linked orders, so this reset must run before it.
      helper.getView<View>(R.id.llayout_pin_content).visibility = View.GONE
      helper.getView<View>(R.id.view_link_divider).visibility = View.GONE
      txtPrice.visibility = View.VISIBLE
      helper.getView<View>(R.id.view_price_divider).visibility = View.GONE
      helper.getView<View>(R.id.view_pin_driver).visibility = View.GONE
      helper.getView<View>(R.id.img_pin).visibility = View.GONE
      helper.getView<View>(R.id.ll_fee_tip).visibility = View.GONE
      helper.getView<View>(R.id.view_remark_line).visibility = View.GONE
      helper.getView<View>(R.id.view_divider).visibility = View.VISIBLE
      helper.getView<View>(R.id.txt_add).visibility = View.VISIBLE
      helper.getView<View>(2131296912).visibility = View.VISIBLE

      // setBusinessType shows ll_normal_order unless the code is 3, and the check below can still
      // hide it when orderNo is empty. The order of these two steps decides the final visibility.
      setBusinessType(helper, it?.businessTypeCode)

      if (it.orderNo.isNullOrEmpty()) {
        helper.getView<View>(R.id.ll_normal_order).visibility = View.GONE
      }
      // Runs for every item, so carried-goods containers are always rebuilt or cleared even when
      // the list is empty.
      setBringGoods(helper, it)
      val link = it?.link
      if (link != null) {
        // Code 1 shows the import icon; any other code shows the export icon.
        if (link.businessTypeCode == 1) {
          helper.setImageResource(R.id.iv_link_bussiness_type, R.drawable.icon_import)
        } else {
          helper.setImageResource(R.id.iv_link_bussiness_type, R.drawable.icon_export)
        }
      }

      //排货关联
      link?.let { it1 -> setLinkView(helper, it1) }

      /**
       * 其他
       */
      val btnUploadWork = helper.getView<StateButton>(R.id.btn_upload_work)
      // The row's own upload button appears only for unlinked orders. setLinkView hides it again
      // for linked ones.
      btnUploadWork.visibility = if (link == null) View.VISIBLE else View.GONE
      btnUploadWork.text = "作业反馈"
      helper.addOnClickListener(R.id.btn_upload_work)
      setTablColor(helper, it?.statusCode)
      val aflCotent = helper.getView<AutoFlowLayout<String>>(R.id.afl_cotent)
      val orderLabelList = it?.orderLabelList
      // A null or empty label list hides the flow layout instead of leaving the previous item's
      // labels visible.
      if (!(orderLabelList.isNullOrEmpty())) {
        setOrderLabelIds(aflCotent, orderLabelList)
      } else {
        aflCotent.visibility = View.GONE
      }
    }
  }

  /**
   * Picks the icon and the normal-order section for a business type. For example, code 3 gives the
   * export icon with the section hidden, and code 1 gives the import icon with it shown. The
   * carried-goods container is always made visible.
   */
  private fun setBusinessType(
    helper: BaseViewHolder,
    businessTypeCode: Int?
  ) {
    if (businessTypeCode == 1) {
      helper.setImageResource(R.id.iv_bussiness_type, R.drawable.icon_import)
    } else {
      helper.setImageResource(R.id.iv_bussiness_type, R.drawable.icon_export)
    }
    if (businessTypeCode == 3) {
      helper.getView<View>(R.id.ll_normal_order).visibility = View.GONE
    } else {
      helper.getView<View>(R.id.ll_normal_order).visibility = View.VISIBLE
    }
    helper.getView<View>(R.id.ll_bring_goods_order).visibility = View.VISIBLE

  }

  /**
   * With no express entries, both containers are cleared at once. Otherwise a Main job builds
   * every entry on IO and then swaps the new views in. The old content therefore stays until the
   * replacements are ready, and the previous job for this container is cancelled first.
   */
  private fun setBringGoods(helper: BaseViewHolder, entity: MuniuOrderList) {
    val llBringGoodsOrder = helper.getView<LinearLayout>(R.id.ll_bring_goods_order)
    val llLinkBringGoodsOrder = helper.getView<LinearLayout>(R.id.ll_link_bring_goods_container)
    bindJobs[llBringGoodsOrder]?.cancel()
    if (entity?.expressList.isNullOrEmpty()) {
      llBringGoodsOrder.removeAllViews()
      llLinkBringGoodsOrder.removeAllViews()
    } else {
      val mainScope = CoroutineScope(Default)
      bindJobs[llBringGoodsOrder] = mainScope.launch(Main) {
        val viewList = withContext(IO) {
          val list = ArrayList<View>()
          // Builds one entry view per express item. Its gates are sorted into the take-point or
          // receive-point section of that entry.
          for (i in 0..entity.expressList.size - 1) { //单个订单货物i
            val bean = entity.expressList.get(i)
            val view: View =
                mLayoutInflater.inflate(R.layout.include_bring_goods_order, null)
            view.findViewById<TextView>(R.id.txt_weight).text = "${bean.planCargoWeight}T"
            view.findViewById<TextView>(R.id.txt_box).text = "${bean.containerSize} * 1"
            view.findViewById<TextView>(R.id.tv_bring_goods_remart).text = bean.priceRemark
            view.findViewById<TextView>(R.id.tv_bring_goods_price_remark).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_bring_goods_bussiness_type)
                .setBackgroundResource(R.drawable.icon_bring_goods)

            // A null gateList gives an entry with weight, box and remark only, and no address
            // rows.
            bean.gateList?.let { it ->
              for (j in it) { //货物j的地址
                val addres: View =
                    mLayoutInflater.inflate(R.layout.include_bring_goods_order_address, null)
                addres.findViewById<TextView>(R.id.tv_bring_goods_address).setText(j.gateAddressAbbr)
                val tv_bring_goods_type =
                    addres.findViewById<TextView>(R.id.tv_bring_goods_type)
                val tv_bring_goods_time_type =
                    addres.findViewById<TextView>(R.id.tv_bring_goods_time_type)
                val tvTakeTime = addres.findViewById<TextView>(R.id.tv_take_bring_goods_time)
                tvTakeTime.setText(CommonUtil.changeTime(j.appointTime))

                //     1,"提货点"   其他,"收货点"
                if (j.gateType != 1) {
                  val ll_receive_point =
                    view.findViewById<LinearLayout>(R.id.ll_bring_goods_receive_point)
                  tv_bring_goods_type.text = "收货点"
                  tv_bring_goods_time_type.text = "收货时间"
                  ll_receive_point.addView(addres)
                } else {
                  val ll_take_point =
                    view.findViewById<LinearLayout>(R.id.ll_bring_goods_take_point)
                  tv_bring_goods_type.text = "提货点"
                  tv_bring_goods_time_type.text = "提货时间"
                  ll_take_point.addView(addres)
                }
              }
            }
            list.add(view)
          }
          list
        }
        // Both containers are cleared because each entry goes into only one of them, chosen by
        // whether the order has a link.
        llBringGoodsOrder.removeAllViews()
        llLinkBringGoodsOrder.removeAllViews()
        viewList.forEachIndexed { index, view ->

          view.id = index //为添加的view绑定id
          if (entity.link == null) {
            llBringGoodsOrder.addView(view)
          } else {
            //如果为关联单，则只将货物添加进去
            llLinkBringGoodsOrder.addView(view)
          }
          // When the order id is 0, the express id is sent as orderId. Otherwise both ids are
          // sent. For example, order 0 with express 57 sends orderId "57", while order 12 with
          // express 57 sends orderId "12" and expressId "57".
          view.setOnClickListener {
            val intent = Intent(view.context, ReceiveOrderDetails3Activity::class.java)
            if (entity.id == 0) {
              intent.putExtra("orderId", entity.expressList[index].id.toString())
            } else {
              intent.putExtra("orderId", entity.id.toString())
              intent.putExtra("expressId", entity.expressList[index].id.toString())
            }
            view.context.startActivity(intent)
          }
        }
        // Registered inside the job, after the entries are attached to their container.
        helper.addOnClickListener(R.id.ll_bring_goods_order)
      }
    }
  }

  /**
   * Status 4 shows a yellow bar, status 5 a green one, and any other value or null hides the bar.
   */
  private fun setTablColor(helper: BaseViewHolder, statusCode: Int?) {
    val view = helper.getView<View>(R.id.view_status)
    when (statusCode) {
      4 -> {
        view.visibility = View.VISIBLE
        view.setBackgroundResource(R.color.yellow_fd822f)
      }
      5 -> {
        view.visibility = View.VISIBLE
        view.setBackgroundResource(R.color.green_59b296)
      }
      else -> {
        view.visibility = View.GONE
      }
    }
  }

  /**
   * Clears the old label views and installs a fresh FlowAdapter on every bind. Each label shows
   * the list string exactly as given; labelMap is not used here.
   */
  private fun setOrderLabelIds(
    autoFlowLayout: AutoFlowLayout<String>?,
    orderLabelId: List<String>
  ) {
    autoFlowLayout?.visibility = View.VISIBLE
    autoFlowLayout?.clearViews()
    autoFlowLayout?.adapter = object : FlowAdapter<String>(orderLabelId) {
      override fun getView(position: Int): View {
        val view: View =
          mLayoutInflater.inflate(R.layout.item_order_label, null)
        val tvAttrTag = view.findViewById<TextView>(R.id.tv_attr_tag)
        val mainScope = CoroutineScope(Default)
        // The text is set in a Main coroutine, so it appears after getView returns the view.
        mainScope.launch(Main) {
          tvAttrTag.text = orderLabelId[position]
        }
        return view
      }
    }
  }

  /**
   * Switches the row to the linked layout by showing the pin content and hiding the main row's
   * price, upload button and add controls. It then fills the link section from the linked order's
   * own weight, box, addresses, time and remark.
   */
  private fun setLinkView(helper: BaseViewHolder, orderListEntity: MuniuOrderList) {
    helper.getView<LinearLayout>(R.id.llayout_pin_content).visibility = View.VISIBLE
    helper.getView<View>(R.id.view_divider).visibility = View.GONE
    helper.getView<View>(R.id.view_link_divider).visibility = View.VISIBLE
    helper.getView<View>(R.id.txt_price).visibility = View.GONE
    helper.getView<View>(R.id.view_price_divider).visibility = View.GONE
    helper.getView<View>(R.id.btn_upload_work).visibility = View.GONE
    helper.getView<View>(R.id.txt_add).visibility = View.GONE
    helper.getView<View>(2131296912).visibility = View.GONE
    helper.setText(R.id.txt_pin_price, "")
    //基本信息
    helper.setText(R.id.txt_link_weight, orderListEntity?.planCargoWeight + "T")
    helper.setText(R.id.txt_link_box, orderListEntity?.containerSize + " * 1")
    helper.setText(R.id.txt_link_get_box_address, orderListEntity?.suitcaseAddress.toString())
    helper.setText(R.id.txt_link_return_box_address, orderListEntity?.returnAddress.toString())
    helper.setText(R.id.txt_link_box_time, CommonUtil.changeTime(orderListEntity?.makeBoxTime))
    helper.setText(R.id.txt_link_remark, orderListEntity?.priceRemark.toString())

    // The try covers the container lookup, the clearing and the launch call. Work done later
    // inside the launched coroutine runs outside this try.
    try {
      //详细提柜地址
      val llStoreAddress = helper.getView<LinearLayout>(R.id.llayout_link_store_address)
      llStoreAddress.removeAllViews()

      val mainScope = CoroutineScope(Default)
      mainScope.launch(IO) {
        orderListEntity?.gateList?.let {
          if (it.isNullOrEmpty()) {
            return@launch
          }
          // Uses the same numbering rule as the main gate list: numbered only when there is more
          // than one gate.
          for (i in 0..it.size - 1) {
            val view: View = mLayoutInflater.inflate(R.layout.include_gate_address, null)
            val txtStore = view.findViewById<TextView>(R.id.txt_store)
            val gateAddressAbbr = it[i].gateAddressAbbr
            if (it.size > 1) {
              txtStore.text = "${i + 1}. ${gateAddressAbbr}"
            } else {
              txtStore.text = gateAddressAbbr
            }
            withContext(Main) {
              llStoreAddress.addView(view)
            }
          }
        }
      }
    } catch (e: Exception) {
      ToastUtils.showShortToast(mContext, e.message)
    }

    val aflLinkCotent = helper.getView<AutoFlowLayout<String>>(R.id.afl_link_cotent)
    val orderLabelList = orderListEntity?.orderLabelList
    // Mirrors the main row: the linked order's labels are shown when present, and the link's flow
    // layout is hidden otherwise.
    if (!(orderLabelList.isNullOrEmpty())) {
      setOrderLabelIds(aflLinkCotent, orderLabelList)
    } else {
      aflLinkCotent.visibility = View.GONE
    }

    helper.setText(R.id.btn_pin_upload_work, "作业反馈")

    // Both the link's upload button and the whole pin content area report clicks through the base
    // adapter's child-click listener.
    helper.addOnClickListener(R.id.btn_pin_upload_work)
    helper.addOnClickListener(R.id.llayout_pin_content)
  }

  /**
   * 获取标签名称字典
   */
  private fun getOrderLabelListMap(context: Context): HashMap<Int, String> {
    // Parses the JSON stored under "orderLabel" into an id-to-name map with trimmed names. A
    // missing or empty value returns an empty map, and for a duplicated id the later entry
    // replaces the earlier one. The !! throws if the parse yields null.
    var map = HashMap<Int, String>()
    var o: Any? = SPUtils.get(context, "orderLabel", "")
    if (o != null && !TextUtils.isEmpty(o.toString())) {
      val bean =
        Common.gson.fromJson(o.toString(), OrderLabelListBean::class.java)!!
      for (i in 0..bean.data.list.size - 1) {
        val entity = bean.data.list.get(i)
        map.put(entity.id, entity.orderLabel.trim())
      }
    }
    return map
  }
}
