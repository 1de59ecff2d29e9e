package unnamed

import androidx.fragment.app.Fragment
import com.lanvazo.stampsnap.R

/** The introduction's last page: an image and a text. */
class IntroduceThirdFragment : Fragment(R.layout.introduce_third)
