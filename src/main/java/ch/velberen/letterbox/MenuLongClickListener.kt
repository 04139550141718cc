package ch.velberen.letterbox

import android.view.View

/**
 * Long-click listener that opens the hamburger menu.
 */
class MenuLongClickListener(
    private val top: AnimalsOnTop
) : View.OnLongClickListener {
    /**
     * Opens the menu on a long press; the with block yields true as its result.
     */
    override fun onLongClick(view: View): Boolean {
        // Returning true consumes the long press, so no ordinary click follows it.
        return with(top) {
            showHamburgerMenu(view)
            true
        }
    }
}
