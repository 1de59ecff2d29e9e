/*
 * Finishes the in-app review request. If getting the review info succeeded, it launches the review
 * flow and calls the callback once that flow completes.
 */
package unnamed

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/** When the review request succeeded, launches the review flow, then calls the callback. */
class ReviewCompleteListener(
    private val manager: ReviewManager,
    private val activity: Activity,
    private val callback: () -> Unit,
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        // A failed request returns here without calling callback.
        if (task.isSuccessful) {
            // addOnCompleteListener fires on success and on failure alike, so callback runs
            // whatever the flow's outcome.
            manager.launchReviewFlow(activity, task.result).addOnCompleteListener { callback() }
        }
    }
}
