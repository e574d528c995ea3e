/*
 * Tree node with a numeric id, optional children and a list of the ids of its selected children.
 */
package com.base.widget.selection;

import androidx.annotation.Nullable;

import java.util.List;

public interface SelectableNode {

    @Nullable
    List<? extends SelectableNode> children();

    public void addSelectedChild(long id);

    long id();

    List<Long> getSelectedChildList();
}
