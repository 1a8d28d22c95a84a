/*
 * Holds one process-wide, replaceable, mutable list of TestQuestion items.
 */
package teach.core.utils.data

import teach.core.models.TestQuestion

object PollQuestionsHelper {
    var allItems = arrayListOf<TestQuestion>()
}
