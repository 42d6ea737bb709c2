/*
 * Every construction of BaseUtils throws an Error from its initializer.
 */
package me.mvp.frame.utils.base

class BaseUtils {
    init {
        throw Error("Do not need instantiate!")
    }
}
