/*
 * Extension functions give any BaseFragment a close callback and a parent tag kept in its
 * arguments Bundle. They also give two ways to take a screen off the parent fragment manager: by
 * tag, or by finding the visible SearchFragment.
 */
package unnamed

import android.os.Bundle

private const val KEY_PARENT_TAG = "parent_tag"

/** What runs once the screen closes itself. */
fun BaseFragment<*>.setCallback(callback: (() -> Unit)?) = setOnCloseListener(callback)

/** The screen this one was opened from; kept in the arguments so it outlives a re-creation. */
fun BaseFragment<*>.setParentTag(tag: String) {
    arguments = (arguments ?: Bundle()).apply { putString(KEY_PARENT_TAG, tag) }
}

fun BaseFragment<*>.parentTag(): String? = arguments?.getString(KEY_PARENT_TAG)

/**
 * Removes the screen added under tag (this one when tag is its class name) and runs its close callback.
 */
fun BaseFragment<*>.removeFragment(tag: String) {
    if (!isAdded) return
    // The lookup falls back to this screen only when tag equals its class name. When neither
    // matches, nothing is removed and no callback runs. The callback that runs is this screen's
    // onClose, not target's.
    val target = parentFragmentManager.findFragmentByTag(tag) ?: takeIf { it.javaClass.name == tag } ?: return
    parentFragmentManager.beginTransaction().remove(target).commitAllowingStateLoss()
    onClose?.invoke()
}

/**
 * Closes the search screen if it is showing over this one. Returns true when there was nothing to
 * close, so the caller can go on with its own back handling.
 */
fun BaseFragment<*>.dismissSearch(): Boolean {
    if (!isAdded) return true
    val search = parentFragmentManager.fragments.firstOrNull { it is SearchFragment && it.isVisible } ?: return true
    parentFragmentManager.beginTransaction().remove(search).commitAllowingStateLoss()
    return false
}
