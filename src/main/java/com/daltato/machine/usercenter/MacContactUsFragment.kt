/*
 * Shows contact phone and email loaded by the contact view model and makes each row actionable.
 * onViewCreated shows a loading indicator and starts the load. The observer set in onViewBound
 * hides the indicator, fills both text views, and wires the phone row to dial and the email row to
 * a mail chooser. The view model is passed to observeViewModel in onAttach, before any view
 * exists.
 */
package com.daltato.machine.usercenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.base.base.BaseKFragment
import com.base.util.helpers.AppVersion
import com.daltato.machine.R

class MacContactUsFragment : BaseKFragment() {

    private val contactUsViewModel = MacContactUsViewModel()

    override fun onViewBound() {
        super.onViewBound()
        // Listeners are set again on each emission, so a click always uses the latest contact. A
        // null contact leaves both texts empty and passes null on to dial and to the email extra.
        contactUsViewModel.contactLiveData.observe(this) { contact ->
            setLoading(false)
            requireView().findViewById<TextView>(R.id.tvPhone).text = contact?.tel
            requireView().findViewById<TextView>(R.id.tvEmail).text = contact?.email

            requireView().findViewById<LinearLayout>(R.id.llPhone).setOnClickListener {
                AppVersion.dial(baseActivity, contact?.tel)
            }
            requireView().findViewById<LinearLayout>(R.id.llEmail).setOnClickListener {
                // ACTION_SEND with the address array in EXTRA_EMAIL, shown through a chooser, lets
                // the user pick any installed mail app.
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain" // 纯文本
                intent.putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf(contact?.email)
                )
                startActivity(Intent.createChooser(intent, "请选择邮件发送软件"))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        observeViewModel(contactUsViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.machine_fragment_mac_contact_us, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("联系我们")
        setLoading(true)
        contactUsViewModel.loadContactUs()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
