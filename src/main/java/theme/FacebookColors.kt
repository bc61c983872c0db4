package theme

import androidx.compose.ui.graphics.Color

/** Facebook's brand blue, for the text and border of the Facebook sign-in button. */
val FacebookButtonColor = Color(0xFF1877F2)
