/*
 * Gives any View typed getters for the user center screen's ids, from the app bar and header
 * through the score and job blocks to the banners, list and download area. Only View receivers
 * exist here, so code holds the fragment's root and reads through it. Each read is a separate
 * findViewById from that root down, and `!!` makes a missing id throw NullPointerException at the
 * read. Binding all 34 getters once therefore costs 34 separate tree searches.
 */
package kotlinx.android.synthetic.main.usercenter_fragment_user_center_v3.view

import android.view.View
import com.daltato.usercenter.R

/**
 * AppBarLayout is the Material components app bar. Scroll and offset behaviour come from the
 * returned view and the layout, not from this getter.
 */
val View.appBarLayout: com.google.android.material.appbar.AppBarLayout get() = findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.appBarLayout)!!
val View.llUserCenterTop: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llUserCenterTop)!!
val View.tvTitle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvTitle)!!
val View.ivKf1: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivKf1)!!
val View.ivKf2: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivKf2)!!
/**
 * DragNestedScrollView is a project widget named by its full name. The getter casts to it, so the
 * layout element for dragScroll must be of that class.
 */
val View.dragScroll: com.daltato.widget.DragNestedScrollView get() = findViewById<com.daltato.widget.DragNestedScrollView>(R.id.dragScroll)!!
val View.llUserCenterHead: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llUserCenterHead)!!
val View.llUserCenterInfo: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llUserCenterInfo)!!
/**
 * The search starts at the receiver. Reading ivAvatar from a child such as llUserCenterInfo works
 * only if the avatar lies inside that child.
 */
val View.ivAvatar: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivAvatar)!!
val View.llUserCenterInfoDetails: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llUserCenterInfoDetails)!!
val View.tvUserCenterLoginTips: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvUserCenterLoginTips)!!
val View.llUserCenterLeftTop: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llUserCenterLeftTop)!!
val View.llNotice: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llNotice)!!
/**
 * Count texts such as tvNoticeNum are looked up apart from their rows. Hiding a row does not
 * change what the text's getter returns.
 */
val View.tvNoticeNum: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvNoticeNum)!!
val View.llUserCenterFormalScore: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llUserCenterFormalScore)!!
val View.tvUserCenterFormalScore: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvUserCenterFormalScore)!!
val View.llUserCenterTempScore: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llUserCenterTempScore)!!
val View.tvUserCenterTempScore: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvUserCenterTempScore)!!
val View.tvUserCenterTempScoreTag: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvUserCenterTempScoreTag)!!
val View.llUserCenterMyCollect: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llUserCenterMyCollect)!!
val View.tvUserCenterMyCollect: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvUserCenterMyCollect)!!
/**
 * These getters return the AndroidX ConstraintLayout, so the layout file must declare that class
 * or the cast in the getter fails.
 */
val View.clUserCenterMyFindWorker: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clUserCenterMyFindWorker)!!
val View.clUserCenterMyFindWorkerCheck: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clUserCenterMyFindWorkerCheck)!!
val View.tvUserCenterMyFindWorkerCheck: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvUserCenterMyFindWorkerCheck)!!
val View.clUserCenterMyFindJob: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clUserCenterMyFindJob)!!
val View.clUserCenterMyFindJobCheck: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clUserCenterMyFindJobCheck)!!
val View.tvUserCenterMyFindJobCheck: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvUserCenterMyFindJobCheck)!!
/**
 * The two numbered work banners are distinct ids and distinct lookups. Neither getter falls back
 * to the other when its own id is missing.
 */
val View.ivUserCenterMyWorkBanner1: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivUserCenterMyWorkBanner1)!!
val View.ivUserCenterMyWorkBanner2: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivUserCenterMyWorkBanner2)!!
val View.ivUserCenterBanner: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivUserCenterBanner)!!
val View.rvUserCenter: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvUserCenter)!!
val View.clDownload: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clDownload)!!
val View.tvName: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvName)!!
val View.tvMemberNum: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvMemberNum)!!
