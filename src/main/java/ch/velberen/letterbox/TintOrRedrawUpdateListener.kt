package ch.velberen.letterbox

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentController

/**
 * The classId picks the behaviour: 0 tints a TextView and 1 redraws through a FragmentController.
 * The view argument keeps the matching object.
 */
class TintOrRedrawUpdateListener private constructor(
    private val classId: Int,
    vararg val view: Any
) : ValueAnimator.AnimatorUpdateListener {

    constructor(view: TextView) : this(0, view)

    constructor(
        supportActionBar: FragmentController,
        view: View
    ) : this(1, supportActionBar, view)

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (classId) {
            0 -> {
                // The first vararg element is destructured; for classId 0 it must be the TextView,
                // and the animated value must be an Int color.
                val (view) = view
                (view as TextView).setTextColor(valueAnimator.animatedValue as Int)
            }

            else -> {
                val (_, container) = view
                val decorView = (container as View).parent as View
                decorView.invalidate() // redraws the container's parent
            }
        }
    }
}
