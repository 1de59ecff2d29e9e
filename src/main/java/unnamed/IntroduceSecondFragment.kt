package unnamed

import androidx.fragment.app.Fragment
import com.lanvazo.stampsnap.R

/** The introduction's second page: an image and a text. */
class IntroduceSecondFragment : Fragment(R.layout.introduce_second)
