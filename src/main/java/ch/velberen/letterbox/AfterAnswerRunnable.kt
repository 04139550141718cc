package ch.velberen.letterbox

/**
 * Runs once the answer's word has been spoken: plays the yes or the no sound, then loads the next
 * round, which repeats the letter after a wrong answer.
 */
class AfterAnswerRunnable(
    private val top: AnimalsOnTop,
    private val correct: Boolean
) : Runnable {
    override fun run() {
        with(top) {
            // The next round loads right after the sound starts, without waiting for it to finish.
            soundPool.play(if (correct) soundYes else soundNo, 1f, 1f, 0, 0, 1f)
            loadRound()
        }
    }
}
