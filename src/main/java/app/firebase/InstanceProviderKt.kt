package app.firebase

import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase

/**
 * Obtine instanta implicita FirebaseApp.
 */
fun Firebase.getFirebaseApp(): FirebaseApp = FirebaseApp.getInstance()
