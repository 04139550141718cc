/*
 * Robolectric tests of a round in AnimalsOnTop: right and wrong picture taps, letters mode, the
 * mastery rule for picking letters, the redraw listener and the word table. The top-level helpers
 * start the activity and finish its asynchronous setup by hand. They then read the asked letter
 * and map a picture back to its animal through the drawable's resource id, and HamburgerMenuTest
 * reuses them. Preferences written before startGame take effect because onCreate reads them.
 */
package ch.velberen.letterbox

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentController
import androidx.fragment.app.FragmentHostCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.text.Normalizer
import java.util.Locale

/** The app's preferences, to set before a start. */
internal fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("letterbox_prefs", Context.MODE_PRIVATE)

/** Starts the game as MainActivity does, with both sounds loaded and, when asked, the speech engine ready. */
internal fun startGame(speech: Boolean = false): AnimalsOnTop {
    val top = Robolectric.buildActivity(AnimalsOnTop::class.java).setup().get()
    if (speech) {
        ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag(top.currentLanguage.code))
        // Marks the locale as available and fires the init callback, as a ready engine would.
        shadowOf(top.tts).onInitListener.onInit(TextToSpeech.SUCCESS)
    }
    // Reports both sounds as loaded, as a device would once loading ends.
    shadowOf(top.soundPool).notifyResourceLoaded(R.raw.yes, true)
    shadowOf(top.soundPool).notifyResourceLoaded(R.raw.no, true)
    return top
}

internal fun askedLetter(top: AnimalsOnTop) = top.findViewById<TextView>(R.id.letter).text[0]

internal fun animalOf(image: ImageView) =
    LanguageMaps.allAnimals.indexOfFirst { it.drawable == shadowOf(image.drawable).createdFromResId }

internal fun choice(top: AnimalsOnTop, right: Boolean) =
    top.animalWidgets.first { (LanguageMaps.getLetter(animalOf(it), top.currentLanguage) == askedLetter(top)) == right }

@RunWith(RobolectricTestRunner::class)
class AnimalsOnTopTest {
    private val english = AppLanguage.ENGLISH

    @Test
    fun rightTapSpeaksTheWordThenRecordsProgressAndAsksANewLetter() {
        val top = startGame(speech = true)
        val letter = askedLetter(top)
        val image = choice(top, true)
        image.performClick()
        assertEquals(LanguageMaps.getWord(animalOf(image), english), shadowOf(top.tts).lastSpokenText)
        assertEquals(1, top.getLetterProgress(english, letter))
        assertFalse(top.animalWidgets.any { it.isClickable })
        // The letter has not changed yet, because the next round waits for speech to end.
        assertEquals(letter, askedLetter(top))

        // Ends the utterance by hand, and idling the main looper runs whatever that posted.
        shadowOf(top.tts).utteranceProgressListener.onDone("animal_answer")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(top.soundPool).wasResourcePlayed(R.raw.yes))
        assertNotEquals(letter, askedLetter(top))
        assertTrue(top.animalWidgets.all { it.isClickable })
    }

    @Test
    fun wrongTapTakesOneOffAndRepeatsTheLetterWithoutCountingIt() {
        val top = startGame()
        val letter = askedLetter(top)
        // Raises the progress to 1, so the wrong tap can be seen taking it back to 0.
        top.recordAnswer(english, letter, true)
        val wrong = choice(top, false)
        val wrongIndex = top.animalWidgets.indexOf(wrong)
        wrong.performClick()
        assertTrue(shadowOf(top.soundPool).wasResourcePlayed(R.raw.no))
        // Without speech the after-action runs at once, so the next round has already loaded with
        // the same letter.
        assertEquals(0, top.getLetterProgress(english, letter))
        assertEquals(letter, askedLetter(top))
        assertFalse(top.firstTry)
        assertNotEquals(wrongIndex, top.animalWidgets.indexOf(choice(top, true)))

        choice(top, true).performClick()
        // The repeat is not a first try, so the right tap records nothing.
        assertEquals(0, top.getLetterProgress(english, letter))
        top.recordAnswer(english, letter, false)
        // 0 minus 1 is clamped to 0.
        assertEquals(0, top.getLetterProgress(english, letter))
    }

    @Test
    fun lettersModeShowsAPictureAndJudgesTheLetters() {
        prefs().edit().putString("game_mode", "letters").commit()
        val top = startGame()
        val animal = top.findViewById<ImageView>(R.id.animal)
        val letter = LanguageMaps.getLetter(animalOf(animal), english).toString()
        val choices = listOf(R.id.letterChoice1, R.id.letterChoice2, R.id.letterChoice3).map { top.findViewById<TextView>(it) }
        assertEquals(1, choices.count { it.text == letter })

        choices.first { it.text == letter }.performClick()
        assertEquals(1, top.getLetterProgress(english, letter[0]))
        // The right tap loaded the next round at once, with another animal's letter.
        assertNotEquals(letter, LanguageMaps.getLetter(animalOf(animal), english).toString())
    }

    @Test
    fun masteredLettersAreLeftOutUnlessNoOtherIsLeft() {
        prefs().edit().putString("enabled_letters_ENGLISH", "AB").commit()
        val top = startGame()
        // Trace: A reaches 3, so the refilled queue holds only B, twice over. Once B also reaches
        // 3, both are mastered, the queue is refilled with A and B, one is asked, and one is left.
        repeat(3) { top.recordAnswer(english, 'A', true) }
        top.letterQueue.clear()
        top.loadRound()
        assertEquals('B', askedLetter(top))
        top.loadRound()
        assertEquals('B', askedLetter(top))

        repeat(3) { top.recordAnswer(english, 'B', true) }
        top.loadRound()
        assertEquals(1, top.letterQueue.size)
    }

    @Test
    fun redrawUpdateInvalidatesTheParentOfItsView() {
        val top = startGame()
        val parent = top.animalWidgets[0].parent as View
        // A bare fragment host exists only to pass a controller to this form of
        // TintOrRedrawUpdateListener.
        val host = object : FragmentHostCallback<Unit>(top, Handler(Looper.getMainLooper()), 0) { override fun onGetHost() = Unit }
        shadowOf(parent).clearWasInvalidated()
        TintOrRedrawUpdateListener(FragmentController.createController(host), top.animalWidgets[0]).onAnimationUpdate(ValueAnimator.ofInt(0, 1))
        assertTrue(shadowOf(parent).wasInvalidated())
    }

    @Test
    fun alphabetAndWordsComeFromTheTable() {
        assertEquals("Bear", LanguageMaps.getWord(1, english))
        assertNull(LanguageMaps.getWord(3, english))
        assertFalse('W' in LanguageMaps.getAlphabet(AppLanguage.ITALIAN))
        assertTrue('ㄸ' in LanguageMaps.getAlphabet(AppLanguage.KOREAN))
        assertEquals('A', LanguageMaps.getAlphabet(english).first())
        for (lang in AppLanguage.entries - AppLanguage.KOREAN) for (i in LanguageMaps.allAnimals.indices) {
            val word = LanguageMaps.getWord(i, lang) ?: continue
            // NFD splits an accented first letter into base and mark, so for example a word
            // starting with É is checked against E.
            val base = Normalizer.normalize(word.take(1), Normalizer.Form.NFD)[0].uppercaseChar()
            assertTrue(word, LanguageMaps.getLetter(i, lang) in setOf(word[0], base))
        }
    }
}
