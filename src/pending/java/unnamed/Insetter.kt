/*
 * Applies window insets to a view as padding and margins. For inset types marked as animated, it
 * moves the view and its companion views by translation while an inset animation runs. Builder
 * gathers the states, the mode and the animated mask. attachTo installs the insets listener, an
 * optional animation callback and an attach listener. On each insets pass, the latest insets are
 * stored and padding and margins are applied. Insets are then consumed or passed on, depending on
 * mode.
 */
package unnamed

import android.util.Log
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class Insetter internal constructor(
	private val startState: InsetsState,
	private val endState: InsetsState,
	configHolder: ConfigHolder?,
	private val mode: Int,
	private val animationTypes: Int,
	private val animatedViews: List<View>,
	private val animate: Boolean
) {
	private var lastInsets: WindowInsetsCompat? = null
	private var animatingTypes = 0

	fun onApplyInsets(
		initialState: ViewInsetsState,
		view: View,
		insets: WindowInsetsCompat
	): WindowInsetsCompat {
		// This copy is re-dispatched in onEnd, so the final padding and margins can be applied
		// once an animation finishes.
		lastInsets = WindowInsetsCompat(insets)
		applyInsetsToView(view, insets, initialState)
		var _builder = WindowInsetsCompat.Builder(insets)
		return when (mode) {
			// consume only the handled types
			2 -> {
				// Each call takes the builder from the previous call, so the consumption of status
				// bars, navigation bars, IME, gestures and cutout accumulates.
				_builder = consumeType(
					builder = _builder,
					typeMask = WindowInsetsCompat.Type.statusBars(),
					windowInsets = insets,
					state = resolveState(),
					animated = animate
				)
				_builder =
					consumeType(_builder, WindowInsetsCompat.Type.navigationBars(), insets, resolveState(), animate)
				_builder = consumeType(_builder, WindowInsetsCompat.Type.ime(), insets, resolveState(), animate)
				_builder =
					consumeType(_builder, WindowInsetsCompat.Type.systemGestures(), insets, resolveState(), animate)
				consumeType(_builder, WindowInsetsCompat.Type.displayCutout(), insets, resolveState(), animate).build()
			}
			// consume all insets
			1 -> {
				// Any mode other than 1 or 2 hands the insets on unchanged.
				WindowInsetsCompat.CONSUMED
			}
			else -> {
				insets
			}
		}
	}

	fun applyInsetsToView(
		view: View,
		insets: WindowInsetsCompat,
		initialState: ViewInsetsState
	) {
		if (Log.isLoggable("Insetter", Log.DEBUG)) {
			val message = StringBuilder()
			message.append("applyInsetsToView. View: ").append(view).append(". Insets: ").append(insets)
				.append(". State: ").append(initialState)
		}
		// Padding follows startState and margins follow endState. Both are adjusted for
		// animatingTypes, so types that are still animating are handled by translation instead.
		applyPadding(view = view, insets = insets, state = startState.adjustedFor(animatingTypes), padding = initialState.paddings(), animated = animate)
		applyMargin(view = view, insets = insets, state = endState.adjustedFor(animatingTypes), margin = initialState.margins(), animated = animate)
	}

	fun attachTo(view: View) {
		// Reusing the ViewInsetsState stored in the tag lets repeated attaches keep the view's
		// first padding and margins as the baseline.
		val existingDispatcher = view.getTag(R.id.viewId)
		val viewInsetsState = if (existingDispatcher is ViewInsetsState) {
			existingDispatcher
		} else {
			ViewInsetsState(view)
				.also { view.setTag(R.id.viewId, it) }
		}
		ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
			onApplyInsets(viewInsetsState, v, insets)
		}
		// The animation callback is only installed when at least one type was added as animated.
		if (animationTypes != 0) {
			ViewCompat.setWindowInsetsAnimationCallback(
				view,
				object : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
					override fun onPrepare(animation: WindowInsetsAnimationCompat) {
						// Only animation types that are in animationTypes are recorded.
						animatingTypes = animatingTypes or (animation.typeMask and animationTypes)
					}

					override fun onEnd(animation: WindowInsetsAnimationCompat) {
						// When a tracked animation ends, its bits are cleared and the stored
						// insets are dispatched again. That pass applies padding and margins to
						// those types instead of excluding them.
						if (animatingTypes and animation.typeMask != 0) {
							animatingTypes = animatingTypes and (animation.typeMask.inv())
							val insets = lastInsets
							if (insets != null) {
								ViewCompat.dispatchApplyWindowInsets(view, insets)
							}
						}
						// Translation is always reset here, even for animations that were not
						// tracked.
						view.translationX = 0f
						view.translationY = 0f
						for (v2 in animatedViews) {
							v2.translationX = 0f
							v2.translationY = 0f
						}
					}

					override fun onProgress(
						insets: WindowInsetsCompat,
						runningAnimations: List<WindowInsetsAnimationCompat>
					): WindowInsetsCompat {
						// This ORs together the type masks of every running animation before any
						// translation is computed.
						var typeMask = 0
						val iterator = runningAnimations.iterator()
						while (true) {
							if (!iterator.hasNext()) {

								val insetsToTranslate =
									typeMask and animationTypes
								if (insetsToTranslate == 0) {
									return insets
								}
								val _start = insets.getInsets(insetsToTranslate)
								val _end =
									insets.getInsets(
										insetsToTranslate.inv() and resolveState().types()
									)
								// Per side, the translation is start minus end, clamped at zero.
								// For example, an IME bottom of 300 against other bottom insets of
								// 50 gives a bottom of 250, so transY is −250 and the view moves
								// up.
								val translation = Insets.max(
									Insets.subtract(_start, _end),
									Insets.NONE
								)
								val transX = (translation.left - translation.right).toFloat()
								val transY = (translation.top - translation.bottom).toFloat()
								view.translationX = transX
								view.translationY = transY
								for (v2 in animatedViews) {
									v2.translationX = transX
									v2.translationY = transY
								}
								return insets
							} else {
								typeMask = typeMask or iterator.next().typeMask
							}
						}
					}
				})
		}
		// The attach listener requests insets again every time the view is attached.
		view.addOnAttachStateChangeListener(AttachInsetsListener())
		// If the view is already attached, no attach event will come, so insets are requested now.
		if (ViewCompat.isAttachedToWindow(view)) {
			ViewCompat.requestApplyInsets(view)
		}
	}

	fun resolveState(): InsetsState {
		return startState.merge(endState)
	}

	companion object {

		fun newBuilder() = Builder()
	}

	class Builder internal constructor() {
		@JvmField
		var animate: Boolean = false

		@JvmField
		var mode: Int = 0

		@JvmField
		var animatedViews: ArrayList<View> = ArrayList<View>()

		@JvmField
		var startState: InsetsState = InsetsState()

		@JvmField
		var endState: InsetsState = InsetsState()


		/**
		 * Only addInsets sets this mask. build passes it on as animationTypes.
		 */
		private var animationMask: Int = 0

		fun build(): Insetter {
			return Insetter(
				startState,
				endState,
				null,
				mode,
				animationMask,
				animatedViews,
				animate
			)
		}

		fun attachTo(view: View): Insetter {
			val insetter = build()
			insetter.attachTo(view)
			return insetter
		}

		/**
		 * The mode parameter here goes into endState for this type. It is separate from the
		 * builder's mode field, which selects how insets are consumed.
		 */
		fun addInsets(insetsType: Int, mode: Int, animated: Boolean): Builder {
			endState.add(insetsType, mode)
			if (animated) {
				animationMask = animationMask or insetsType
			}
			return this
		}
	}

	class AttachInsetsListener : View.OnAttachStateChangeListener {
		override fun onViewDetachedFromWindow(v: View) {}
		override fun onViewAttachedToWindow(v: View) {
			ViewCompat.requestApplyInsets(v)
		}
	}
}
