/*
 * Glide configuration that loads URL images through its own OkHttp client instead of the bundled
 * integration module. That module is excluded so its loader is not registered as well. Source
 * fetches run on a six-thread executor.
 */
package ru.calnelor.myhomeland

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.Excludes
import com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.executor.GlideExecutor
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule

import java.io.InputStream

import okhttp3.OkHttpClient

@Excludes(value = arrayOf(OkHttpLibraryGlideModule::class))
class MyGlideModule : AppGlideModule() {

    private val FIFO_SOURCE_EXECUTOR_NAME = "fifo-source"

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Source fetches run on six named threads, and uncaught errors from them follow Glide's
        // default strategy.
        builder.setSourceExecutor(
                GlideExecutor.newSourceBuilder()
                        .setThreadCount(6)
                        .setName(FIFO_SOURCE_EXECUTOR_NAME)
                        .setUncaughtThrowableStrategy(GlideExecutor.UncaughtThrowableStrategy.DEFAULT)
                        .build())
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val client = OkHttpClient.Builder().build()
        // This caps OkHttp's concurrent requests at six, matching the executor's thread count.
        client.dispatcher().maxRequests = 6;
        client.dispatcher().setIdleCallback(Runnable {  })
        // It replaces rather than appends, so GlideUrl-to-InputStream loads go only through this
        // client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
    }
}
