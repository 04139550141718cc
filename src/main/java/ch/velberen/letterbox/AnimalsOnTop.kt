/*
 * Runs the game screen. onCreate reads the saved language and mode, shows the views for that mode,
 * and starts speech and the two sounds, with the choices hidden until then. Each loadRound takes a
 * letter from letterQueue, or repeats a missed one, and fills three choices, one of them right. A
 * judged tap records progress on a first try and speaks the animal's word. Through
 * pendingAfterSpeech it then runs AfterAnswerRunnable, which plays a sound and loads the next
 * round. Enabled letters and settings live in shared preferences, and per-letter progress lives in
 * a JSON object written through progressFile.
 */
package ch.velberen.letterbox

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.util.TypedValue
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.app.AppCompatActivity
import org.json.JSONObject

/**
 * The game: a letter and pictures to choose from (animals mode), or a picture and letters to choose
 * from (letters mode). A long press on the menu button opens the hamburger menu.
 */
class AnimalsOnTop : AppCompatActivity() {
    val TAG = "LetterBox"

    /**
     * These defaults hold only until onCreate reads the saved choices.
     */
    var currentLanguage = AppLanguage.ENGLISH
    var animalsMode = true
    lateinit var tts: TextToSpeech
    /**
     * While this is false, answerLetter skips speaking and runs its after-action at once.
     */
    var ttsReady = false
    lateinit var soundPool: SoundPool
    var soundYes = 0
    var soundNo = 0
    var soundsLoaded = 0
    val handler = Handler(Looper.getMainLooper())

    /** Actions to run once the utterance with that id has been spoken. */
    val pendingAfterSpeech = HashMap<String, Runnable>()

    lateinit var animalWidgets: List<ImageView>
    private lateinit var letterWidgets: List<TextView>
    private lateinit var letterView: TextView
    private lateinit var animalView: ImageView
    private lateinit var menuButton: ImageButton

    /**
     * firstTry is false for a repeated letter, so only the first answer to a letter changes its
     * progress.
     */
    var firstTry = true
    var repeatedLetter: Char? = null
    /**
     * Slot that was just tapped wrong; the next round keeps the right answer out of it, and -1
     * bars no slot.
     */
    var previousWrongIndex = -1
    /**
     * nextLetter takes its letters from here and refills the set only when it is empty.
     */
    val letterQueue = mutableSetOf<Char>()

    val progressFile by lazy(ProgressFileFactory(this))

    private val prefs get() = getSharedPreferences("letterbox_prefs", Context.MODE_PRIVATE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // valueOf expects an enum name, which is how LanguagePickListener saves the language.
        currentLanguage = prefs.getString("language", null)?.let { AppLanguage.valueOf(it) } ?: AppLanguage.ENGLISH
        // Any saved value other than "letters", including none, means animals mode.
        animalsMode = prefs.getString("game_mode", "animals") != "letters"

        setContentView(R.layout.activity_animals_on_top)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        letterView = findViewById(R.id.letter)
        animalView = findViewById(R.id.animal)
        animalWidgets = listOf(R.id.choice1, R.id.choice2, R.id.choice3).map { findViewById<ImageView>(it) }
        letterWidgets = listOf(R.id.letterChoice1, R.id.letterChoice2, R.id.letterChoice3).map { findViewById<TextView>(it) }
        menuButton = findViewById(R.id.menuButton)
        menuButton.setOnLongClickListener(MenuLongClickListener(this))
        // menuHidden lives in the companion object, so it outlasts recreate() and is applied again
        // to the rebuilt screen.
        setMenuHidden(menuHidden)
        (letterWidgets + letterView).forEach { it.addOnLayoutChangeListener(LetterSizeLayoutListener(this)) }
        // Animals mode shows the letter and three pictures; letters mode shows one picture and
        // three letters.
        letterView.visibility = if (animalsMode) View.VISIBLE else View.GONE
        animalView.visibility = if (animalsMode) View.GONE else View.VISIBLE
        animalWidgets.forEach { it.visibility = if (animalsMode) View.VISIBLE else View.GONE }
        letterWidgets.forEach { it.visibility = if (animalsMode) View.GONE else View.VISIBLE }

        tts = TextToSpeech(this, SpeechInitListener(this))
        tts.setOnUtteranceProgressListener(SpeechProgressListener(this))

        // The choices stay hidden until both sounds are loaded (SoundLoadListener).
        setButtonsVisible(false)
        soundPool = soundPool()
        soundPool.setOnLoadCompleteListener(SoundLoadListener(this))
        // The returned ids are the ones AfterAnswerRunnable plays.
        soundYes = soundPool.load(this, R.raw.yes, 1)
        soundNo = soundPool.load(this, R.raw.no, 1)
    }

