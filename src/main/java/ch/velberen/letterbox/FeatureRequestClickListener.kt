package ch.velberen.letterbox

import android.content.Intent
import android.net.Uri
import android.view.View

/** The contact address that the About text links. */
const val CONTACT_URL = "https://company.example/#contact"

/**
 * The classId picks the behaviour: 1 opens the contact address (the About dialog's feature request).
 */
class FeatureRequestClickListener(
    private val top: AnimalsOnTop,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any classId other than 1 does nothing. startActivity throws if no app handles the view
        // intent.
        when (classId) {
            1 -> top.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(CONTACT_URL)))
        }
    }
}
