package ch.velberen.letterbox

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentController

/**
 * The classId picks the behaviour: 0 tints a TextView and 1 redraws the parent of the view given
 * with a FragmentController.
 * The captured argument keeps the matching objects.
 */
class TintOrRedrawUpdateListener private constructor(
    private val classId: Int,
    vararg val captured: Any
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * classId 0: captured holds only the TextView.
     */
    constructor(view: TextView) : this(0, view)

    /**
     * classId 1: captured holds the controller and then the view; only the view is read.
     */
    constructor(
        fragmentController: FragmentController,
        view: View
    ) : this(1, fragmentController, view)

    /**
     * Called on each animation frame; any classId other than 0 takes the redraw branch.
     */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (classId) {
            0 -> {
                // The first vararg element is destructured; for classId 0 it must be the TextView,
                // and the animated value must be an Int color.
                val (view) = captured
                (view as TextView).setTextColor(valueAnimator.animatedValue as Int)
            }

            else -> {
                // The controller is skipped; the view's parent must be a View, or the cast throws.
                val (_, container) = captured
                val parent = (container as View).parent as View
                parent.invalidate()
            }
        }
    }
}
