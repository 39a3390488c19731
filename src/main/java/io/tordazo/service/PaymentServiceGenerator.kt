/*
 * Builds one Retrofit instance over an OkHttp client and hands out API proxies from it. The init
 * block adds a header interceptor and then a logger, and sets 60-second connect and read timeouts.
 * It then wires the built client into Retrofit with a Moshi converter. Every proxy from
 * createService shares that setup.
 */
package io.tordazo.service

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import io.tordazo.data.remote.moshi
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Singleton
class PaymentServiceGenerator @Inject constructor() {

    private val contentType = "Content-Type"
    private val contentTypeValue = "application/json"
    private val timeoutConnect = 60
    private val timeoutRead = 60
    /**
     * This must stay declared above init, because Kotlin runs initializers in declaration order
     * and init changes this builder.
     */
    private val okHttpBuilder = OkHttpClient.Builder()
    private lateinit var headerInterceptor: Interceptor

    fun <S> createService(serviceClass: Class<S>): S {
        return retrofit.create(serviceClass)
    }

    private val retrofit: Retrofit

    init {
        this.headerInterceptor = Interceptor { chain ->
            val original = chain.request()
            val request = original.newBuilder()
                .header(contentType, contentTypeValue)
                .method(original.method(), original.body())
                .build()
            chain.proceed(request)
        }

        this.okHttpBuilder.addInterceptor(headerInterceptor)
        this.okHttpBuilder.addInterceptor(getLogger())
        this.okHttpBuilder.connectTimeout(timeoutConnect.toLong(), TimeUnit.SECONDS)
        this.okHttpBuilder.readTimeout(timeoutRead.toLong(), TimeUnit.SECONDS)

        retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("tordazo.server")?.plus("api/") ?: "https://prd.storefront.example/api/")
            .client(okHttpBuilder.build())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    private fun getLogger(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor()
    }

    private fun factory(): GsonConverterFactory {
        return GsonConverterFactory.create(
            GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()
        )
    }
}