    override fun onDestroy() {
        tts.shutdown()
        soundPool.release()
        super.onDestroy()
    }

    fun setButtonsVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the space of the choices, so hiding them does not shift
        // the layout.
        findViewById<View>(R.id.choices).visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun loadRound() {
        // A repeated letter clears itself and marks the round as not a first try; otherwise a
        // fresh letter starts a first try.
        val letter = repeatedLetter?.also {
            firstTry = false
            repeatedLetter = null
        } ?: nextLetter().also { firstTry = true }
        // Only animals that have a letter in this language can be shown.
        val animals = LanguageMaps.allAnimals.indices.filter { LanguageMaps.getLetter(it, currentLanguage) != null }
        val right = animals.filter { LanguageMaps.getLetter(it, currentLanguage) == letter }.random()
        // Example: after a wrong tap in slot 1, the right answer goes to slot 0 or 2. The reset
        // lets the next round use any slot.
        val rightIndex = animalWidgets.indices.filter { it != previousWrongIndex }.random()
        previousWrongIndex = -1

        if (animalsMode) {
            letterView.text = letter.toString()
            // Keeps one animal per other letter, so no two wrong pictures share a letter. The two
            // wrong slots need at least two such letters.
            val others = animals.filter { LanguageMaps.getLetter(it, currentLanguage) != letter }.shuffled()
                .distinctBy { LanguageMaps.getLetter(it, currentLanguage) }.iterator()
            animalWidgets.forEachIndexed { i, image ->
                val animalIndex = if (i == rightIndex) right else others.next()
                image.setImageResource(LanguageMaps.allAnimals[animalIndex].drawable)
                image.setOnClickListener(AnimalChoiceClickListener(this, i == rightIndex, letter, animalIndex))
                // Clickable again, which undoes the lock set when the last answer was judged.
                image.isClickable = true
            }
        } else {
            animalView.setImageResource(LanguageMaps.allAnimals[right].drawable)
            // Wrong letters are distinct letters of the alphabet other than the asked one.
            val others = (LanguageMaps.getAlphabet(currentLanguage) - letter).shuffled().iterator()
            letterWidgets.forEachIndexed { i, choice ->
                choice.text = (if (i == rightIndex) letter else others.next()).toString()
                choice.setTextColor(Color.parseColor("#212121"))
                choice.setOnClickListener { answerLetter(choice, i == rightIndex, letter, right) }
                choice.isClickable = true
            }
        }
    }

    /** A random letter from the queue, refilled from the enabled letters when empty. */
    private fun nextLetter(): Char {
        if (letterQueue.isEmpty()) {
            val enabled = getEnabledLetters(currentLanguage)
            // Mastered letters are left out unless no other is left.
            val unmastered = if (isProgressEnabled()) enabled.filter { getLetterProgress(currentLanguage, it) < 3 } else enabled
            letterQueue.addAll(unmastered.ifEmpty { enabled })
        }
        return pop(letterQueue)
    }

    /** Judges a tap on a letter choice in letters mode as AnimalChoiceClickListener judges a picture. */
    private fun answerLetter(choice: TextView, correct: Boolean, letter: Char, animalIndex: Int) {
        // Locks every choice, so a second tap cannot answer the same round.
        letterWidgets.forEach { it.isClickable = false }
        if (isProgressEnabled() && firstTry) recordAnswer(currentLanguage, letter, correct)
        if (!correct) {
            repeatedLetter = letter
            previousWrongIndex = letterWidgets.indexOf(choice)
        }
        // Fades the text from the right or wrong colour back to the normal text colour over 700
        // ms.
        ValueAnimator.ofArgb(Color.parseColor(if (correct) "#4CAF50" else "#F44336"), Color.parseColor("#212121")).apply {
            duration = 700
            addUpdateListener(TintOrRedrawUpdateListener(choice))
            start()
        }
        val afterSpeech = AfterAnswerRunnable(this, correct)
        val word = LanguageMaps.getWord(animalIndex, currentLanguage)
        // The action is stored before speaking, so it can be found under the utterance id once
        // speech ends. With no word, no ready engine or a failed speak, it is taken back and run
        // at once, so the round still moves on.
        pendingAfterSpeech["letter_answer"] = afterSpeech
        if (word == null || !ttsReady || tts.speak(word, TextToSpeech.QUEUE_FLUSH, null, "letter_answer") != TextToSpeech.SUCCESS) {
            pendingAfterSpeech.remove("letter_answer")?.run()
        }
    }

