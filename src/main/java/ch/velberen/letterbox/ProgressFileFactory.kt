package ch.velberen.letterbox

import androidx.core.util.AtomicFile

import java.io.File

// Lazily creates the atomic file holding the letter progress in the app's files directory.
class ProgressFileFactory(private val activity: AnimalsOnTop) : () -> AtomicFile {
    override fun invoke(): AtomicFile {
        // Each call wraps the same path, so all callers read and write one progress file.
        val f = File(activity.filesDir, "letter_progress.json")
        // AtomicFile writes through a backup, so a failed write leaves the previous content
        // readable.
        return AtomicFile(f)
    }
}
