/*
 * Starts AnimalsOnTop at once with EXTRA_MESSAGE set. It holds the SoundPool, log tag and unit
 * volume that the answer listeners and SoundLoadLogger read through their MainActivity reference;
 * the pool is released in onDestroy.
 */
package ch.velberen.letterbox

import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.SoundPool
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat

const val EXTRA_MESSAGE = "com.example.myfirstapp.MESSAGE"


class MainActivity : AppCompatActivity() {
    val TAG = "LetterBox"

    /**
     * Built when the instance is created, so one pool serves each activity instance until it is
     * released in onDestroy.
     */
    val soundPool: SoundPool = soundPool()
    /**
     * Passed as both channel volumes and as the playback rate to play(), giving full volume at
     * normal speed.
     */
    val oneF = 1.0F

    fun makeDrawable(resourceId: Int): Drawable? = ResourcesCompat.getDrawable(resources, resourceId, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = Intent(this, AnimalsOnTop::class.java).apply {
            putExtra(EXTRA_MESSAGE, "foobar")
        }
        startActivity(intent)
    }

    override fun onDestroy() {
        soundPool.release()
        super.onDestroy()
    }
}
