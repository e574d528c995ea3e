/*
 * Drives one full start with native graphics. It resolves the manifest's launcher activity, builds
 * it, taps the privacy dialog's agree button if one is showing, and then builds the activity the
 * launcher started as the main screen. Every SimpleTitleView in the main window is treated as a
 * bottom-bar tab; each is tapped in turn and the resumed fragment's view is captured. show prints
 * a screen's visible texts and writes a numbered PNG. The class runs its own StubServer, not
 * TestServer, for its duration.
 */
package com.daltato.entry

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.base.widget.SimpleTitleView
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.io.File

/**
 * The start (README): starts the program from the manifest's launcher activity with the stand-in server running,
 * agrees to the privacy dialog, opens each tab of the main screen, and prints the text of each screen and writes a
 * PNG of it to target/start/.
 * Run: MAVEN_OPTS=-Xmx3g mvn -B -o test -Dtest=StartRun
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // A MAIN/LAUNCHER intent limited to this package resolves to the launcher activity named
        // in the manifest; !! fails the run if none matches.
        val launcher = app.packageManager.resolveActivity(launch, 0)!!.activityInfo.name
        println("launcher activity: $launcher")
        @Suppress("UNCHECKED_CAST")
        val first = Robolectric.buildActivity(Class.forName(launcher) as Class<Activity>, launch).setup().get()
        settle()

        val dialog = ShadowDialog.getLatestDialog()
        // getLatestDialog is null when no dialog was ever shown, so the agree tap runs only for a
        // dialog that is showing.
        if (dialog != null && dialog.isShowing) {
            show("privacy dialog", dialog.window!!.decorView)
            tap(dialog.findViewById<View>(app.resources.getIdentifier("tvRight", "id", app.packageName)))
            settle()
        }
        // Only the first intent the launcher started is used; error fails the run and names the
        // launcher if nothing was started.
        val next = shadowOf(first).nextStartedActivity ?: error("nothing started after $launcher")
        @Suppress("UNCHECKED_CAST")
        val main = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
            .setup().get()
        settle()
        show("main screen", main.window.decorView)
        // the bottom bar's tabs; each shows its page (the resumed fragment of the pager)
        val tabs = all(main.window.decorView, SimpleTitleView::class.java)
        for ((i, tab) in tabs.withIndex()) {
            tap(tab)
            settle()
            // first throws if no fragment is both resumed and has a view.
            val page = (main as FragmentActivity).supportFragmentManager.fragments.first { it.isResumed && it.view != null }
            show("tab ${i + 1} " + texts(tab).joinToString(" "), page.requireView())
        }
    }

    private fun <T : View> all(v: View, type: Class<T>): List<T> = when {
        type.isInstance(v) -> listOf(type.cast(v)!!)
        v is ViewGroup -> (0 until v.childCount).flatMap { all(v.getChildAt(it), type) }
        else -> emptyList()
    }

    /** Runs the main looper until the app's background requests have answered. */
    private fun settle() {
        // Always waits all 30 rounds of 100 ms (about 3 s), with no early exit; the last idle runs
        // whatever arrived during the final sleep.
        repeat(30) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
        }
        ShadowLooper.idleMainLooper()
    }

    private fun show(name: String, root: View) {
        println("===== $name =====")
        texts(root).forEach { println("  $it") }
        // A root not yet laid out has a zero size, so each missing side falls back: a root 0 wide
        // and 1920 tall gives a 1080x1920 bitmap.
        val w = root.width.takeIf { it > 0 } ?: 1080
        val h = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(Color.WHITE) }.also { root.draw(it) }
        // shot counts captures across the class, so file names sort in capture order. Each run of
        // characters outside word characters and the CJK range becomes one underscore: shot 3
        // named "tab 1 找活" is written as 3-tab_1_找活.png.
        val file = File("target/start/${++shot}-${name.replace(Regex("[^\\w\\u4e00-\\u9fa5]+"), "_")}.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  -> $file")
    }

    private fun texts(v: View): List<String> = when {
        // A subtree that is not VISIBLE adds nothing, and texts that are empty after trimming are
        // dropped.
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        /**
         * Kept in the companion so numbering continues across the class.
         */
        private var shot = 0
        private val server = StubServer()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Prints the URL that start(0) returns.
            println("stand-in server at " + server.start(0))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
