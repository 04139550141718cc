/*
 * Completes text-to-speech setup once the engine reports its init status, choosing the voice from
 * the current language code and recording in ttsReady whether it can speak.
 */
package ch.velberen.letterbox

import android.speech.tts.TextToSpeech
import android.util.Log

import java.util.Locale

class SpeechInitListener(
    private val top: AnimalsOnTop
) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        with(top) {
            if (status == TextToSpeech.SUCCESS) {
                val locale = Locale.forLanguageTag(currentLanguage.code)
                val result = tts.setLanguage(locale)
                // Any other result, such as LANG_AVAILABLE or LANG_COUNTRY_AVAILABLE, counts as
                // ready.
                ttsReady = result != TextToSpeech.LANG_MISSING_DATA &&
                        result != TextToSpeech.LANG_NOT_SUPPORTED
                if (!ttsReady) {
                    Log.w(TAG, "No TTS voice for ${currentLanguage.code}")
                }
            } else {
                // On a failed init ttsReady is left as it was.
                Log.w(TAG, "TextToSpeech init failed with status $status")
            }
        }
    }
}
