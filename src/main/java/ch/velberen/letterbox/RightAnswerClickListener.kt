package ch.velberen.letterbox

import android.view.View
import android.widget.TextView

/**
 * Right answer: disables input, shows the praise text, plays the yes sound, then restores input
 * and rebuilds after 500 ms.
 */
internal class RightAnswerClickListener(
    private val activity: MainActivity,
    private val disableButtons: () -> Unit,
    private val textWidget: TextView,
    private val soundYes: Int,
    private val enableButtons: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        disableButtons()
        // The buttons stay disabled until enableButtons runs, so a second tap cannot start another
        // play.
        textWidget.text = "Prima!!1  \n next"
        // Priority 0 and loop 0 play the sample once; an unloaded id plays nothing and does not
        // throw.
        activity.soundPool.play(soundYes, activity.oneF, activity.oneF, 0, 0, activity.oneF)
        // The text shows and the sound plays for 500 ms before the activity is rebuilt; recreate()
        // destroys this activity, which releases its pool, and the fresh one gets a new pool.
        textWidget.postDelayed({
            // enableButtons runs before recreate, so the caller's enabled state is restored even
            // though the screen is rebuilt.
            enableButtons()
            activity.recreate()
        }, 500)
    }
}
