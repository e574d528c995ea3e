/*
 * Click callback for CommentDialogFragment's buttons, given the dialog itself.
 */
package com.base.util.dialog;

public interface CommentDialogListener {

  void onClick(CommentDialogFragment dialogFragment);
}
