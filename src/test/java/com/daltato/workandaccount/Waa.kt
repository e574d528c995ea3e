package com.daltato.workandaccount

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.daltato.common.UserDataModel
import com.daltato.common.entity.UserEntity
import com.daltato.entry.TestServer
import org.robolectric.Shadows.shadowOf
import server.Store.row

/** The 记工记账 tests' common steps: a signed-in member on the stand-in server, waiting for the screens. */
object Waa {
    val store get() = TestServer.server.store()

    /** Signs member [uid] in (on the server and in the app) and gives it a notebook of each kind; returns their ids. */
    fun signInWithNotebooks(uid: String): Pair<String, String> {
        TestServer.url
        store.insert("member", row("uid", uid, "tel", "139000$uid", "token", "tk$uid", "username", "老王"))
        UserDataModel.getInstance().setUser(UserEntity(uid = uid, token = "tk$uid"))
        return notebooks(uid)
    }

    /** Gives member [uid] a notebook of each kind (三号楼 personal, 钢筋班组 group); returns their ids. */
    fun notebooks(uid: String): Pair<String, String> {
        val personal = store.insert("work_note", row("uid", uid, "name", "三号楼", "identity", 2, "status", "0",
            "business_today", 0))["id"].toString()
        val group = store.insert("work_note", row("uid", uid, "name", "钢筋班组", "identity", 1, "status", "0",
            "business_today", 0))["id"].toString()
        return personal to group
    }

    fun record(uid: String, note: String, type: String, money: String, day: String) =
        store.insert("business", row("uid", uid, "work_note", note, "business_type", type, "money", money,
            "business_time", day, "bookkeeping_source", "31"))["id"].toString()

    /** The uid the stand-in gave the member signed in with [tel]. */
    fun uid(tel: String) = store.findOne("member", "tel", tel)["uid"].toString()

    /** The shown list row (a RecyclerView's child) holding the text [name]. */
    fun row(name: String): View {
        var v: View = awaitUi { com.daltato.entry.UserRun.find(name) }
        while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
        return v
    }

    /** Taps the view [id] of [row] as a user does and follows what it opens. */
    fun tapIn(row: View, id: Int) { com.daltato.entry.UserRun.reveal(row.findViewById<View>(id)); com.daltato.entry.tap(row.findViewById(id)); com.daltato.entry.UserRun.idle(); com.daltato.entry.UserRun.follow() }

    /** As [await], letting the device's time pass frame by frame meanwhile (lists rebind, pages swipe). */
    fun <T> awaitUi(read: () -> T?): T {
        repeat(200) {
            com.daltato.entry.UserRun.pass(32)
            runCatching(read).getOrNull()?.let { return it }
            Thread.sleep(25)
        }
        error("the screen did not get there")
    }

    fun <T> await(read: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            runCatching(read).getOrNull()?.let { return it }
            Thread.sleep(25)
        }
        error("the screen did not get there")
    }

    /** The views with [id] under [root] (the tab's pages repeat ids), in tree order. */
    fun views(root: View, id: Int): List<View> = (if (root.id == id) listOf(root) else listOf()) +
        ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), id) } } ?: listOf())

    /** The shown child of [root] holding a TextView with [text] (e.g. a list row), or null. */
    fun rowWith(root: ViewGroup, text: String): View? =
        (0 until root.childCount).map { root.getChildAt(it) }.firstOrNull { has(it, text) }

    private fun has(v: View, text: String): Boolean = (v is TextView && v.text.toString() == text) ||
        (v is ViewGroup && (0 until v.childCount).any { has(v.getChildAt(it), text) })
}

/** The record steps (a notebook opened from the tab, a day picked in a calendar). */
fun Waa.openNotebook(tel: String, name: String, seed: (uid: String, notes: Pair<String, String>) -> Unit = { _, _ -> }): String {
    com.daltato.entry.UserRun.start()
    com.daltato.entry.UserRun.login(tel)
    val uid = uid(tel)
    seed(uid, notebooks(uid))
    com.daltato.entry.UserRun.tapText("记工记账")
    tapIn(row(name), R.id.tvCalendar)
    awaitUi { com.daltato.entry.UserRun.top as? com.daltato.workandaccount.business.launch.WorkAndAccountHomeEntryActivity }
    return uid
}

/** The calendar day cell in view (the pager's other months lie off screen) that shows [day]. */
fun Waa.dayCell(day: String): View? = com.daltato.entry.UserRun.roots().reversed().asSequence()
    .flatMap { views(it, R.id.tvDay).asSequence() }
    .filter { (it as TextView).text.toString() == day && it.isShown && it.getGlobalVisibleRect(android.graphics.Rect()) }
    .map { v -> generateSequence(v) { it.parent as? View }.first { it.parent is androidx.recyclerview.widget.RecyclerView } }
    .firstOrNull()

/** Taps the day [day] of the shown calendar month. */
fun Waa.tapDay(day: String) {
    com.daltato.entry.tap(awaitUi { dayCell(day) }); com.daltato.entry.UserRun.idle(); com.daltato.entry.UserRun.follow()
}
