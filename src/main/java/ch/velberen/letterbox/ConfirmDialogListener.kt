package ch.velberen.letterbox

import android.content.DialogInterface

/**
 * The classId picks the confirmed action: 0 deletes the stored progress, 1 hides the menu button.
 */
class ConfirmDialogListener(
    private val top: AnimalsOnTop,
    private val classId: Int
) : DialogInterface.OnClickListener {
    /**
     * which is ignored, because this listener is only attached as a positive button.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (classId) {
            0 -> top.progressFile.delete()
            else -> top.setMenuHidden(true)
        }
    }
}
