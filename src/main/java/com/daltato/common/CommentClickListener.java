/*
 * Receives the clicked dialog, so the handler decides whether to dismiss it.
 */
package com.daltato.common;

public interface CommentClickListener {

    void onClick(CommentDialogFragment fragment);

}
