package com.daltato.workandaccount.business.launch

import android.view.View
import androidx.fragment.app.DialogFragment
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.launch.ui.adapter.HomeIncomeAdapter
import com.daltato.workandaccount.business.workandaccount.ui.adpter.WorkNoteBookListAdapter
import com.daltato.workandaccount.business.workandaccount.vm.WorkNoteBookViewModel
import com.daltato.workandaccount.widget.dialog.CommonDialogConfig

class WorkNoteBookListFragment {

    /**
     * Each factory is a plain function value that returns a new instance on every call.
     */
    object WorkNoteBookViewModelFactory : () -> WorkNoteBookViewModel {
        override fun invoke(): WorkNoteBookViewModel = WorkNoteBookViewModel()
    }

    /**
     * Only the listed child views report child clicks. A new clickable view in the item layout
     * must be added here too, or its taps never reach the click handler.
     */
    object WorkNoteBookAdapterFactory : () -> WorkNoteBookListAdapter {
        override fun invoke(): WorkNoteBookListAdapter {
            return WorkNoteBookListAdapter().apply {
                addChildClickViewIds(
                    R.id.llName,
                    R.id.llCalendar,
                    R.id.rlCalendar,
                    R.id.tvCalendar,
                    R.id.llBill,
                    R.id.tvRecordWork,
                    R.id.tvRecordAccount,
                    R.id.llFile
                )
            }
        }
    }

    /**
     * Only the expand text view reports child clicks for income items.
     */
    object HomeIncomeAdapterFactory : () -> HomeIncomeAdapter {
        override fun invoke(): HomeIncomeAdapter {
            return HomeIncomeAdapter().apply {
                addChildClickViewIds(
                    R.id.expandTv
                )
            }
        }
    }

    private object NoOpViewClickAction : (View) -> Unit {
        override fun invoke(view: View) {

        }
    }

    /**
     * Builds the settle confirmation dialog. The second button passes the book id given at
     * construction to onClear.
     */
    private class ClearNotebookDialogBuilder(
        private val onClear: (String) -> Unit,
        private val bookId: String
    ) : (CommonDialogConfig) -> Unit {
        override fun invoke(config: CommonDialogConfig) {
            config.setTitle("")
            config.setMessage("确定要结清吗？")
            config.setFirstClickCallback(EmptyConfirmAction)
            config.setSecondClickCallback { onClear(bookId) }
        }

        private object EmptyConfirmAction : () -> Unit {
            override fun invoke() {

            }
        }
    }

    /**
     * dismissAllowingStateLoss lets the dialog close after the host has saved its state, where
     * dismiss() would throw.
     */
    private object DismissDialogAction : (DialogFragment) -> Unit {
        override fun invoke(dialog: DialogFragment) {
            dialog.dismissAllowingStateLoss()
        }
    }

    private object DismissDialogAction2 : (DialogFragment) -> Unit {
        override fun invoke(dialog: DialogFragment) {
            dialog.dismissAllowingStateLoss()
        }
    }
}
