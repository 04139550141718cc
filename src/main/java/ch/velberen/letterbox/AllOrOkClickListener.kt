/*
 * Handles the two buttons of the letters dialog: the All instance checks every selectable letter,
 * and the OK instance saves the selection and starts a round. Both public constructors call the
 * private one. They put the toggles map or the dialog into captured, and onClick takes that first
 * captured value back out according to classId. The AtomicReference holds the set that
 * LetterToggleClickListener also edits, so it must be non-null before either button is clicked.
 */
package ch.velberen.letterbox

import android.app.Dialog
import android.view.View
import android.widget.Toast
import android.widget.ToggleButton

import java.util.concurrent.atomic.AtomicReference

/**
 * The classId picks the behaviour: 0 checks every selectable letter (All), 1 saves the selection as
 * the language's enabled letters and starts a round with them (OK).
 */
class AllOrOkClickListener private constructor(
    private val classId: Int,
    private val selectable: Set<Char>,
    private val selected: AtomicReference<MutableSet<Char>?>,
    private val top: AnimalsOnTop,
    vararg val captured: Any
) : View.OnClickListener {

    constructor(
        selectable: Set<Char>,
        toggles: Map<Char, ToggleButton>,
        selected: AtomicReference<MutableSet<Char>?>,
        top: AnimalsOnTop
    ) : this(0, selectable, selected, top, toggles)

    constructor(
        selected: AtomicReference<MutableSet<Char>?>,
        selectable: Set<Char>,
        top: AnimalsOnTop,
        dialog: Dialog
    ) : this(1, selectable, selected, top, dialog)

    override fun onClick(v: View) {
        when (classId) {
            0 -> {
                val (toggles) = captured
                for (letter in selectable) {
                    (toggles as Map<*, *>)[letter]?.let {
                        (it as ToggleButton).isChecked = true
                        top.updateToggleBackground(it)
                    }
                    // The letter joins the selection even when the map has no toggle for it.
                    selected.get()!!.add(letter)
                }
            }

            else -> {
                val (dialog) = captured
                val letters = selected.get()!!
                // An empty selection shows a Toast and leaves the dialog open, so this button
                // never saves an empty set.
                if (letters.isEmpty()) {
                    Toast.makeText(top, R.string.letters_select_one, Toast.LENGTH_SHORT).show()
                    return
                }
                top.setEnabledLetters(top.currentLanguage, letters)
                // Clearing the queue makes nextLetter refill it from the newly saved letters in
                // the round loaded below.
                top.letterQueue.clear()
                (dialog as Dialog).dismiss()
                top.loadRound()
            }
        }
    }
}
