// Stand-in for the Firebase SDK (not served): the entry object that the Kotlin extensions hang on.
package com.google.firebase

object Firebase
