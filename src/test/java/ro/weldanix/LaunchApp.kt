/*
 * Boots the app as a user would and reports what the last screen shows. AppLauncher starts
 * ApiStandIn, points the app at it through a system property, runs LaunchApp through JUnitCore and
 * exits with the result. launch marks the device online and pauses frames. It then builds the
 * launcher activity and keeps building whichever activity the previous one started, until one
 * starts nothing within ten seconds. Finally it prints the texts of that last activity's views and
 * Compose semantics nodes and draws it into a PNG.
 */
package ro.weldanix

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.TimeUnit
import java.io.File

/**
 * The start, run by [AppLauncher] (not a test: no Test suffix): launches the manifest's launcher
 * activity, follows the activities it starts, prints the texts on screen and writes a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    @Test fun launch() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Sets up all providers, start-up work included, as the app would get them at process
        // start.
        AppProviders.start()
        // The simulated device is online (Robolectric's default network has no capabilities).
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) },
        )
        // Frames come only as the clock is moved on below, so a screen that keeps asking for frames
        // (the splash held on screen until it navigates away) doesn't stall setup().
        ShadowChoreographer.setPaused(true)
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var activity: Activity? = null
        while (intent != null) {
            // setup drives the activity through create, start and resume. The class comes from the
            // intent's component, so an intent without one throws here.
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                .setup().get()
            println("== ${activity.javaClass.name}")
            // Cleared so the loop ends unless the screen starts another activity during the wait
            // below.
            intent = null
            // Up to ten seconds for the screen to start the next one.
            for (i in 0 until 200) {
                // Each round moves the main looper's clock on by one 16 ms frame, so paused frames
                // and delayed work run. 200 rounds with 50 ms sleeps give about ten seconds.
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                Thread.sleep(50)
                // Only the first started activity is followed; any later ones in the queue are
                // ignored.
                intent = shadowOf(context).nextStartedActivity ?: continue
                break
            }
        }
        val root = activity!!.window.decorView
        dump(root, 0)
        // Needs a laid-out root; createBitmap throws on a zero width or height.
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        // The app.screenshot system property chooses the output file. Without it,
        // target/launch.png under the working directory is used.
        val out = File(System.getProperty("app.screenshot") ?: "target/launch.png")
        out.absoluteFile.parentFile.mkdirs()
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${out.absolutePath}")
    }

    private fun dump(v: View, depth: Int) {
        (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { println("  ".repeat(depth) + "text \"$it\"") }
        // A Compose host keeps its texts in semantics nodes rather than TextViews, so it is walked
        // from its unmerged root at the same depth.
        if (v is RootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode, depth)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    private fun walk(n: SemanticsNode, depth: Int) {
        // A node's Text property holds a list, which is joined with commas into one line.
        n.config.getOrNull(SemanticsProperties.Text)?.joinToString()?.let { println("  ".repeat(depth) + "text \"$it\"") }
        n.children.forEach { walk(it, depth + 1) }
    }
}

object AppLauncher {
    @JvmStatic fun main(args: Array<String>) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        val api = standin.ApiStandIn.start()
        System.setProperty("weldanix.api.url", api.baseUrl)
        println("== API stand-in at ${api.baseUrl}")
        // Runs the class directly, outside any build's test task.
        val r = JUnitCore.runClasses(LaunchApp::class.java)
        api.stop()
        r.failures.forEach { println(it.trace) }
        println(if (r.wasSuccessful()) "launch OK" else "launch FAILED")
        // Exits with status 0 only on success, so a calling script can tell the outcome.
        System.exit(if (r.wasSuccessful()) 0 else 1)
    }
}
