// Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks (Firebase Dynamic Links), with
// no link service: a "short" link is the domain prefix with the deep link and the other
// parameters in its query (link, package, minVersion, title, description, image), and opening one
// hands back its "link" parameter.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class FirebaseDynamicLinks private constructor() {

    /**
     * The deep link in the "link" parameter of the intent's data; null when the intent was not
     * opened by such a link.
     */
    fun getDynamicLink(intent: Intent?): Task<PendingDynamicLinkData?> {
        val source = TaskCompletionSource<PendingDynamicLinkData?>()
        val link = intent?.data?.takeIf { it.isHierarchical }?.getQueryParameter(PARAM_LINK)
        source.setResult(link?.let { PendingDynamicLinkData(Uri.parse(it)) })
        return source.task
    }

    internal fun shortLink(builder: DynamicLink.Builder): Task<ShortDynamicLink> {
        val source = TaskCompletionSource<ShortDynamicLink>()
        val link = builder.link
        val prefix = builder.domainUriPrefix
        if (link == null || prefix == null) {
            source.setException(IllegalArgumentException("A dynamic link needs link and domainUriPrefix"))
            return source.task
        }
        val uri = Uri.parse(prefix).buildUpon().path("/").appendQueryParameter(PARAM_LINK, link.toString())
        builder.androidParameters?.let {
            uri.appendQueryParameter("package", it.packageName)
            if (it.minimumVersion != 0) uri.appendQueryParameter("minVersion", it.minimumVersion.toString())
        }
        builder.socialMetaTagParameters?.let { social ->
            social.title?.let { uri.appendQueryParameter("title", it) }
            social.description?.let { uri.appendQueryParameter("description", it) }
            social.imageUrl?.let { uri.appendQueryParameter("image", it.toString()) }
        }
        val shortLink = uri.build()
        source.setResult(ShortDynamicLink(shortLink, shortLink.buildUpon().appendQueryParameter("preview", "1").build()))
        return source.task
    }

    internal companion object {
        const val PARAM_LINK = "link"
        val instance = FirebaseDynamicLinks()
    }
}
