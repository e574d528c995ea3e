/*
 * Adapts a two-argument Kotlin callback to FindWorkerDetailsFragment: invoke casts the position to
 * Integer and the label to RecommendLabelsView.LabelItem, passes both to onLabelSelectedAsync, and
 * returns null.
 */
package com.daltato.work.findworker.fragment;

import com.daltato.work.widget.RecommendLabelsView;

import kotlin.jvm.functions.Function2;

public final class FindWorkerDetailsLabelCallback implements Function2 {
    public final FindWorkerDetailsFragment fragment;

    public FindWorkerDetailsLabelCallback(FindWorkerDetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object position, Object label) {
        fragment.onLabelSelectedAsync((Integer) position, (RecommendLabelsView.LabelItem) label);
        return null;
    }
}
