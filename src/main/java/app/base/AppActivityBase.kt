package app.base

import androidx.appcompat.app.AppCompatActivity

/** Base of the app's Compose activities. */
abstract class AppActivityBase : AppCompatActivity()
