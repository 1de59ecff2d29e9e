// Stand-in for uCrop's crop screen (uCrop is not served here). It shows nothing: it crops the
// centre of the input image to the requested aspect ratio, scales it down to the maximum size,
// writes a JPEG to the output URI and returns that URI, as uCrop does after "done".
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle

class UCropActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input = intent.getParcelableExtra<Uri>("$KEY.InputUri")!!
        val output = intent.getParcelableExtra<Uri>("$KEY.OutputUri")!!
        val source = contentResolver.openInputStream(input)!!.use { BitmapFactory.decodeStream(it) }
        val ratio = intent.getFloatExtra("$KEY.AspectRatioX", 1f) / intent.getFloatExtra("$KEY.AspectRatioY", 1f)
        var width = source.width
        var height = source.height
        if (width > height * ratio) width = (height * ratio).toInt() else height = (width / ratio).toInt()
        var bitmap = Bitmap.createBitmap(source, (source.width - width) / 2, (source.height - height) / 2, width, height)
        val scale = minOf(1f, intent.getIntExtra("$KEY.MaxSizeX", width).toFloat() / width,
            intent.getIntExtra("$KEY.MaxSizeY", height).toFloat() / height)
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, (width * scale).toInt(), (height * scale).toInt(), true)
        }
        // Always JPEG at quality 90, whereas uCrop honours the compression format and quality
        // options.
        contentResolver.openOutputStream(output)!!.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // uCrop also returns the crop's aspect ratio, size and offsets, not just the URI.
        setResult(RESULT_OK, Intent().putExtra("$KEY.OutputUri", output))
        finish()
    }

    private companion object {
        const val KEY = "com.yalantis.ucrop"
    }
}
