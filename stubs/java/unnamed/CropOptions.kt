// Stand-in for uCrop's UCrop.Options (uCrop is not served here): the option extras as a Bundle.
package unnamed

import android.os.Bundle

class CropOptions {
    @JvmField
    val optionBundle = Bundle()
}
