package ch.velberen.letterbox

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsAnimalsOnTop() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(AnimalsOnTop::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
