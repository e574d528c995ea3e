package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad SDK (not served): the dislike callback (both SDK versions' forms). */
public interface TTAdDislike {
    interface DislikeInteractionCallback {
        default void onSelected(int position, String value) {
        }

        default void onSelected(int position, String value, boolean enforce) {
        }

        default void onShow() {
        }

        default void onRefuse() {
        }

        void onCancel();
    }
}
