/*
 * Logs at verbose level, under MainActivity's tag, the sample id and status that SoundPool reports
 * whenever a sound finishes loading.
 */
package ch.velberen.letterbox

import android.media.SoundPool
import android.util.Log

internal class SoundLoadLogger(private val activity: MainActivity) : SoundPool.OnLoadCompleteListener {
    override fun onLoadComplete(
        soundPool: SoundPool?,
        sampleId: Int,
        status: Int
    )
    {
        Log.v(activity.TAG, "Loaded Sound Sample: $sampleId status: $status")
    }

}
