package teach.core.models

import com.google.gson.annotations.SerializedName

/**
 * A file or folder of the account's documents. folderId is null at the top level; a folder has
 * isFolder set and type none. fileSize is in bytes, createdAt in seconds.
 */
data class Document(
    @SerializedName("id")
    val id: Long,
    @SerializedName("folder_id")
    val folderId: Long?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("type")
    val type: FileType?,
    @SerializedName("is_folder")
    val isFolder: Boolean,
    @SerializedName("file_name")
    val fileName: String?,
    @SerializedName("file_size")
    val fileSize: Long?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("created_at")
    val createdAt: Long?
)
