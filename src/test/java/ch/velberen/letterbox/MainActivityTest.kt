/*
 * Checks that MainActivity starts AnimalsOnTop. Also checks that both answer listeners turn input
 * off on a click and turn it back on after 500 ms of main-looper time. Each listener gets a fresh
 * activity and a plain TextView, and the two lambdas stand for the off and on actions.
 */
package ch.velberen.letterbox

import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsAnimalsOnTop() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(AnimalsOnTop::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun answerTextStaysForHalfASecondBeforeTheButtonsComeBack() {
        for (listener in listOf(::RightAnswerClickListener, ::WrongAnswerClickListener)) {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val text = TextView(main).also { main.setContentView(it) }
            var enabled = true
            listener(main, { enabled = false }, text, 1, { enabled = true }).onClick(null)
            assertFalse(enabled)
            // Exactly 500 ms of looper time is enough for input to come back on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertTrue(enabled)
        }
    }
}
