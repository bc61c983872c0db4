/*
 * Opens a mail app with a prefilled message and shows a warning toast if no app can be started.
 */
package app.ui.listitems

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import ro.weldanix.R

fun sendEmail(context: Context, email: String, emailBody: String) {
    // Only the body is encoded here; the fixed subject is already percent-encoded and the address
    // is used as given.
    val mailto = "mailto:$email" +
        "?subject=" + "Hello,%20RideCo!" +
        "&body=" + Uri.encode(emailBody)
    val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(mailto))

    try {
        context.startActivity(emailIntent)
    } catch (e: Exception) {
        Toast.makeText(context, R.string.warning_no_email_activity, Toast.LENGTH_SHORT).show()
    }
}
