package com.belroTro.eBooks.api

import android.os.Handler
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The content server. Its address is a setting: the system property "ebooks.baseUrl" (an URL
 * ending in "/"), read each time, so the start and the tests can point it at a server of theirs.
 * Without it there is no Retrofit instance, and the book lists send no listing request.
 */
object BaseAPI {
    val BASE_URL: String
        get() = System.getProperty("ebooks.baseUrl", "")

    private var retrofit: Retrofit? = null

    fun getRetrofitInstance(): Retrofit? {
        val current = retrofit
        if (BASE_URL.isEmpty()) return null
        if (current != null && current.baseUrl().toString() == BASE_URL) return current
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            // the responses are handled on the main thread, as Retrofit does on Android
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .also { retrofit = it }
    }
}
