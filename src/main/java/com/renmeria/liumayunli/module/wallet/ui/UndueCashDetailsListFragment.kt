/*
 * Shows a paged, pull-to-refresh list of cash apply records loaded through an injected ViewModel.
 * initView wires the RecyclerView, adapter, item clicks, refresh and load-more, and initData
 * triggers the first load. loadData asks for pageSize records at pageIndex, then either replaces
 * or appends the adapter data. It advances pageIndex only on non-empty results and ends load-more
 * once a page comes back shorter than pageSize.
 */
package com.renmeria.liumayunli.module.wallet.ui

import android.content.Intent
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.base.BaseInjectionFragment
import com.renmeria.liumayunli.module.wallet.Adapter.UnCashListAdapter
import com.renmeria.liumayunli.module.wallet.bean.UnBanlanceListBean
import com.renmeria.liumayunli.network.ViewModel
import com.renmeria.liumayunli.network.viewDIFragmentModule
import com.renmeria.liumayunli.utils.ProgressDialogUtils
import com.renmeria.liumayunli.utils.RecycleViewDivider
import kotlinx.android.synthetic.main.fragment_uncash_banlance.*
import org.kodein.di.DI
import org.kodein.di.instance

class UndueCashDetailsListFragment : BaseInjectionFragment() {

    private lateinit var adapter: UnCashListAdapter

    override val layoutId: Int = R.layout.fragment_uncash_banlance

    /**
     * The container is built lazily from parentDI plus viewDIFragmentModule, and the viewModel
     * delegate below resolves from it on first access.
     */
    override val di: DI = DI.lazy {
        extend(parentDI)
        import(viewDIFragmentModule)
    }

    private val viewModel: ViewModel by instance<ViewModel>()

    /**
     * This is the 1-based number of the next page to request. It is reset to 1 on every full
     * reload and incremented after each non-empty response.
     */
    private var pageIndex: Int = 1

    private val pageSize: Int = 20

    override fun initView() {
        super.initView()
        val linearLayoutManager = LinearLayoutManager(requireContext())
        adapter = UnCashListAdapter(R.layout.item_uncash_list_new, ArrayList())
        recyclerview.layoutManager = linearLayoutManager
        recyclerview.adapter = adapter
        recyclerview.addItemDecoration(RecycleViewDivider(requireContext(), LinearLayoutManager.VERTICAL))
        recyclerview.setHasFixedSize(true)
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as UnBanlanceListBean
            // Only type 1 items open the details screen, passing the item as the "item" extra.
            // Every other type only shows a toast.
            if (item.type==1){
                val intent = Intent(requireContext(), UndueCashDetailsActivity::class.java)
                intent.putExtra("item", item)
                startActivity(intent)
            }else{
                Toast.makeText(requireActivity(), "现金转消费金暂无详情", Toast.LENGTH_SHORT).show()
            }

        }
        refresh.setOnRefreshListener {
            pageIndex = 1
            refresh.isRefreshing = true
            // The list is cleared and load-more re-enabled before reloading, so a previous
            // loadMoreEnd does not block paging after a refresh.
            adapter.setNewData(null)
            adapter.setEnableLoadMore(true)

            loadData(false)
        }
        adapter.setEnableLoadMore(true)
        adapter.setOnLoadMoreListener({
            loadData(true)
        }, recyclerview)

    }

    override fun initData() {
        super.initData()
        pageIndex = 1
        loadData(false)
    }

    /**
     * When isLoadMore is false, the page is reset to 1, a loading dialog is shown, and the adapter
     * data is replaced. When it is true, results are appended at the current pageIndex.
     */
    private fun loadData(isLoadMore: Boolean) {
        if (!isLoadMore){
            pageIndex = 1
            ProgressDialogUtils.showDialog(activity, "加载中...")
        }
        viewModel.getCashApplyRecord2(pageSize, pageIndex, {
            ProgressDialogUtils.dismissDialog()
            refresh.isRefreshing = false
            // On a null or empty result, pageIndex stays unchanged. During load-more, loadMoreEnd
            // stops further requests.
            if (it==null || it.isEmpty()){
                if (isLoadMore){
                    adapter.loadMoreEnd()
                }
                return@getCashApplyRecord2
            }
            if (it.isNotEmpty()){
                pageIndex += 1
                if (isLoadMore){
                    adapter.addData(it)
                    // With pageSize 20, a page of 7 marks the end, while a full page of 20 calls
                    // loadMoreComplete so the next scroll requests the following page.
                    if (it.size<pageSize){
                        adapter.loadMoreEnd()
                    }else{
                        adapter.loadMoreComplete()
                    }
                    adapter.notifyDataSetChanged()
                }else{
                    adapter.setNewData(it)
                    adapter.notifyDataSetChanged()
                    adapter.loadMoreComplete()
                    if (it.size<pageSize){
                        adapter.loadMoreEnd()
                    }
                }


            }
        }, {
            ProgressDialogUtils.dismissDialog()
            // Marking load-more as failed lets the footer retry the same pageIndex, since it was
            // not incremented.
            if (isLoadMore){
                adapter.loadMoreFail()
            }
            if (it!=null){
                handleError(it)
            }
        })
    }

    private fun handleError(it: String) {
        Toast.makeText(requireActivity(), it, Toast.LENGTH_SHORT).show()
        // The refresh spinner is also stopped here because the error path never clears it
        // otherwise.
        refresh.isRefreshing = false
    }
}
