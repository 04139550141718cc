package androidx.core.app

import android.widget.ImageView

/**
 * The classId picks the behaviour: 7 clears the colour filter of the image it keeps.
 */
class ActivityCompatLambda0(
    private val classId: Int,
    vararg val view: Any
) : Runnable {
    override fun run() {
        when (classId) {
            7 -> (view[0] as ImageView).clearColorFilter()
        }
    }
}
