package ch.velberen.letterbox

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast

/**
 * Long press on the feature request button: copies the contact address and closes the dialog.
 */
class FeatureRequestLongClickListener(
    private val top: AnimalsOnTop,
    private val dialog: Dialog
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val clipboard = top.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "contact" is only the clip's label. The copied text is the address itself.
        clipboard.setPrimaryClip(ClipData.newPlainText("contact", CONTACT_URL))
        Toast.makeText(top, R.string.contact_copied, Toast.LENGTH_SHORT).show()
        dialog.dismiss()
        // Returning true consumes the long press, so no click follows it.
        return true
    }
}
