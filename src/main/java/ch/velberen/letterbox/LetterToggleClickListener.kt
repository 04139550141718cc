package ch.velberen.letterbox

import android.view.View
import android.widget.ToggleButton

import java.util.concurrent.atomic.AtomicReference

/**
 * Click on an active letter cell: the letter joins or leaves the selection with its checked state.
 */
class LetterToggleClickListener(
    private val toggle: ToggleButton,
    private val selected: AtomicReference<MutableSet<Char>?>,
    private val letter: Char,
    private val top: AnimalsOnTop
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The toggle has already flipped when onClick runs, so isChecked is the new state; the set
        // must be non-null.
        if (toggle.isChecked) selected.get()!!.add(letter) else selected.get()!!.remove(letter)
        top.updateToggleBackground(toggle)
    }
}
