// Stand-in for com.google.firebase.dynamiclinks.DynamicLink (Firebase Dynamic Links): the builders
// that the ktx shortLinkAsync { } block fills in.
package com.google.firebase.dynamiclinks

import android.net.Uri

/**
 * Only holds the fields that FirebaseDynamicLinks.shortLink reads. Unlike the library's builder,
 * this Builder has no build methods such as buildShortDynamicLink.
 */
class DynamicLink private constructor() {

    class Builder internal constructor() {
        var link: Uri? = null
        var domainUriPrefix: String? = null
        internal var androidParameters: AndroidParameters.Builder? = null
        internal var socialMetaTagParameters: SocialMetaTagParameters.Builder? = null
    }

    class AndroidParameters private constructor() {
        class Builder internal constructor(internal val packageName: String) {
            var minimumVersion: Int = 0
        }
    }

    class SocialMetaTagParameters private constructor() {
        class Builder internal constructor() {
            var title: String? = null
            var description: String? = null
            var imageUrl: Uri? = null
        }
    }
}
