/*
 * Disables every button in the given list when invoked, so no tap registers while an answer's
 * feedback plays.
 */
package ch.velberen.letterbox

import android.widget.ImageButton

internal class MainActivityOnCreateDisableButtonsClosure(private val listOfButtons: List<ImageButton>) : () -> Unit {
    override fun invoke() {
        for (button in listOfButtons) {
            button.isEnabled = false
        }
    }
}
