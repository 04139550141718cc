package ch.velberen.letterbox

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * A full-screen activity that shows and hides the system UI (i.e.
 * status bar and navigation/system bar) with user interaction.
 */
class LettersOnTop : AppCompatActivity() {
    private var mVisible: Boolean = false
    private val mHideHandler = Handler()
    /**
     * Runs UI_ANIMATION_DELAY ms after hide(), so the action bar and controls are gone before the
     * status and navigation bars are removed.
     */
    private val mHidePart2Runnable = Runnable {
        findViewById<TextView>(R.id.fullscreen_content).systemUiVisibility =
            View.SYSTEM_UI_FLAG_LOW_PROFILE or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            // Sticky immersive lets a swipe reveal the bars briefly without clearing these flags.
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    /**
     * Posted by show() after the system bars have been restored, so the controls reappear last.
     */
    private val mShowPart2Runnable = Runnable {
        // Delayed display of UI elements
        supportActionBar?.show()
        findViewById<LinearLayout>(R.id.fullscreen_content_controls).visibility = View.VISIBLE
    }
    private val mHideRunnable = Runnable { hide() }

    /**
     * Touch listener to use for in-layout UI controls to delay hiding the
     * system UI.
     */
    private val mDelayHideTouchListener = View.OnTouchListener { _, _ ->
        if (AUTO_HIDE) {
            delayedHide(AUTO_HIDE_DELAY_MILLIS)
        }
        // Returning false leaves the event unconsumed, so the button still gets its normal click
        // handling.
        false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_letters_on_top)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The layout starts with the action bar and controls visible, so the flag must match
        // before the first toggle().
        mVisible = true

        // Set up the user interaction to manually show or hide the system UI.
        findViewById<TextView>(R.id.fullscreen_content)
            .setOnClickListener { toggle() }

        // Upon interacting with UI controls, delay any scheduled hide()
        // operations.
        findViewById<Button>(R.id.dummy_button).setOnTouchListener(mDelayHideTouchListener)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Trigger the initial hide() shortly after the activity has been
        // created.
        delayedHide(100)
    }

    private fun toggle() {
        if (mVisible) {
            hide()
        } else {
            show()
        }
    }

    private fun hide() {
        // Hide UI first
        supportActionBar?.hide()
        findViewById<LinearLayout>(R.id.fullscreen_content_controls).visibility = View.GONE
        mVisible = false

        // Schedule a runnable to remove the status and navigation bar after a delay
        mHideHandler.removeCallbacks(mShowPart2Runnable)
        mHideHandler.postDelayed(mHidePart2Runnable, UI_ANIMATION_DELAY.toLong())
    }

    private fun show() {
        // Show the system bar
        // Only the layout flags are kept, so the bars return while the content stays laid out
        // behind them, with no jump.
        findViewById<TextView>(R.id.fullscreen_content).systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION

        mVisible = true

        // Schedule a runnable to display UI elements after a delay
        mHideHandler.removeCallbacks(mHidePart2Runnable)
        mHideHandler.postDelayed(mShowPart2Runnable, UI_ANIMATION_DELAY.toLong())
    }

    /**
     * Schedules a call to hide() in delay milliseconds, canceling any
     * previously scheduled calls.
     */
    private fun delayedHide(delayMillis: Int) {
        // Removing first keeps at most one pending hide, so only the latest call decides the
        // timing.
        mHideHandler.removeCallbacks(mHideRunnable)
        mHideHandler.postDelayed(mHideRunnable, delayMillis.toLong())
    }

    companion object {
        /**
         * Whether or not the system UI should be auto-hidden after
         * [AUTO_HIDE_DELAY_MILLIS] milliseconds.
         */
        private val AUTO_HIDE = true
        private val AUTO_HIDE_DELAY_MILLIS = 3000

        /**
         * Delay between UI widget updates and a change of the status and
         * navigation bar.
         */
        private val UI_ANIMATION_DELAY = 300
    }
}
