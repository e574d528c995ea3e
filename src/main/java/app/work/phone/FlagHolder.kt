/*
 * Holds one private Boolean set at construction, with no accessor.
 */
package app.work.phone

class FlagHolder(private val flag: Boolean)
