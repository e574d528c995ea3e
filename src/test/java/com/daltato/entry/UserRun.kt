package com.daltato.entry

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Runs the app as a user does, for the jobs' tests: starts it from the manifest's launcher activity with the stand-in
 * server, builds each activity the app starts (pausing the one below; a closed one hands its result back and the one
 * below resumes), and taps through [tap] only what the screen shows.
 */
object UserRun {
    val app get() = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<Activity>()
    private val controllers = HashMap<Activity, ActivityController<Activity>>()
    private val paused = HashSet<Activity>()
    val top: Activity get() = stack.last { !it.isFinishing && !it.isDestroyed }

    /** Lets [n] times 50 ms pass on the main looper's clock and in real time (the stand-in server's answers). */
    fun idle(n: Int = 20) {
        repeat(n) { ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS); frame(); Thread.sleep(50) }
        ShadowLooper.idleMainLooper()
    }

    private val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888))

    /** Draws the screens as a device's frames do (a pager's scroll, for one, moves on while it is drawn). */
    private fun frame() { if (stack.any { !it.isFinishing && !it.isDestroyed }) roots().forEach { it.draw(canvas) } }

    /** Lets [ms] of the device's time pass, drawing a frame every 16 ms as the screen does (animations, page swipes). */
    fun pass(ms: Long) {
        repeat((ms / 16).toInt()) { ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS); frame() }
        idle()
    }

    fun id(name: String) = app.resources.getIdentifier(name, "id", app.packageName)

    /** Starts the launcher activity, agrees to the privacy dialog and lands on the main screen. */
    fun start(): Activity {
        TestServer.url
        stack.clear(); controllers.clear(); paused.clear()
        // a start is a new process: ARouter (static) takes this run's application, as the app's own init would
        ARouter::class.java.getDeclaredField("hasInit").run { isAccessible = true; setBoolean(null, false) }
        ARouter.init(app)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.resolveActivity(launch, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val c = Robolectric.buildActivity(Class.forName(launcher) as Class<Activity>, launch).setup()
        controllers[c.get()] = c; stack += c.get()
        idle(30)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(id("tvRight"))?.let { tap(it); idle() }
        follow()
        idle(30)
        follow()
        // a new user's first 找活 page tells of the permissions (我知道了); signed out, it goes on to sign-in, which
        // the user closes
        find("我知道了")?.let { tapText("我知道了") }
        if (top !is MainActivity) tapId("imgClose")
        return top
    }

    /** Builds every activity started since, in order; then hands back the results of those that closed. */
    fun follow() {
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            val cls = next.component?.className ?: app.packageManager.resolveActivity(next, 0)?.activityInfo?.name
            if (cls == null) { outside = next; continue }
            println(">> started $cls")
            val info = app.packageManager.getActivityInfo(android.content.ComponentName(app.packageName, cls), 0)
            val running = stack.lastOrNull { it.javaClass.name == cls && !it.isFinishing && !it.isDestroyed }
            if (info.launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK && running != null) {
                // a device brings the running one back: the screens above it close, it gets the new intent
                stack.drop(stack.indexOf(running) + 1).filter { !it.isDestroyed }.forEach { controllers[it]?.pause()?.stop()?.destroy() }
                stack.subList(stack.indexOf(running) + 1, stack.size).clear()
                controllers[running]?.newIntent(next)
                if (paused.remove(running)) controllers[running]?.resume()?.postResume()
                idle(); continue
            }
            val below = stack.lastOrNull { !it.isFinishing && !it.isDestroyed }
            @Suppress("UNCHECKED_CAST")
            val c = Robolectric.buildActivity(Class.forName(cls) as Class<Activity>, next)
            below?.takeIf { paused.add(it) }?.let { controllers[it]?.pause() }
            c.setup(); controllers[c.get()] = c; stack += c.get()
            idle()
        }
        var gone = false
        while (stack.size > 1 && (stack.last().isFinishing || stack.last().isDestroyed)) {
            val child = stack.removeAt(stack.size - 1); gone = true
            shadowOf(stack.last()).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        }
        if (gone) {
            stack.removeAll { it.isFinishing || it.isDestroyed }
            stack.lastOrNull()?.takeIf { paused.remove(it) }?.let { controllers[it]?.resume()?.postResume() }
            idle()
        }
    }

    /** The last intent the app sent to another app (the gallery, the camera): no screen of this app takes it. */
    var outside: Intent? = null

    /** The other app answers the top screen's [outside] intent with [data] (the picture the user picks). */
    fun answer(data: Intent) {
        shadowOf(top).receiveResult(outside!!, Activity.RESULT_OK, data); outside = null
        idle(); follow()
    }

    /** Touches the cell [position] of the shown grid or list [name] (an AdapterView takes a touch, not a click, on its cells). */
    fun tapCell(name: String, position: Int) {
        val list = all(view<View>(name), android.widget.AdapterView::class.java).first()
        val cell = list.getChildAt(position - list.firstVisiblePosition)
        val at = IntArray(2).also { cell.getLocationInWindow(it) }
        val root = cell.rootView
        check(cell.isShown && cell.width > 0 && cell.height > 0 && at[1] >= 0 && at[1] + cell.height / 2 < root.height) { "cell $position of @id/$name is not on screen" }
        val x = at[0] + cell.width / 2f; val y = at[1] + cell.height / 2f
        val t0 = android.os.SystemClock.uptimeMillis()
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t0, t0, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t0, t0 + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
        idle(); follow()
    }

    fun back() { top.onBackPressed(); idle(); follow() }

    /** The top screen and the dialogs shown over it, topmost last. */
    fun roots(): List<View> {
        val r = arrayListOf(top.window.decorView)
        // the dialogs of the top screen (one an activity below shows stays under it)
        ShadowDialog.getShownDialogs().filter { it.isShowing && (it.ownerActivity == null || it.ownerActivity === top) }.forEach { r += it.window!!.decorView }
        (top as? FragmentActivity)?.supportFragmentManager?.let { fm ->
            fun walk(f: androidx.fragment.app.Fragment) {
                if (f is DialogFragment && f.dialog?.isShowing == true) r += f.dialog!!.window!!.decorView
                f.childFragmentManager.fragments.forEach { walk(it) }
            }
            fm.fragments.forEach { walk(it) }
        }
        return r.distinct()
    }

    fun <T : View> all(v: View, type: Class<T>): List<T> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> listOfNotNull(type.takeIf { it.isInstance(v) }?.cast(v)) + (0 until v.childCount).flatMap { all(v.getChildAt(it), type) }
        else -> listOfNotNull(type.takeIf { it.isInstance(v) }?.cast(v))
    }

    /** Every text the top screen and its dialogs show. */
    fun texts(): List<String> = roots().flatMap { r -> all(r, TextView::class.java).mapNotNull { it.text?.toString()?.trim()?.takeIf { t -> t.isNotEmpty() } } }

    fun find(text: String, exact: Boolean = true): TextView? = roots().reversed().firstNotNullOfOrNull { r ->
        all(r, TextView::class.java).lastOrNull { val t = it.text?.toString()?.trim() ?: ""; if (exact) t == text else t.contains(text) }
    }

    /** The shown view with that id on the top screen or dialog (of several, as on a pager's pages, the one in view). */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> view(name: String): T {
        val shown = roots().reversed().flatMap { r -> all(r, View::class.java).filter { it.id == id(name) } }
        return (shown.firstOrNull { it.getGlobalVisibleRect(android.graphics.Rect()) } ?: shown.firstOrNull()) as T?
            ?: throw AssertionError("no shown view @id/$name on ${top.javaClass.simpleName}")
    }

    /** Taps the view that shows [text], or its nearest clickable parent. */
    fun tapText(text: String, exact: Boolean = true) {
        var v: View? = find(text, exact)
        assertNotNull("no view shows '$text' on ${top.javaClass.simpleName}: ${texts()}", v)
        while (v != null && !v.isClickable) v = v.parent as? View
        assertNotNull("'$text' lies in no clickable view", v)
        tap(v!!); idle(); follow()
    }

    fun tapId(name: String) { tap(view(name)); idle(); follow() }

    /** Scrolls the view's scrolling parents until it is on screen, as a user's swipe does. */
    fun reveal(v: View) { v.requestRectangleOnScreen(android.graphics.Rect(0, 0, v.width, v.height), true); idle(2) }

    fun reveal(name: String) = reveal(view<View>(name))

    /** Drags a finger [dy] pixels down (negative: up) across the view named [name], as a user pulls or pushes a list. */
    fun swipe(name: String, dy: Int) = swipe(view<View>(name), dy)

    fun swipe(v: View, dy: Int) {
        val shown = android.graphics.Rect().also { v.getGlobalVisibleRect(it) } // the part on screen, in the window
        val x = shown.exactCenterX()
        val y = if (dy < 0) shown.bottom - 1f else shown.top + 1f
        val t0 = android.os.SystemClock.uptimeMillis()
        fun touch(action: Int, i: Int) = v.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(t0, t0 + i * 16L, action, x, y + dy * i / 10f, 0))
        touch(android.view.MotionEvent.ACTION_DOWN, 0)
        for (i in 1..10) touch(android.view.MotionEvent.ACTION_MOVE, i)
        touch(android.view.MotionEvent.ACTION_UP, 10)
        idle(); follow()
    }

    /** Swipes the shown lists up until a view shows [text], as a user scrolls to a row; then brings it on screen. */
    fun scrollTo(text: String) {
        repeat(12) {
            find(text)?.let { reveal(it); return }
            roots().flatMap { all(it, androidx.recyclerview.widget.RecyclerView::class.java) }.forEach { it.scrollBy(0, it.height / 2) }
            idle(2)
        }
    }

    /** [scrollTo] the row that shows [text], then brings the whole row (its nearest clickable parent) on screen. */
    fun scrollToRow(text: String) {
        scrollTo(text)
        var v: View? = find(text)
        while (v != null && !v.isClickable) v = v.parent as? View
        v?.let { reveal(it) }
    }

    /** Swipes the list in view [name] to its end, as a user does to reach the rows below the screen. */
    fun scrollToEnd(name: String) {
        val list = all(view<View>(name), androidx.recyclerview.widget.RecyclerView::class.java).first()
        list.scrollToPosition((list.adapter?.itemCount ?: 1) - 1); idle(2)
    }

    fun type(name: String, value: String) { view<EditText>(name).setText(value) }

    /** Puts a finger down and up on the middle of the view named [name], as a user touches a field that acts on touch. */
    fun press(name: String) {
        val v = view<View>(name)
        val shown = android.graphics.Rect().also { v.getGlobalVisibleRect(it) }
        val t0 = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            v.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(t0, t0 + action * 50L, action, shown.exactCenterX(), shown.exactCenterY(), 0))
        idle(); follow()
    }

    /** Signs in through the app's own SMS login, from the 个人中心 tab's head, as a signed-out member does. */
    fun login(phone: String) {
        tapText("个人中心"); tapId("llUserCenterInfo")
        tapId("checkboxPrivacy"); type("etPhone", phone); tapId("tvGetCode")
        repeat(40) { if (TestServer.server.store().lastCode(phone) == null) idle(2) }
        type("etAuthCode", TestServer.server.store().lastCode(phone) ?: throw AssertionError("no code was sent to $phone"))
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE)
        tapId("tvLogin"); find("申请设备标识")?.let { tapText("申请设备标识") }
        idle(30); follow()
    }
}
