/*
 * Holds an owner's id, full name, signature and avatar URL as mutable properties mapped from JSON
 * keys.
 */
package teach.core.models

import com.google.gson.annotations.SerializedName

data class Owner(
    @SerializedName("id") var id: Long,
    @SerializedName("fullname") var fullName: String,
    @SerializedName("signature") var signature: String,
    @SerializedName("avatar_url") var avatarUrl: String
)
