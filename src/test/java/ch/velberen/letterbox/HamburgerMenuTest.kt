/*
 * Robolectric tests of the hamburger menu, driven as a user would: a long press on the menu
 * button, then the item picked through the latest popup's listener. Dialog items are checked on
 * the latest AlertDialog. confirm() presses its positive button and idles the main looper so the
 * action runs. Saved settings are checked by starting a fresh game, which reads the preferences
 * again.
 */
package ch.velberen.letterbox

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ToggleButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HamburgerMenuTest {
    /** A long press on the menu button, then a tap on the item. */
    private fun pick(top: AnimalsOnTop, id: Int) {
        top.findViewById<View>(R.id.menuButton).performLongClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // onMenuItemClick returns true when the item was handled.
        assertTrue(shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(id)))
    }

    private fun dialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog()

    /** Confirms the latest dialog; its button's action runs through the main looper. */
    private fun confirm() {
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Walks the view tree and collects every ToggleButton in it.
     */
    private fun toggles(view: View): List<ToggleButton> = when (view) {
        is ToggleButton -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { toggles(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun languagePickIsSavedAndUsed() {
        val top = startGame()
        pick(top, R.id.menu_language)
        val languages = ShadowPopupMenu.getLatestPopupMenu()
        assertEquals(AppLanguage.entries.size, languages.menu.size())
        // The item id is the enum ordinal, which LanguagePickListener turns back into
        // AppLanguage.entries[itemId].
        shadowOf(languages).onMenuItemClickListener.onMenuItemClick(languages.menu.findItem(AppLanguage.GERMAN.ordinal))

        val again = startGame()
        assertEquals(AppLanguage.GERMAN, again.currentLanguage)
        assertTrue(askedLetter(again) in LanguageMaps.getAlphabet(AppLanguage.GERMAN))
    }

    @Test
    fun lettersDialogSavesTheChosenLettersAndNeverNone() {
        val top = startGame()
        pick(top, R.id.menu_letters)
        val view = shadowOf(dialog()).view
        // Top 10 selects exactly the ten letters checked below, and OK saves them and closes the
        // dialog.
        view.findViewById<View>(R.id.btnTop10).performClick()
        view.findViewById<View>(R.id.btnOK).performClick()
        assertEquals("SCPBTAMDRF".toSet(), top.getEnabledLetters(AppLanguage.ENGLISH))
        assertFalse(dialog().isShowing)
        assertTrue(askedLetter(top) in "SCPBTAMDRF")

        pick(top, R.id.menu_letters)
        val only = shadowOf(dialog()).view
        only.findViewById<View>(R.id.btnOnlyA).performClick()
        assertEquals(listOf("A"), toggles(only).filter { it.isChecked }.map { it.text.toString() })
        only.findViewById<View>(R.id.btnOK).performClick()
        assertEquals(setOf('A'), top.getEnabledLetters(AppLanguage.ENGLISH))
        assertEquals('A', askedLetter(top))

        pick(top, R.id.menu_letters)
        val none = shadowOf(dialog()).view
        // Unchecking the only checked letter leaves an empty selection, so OK refuses it: the
        // saved set stays as it was, the dialog stays open and the Toast shows.
        toggles(none).first { it.isChecked }.performClick()
        none.findViewById<View>(R.id.btnOK).performClick()
        assertEquals(setOf('A'), top.getEnabledLetters(AppLanguage.ENGLISH))
        assertTrue(dialog().isShowing)
        assertEquals(top.getString(R.string.letters_select_one), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun modeSwitchSavesTheOtherModeAndRebuilds() {
        pick(startGame(), R.id.menu_mode)
        // The fresh game reads the mode that the menu saved.
        assertFalse(startGame().animalsMode)
    }

    @Test
    fun progressOffWithResetClearsTheProgress() {
        val top = startGame()
        top.recordAnswer(AppLanguage.ENGLISH, 'A', true)
        pick(top, R.id.menu_progress)
        assertFalse(top.isProgressEnabled())
        // Turning progress off asks whether to reset, and confirming deletes the progress file, so
        // A reads 0 again.
        confirm()
        assertEquals(0, top.getLetterProgress(AppLanguage.ENGLISH, 'A'))

        // With progress off, a right tap records nothing.
        choice(top, true).performClick()
        assertEquals(0, top.getLetterProgress(AppLanguage.ENGLISH, askedLetter(top)))
    }

    @Test
    fun hideAsksFirstAndShowDoesNot() {
        val top = startGame()
        val button = top.findViewById<View>(R.id.menuButton)
        pick(top, R.id.menu_hide)
        confirm()
        assertTrue(AnimalsOnTop.menuHidden)
        assertEquals(0f, button.alpha)

        val shown = dialog()
        // Showing the button again opens no dialog, so the latest dialog is still the old one.
        pick(top, R.id.menu_hide)
        assertEquals(shown, dialog())
        assertFalse(AnimalsOnTop.menuHidden)
        assertEquals(1f, button.alpha)
    }

    @Test
    fun aboutFeatureRequestOpensTheContactAddress() {
        val top = startGame()
        pick(top, R.id.menu_about)
        val about = dialog()
        about.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        val intent = shadowOf(top).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(CONTACT_URL, intent.dataString)
        assertTrue(about.isShowing)

        // The long press returns true, copies the address and closes the dialog.
        assertTrue(about.getButton(AlertDialog.BUTTON_NEUTRAL).performLongClick())
        assertFalse(about.isShowing)
    }
}
