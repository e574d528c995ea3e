/*
 * A search box row: it fills its field's hint from the hintStr attribute and reports every text
 * change through onTextChange. A delete icon shows only while the field has text, unless
 * alwaysGoneDel is set. Tapping it clears the field and then calls onDel.
 */
package com.daltato.worknew.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.daltato.work.R

/**
 * Description:名片列表搜索框
 */
class SearchInListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * When true, text changes never touch the delete icon's visibility, so it keeps whatever state
     * the layout gave it.
     */
    var alwaysGoneDel = false//是否恒不显示x

    private val delIcon by lazy {
        findViewById<ImageView>(R.id.imgDel)//删除icon
    }

    private val contentView by lazy {
        findViewById<TextView>(R.id.tvSearchContent)//输入框
    }
    private var hintText: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.worknew_view_search_in_list, this)
        // The hint is read here, before setupTextWatcher copies it onto the field, so the order of
        // these calls matters.
        if (attrs != null) {
            resources.obtainAttributes(attrs, R.styleable.SearchInListView).apply {
                hintText = getString(R.styleable.SearchInListView_hintStr)
                recycle()
            }
        }
        setupTextWatcher()
        setupDelClick()
    }

    private var onTextChangeCallback: ((String) -> Unit)? = null
    private var onDelCallback: (() -> Unit)? = null

    var onTextChange: ((String) -> Unit)?
        get() = onTextChangeCallback
        set(v) {
            onTextChangeCallback = v
        }

    var onDel: (() -> Unit)?
        get() = onDelCallback
        set(v) {
            onDelCallback = v
        }

    private fun setupTextWatcher() {
        contentView?.hint = hintText
        contentView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Icon visibility is updated before the callback runs, and the callback receives the
            // full current text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!alwaysGoneDel) {
                    if (s.isNullOrEmpty()) {
                        delIcon?.visibility = GONE
                    } else {
                        delIcon?.visibility = VISIBLE
                    }
                }
                onTextChange?.invoke(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    private fun setupDelClick() {
        delIcon?.setOnClickListener {
            // Clearing the field fires the watcher, so onTextChange gets an empty string before
            // onDel is called.
            contentView?.text = ""
            onDel?.invoke()
        }
    }

    fun getContent() = contentView?.text.toString()

    /**
     * Setting text here also fires the watcher and onTextChange, as typing does.
     */
    fun setContent(content: String?) {
        contentView?.text = content
    }


}
