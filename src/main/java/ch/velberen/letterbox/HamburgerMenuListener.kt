/*
 * Handles clicks from the main popup menu of the AnimalsOnTop activity by item id, and each branch
 * builds its own popup or dialog or flips a stored setting. The language entry opens a second
 * popup that lists AppLanguage entries with the current one checked, and hands picks to
 * LanguagePickListener. The letters entry builds a full-screen grid of toggle buttons, one per
 * letter. The toggle, All, Top 10, first-letter and OK listeners all share one selection set held
 * in an AtomicReference. The mode and progress entries write to the "letterbox_prefs" preferences,
 * while the hide and about entries show confirmation or info dialogs.
 */
package ch.velberen.letterbox

import android.app.AlertDialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.ToggleButton
import java.util.concurrent.atomic.AtomicReference

class HamburgerMenuListener(
    private val top: AnimalsOnTop,
    private val anchor: View
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // A local name wins over View.top inside the apply blocks below.
        val top = this.top
        return when (item.itemId) {
            R.id.menu_language -> {
                val langPopup = PopupMenu(top, anchor, android.view.Gravity.END)
                // Each item's id and order equal its index in AppLanguage.entries, so a picked
                // item's id identifies the language by position.
                AppLanguage.entries.forEachIndexed { index, lang ->
                    langPopup.menu.add(0, index, index, lang.displayName).apply {
                        setIcon(lang.flagResId)
                        // Only the current language is made checkable, so it alone shows a check
                        // mark.
                        if (lang == top.currentLanguage) {
                            isCheckable = true
                            isChecked = true
                        }
                    }
                }
                top.forceShowPopupIcons(langPopup)
                langPopup.setOnMenuItemClickListener(LanguagePickListener(top))
                langPopup.show()
                true
            }
            R.id.menu_letters -> {
                // Grid letters are the full alphabet first, with any game-alphabet letter missing
                // from it appended at the end and no duplicates. A language with no full alphabet
                // falls back to its game alphabet alone. Example: full "ABC" and game "ABD" give
                // A, B, C, D.
                val allLetters = (LanguageMaps.FULL_ALPHABETS[top.currentLanguage] ?: "").toCharArray().toMutableList()
                LanguageMaps.getAlphabet(top.currentLanguage).forEach { if (!allLetters.contains(it)) allLetters.add(it) }
                // Only letters in the game alphabet can be toggled; the others are drawn greyed
                // out.
                val selectableLetters = LanguageMaps.getAlphabet(top.currentLanguage).toSet()
                val top10 = LanguageMaps.TOP10_BY_LANGUAGE[top.currentLanguage]
                // Top-10 letters outside the selectable set are dropped, and a language with no
                // top-10 list gives an empty list.
                val topLetters = top10?.filter { it in selectableLetters } ?: emptyList()
                // Every listener created below shares this one reference and so sees the same set.
                // It starts as a new mutable copy of the stored enabled letters.
                val selected = AtomicReference<MutableSet<Char>?>(top.getEnabledLetters(top.currentLanguage).toMutableSet())
                val progressOn = top.isProgressEnabled()

                val view = top.layoutInflater.inflate(R.layout.letter_selection_dialog, null)
                val grid = view.findViewById<LinearLayout>(R.id.letterGrid)
                // linkedMapOf keeps grid order while mapping each letter to its toggle for the
                // bulk-selection buttons.
                val toggleButtons = linkedMapOf<Char, ToggleButton>()

                // Portrait uses six columns, and landscape uses at least seven or enough to fit
                // four rows. Example: 30 letters give (30 + 3) / 4 = 8 columns.
                val letterCols = if (top.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                    maxOf(7, (allLetters.size + 3) / 4) else 6

                var currentRow: LinearLayout? = null

                allLetters.forEachIndexed { index, letter ->
                    if (index % letterCols == 0) {
                        currentRow = LinearLayout(top).apply {
                            orientation = LinearLayout.HORIZONTAL
                            gravity = android.view.Gravity.CENTER
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        }
                        grid.addView(currentRow)
                    }

                    val cellLayout = FrameLayout(top).apply {
                        // Zero width with weight 1 makes every cell in a row share its width
                        // equally.
                        layoutParams = LinearLayout.LayoutParams(
                            0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f
                        ).also { it.setMargins(4, 4, 4, 4) }
                    }

                    val isActive = letter in selectableLetters
                    val toggle = ToggleButton(top).apply {
                        textSize = 28f
                        text = letter.toString()
                        textOn = letter.toString()
                        textOff = letter.toString()
                        // No listener has run yet, so the shared set is still the non-null copy
                        // made above.
                        isChecked = letter in selected.get()!!
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                        if (isActive) {
                            top.updateToggleBackground(this)
                            setOnClickListener(LetterToggleClickListener(this, selected, letter, top))
                        } else {
                            // Inactive letters are forced unchecked even if the stored selection
                            // contains them.
                            isChecked = false
                            setBackgroundColor(Color.parseColor("#F5F5F5"))
                            setTextColor(Color.parseColor("#BDBDBD"))
                            setOnClickListener(InactiveLetterClickListener(this, top, letter))
                        }
                    }
                    cellLayout.addView(toggle)

                    // Inactive letters always count as zero progress, so they never get a badge.
                    val progress = if (isActive) top.getLetterProgress(top.currentLanguage, letter) else 0
                    // Small progress badge in the top-end corner of the letter cell
                    if (progressOn && progress > 0) {
                        val density = top.resources.displayMetrics.density
                        // A count of three or more counts as mastered and turns the badge green
                        // with white text.
                        val mastered = progress >= 3
                        val badgeSize = (22 * density).toInt()
                        val badge = TextView(top).apply {
                            text = progress.toString()
                            textSize = 11f
                            setTextColor(Color.parseColor(if (mastered) "#FFFFFF" else "#616161"))
                            gravity = android.view.Gravity.CENTER
                            background = GradientDrawable().apply {
                                shape = GradientDrawable.RECTANGLE
                                setColor(Color.parseColor(if (mastered) "#4CAF50" else "#F5F5F5"))
                                setStroke((1 * density).toInt(), Color.parseColor(if (mastered) "#2E7D32" else "#BDBDBD"))
                                // Radii come in pairs starting top-left and going clockwise, so
                                // only the bottom-left corner is rounded.
                                cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 10 * density, 10 * density)
                            }
                            // The elevation keeps the badge drawn above the toggle button in the
                            // same cell.
                            elevation = 8 * density
                            layoutParams = FrameLayout.LayoutParams(badgeSize, badgeSize, android.view.Gravity.TOP or android.view.Gravity.END)
                            // BadgeOrCancelClickListener is built here with the toggle and 0, and
                            // for Cancel below with the dialog and 1.
                            setOnClickListener(BadgeOrCancelClickListener(toggle, 0))
                        }
                        cellLayout.addView(badge)
                    }

                    toggleButtons[letter] = toggle
                    // currentRow is never null here, because index 0 always starts a row.
                    currentRow!!.addView(cellLayout)
                }

                val dialog = AlertDialog.Builder(top)
                    .setView(view)
                    .create()

                // AllOrOkClickListener is built here with the toggles for the All button, and
                // below with the dialog for OK.
                view.findViewById<Button>(R.id.btnAll).setOnClickListener(AllOrOkClickListener(selectableLetters, toggleButtons, selected, top))

                view.findViewById<Button>(R.id.btnTop10).setOnClickListener(Top10ClickListener(selectableLetters, topLetters, toggleButtons, selected, top))

                view.findViewById<Button>(R.id.btnOnlyA).apply {
                    // The game alphabet must not be empty here, since first() throws on an empty
                    // one. The button label names that first letter.
                    val firstLetter = LanguageMaps.getAlphabet(top.currentLanguage).first()
                    text = top.getString(R.string.letters_only_a, firstLetter.toString())
                    setOnClickListener(OnlyFirstLetterClickListener(selectableLetters, firstLetter, toggleButtons, selected, top))
                }

                view.findViewById<ImageButton>(R.id.btnOK).setOnClickListener(AllOrOkClickListener(selected, selectableLetters, top, dialog))

                view.findViewById<ImageButton>(R.id.btnCancel).setOnClickListener(BadgeOrCancelClickListener(dialog, 1))

                // The window is restyled after show() so the dialog fills the screen on a white
                // background with no padding.
                dialog.show()
                dialog.window?.apply {
                    setBackgroundDrawable(ColorDrawable(Color.WHITE))
                    decorView.setPadding(0, 0, 0, 0)
                    setLayout(
                        android.view.WindowManager.LayoutParams.MATCH_PARENT,
                        android.view.WindowManager.LayoutParams.MATCH_PARENT
                    )
                    // Copying the activity's system UI flags keeps the same bars hidden or shown
                    // while the dialog is open.
                    decorView.systemUiVisibility = top.window.decorView.systemUiVisibility
                }
                true
            }
            R.id.menu_mode -> {
                // The flipped mode is written with apply() before recreate() rebuilds the
                // activity.
                val newMode = !top.animalsMode
                top.getSharedPreferences("letterbox_prefs", Context.MODE_PRIVATE).edit()
                    .putString("game_mode", if (newMode) "animals" else "letters").apply()
                Log.i(top.TAG, "Game mode switched to ${if (newMode) "animals" else "letters"}")
                top.recreate()
                true
            }
            R.id.menu_progress -> {
                val newState = !top.isProgressEnabled()
                top.getSharedPreferences("letterbox_prefs", Context.MODE_PRIVATE)
                    .edit().putBoolean("progress_enabled", newState).apply()
                // The letter queue is emptied whenever progress saving is toggled, in either
                // direction.
                top.letterQueue.clear()
                Log.i(top.TAG, "Progress saving ${if (newState) "enabled" else "disabled"}")
                // Turning progress off also asks whether to reset stored progress. Keeping it does
                // nothing more, because the new setting is already saved.
                if (!newState) {
                    AlertDialog.Builder(top)
                        .setTitle(R.string.progress_reset_title)
                        .setMessage(R.string.progress_reset_message)
                        .setPositiveButton(R.string.progress_reset_confirm, ConfirmDialogListener(top, 0))
                        .setNegativeButton(R.string.progress_reset_keep, null)
                        .show()
                }
                true
            }
            R.id.menu_hide -> {
                // menuHidden lives on the AnimalsOnTop class itself. Unhiding needs no
                // confirmation, while hiding does.
                if (AnimalsOnTop.menuHidden) {
                    top.setMenuHidden(false)
                } else {
                    AlertDialog.Builder(top)
                        .setTitle(R.string.hide_menu_confirm_title)
                        .setMessage(R.string.hide_menu_confirm_message)
                        .setPositiveButton(android.R.string.ok, ConfirmDialogListener(top, 1))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show()
                }
                true
            }
            R.id.menu_about -> {
                val packageInfo = top.packageManager.getPackageInfo(top.packageName, 0)
                val versionName = packageInfo.versionName
                // longVersionCode exists from API 28 and is truncated to Int here, while older
                // versions use the deprecated int field.
                val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    packageInfo.longVersionCode.toInt()
                else @Suppress("DEPRECATION") packageInfo.versionCode
                // The about text is HTML with the version name and code filled in.
                val aboutText = """
            <big><b>LetterBox</b></big><br>
            Version $versionName ($versionCode)<br><br>
            By Alex Sample (<a href="https://profile.example/asample">@asample on GitLab</a>)<br>
            Jamie Doe<br>
            <a href="https://company.example/#contact">company.example/#contact</a><br><br>
            <b>Animal images from:</b><br>
            Pixabay &#183; Openclipart (CC0) &#183; freesvg.org (CC0) &#183; Vecteezy &#183; Wikimedia Commons (CC BY-SA 4.0) &#183; OpenAI ChatGPT &#183; Google Gemini
        """.trimIndent()
                val view = TextView(top).apply {
                    val pad = (16 * top.resources.displayMetrics.density).toInt()
                    setPadding(pad, pad, pad, pad)
                    // FROM_HTML_MODE_COMPACT needs API 24, and older versions fall back to the
                    // one-argument form.
                    text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        Html.fromHtml(aboutText, Html.FROM_HTML_MODE_COMPACT)
                    else
                        @Suppress("DEPRECATION") Html.fromHtml(aboutText)
                    // LinkMovementMethod makes the links in the text tappable.
                    movementMethod = LinkMovementMethod.getInstance()
                }
                val dialog = AlertDialog.Builder(top)
                    .setView(view)
                    .setPositiveButton(android.R.string.ok, null)
                    .setNeutralButton(R.string.about_feature_request, null)
                    .show()
                // The neutral button exists only after show(). Replacing its click listener here
                // means a tap no longer dismisses the dialog on its own.
                val neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
                neutralButton.setOnClickListener(
                    FeatureRequestClickListener(top, 1)
                )
                // The long-press listener also gets the dialog, while the short-tap listener gets
                // only the activity and 1.
                neutralButton.setOnLongClickListener(FeatureRequestLongClickListener(top, dialog))
                true
            }
            else -> false
        }
    }
}
