/*
 * Assembles the HTTP stack behind RestApi. Gson feeds a converter factory, and an OkHttp client
 * adds timeouts and a language header. Retrofit combines them with the Rx error call adapter.
 * Every piece is a singleton, so all requests share one client and one converter.
 */
package io.tordazo.di

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import io.tordazo.network.RestApi
import io.tordazo.network.error.handler.NullOnEmptyConverterFactory
import io.tordazo.network.rx.RxErrorCallAdapterFactory

import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    /**
     * Field names map camelCase to snake_case, so userName becomes user_name, and dates are read
     * and written with a numeric zone offset such as +0000.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .create()

    @Provides
    @Singleton
    fun provideRxCallFactory(): CallAdapter.Factory = RxErrorCallAdapterFactory.create()

    @Provides
    @Singleton
    fun provideGsonFactory(gson: Gson): GsonConverterFactory = GsonConverterFactory.create(gson)

    @Provides
    @Singleton
    fun provideHttpClient(): OkHttpClient {
        val client = OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
        // As a network interceptor it runs for each request and reads the default locale each
        // time, so a locale change applies to the next call.
        client.addNetworkInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val requestBuilder: Request.Builder = chain.request().newBuilder()
                val language: String = Locale.getDefault().language
                return chain.proceed(requestBuilder.addHeader("Accept-Language", language).build())
            }
        })
        return client.build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(
        factory: GsonConverterFactory,
        callFactory: CallAdapter.Factory,
        client: OkHttpClient,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("tordazo.server")?.plus("api/") ?: "https://prd.backend.example/api/")
        .client(client)
        .addConverterFactory(NullOnEmptyConverterFactory())
        .addConverterFactory(factory)
        .addCallAdapterFactory(callFactory)
        .build()

    @Provides
    @Singleton
    fun provideRestApi(retrofit: Retrofit): RestApi = RestApi(retrofit)
}
