package unnamed

import androidx.fragment.app.Fragment
import com.lanvazo.stampsnap.R

/** The introduction's first page: an image and a text. */
class IntroduceFirstFragment : Fragment(R.layout.introduce_first)
