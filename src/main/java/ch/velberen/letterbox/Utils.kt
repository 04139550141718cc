/*
 * Builds a two-stream SoundPool, choosing the builder API on Lollipop and later. It also provides
 * pop helpers that draw a random element, remove it and return it, power-of-two downsampling so a
 * bitmap resource decodes near a requested size, and the letter-to-picture table.
 */
package ch.velberen.letterbox

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build

fun soundPool(): SoundPool {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        val audioAttrs = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .setFlags(14)
            .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
            .build()
        SoundPool.Builder()
            .setMaxStreams(2)
            .setAudioAttributes(audioAttrs)
            .build()
    } else {
        // Older devices use the constructor on the music stream; its last argument is the source
        // quality.
        SoundPool(2, AudioManager.STREAM_MUSIC , 0)
    }
}

/**
 * Throws NoSuchElementException on an empty collection, because random() does.
 */
fun pop(set: MutableCollection<Char>): Char {
    val ret = set.random()
    set.remove(ret)
    return ret
}

fun <K, V> MutableMap<K, V>.pop(): Map.Entry<K, V> {
    val ret = entries.random()
    remove(ret.key)
    return ret
}

fun <T> MutableCollection<T>.pop(): T {
    val ret = random()
    remove(ret)
    return ret
}

// Largest power of two that keeps both halved dimensions at or above the requested size
fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
    val (height: Int, width: Int) = options.run { outHeight to outWidth }
    var inSampleSize = 1

    // Images no larger than the request in either dimension keep a sample size of 1.
    if (height > reqHeight || width > reqWidth) {

        val halfHeight: Int = height / 2
        val halfWidth: Int = width / 2

        // For a 1000x2000 image with a 250x500 request, the halves are 500 and 1000: 1 passes, 2
        // passes (250>=250, 500>=500), 4 fails, so the result is 4 and the decode is 250x500.
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2
        }
    }

    return inSampleSize
}


fun decodeSampledBitmapFromResource(
    res: Resources,
    resId: Int,
    reqWidth: Int,
    reqHeight: Int
): Bitmap {

    return BitmapFactory.Options().run {
        // The first decode only fills outWidth and outHeight without allocating pixels; the second
        // decodes at the computed sample size.
        inJustDecodeBounds = true
        BitmapFactory.decodeResource(res, resId, this)
        inSampleSize = calculateInSampleSize(this, reqWidth, reqHeight)
        inJustDecodeBounds = false
        BitmapFactory.decodeResource(res, resId, this)
    }
}


/**
 * Holds one drawable for each capital letter A to Z; other characters look up null.
 */
val letter_resource_map = mapOf(
    'A' to R.drawable.apple,
    'B' to R.drawable.bear,
    'C' to R.drawable.chameleon,
    'D' to R.drawable.ducky,
    'E' to R.drawable.elephant,
    'F' to R.drawable.fox,
    'G' to R.drawable.giraffe,
    'H' to R.drawable.bunny,
    'I' to R.drawable.igel,
    'J' to R.drawable.jaguar,
    'K' to R.drawable.kangaroo,
    'L' to R.drawable.lion,
    'M' to R.drawable.mouse,
    'N' to R.drawable.nest,
    'O' to R.drawable.octopus,
    'P' to R.drawable.penguin,
    'Q' to R.drawable.jellyfish,
    'R' to R.drawable.rainbow,
    'S' to R.drawable.snake,
    'T' to R.drawable.table,
    'U' to R.drawable.unicorn,
    'V' to R.drawable.vulture,
    'W' to R.drawable.whale,
    'X' to R.drawable.xylophone,
    'Y' to R.drawable.yak,
    'Z' to R.drawable.zebra
)
