package io.tordazo.network.rx

import io.reactivex.rxjava3.core.Observable
import java.io.IOException
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/**
 * RxJava3 call adapter whose Observables fail with a RetrofitException instead of the raw error,
 * so every error callback can sort it by kind. Other Rx types pass through unchanged.
 */
class RxErrorCallAdapterFactory private constructor() : CallAdapter.Factory() {

    // Synchronous: the request runs on the thread the caller subscribes on (subscribeOn in
    // RxUtils.composeSchedulers).
    private val original = RxJava3CallAdapterFactory.createSynchronous()

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        @Suppress("UNCHECKED_CAST")
        val adapter = original.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
        return RxCallAdapterWrapper(adapter)
    }

    private class RxCallAdapterWrapper(private val wrapped: CallAdapter<Any, Any>) : CallAdapter<Any, Any> {

        override fun responseType(): Type = wrapped.responseType()

        override fun adapt(call: Call<Any>): Any {
            val adapted = wrapped.adapt(call)
            return if (adapted is Observable<*>) {
                adapted.onErrorResumeNext { e: Throwable -> Observable.error(asRetrofitException(e)) }
            } else adapted
        }

        private fun asRetrofitException(throwable: Throwable): RetrofitException = when (throwable) {
            is RetrofitException -> throwable
            // A non-2xx status. The body stays unread in the response for the error handlers.
            is HttpException -> {
                val response = throwable.response()!!
                RetrofitException.httpError(response.raw().request().url().toString(), response)
            }
            is IOException -> RetrofitException.networkError(throwable)
            else -> RetrofitException.unexpectedError(throwable)
        }
    }

    companion object {
        fun create(): CallAdapter.Factory = RxErrorCallAdapterFactory()
    }
}
