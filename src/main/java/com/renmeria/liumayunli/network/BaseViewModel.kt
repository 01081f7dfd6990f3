/*
 * Runs Retrofit calls on the IO dispatcher, unwraps the server's response envelope and delivers
 * either the payload or an error string to callbacks on the Main dispatcher. executeResponse,
 * executeNestedResponse and executeListResponse all delegate to executeResponseOfType, using a
 * type selector to choose how deep the payload sits. executeResponseCode handles a second envelope
 * whose success test is a body code of 200. Both paths log failures with the request URL and turn
 * non-success codes or thrown exceptions into a string for onError. These suspend functions must
 * run inside a coroutine, such as one started by launch in viewModelScope.
 */
package com.renmeria.liumayunli.network

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renmeria.liumayunli.utils.LogUtil
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.HttpException

/**
 * 网络请求的公共 ViewModel：在IO线程中执行请求，结果切回主线程回调。
 */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Type selectors for executeResponseOfType. DATA passes body.data, DATA_DATA passes
     * body.data.data, and LIST passes body.data.list.
     */
    companion object {
        /**
         * Any type value other than DATA_DATA or LIST takes the else branches below, so those
         * branches read call.
         */
        const val DATA = 1
        const val DATA_DATA = 2
        const val LIST = 3
    }

    /**
     * 创建liveData数据
     */
    val mErrorMsg: MutableLiveData<String> = MutableLiveData()

    /**
     * Holds the Application rather than an Activity, so the ViewModel keeps no reference to a
     * single screen.
     */
    protected val context: Context = application

    init {
        // Gives observers a non-null value before any error is posted.
        mErrorMsg.value = ""
    }

    /**
     * 在IO线程中执行切换主线程处理
     * @param call 传入Api接口方法
     * @param onSuccess 请求成功的回调
     * @param onError 请求失败的回调
     */
    suspend fun <T : Any> executeResponse(
        call: Call<CommonResponse<T>>,
        onSuccess: ((T) -> Unit)? = null,
        onError: ((msg: String) -> Unit)? = null
    ) {
        // Only call is set; nestedCall and listCall stay null, which works because the DATA path
        // reads only call.
        executeResponseOfType(type = DATA, call = call, onSuccess = onSuccess, onError = onError)
    }

    /**
     * 在IO线程中执行切换主线程处理
     * @param call 传入Api接口方法
     * @param onSuccess 请求成功的回调
     * @param onError 请求失败的回调
     */
    suspend fun <T : Any> executeNestedResponse(
        call: Call<CommonResponse<SecondResponse<T>>>,
        onSuccess: ((T) -> Unit)? = null,
        onError: ((msg: String) -> Unit)? = null
    ) {
        executeResponseOfType(type = DATA_DATA, nestedCall = call, onSuccess = onSuccess, onError = onError)
    }

    /**
     * 在IO线程中执行切换主线程处理
     * @param call 传入Api接口方法
     * @param onSuccess 请求成功的回调
     * @param onError 请求失败的回调
     */
    suspend fun <T : Any> executeListResponse(
        call: Call<CommonResponse<ListResponse<T>>>,
        onSuccess: ((T) -> Unit)? = null,
        onError: ((msg: String) -> Unit)? = null
    ) {
        executeResponseOfType(type = LIST, listCall = call, onSuccess = onSuccess, onError = onError)
    }

    /**
     * 在IO线程中执行切换主线程处理
     * @param type 请求类型，决定使用 call、nestedCall 还是 listCall
     * @param onSuccess 请求成功的回调
     * @param onError 请求失败的回调
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T : Any> executeResponseOfType(
        type: Int,
        call: Call<CommonResponse<T>>? = null,
        nestedCall: Call<CommonResponse<SecondResponse<T>>>? = null,
        listCall: Call<CommonResponse<ListResponse<T>>>? = null,
        onSuccess: ((T) -> Unit)? = null,
        onError: ((msg: String) -> Unit)? = null
    ) {
        coroutineScope {
            // This runs before the try, so if the call matching type is null, the
            // NullPointerException reaches the caller instead of onError; for example, type = LIST
            // with listCall = null.
            val requestUrl = when (type) {
                DATA_DATA -> nestedCall!!.request().url
                LIST -> listCall!!.request().url
                else -> call!!.request().url
            }
            try {
                // execute() blocks the thread, so the request and all unwrapping run on IO.
                withContext(Dispatchers.IO) {
                    val data: T?
                    val code: Int
                    val responseCode: Int
                    val responseMessage: String
                    val message: String?
                    when (type) {
                        DATA_DATA -> {
                            val response = nestedCall!!.execute()
                            // The payload sits two levels deep here; a null body or a null outer
                            // data throws, and the catch below reports the exception message
                            // through onError.
                            data = response.body()!!.data!!.data
                            code = response.body()!!.state
                            responseCode = response.raw().code
                            responseMessage = response.raw().message
                            message = response.body()!!.message
                        }
                        LIST -> {
                            val response = listCall!!.execute()
                            // The list field is the value passed to onSuccess as T.
                            data = response.body()!!.data!!.list
                            code = response.body()!!.state
                            responseCode = response.raw().code
                            responseMessage = response.raw().message
                            message = response.body()!!.message
                        }
                        else -> {
                            val response = call!!.execute()
                            data = response.body()!!.data
                            code = response.body()!!.state
                            responseCode = response.raw().code
                            responseMessage = response.raw().message
                            message = response.body()!!.message
                        }
                    }
                    // Both checks must pass. HTTP 200 with state 1 is logged and reported through
                    // onError. A non-2xx status leaves body() null, so the !! unwrapping above
                    // throws, and the failure is handled by the catch instead.
                    if (responseCode == 200 && code == 0) {
                        // Callbacks run on Main, so they can update views or LiveData directly.
                        withContext(Dispatchers.Main) { onSuccess?.invoke(data as T) }
                    } else {
                        LogUtil.e(
                            "error",
                            "$requestUrl \n error message :$responseCode $responseMessage $message"
                        )
                        // A null server message reaches onError as the text "null".
                        withContext(Dispatchers.Main) { onError?.invoke(message.toString()) }
                    }
                }
            } catch (e: Exception) {
                LogUtil.e("error", "$requestUrl \n error info : ${e.message}")
                var message = e.message
                // Timeouts and DNS failures are replaced with a fixed network-check message; every
                // other exception keeps its own message.
                if (e is SocketTimeoutException || e is UnknownHostException) {
                    message = "连接超时，请检查网络!"
                } else if (e is HttpException) {
                    // The error body is only logged, and the message passed to onError stays
                    // e.message.
                    LogUtil.e(e.response()!!.errorBody()!!.string())
                }
                withContext(Dispatchers.Main) { onError?.invoke(message.toString()) }
            }
        }
    }

    /**
     * 在IO线程中执行切换主线程处理
     * @param call 传入Api接口方法
     * @param onSuccess 请求成功的回调
     * @param onError 请求失败的回调
     */
    suspend fun <T : Any> executeResponseCode(
        call: Call<CommonResponseCode<T>>,
        onSuccess: ((T) -> Unit)? = null,
        onError: ((msg: String) -> Unit)? = null
    ) {
        // The named type argument makes the compiler choose the second overload rather than call
        // itself.
        executeResponseCode(type = DATA, call = call, onSuccess = onSuccess, onError = onError)
    }

    /**
     * 在IO线程中执行切换主线程处理
     * @param type 请求类型，仅用于选取日志中的请求地址，实际执行的始终是 call
     * @param onSuccess 请求成功的回调
     * @param onError 请求失败的回调
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T : Any> executeResponseCode(
        type: Int,
        call: Call<CommonResponseCode<T>>? = null,
        nestedCall: Call<CommonResponseCode<T>>? = null,
        listCall: Call<CommonResponseCode<T>>? = null,
        onSuccess: ((T) -> Unit)? = null,
        onError: ((msg: String) -> Unit)? = null
    ) {
        coroutineScope {
            val requestUrl = when (type) {
                DATA_DATA -> nestedCall!!.request().url
                LIST -> listCall!!.request().url
                else -> call!!.request().url
            }
            try {
                withContext(Dispatchers.IO) {
                    // Because the call that runs is always call, a type of DATA_DATA or LIST
                    // requires both call and the matching nestedCall or listCall to be non-null.
                    val response = call!!.execute()
                    val data = response.body()!!.data
                    val code = response.body()!!.code
                    val responseCode = response.raw().code
                    val responseMessage = response.raw().message
                    val msg = response.body()!!.msg
                    // This wrapper treats success as body code 200 plus HTTP 200, not state 0 as
                    // in executeResponseOfType.
                    if (code == 200 && responseCode == 200) {
                        withContext(Dispatchers.Main) { onSuccess?.invoke(data as T) }
                    } else {
                        // This log records the body code where executeResponseOfType records the
                        // HTTP code.
                        LogUtil.e(
                            "error",
                            "$requestUrl \n error message :$code $responseMessage $msg"
                        )
                        withContext(Dispatchers.Main) { onError?.invoke(msg.toString()) }
                    }
                }
            } catch (e: Exception) {
                LogUtil.e("error", "$requestUrl \n error info : ${e.message}")
                var message = e.message
                if (e is SocketTimeoutException || e is UnknownHostException) {
                    message = "连接超时，请检查网络!"
                } else if (e is HttpException) {
                    LogUtil.e(e.response()!!.errorBody()!!.string())
                }
                // Uses the same exception mapping as executeResponseOfType, so timeout and
                // unknown-host errors reach onError with the fixed message.
                withContext(Dispatchers.Main) { onError?.invoke(message.toString()) }
            }
        }
    }

    /**
     * viewModelScope starts the block on the main thread and cancels it when the ViewModel is
     * cleared; the execute functions switch to IO themselves.
     */
    private fun launchOnUI(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch { block() }
    }

    /**
     * The try covers only starting the coroutine, which returns at once. An exception thrown later
     * inside tryBlock goes through viewModelScope and is not caught here.
     */
    fun launch(tryBlock: suspend CoroutineScope.() -> Unit) {
        try {
            launchOnUI(tryBlock)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
