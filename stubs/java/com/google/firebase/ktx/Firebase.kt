// Stand-in for Firebase KTX (com.google.firebase.ktx.Firebase): the receiver of the
// Firebase.database / storage / functions / remoteConfig / dynamicLinks entry points.
package com.google.firebase.ktx

object Firebase
