/*
 * Enforces single selection among the served letters: a click checks one letter's toggle, unchecks
 * the rest and mirrors that choice in the shared enabled set.
 */
package ch.velberen.letterbox

import android.view.View
import android.widget.ToggleButton

import java.util.concurrent.atomic.AtomicReference

/**
 * Click listener that enables only a single letter, checking its toggle
 * and unchecking all other served letters.
 */
class OnlyFirstLetterClickListener(
    private val servedLetters: Set<Char>,
    private val letter: Char,
    private val letterToggleMap: LinkedHashMap<Char, ToggleButton>,
    private val enabled: AtomicReference<MutableSet<Char>?>,
    private val top: AnimalsOnTop
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(top) {
            for (a in servedLetters) {
                val select = a == letter
                // Letters without a toggle in the map still have their enabled entry updated.
                letterToggleMap[a]?.let {
                    it.isChecked = select
                    updateToggleBackground(it)
                }
                // The enabled reference must hold a set by click time, or this throws; letters
                // outside servedLetters keep their entries.
                if (select) enabled.get()!!.add(a)
                else enabled.get()!!.remove(a)
            }
        }
    }
}
