package teach.core.utils.data

import teach.core.models.Document

object DocumentsHelper {
    var allItems = arrayListOf<Document>()

    fun getFolderItems(folderId: Long?): List<Document> {
        return if (folderId != null) {
            // Items without a folder count as folder -1, so asking for -1 also returns them.
            allItems.filter { (it.folderId ?: -1L) == folderId }
        } else {
            // Top-level items: their folder is not among the loaded items
            allItems.filter { it.folderId !in allItems.map { folder -> folder.id } }
        }
    }
}
