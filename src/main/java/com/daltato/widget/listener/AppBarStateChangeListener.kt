package com.daltato.widget.listener

import androidx.annotation.CallSuper
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Describe : 监听AppBarLayout的状态
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State {
        EXPANDED, COLLAPSED, MIDDLE
    }

    /**
     * Starts as MIDDLE, so a first callback at offset 0 still reports EXPANDED.
     */
    private var currentState: State = State.MIDDLE

    private var lastOffset = 0

    var isExpanded = false
        private set
    var isCollapsed = false
        private set

    enum class Direction {
        UP,
        DOWN
    }

    /**
     * Subclasses must call super, or isExpanded and isCollapsed stop updating.
     */
    @CallSuper
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // A rising offset, moving toward 0, is DOWN; an unchanged offset reports no direction.
        if (verticalOffset > lastOffset) {
            onOffsetChanged(appBarLayout, verticalOffset, Direction.DOWN)
        } else if (verticalOffset < lastOffset) {
            onOffsetChanged(appBarLayout, verticalOffset, Direction.UP)
        }
        lastOffset = verticalOffset
        // onStateChanged fires only on a change, before currentState is updated.
        val state: State = if (verticalOffset == 0) {
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED)
            }
            State.EXPANDED
        } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED)
            }
            State.COLLAPSED
        } else {
            if (currentState != State.MIDDLE) {
                onStateChanged(appBarLayout, State.MIDDLE)
            }
            State.MIDDLE
        }
        currentState = state
        isExpanded = currentState == State.EXPANDED
        isCollapsed = currentState == State.COLLAPSED
    }

    /**
     * Called when the offset changes, with the direction of the change.
     * @param appBarLayout  your AppBarLayout
     * @param offset        the current vertical offset
     * @param direction     Direction.UP or Direction.DOWN
     */
    protected open fun onOffsetChanged(
        appBarLayout: AppBarLayout,
        offset: Int,
        direction: Direction
    ) {
    }

    /**
     * Called when the [AppBarLayout]'s state changes.
     *
     * @param appBarLayout  Your [AppBarLayout].
     * @param state         The new [status][State].
     */
    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)
}
