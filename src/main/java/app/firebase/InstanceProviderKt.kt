package app.firebase

import com.google.firebase.FirebaseApp

/**
 * Obtine instanta implicita FirebaseApp.
 */
fun InstanceProvider.getFirebaseApp(): FirebaseApp = FirebaseApp.getInstance()
