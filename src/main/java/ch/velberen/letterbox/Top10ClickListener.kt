package ch.velberen.letterbox

import android.view.View
import android.widget.ToggleButton

import java.util.concurrent.atomic.AtomicReference

/**
 * Click listener that re-checks every served letter: the top-10 letters
 * become enabled (toggle ON) and all others are removed (toggle OFF).
 */
class Top10ClickListener(
    private val servedLetters: Set<Char>,
    private val top10Letters: List<Char>,
    private val letterToggleMap: LinkedHashMap<Char, ToggleButton>,
    private val enabled: AtomicReference<MutableSet<Char>?>,
    private val top: AnimalsOnTop
) : View.OnClickListener {
    /**
     * Example: served A, B and C with top10Letters S and A gives A checked and enabled, while B
     * and C end unchecked and removed.
     */
    override fun onClick(view: View) {
        with(top) {
            // Only served letters are visited, so entries in top10Letters that were never served
            // are neither checked nor added to the enabled set.
            for (alphaChar in servedLetters) {
                // top10Letters is a List, so this is a linear scan; duplicates in it change
                // nothing.
                val checked = alphaChar in top10Letters
                // A letter with no toggle in the map still has its enabled state updated; only the
                // button update is skipped.
                val btn = letterToggleMap[alphaChar]
                btn?.let {
                    it.isChecked = checked
                    // The background is refreshed after isChecked is set, so it shows the new
                    // state.
                    updateToggleBackground(it)
                }
                // Throws if the enabled reference holds null, so the set must be created before
                // this listener can fire.
                if (checked) enabled.get()!!.add(alphaChar)
                else enabled.get()!!.remove(alphaChar)
            }
        }
    }
}
