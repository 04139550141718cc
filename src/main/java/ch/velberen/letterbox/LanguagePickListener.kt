package ch.velberen.letterbox

import android.content.Context
import android.view.MenuItem
import android.widget.PopupMenu

/**
 * Language popup: the item id is the index in AppLanguage.entries; the pick is saved and the screen
 * rebuilt, so speech and rounds use it.
 */
class LanguagePickListener(
    private val top: AnimalsOnTop
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Item ids must equal the ordinals of AppLanguage.entries; any other id throws
        // IndexOutOfBoundsException.
        val lang = AppLanguage.entries[item.itemId]
        top.getSharedPreferences("letterbox_prefs", Context.MODE_PRIVATE).edit()
            .putString("language", lang.name).apply()
        // apply() writes in the background but updates the in-memory preferences at once, so the
        // rebuilt activity reads the new language.
        top.recreate()
        return true
    }
}
