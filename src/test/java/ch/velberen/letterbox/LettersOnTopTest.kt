/*
 * Checks the fullscreen toggling of LettersOnTop: the action bar shows at start and then hides
 * along with the controls after a short delay. A tap on the content brings both back after a
 * delay, and a second tap hides them at once.
 */
package ch.velberen.letterbox

import android.os.Looper
import android.view.View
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
class LettersOnTopTest {
    @Test
    fun contentTapShowsAndHidesBarsAndControls() {
        val activity = Robolectric.buildActivity(LettersOnTop::class.java).setup().get()
        val controls = activity.findViewById<View>(R.id.fullscreen_content_controls)
        val content = activity.findViewById<View>(R.id.fullscreen_content)
        val looper = shadowOf(Looper.getMainLooper())
        assertTrue(activity.supportActionBar!!.isShowing)

        // Idling for 100 ms lets the delayed hide run.
        looper.idleFor(Duration.ofMillis(100))
        assertFalse(activity.supportActionBar!!.isShowing)
        assertEquals(View.GONE, controls.visibility)

        content.performClick()
        looper.idleFor(Duration.ofMillis(300))
        assertTrue(activity.supportActionBar!!.isShowing)
        assertEquals(View.VISIBLE, controls.visibility)

        content.performClick()
        assertFalse(activity.supportActionBar!!.isShowing)
        assertEquals(View.GONE, controls.visibility)
    }
}
