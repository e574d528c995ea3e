/*
 * Lets the user edit a remark and keeps, for each mark type, a newest-first history of up to 10
 * remarks saved as JSON in KeyValueStore. start opens the screen for a result and passes the
 * current remark and the type's value. onCreate reads the type before initViews, so the storage
 * key is correct. initViews loads the history and prefills the editor. Row clicks delete an entry
 * or reuse it. Confirm moves the text to the front of the history, saves the list and returns the
 * text under "REQ_REMARK_TEXT".
 */
package com.daltato.workandaccount.business.watermark.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.daltato.common.text.isNotEmpty
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppActivity
import com.daltato.workandaccount.business.watermark.ui.adapter.RemarkHistoryAdapter
import com.daltato.workandaccount.business.watermark.vm.EditRemarkViewModel
import com.daltato.workandaccount.cache.KeyValueStore
import com.daltato.workandaccount.json.GsonUtils
import com.daltato.workandaccount.watermark.model.MarkType

import kotlinx.android.synthetic.main.activity_mark_edit_remark.*

/**
 * 修改备注
 */
class EditRemarkActivity : WaaAppActivity() {
    private val viewModel by lazy { EditRemarkViewModel() }

    private val historyList: ArrayList<String> = ArrayList()
    // This stays -1 when no "type" extra is given, so that history is stored under the -1 suffix.
    private var remarkType: Int = -1

    private fun initViews() {
        setToolbarColor(android.R.color.white)
        // The count shows 0 until a prefill or an edit updates it.
        rlContentCount.text = getString(R.string.mark_edit_remark_content_size, 0)
        rlHistoryList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val adapter = RemarkHistoryAdapter()
        // Only these two row views reach the click listener below.
        adapter.addChildClickViewIds(R.id.tvItemRemarkDel, R.id.tvItemRemarkView)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tvItemRemarkDel) {
                // Deletes are saved right away, so the stored history matches the list.
                historyList.removeAt(position)
                adapter.notifyDataSetChanged()
                rlHistoryCount.text = getString(R.string.mark_edit_remark_history_count, historyList.size)
                KeyValueStore.instance.save("KEY_MARK_REMARK_HISTORY" + remarkType, GsonUtils.toJson(historyList))
            }
            if (view.id == R.id.tvItemRemarkView) {
                val remark = historyList[position]
                fillContentText(remark)
            }
        }
        rlHistoryList.adapter = adapter
        // The key is the prefix plus the type; for example, type 3 gives KEY_MARK_REMARK_HISTORY3,
        // which keeps each type's history separate.
        val historyJson = KeyValueStore.instance.get("KEY_MARK_REMARK_HISTORY" + remarkType)
        if (historyJson.isNotEmpty()) {
            // Gson fills a raw ArrayList, which is then cast unchecked to a list of strings.
            historyList.addAll(GsonUtils.fromJson(historyJson!!, java.util.ArrayList::class.java) as java.util.ArrayList<String>)
        }
        rlHistoryCount.text = getString(R.string.mark_edit_remark_history_count, historyList.size)
        adapter.data = historyList
        adapter.notifyDataSetChanged()
        val array = intent.getStringExtra("REQ_REMARK_TEXT")
        // When no remark extra is present and history exists, the newest entry (index 0) is
        // prefilled.
        if (array.isNullOrEmpty() && historyList.size > 0) {
            val remark = historyList[0]
            fillContentText(remark)
        } else if (!array.isNullOrEmpty()) {
            fillContentText(array)
        }
    }

    override fun finish() {
        super.finish()
    }

    private fun initListeners() {
        tvReMarkEditReturn.onClick {
            finish()
        }
        tvReMarkEditConfirm.onClick {
            // The text is trimmed, so a blank entry counts as empty and returns "" to clear the
            // remark.
            val text = rlContentText.text.toString().trim()
            if (text.isNotEmpty()) {

                // Caps the list at 10 by dropping the oldest (last) entry. This is skipped when
                // the list already holds the text, since the duplicate removal below makes room.
                if (historyList.size >= 10 && !historyList.contains(text)) {
                    historyList.removeAt(historyList.size - 1)
                }

                // An existing copy moves to the front: [a, b, c] confirmed with b becomes [b, a,
                // c]. A new text on a full list of 10 drops the last entry, so the list stays at
                // 10.
                for (i in 0 until historyList.size) {
                    if (historyList[i] == text) {
                        historyList.removeAt(i)
                        break
                    }
                }
                historyList.add(0, text)
                KeyValueStore.instance.save("KEY_MARK_REMARK_HISTORY" + remarkType, GsonUtils.toJson(historyList))
                // Both branches return RESULT_OK; only the text in the extra differs.
                setResult(Activity.RESULT_OK, Intent().apply { putExtra("REQ_REMARK_TEXT", text) })
            } else {
                setResult(Activity.RESULT_OK, Intent().apply { putExtra("REQ_REMARK_TEXT", "") })
            }
            finish()
        }
        rlContentText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // This also fires on the setText in fillContentText, which keeps the count in step.
            override fun afterTextChanged(s: Editable?) {
                rlContentCount.text = getString(R.string.mark_edit_remark_content_size, s?.length)
            }

        })
    }

    override fun getBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.activity_mark_edit_remark, BR.vm, viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before initViews, which builds the history key from remarkType.
        remarkType = intent.getIntExtra("type", -1)
        initViews()
        initListeners()
    }

    // The toolbar is off, so the layout's own return and confirm views handle navigation.
    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    /**
     * 填充编辑内容
     */
    private fun fillContentText(remark: String) {
        val editable = Editable.Factory.getInstance().newEditable("$remark")
        rlContentText.setText(editable)
        rlContentCount.text = getString(R.string.mark_edit_remark_content_size, rlContentText.text?.length)
    }

    companion object {
        fun start(
            activity: FragmentActivity,
            remark: String,
            type: MarkType
        ) {
            val starter = Intent(activity, EditRemarkActivity::class.java)
            starter.putExtra("REQ_REMARK_TEXT", remark)
            starter.putExtra("type", type.value)
            // Request code 1002 identifies this screen's result, which carries the text under
            // "REQ_REMARK_TEXT".
            activity.startActivityForResult(starter, 1002)
        }
    }
}
