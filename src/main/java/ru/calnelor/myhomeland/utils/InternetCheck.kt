package ru.calnelor.myhomeland.utils

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import ru.calnelor.myhomeland.App

/**
 * Checks the connection as soon as it is created and hands the result to [consumer] on the main
 * thread, after the caller's current code has finished.
 */
class InternetCheck(private val consumer: Consumer) {

    fun interface Consumer {
        fun accept(internet: Boolean?)
    }

    init {
        Handler(Looper.getMainLooper()).post {
            consumer.accept(isOnline(App.get()))
        }
    }
}

@Suppress("DEPRECATION")
private fun isOnline(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return connectivityManager.activeNetworkInfo?.isConnected == true
}

/**
 * Runs [onConnected] when there is a connection; otherwise tells the user there is none.
 */
fun checkInternet(context: Context, onConnected: () -> Unit = {}) {
    InternetCheck { internet ->
        if (internet == true) onConnected()
        else context.longToast("Не удалось установить соединение")
    }
}
