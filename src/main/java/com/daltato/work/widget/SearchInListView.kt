/*
 * A search box for embedding in a list. It inflates its own layout into itself, reads an optional
 * hint attribute, and wires two listeners. The text watcher shows the delete icon only while there
 * is text and passes every change to onTextChange. Tapping the icon clears the text, which fires
 * the watcher again (hiding the icon and reporting an empty string) before onDel runs. Both
 * callbacks are read when an event happens, so they can be set at any time after construction.
 */
package com.daltato.work.widget

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.daltato.work.R

/**
 * @description: list中内嵌的搜索框
 */
class SearchInListView : RelativeLayout {
    private var contentView: TextView? = null
    private var delView: ImageView? = null

    private var hint: String? = null
    private var onTextChange: ((String) -> Unit)? = null
    /**
     * Writing this property changes the inner text view just as typing does, so onTextChange also
     * fires for programmatic changes.
     */
    var content: String?
        get() = contentView?.text.toString()
        set(value) {
            contentView?.text = value
        }
    private var onDel: (() -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.work_view_search_in_list, this)
        contentView = rootView.findViewById(R.id.tvSearchContent)
        delView = rootView.findViewById(R.id.imgDel)
        // attrs is null when the view is built in code, so hint stays null and no hint is shown.
        attrs?.let {
            val typedArray: TypedArray = resources.obtainAttributes(it, R.styleable.SearchInListView)
            hint = typedArray.getString(R.styleable.SearchInListView_hintStr);
            typedArray.recycle()
        }
        // initTextWatcher must run after the attribute is read, because it copies hint into the
        // text view.
        initTextWatcher()
        initDelClick()
    }

    private fun initTextWatcher() {
        contentView?.hint = hint
        contentView?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null and empty text both hide the icon with GONE, so it takes no space in the
                // layout.
                if (s.isNullOrEmpty()) {
                    delView?.visibility = View.GONE
                } else {
                    delView?.visibility = View.VISIBLE
                }
                onTextChange?.invoke(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun initDelClick() {
        delView?.setOnClickListener {
            // Clearing the text triggers onTextChanged first, so callers get onTextChange("") and
            // then onDel.
            contentView?.text = ""
            onDel?.invoke()
        }
    }

    fun getOnTextChange(): ((String) -> Unit)? {
        return onTextChange
    }

    fun setOnTextChange(onTextChange: ((String) -> Unit)?) {
        this.onTextChange = onTextChange
    }

    fun getOnDel(): (() -> Unit)? {
        return onDel
    }

    fun setOnDel(onDel: (() -> Unit)?) {
        this.onDel = onDel
    }

}
