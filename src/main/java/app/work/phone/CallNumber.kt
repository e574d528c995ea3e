/*
 * Wraps one read-only number string, with no other state or behaviour.
 */
package app.work.phone

class CallNumber(val number: String)
