package ch.velberen.letterbox

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.widget.ImageView
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowTextToSpeech
import java.io.File
import java.util.Locale

/**
 * The start example, not a test: launches MainActivity, follows the Intent it starts into
 * AnimalsOnTop, plays the host's part (both sounds loaded, the speech engine ready), prints the first
 * round and writes the screen to target/screen.png. Run: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {
    @Test
    fun start() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The Intent MainActivity started is passed on, so AnimalsOnTop gets any extras it
        // carries.
        val top = Robolectric.buildActivity(AnimalsOnTop::class.java, shadowOf(main).nextStartedActivity).setup().get()
        ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag(top.currentLanguage.code))
        shadowOf(top.tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        shadowOf(top.soundPool).notifyResourceLoaded(R.raw.yes, true)
        shadowOf(top.soundPool).notifyResourceLoaded(R.raw.no, true)
        // Idling runs posted work, so the printed round matches what is drawn.
        shadowOf(Looper.getMainLooper()).idle()

        println("Asked letter: " + top.findViewById<TextView>(R.id.letter).text)
        println("Choices: " + top.animalWidgets.joinToString {
            // Each choice is named by the resource entry name of its drawable.
            top.resources.getResourceEntryName(shadowOf(it.drawable).createdFromResId)
        })
        // NATIVE graphics mode makes draw() render real pixels into the bitmap.
        val screen = top.window.decorView
        // The decor view must be laid out, since createBitmap throws on a zero width or height.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // PNG is lossless, so the quality value is ignored; the target directory must exist.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: target/screen.png")
    }
}