    fun updateLetterTextSize() {
        // Sizes are in pixels, at 0.7 of the height here and 0.6 for the choices. A view not laid
        // out yet (height 0) keeps its size.
        if (letterView.height > 0) letterView.setTextSize(TypedValue.COMPLEX_UNIT_PX, letterView.height * 0.7f)
        letterWidgets.forEach { if (it.height > 0) it.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.height * 0.6f) }
    }

    fun showHamburgerMenu(view: View) {
        val popup = PopupMenu(this, view)
        popup.menuInflater.inflate(R.menu.hamburger_menu, popup.menu)
        popup.setOnMenuItemClickListener(HamburgerMenuListener(this, view))
        popup.show()
    }

    fun forceShowPopupIcons(popup: PopupMenu) {
        // setForceShowIcon exists from API 29; older versions show the popup unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) popup.setForceShowIcon(true)
    }

    /** Colours a cell of the letters dialog by its checked state. */
    fun updateToggleBackground(toggle: ToggleButton) {
        toggle.setBackgroundColor(Color.parseColor(if (toggle.isChecked) "#1976D2" else "#FFFFFF"))
        toggle.setTextColor(Color.parseColor(if (toggle.isChecked) "#FFFFFF" else "#212121"))
    }

    /** The letters saved for that language, or all that have a picture when none are saved. */
    fun getEnabledLetters(lang: AppLanguage): Set<Char> =
        prefs.getString("enabled_letters_${lang.name}", null)?.toSet() ?: LanguageMaps.getAlphabet(lang).toSet()

    fun setEnabledLetters(lang: AppLanguage, letters: Set<Char>) =
        prefs.edit().putString("enabled_letters_${lang.name}", letters.joinToString("")).apply()

    /**
     * Progress counts until it is turned off.
     */
    fun isProgressEnabled() = prefs.getBoolean("progress_enabled", true)

    private fun readProgress(): JSONObject =
        if (progressFile.baseFile.exists()) JSONObject(String(progressFile.readFully(), Charsets.UTF_8)) else JSONObject()

    fun getLetterProgress(lang: AppLanguage, letter: Char): Int =
        readProgress().optJSONObject(lang.name)?.optInt(letter.toString(), 0) ?: 0

    /** A right first try adds one to the letter's progress, a wrong one takes one off, never below 0. */
    fun recordAnswer(lang: AppLanguage, letter: Char, correct: Boolean) {
        val all = readProgress()
        val letters = all.optJSONObject(lang.name) ?: JSONObject().also { all.put(lang.name, it) }
        // Example: progress 0 with a wrong answer gives -1 and is stored as 0. Progress 2 with a
        // right answer gives 3, the level at which nextLetter leaves the letter out.
        val progress = letters.optInt(letter.toString(), 0) + if (correct) 1 else -1
        letters.put(letter.toString(), maxOf(0, progress))
        val out = progressFile.startWrite()
        try {
            out.write(all.toString().toByteArray(Charsets.UTF_8))
            progressFile.finishWrite(out)
        } catch (e: java.io.IOException) {
            progressFile.failWrite(out)
        }
    }

    /** A hidden menu button is transparent, but a long press on it still opens the menu. */
    fun setMenuHidden(hidden: Boolean) {
        menuHidden = hidden
        menuButton.alpha = if (hidden) 0f else 1f
    }

    companion object {
        /**
         * Held in the companion object, so the value is shared by every instance of the activity
         * in the process.
         */
        var menuHidden = false
    }
}
