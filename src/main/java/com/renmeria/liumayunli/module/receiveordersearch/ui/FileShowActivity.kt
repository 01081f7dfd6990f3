/*
 * Shows an order's attachments, PDFs and images, as swipeable pages and lets the user save one to
 * the gallery. initData asks the view model for the attachment list using the order id from the
 * intent, keeps only paths ending in pdf, png, jpg, jpeg or bmp, and refills dataList, which the
 * pager adapter reads for its count and pages. Page views are recycled through viewCache. Images
 * load through Glide, while PDFs are first downloaded into a temp folder on external storage and
 * then rendered. A long press opens DownHintDialog with the page index, and its onSave callback
 * saves the cached temp file or downloads it first.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import android.graphics.BitmapFactory
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.base.BaseInjectionActivity
import com.renmeria.liumayunli.common.Common
import com.renmeria.liumayunli.dialog.DownHintDialog
import com.renmeria.liumayunli.module.receiveordersearch.bean.Attachment
import com.renmeria.liumayunli.network.ViewModel
import com.renmeria.liumayunli.network.viewDIModule
import com.renmeria.liumayunli.utils.FileUtils
import com.renmeria.liumayunli.utils.LogUtil
import com.renmeria.liumayunli.utils.ToastUtils
import com.renmeria.liumayunli.utils.okhttp.listener.DownLoadListener
import com.renmeria.liumayunli.utils.okhttp.net.OkHttpClientManager
import com.renmeria.liumayunli.view.PinchImageView
import java.io.File
import java.util.LinkedList
import kotlinx.android.synthetic.main.activity_show_file.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Headers
import org.kodein.di.DI
import org.kodein.di.instance

class FileShowActivity:BaseInjectionActivity(),DownHintDialog.OnSaveListerner {

    /**
     * Built lazily on first access from the parent graph plus viewDIModule; viewModel below is
     * resolved from it.
     */
    override val di: DI = DI.lazy {
        extend(parentDi)
        import(viewDIModule)
    }

    private val viewModel: ViewModel by instance(null)

    /**
     * Pages removed by destroyItem wait here and are reused by instantiateItem instead of
     * inflating a new layout.
     */
    val viewCache = LinkedList<View>()
    /**
     * Holds only the filtered attachments; pager positions and the index passed back from the
     * dialog both index into this list.
     */
    val dataList = ArrayList<Attachment>()
    val slist = ArrayList<String>()

    companion object {
        // Intent extra key whose value initData reads as the order id.
        const val KEY_ORDER_ID = "key_order_id"
    }

    override fun initView() {
        super.initView()
        val pagerAdapter = object : PagerAdapter() {

            // The returned page view is its own key, which isViewFromObject checks by equality.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view: View
                if (viewCache.size > 0) {
                    view = viewCache.remove()
                } else {
                    view = layoutInflater.inflate(R.layout.item_pdf_pic_view, null)
                }
                val filePath = dataList[position].filePath
                val  pdfView= view.findViewById<PDFView>(R.id.pdfview)
                // A recycled view may be reused for another page while a PDF download is still
                // running; the download callback renders only if this tag still equals its url.
                pdfView.tag = filePath
                val picView = view.findViewById<PinchImageView>(R.id.pinview)
                // Recycled views may keep zoom or pan from a previous page, so the image view is
                // reset before reuse.
                picView.reset()
                // The type is chosen by suffix: ".../a.pdf" goes to the PDF view, ".../a.jpg" to
                // Glide.
                if (filePath.endsWith("pdf")) {
                    pdfView.visibility = View.VISIBLE
                    picView.visibility = View.GONE
                    // filePath is a String, so this calls the url overload, which downloads before
                    // rendering.
                    displayFromFile(pdfView,filePath,position)
                } else {
                    picView.reset()
                    pdfView.visibility = View.GONE
                    picView.visibility = View.VISIBLE
                    Glide.with(picView).load(filePath).into(picView)
                }

                // The dialog receives this page's position and later hands it back to onSave.
                picView.setOnLongClickListener {
                    var dialog = DownHintDialog()
                    dialog.show(supportFragmentManager,"")
                    dialog.setIndex(position)
                    dialog.setOnSaveListerner(this@FileShowActivity)
                    true
                }

                container.addView(view)
                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                val view = `object` as View
                container.removeView(view)
                // Detached pages go back to the cache rather than being discarded.
                viewCache.add(view)

            }

            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view == `object`
            }

            // Read from dataList, so the count changes only after the list is refilled and
            // notifyDataSetChanged runs.
            override fun getCount() = dataList.size
        }
        viewpager.adapter = pagerAdapter

        viewpager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // The indicator is 1-based: position 0 of 3 pages shows "1 / 3".
            override fun onPageSelected(position: Int) {
                tv_indicator.text = (position + 1).toString() + " / " + dataList.size
            }

        })
    }

    override fun initData() {
        super.initData()
        val oid=intent.getStringExtra(KEY_ORDER_ID)
        viewModel.getOrderAttachmentList(oid)
       // The observer runs on each emission and replaces the list each time; null results or null
       // lists are ignored.
       viewModel.getOrderAttachmentListResult.observe(this, Observer {attachmentlist ->
            if (attachmentlist != null){
                val list = attachmentlist.list
                if (list != null) {
                    launch {
                        // Suffix checks are case-sensitive, so a path ending in "PDF" or "JPG" is
                        // dropped.
                        val filtered = withContext(Dispatchers.IO){
                            val tmp = ArrayList<Attachment>()
                            list.forEach { attachment ->
                                var path = attachment.filePath
                                if (!path.isNullOrEmpty()) {
                                    if (path!!.endsWith("pdf")
                                        || path.endsWith("png")
                                        || path.endsWith("jpg")
                                        || path.endsWith("jpeg")
                                        || path.endsWith("bmp")
                                    ) {
                                        tmp.add(attachment)
                                    }
                                }
                            }
                            tmp
                        }
                        // The list is cleared and refilled only after filtering returns, then the
                        // adapter is notified; with nothing left the indicator reads "1 / 0".
                        dataList.clear()
                        dataList.addAll(filtered)
                        viewpager.adapter?.notifyDataSetChanged()
                        tv_indicator.text = "1 / " + dataList.size
                    }
                }
            }
        })
    }

    override fun initClicks() {
        super.initClicks()
        setOnceClick(iv_back) {
            finish()
        }
    }

    /**
     * Renders a local PDF file from page 0 with 10 dp between pages; a long press opens the same
     * save dialog as images. Setup exceptions are printed and not rethrown.
     */
    private fun displayFromFile(pdfView: PDFView,file: File,index: Int) {
        try {
            pdfView.fromFile(file)
                    .defaultPage(0)
                    .onPageChange { page, pageCount -> }
                    .enableAnnotationRendering(true)
                .enableSwipe(false)
                    .onLoad { }
                    .scrollHandle(DefaultScrollHandle(this@FileShowActivity))
                    .spacing(10) // in dp
                    .onPageError { page, t ->   }
                    .onLongPress{
                        var dialog = DownHintDialog()
                        dialog.show(supportFragmentManager,"")
                        dialog.setIndex(index)
                        dialog.setOnSaveListerner(this@FileShowActivity)
                    }
                    .load()
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    private fun displayFromFile(pdfView: PDFView,url: String, index: Int) {
        val dataPath = Environment.getExternalStorageDirectory().toString() + "/liumayunli/temp"
        val dir = File(dataPath)
        dir.mkdirs()

        val filepath = dataPath + "" + url.substring(url.lastIndexOf("/"))

        LogUtil.e(filepath)

        //先删除
        val f = File(filepath)
        // An existing copy is deleted first so the download writes a fresh file.
        if (f.exists()) f.delete()

        OkHttpClientManager.getInstance().asyncDownLoad(url, 0, filepath, null, null, object :
                DownLoadListener {
                    override fun onSuccess(tag: Int, result: Any, headers: Headers) {

                    }

                    override fun onFailure(tag: Int, errorMsg: String) {

                    }

                    override fun onSuccess(tag: Any, result: File) {
                        // Renders only if the view still shows this url, meaning it was not
                        // recycled for another page.
                        if (pdfView.tag == url) displayFromFile(pdfView,result,index)
                    }

                    override fun onProgress(
                        bytesWrite: Long,
                        totalBytes: Long,
                        isDone: Boolean
                    ) {
                    }

                })
    }

    /**
     * Checks the temp folder, using the same naming rule as the downloads, for a copy of the url.
     * If one exists, it saves it to the gallery on the IO dispatcher and returns true. A PDF is
     * turned into bitmaps by Common.pdfToBitmap, and each one is saved. Any other file is decoded
     * as a single bitmap. It returns false when no copy exists.
     */
    fun checkExsitFile(url: String):Boolean {
        val dataPath = Environment.getExternalStorageDirectory().toString() + "/liumayunli/temp"
        val dir = File(dataPath)

        var filepath = dataPath + "" + url.substring(url.lastIndexOf("/"))

        val f = File(filepath)
        if (f.exists()) {
            launch {
                withContext(Dispatchers.IO){
                    if (url.endsWith("pdf")) {
                        val pdffils = Common.pdfToBitmap(this@FileShowActivity,f)
                        if (pdffils != null) {
                            pdffils.forEach { pdffil->
                                FileUtils.saveImageToGallery(this@FileShowActivity,pdffil)
                            }
                        }
                    } else {
                        val bitmap = BitmapFactory.decodeFile(filepath)
                        FileUtils.saveImageToGallery(this@FileShowActivity,bitmap)
                    }
                }
            }

            // Shown right after the save coroutine starts; it does not wait for the save to
            // finish.
            ToastUtils.showShortToast(this@FileShowActivity,"保存成功")
            return true
        } else return false
    }

    /**
     * Called by DownHintDialog with the page index; negative indexes do nothing. A cached copy is
     * saved directly; otherwise the file is downloaded to the temp path and then saved.
     */
    override fun onSave(index:Int) {
        if (index > -1) {
            val filepath = dataList[index].filePath
            val result = checkExsitFile(filepath)
            if (result == true) {
                // True means checkExsitFile already started saving the cached copy, so no download
                // follows.
                return
            }

            val dataPath = Environment.getExternalStorageDirectory().toString() + "/liumayunli/temp"
            val dir = File(dataPath)
            dir.mkdirs()

            // Same naming rule as the other temp paths, so this download also serves later
            // checkExsitFile lookups and PDF views.
            val path = dataPath + "" + filepath.substring(filepath.lastIndexOf("/"))
            OkHttpClientManager.getInstance().asyncDownLoad(filepath, 0, path, null, null, object :
                    DownLoadListener {
                override fun onSuccess(tag: Int, result: Any, headers: Headers) {

                }

                override fun onFailure(tag: Int, errorMsg: String) {

                }

                override fun onSuccess(tag: Any, result: File) {
                    launch {
                        withContext(Dispatchers.IO){
                            // The downloaded file is decoded as one bitmap whatever its type, and
                            // the toast follows only after the gallery save returns.
                            val bitmap = BitmapFactory.decodeFile(result.absolutePath)
                            FileUtils.saveImageToGallery(this@FileShowActivity,bitmap)
                        }
                        ToastUtils.showShortToast(this@FileShowActivity,"保存成功")

                    }
                }

                override fun onProgress(bytesWrite: Long, totalBytes: Long, isDone: Boolean) {

                }

            })
        }
    }

    /**
     * Supplies the layout that holds viewpager, tv_indicator and iv_back.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_show_file
    }
}
