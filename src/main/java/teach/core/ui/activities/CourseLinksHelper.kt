package teach.core.ui.activities

import teach.core.models.Material

// Holds the links handed to CourseLinksActivity outside the Intent
object CourseLinksHelper {
    /**
     * Set by CourseLinksActivity.newIntent; null until then and never cleared here.
     */
    var links : List<Material>? = null
}
