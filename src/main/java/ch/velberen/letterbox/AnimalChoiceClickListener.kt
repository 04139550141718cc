/*
 * Handles a tap on one animal choice: it locks every choice, records the answer when progress is
 * on and this is the first try, remembers a wrong pick, and speaks the animal's word. It then
 * tints the tapped image green or red for 700 ms.
 */
package ch.velberen.letterbox

import android.graphics.Color
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.ImageView

class AnimalChoiceClickListener(
    private val top: AnimalsOnTop,
    private val correct: Boolean,
    private val letter: Char,
    private val animalIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val image = view as ImageView
        // Locking every choice stops further taps from answering the same round again.
        top.animalWidgets.forEach { it.isClickable = false; it.isPressed = false }
        val progressOn = top.isProgressEnabled()
        if (progressOn && top.firstTry) top.recordAnswer(top.currentLanguage, letter, correct)
        val afterSpeech = AfterAnswerRunnable(top, correct)
        if (!correct) {
            top.repeatedLetter = letter
            top.previousWrongIndex = top.animalWidgets.indexOf(image)
        }
        val word = LanguageMaps.getWord(animalIndex, top.currentLanguage)
        // Continue after the spoken word, or right away when speech is unavailable or fails
        top.pendingAfterSpeech["animal_answer"] = afterSpeech
        // On a successful speak the runnable stays stored under the utterance id "animal_answer".
        // A failed speak, a missing word or an engine that is not ready removes it and runs it at
        // once.
        if (word != null && top.ttsReady && top.tts.speak(word, TextToSpeech.QUEUE_FLUSH, null, "animal_answer") != TextToSpeech.SUCCESS) {
            top.pendingAfterSpeech.remove("animal_answer")
            afterSpeech.run()
        } else if (word == null || !top.ttsReady) {
            top.pendingAfterSpeech.remove("animal_answer")
            afterSpeech.run()
        }
        image.setColorFilter(Color.parseColor(if (correct) "#4CAF50" else "#F44336"))
        top.handler.postDelayed({ image.clearColorFilter() }, 700)
    }
}
