package io.tordazo.data.remote

import com.squareup.moshi.Moshi
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

fun getMoshi(): Moshi = moshi

/**
 * One instance holds the single OkHttp client and Retrofit built in init, so every service of the
 * service package shares timeouts and headers. createService asks Retrofit for a new
 * implementation on each call.
 */
@Singleton
class MoshiServiceGenerator @Inject constructor() {

    private val timeout = 60L

    private val retrofit: Retrofit

    fun <S> createService(serviceClass: Class<S>): S {
        return retrofit.create(serviceClass)
    }

    init {
        val okHttpClient = OkHttpClient.Builder()
            .readTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)
            .connectTimeout(timeout, TimeUnit.SECONDS)
        // Network-level interceptor, so redirects and retries carry the header too. The language
        // is read per request, e.g. "en".
        okHttpClient.addNetworkInterceptor(Interceptor { chain ->
            val builder = chain.request().newBuilder()
            builder.addHeader("Accept-Language", Locale.getDefault().language)
            chain.proceed(builder.build())
        })

        // The base URL ends with "/" so relative paths resolve under api/; paths that start with
        // "/" resolve against the host root. The tordazo.server property points every call at
        // another server, e.g. "http://127.0.0.1:8080/".
        retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("tordazo.server")?.plus("api/") ?: "https://prd.app.example/api/")
            .client(okHttpClient.build())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }
}
