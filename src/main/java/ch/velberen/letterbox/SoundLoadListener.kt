/*
 * Counts finished sound loads on AnimalsOnTop and, from the second load on, shows the buttons and
 * loads a round.
 */
package ch.velberen.letterbox

import android.media.SoundPool
import android.util.Log

class SoundLoadListener(
    private val top: AnimalsOnTop
) : SoundPool.OnLoadCompleteListener {
    override fun onLoadComplete(
        soundPool: SoundPool?, sampleId: Int, status: Int
    ) {
        Log.v(top.TAG, "Loaded sound $sampleId status $status")
        with(top) {
            soundsLoaded++
            if (soundsLoaded >= 2) {
                setButtonsVisible(true)
                loadRound()
            }
        }
    }
}
