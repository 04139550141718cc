/*
 * Hands text-to-speech progress callbacks to the activity. On completion, error or stop, it posts
 * to the activity's handler, which takes the action stored under the utterance id out of
 * pendingAfterSpeech and runs it.
 */
package ch.velberen.letterbox

import android.speech.tts.UtteranceProgressListener
import android.util.Log

class SpeechProgressListener(private val top: AnimalsOnTop) : UtteranceProgressListener() {

    override fun onStart(utteranceId: String?) {}

    override fun onDone(utteranceId: String?) {
        if (utteranceId == null) return
        // Posting runs the stored action on the handler's thread rather than on the speech
        // engine's callback thread.
        top.handler.post { (top.pendingAfterSpeech.remove(utteranceId))?.run() }
    }

    @Deprecated("TTS API")
    override fun onError(utteranceId: String?) {
        if (utteranceId == null) return
        Log.w(top.TAG, "TTS utterance $utteranceId failed")
        top.handler.post { (top.pendingAfterSpeech.remove(utteranceId))?.run() }
    }

    /**
     * Stopped or interrupted utterances still release their action, so it is not left waiting in
     * the map.
     */
    override fun onStop(utteranceId: String?, interrupted: Boolean) {
        if (utteranceId == null) return
        top.handler.post { (top.pendingAfterSpeech.remove(utteranceId))?.run() }
    }
}
