// Stand-in for Cloud Functions for Firebase KTX: the Firebase.functions entry point.
package com.google.firebase.functions.ktx

import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.ktx.Firebase

val Firebase.functions: FirebaseFunctions
    get() = FirebaseFunctions.getInstance()
