package ch.velberen.letterbox

import android.view.View
import android.widget.Toast
import android.widget.ToggleButton

/**
 * Click on an inactive letter cell: it stays unchecked, and a Toast says it has no picture.
 */
class InactiveLetterClickListener(
    private val toggle: ToggleButton,
    private val top: AnimalsOnTop,
    private val letter: Char
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A ToggleButton flips its checked state before onClick runs, so resetting it here keeps
        // the cell unchecked.
        toggle.isChecked = false
        Toast.makeText(top, top.getString(R.string.letter_no_picture, letter.toString()), Toast.LENGTH_SHORT).show()
    }
}
