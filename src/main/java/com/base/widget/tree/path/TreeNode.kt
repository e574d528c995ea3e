/*
 * Data a tree node supplies: a key, display text, two flags and optional children.
 */
package com.base.widget.tree.path

interface TreeNode {
    fun primaryKey(): String
    fun showContent(): String
    fun isAll(): Boolean
    fun isHaveNextLevel(): Boolean
    fun nextData(): List<TreeNode>?
}
