/*
 * Holds a single read-only number string and defines nothing else.
 */
package app.work.phone

class DialNumber(val number: String)
