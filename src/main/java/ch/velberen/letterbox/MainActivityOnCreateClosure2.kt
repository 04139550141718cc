package ch.velberen.letterbox

import android.view.View
import android.widget.TextView

internal class MainActivityOnCreateClosure2(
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
        activity.soundPool.play(soundYes, activity.oneF, activity.oneF, 0, 0, activity.oneF)
        // Release comes right after play, so the pool cannot be used again; recreate() builds a
        // fresh activity that gets a new pool.
        activity.soundPool.release()
        // Blocks the UI thread for 500 ms before the activity is rebuilt.
        Thread.sleep(500)

        enableButtons()
        activity.recreate()
    }
}
