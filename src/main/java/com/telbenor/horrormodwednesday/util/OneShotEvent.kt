/*
 * Wraps a value so that getContentIfNotHandled returns it on the first call and null on every
 * later call. Equality compares both the content and the handled flag.
 */
package com.telbenor.horrormodwednesday.util

open class OneShotEvent<out T>(private val content: T) {

    var handled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (handled) null else {
            handled = true
            content
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OneShotEvent<*>) return false
        if (content != other.content) return false
        return handled == other.handled
    }
}
