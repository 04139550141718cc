/*
 * Re-enables every button in the given list when invoked; the answer listeners call it just before
 * recreating the activity.
 */
package ch.velberen.letterbox

import android.widget.ImageButton

internal class MainActivityOnCreateEnableButtonsClosure(private val listOfButtons: List<ImageButton>) : () -> Unit {
    override fun invoke() {
        for (button in listOfButtons) {
            button.isEnabled = true
        }
    }
}
