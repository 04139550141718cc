package ch.velberen.letterbox

import android.content.DialogInterface
import android.view.View

/**
 * The classId picks the behaviour: 0 passes a badge's tap to its toggle, 1 dismisses the dialog.
 */
class BadgeOrCancelClickListener(
    private val target: Any,
    private val classId: Int
) : View.OnClickListener {
    /**
     * classId 0 needs a View target, and any other value a DialogInterface. A wrong type throws
     * ClassCastException.
     */
    override fun onClick(view: View) {
        when (classId) {
            0 -> (target as View).performClick()
            else -> (target as DialogInterface).dismiss()
        }
    }
}
