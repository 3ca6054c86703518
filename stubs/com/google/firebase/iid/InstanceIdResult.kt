// Stand-in for com.google.firebase.iid.InstanceIdResult (Firebase Instance ID): the app
// instance's messaging token.
package com.google.firebase.iid

class InstanceIdResult internal constructor(val token: String)
