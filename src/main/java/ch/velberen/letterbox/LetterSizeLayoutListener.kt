/*
 * Recomputes the letter text size through AnimalsOnTop whenever the observed view's layout
 * changes.
 */
package ch.velberen.letterbox

import android.view.View

class LetterSizeLayoutListener(
    private val top: AnimalsOnTop
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View?,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // The this. prefix is needed because the Int parameter named top shadows the field.
        this.top.updateLetterTextSize()
    }
}
