/*
 * Holds one named field from JSON, with an untyped, possibly null value.
 */
package teach.core.models

import com.google.gson.annotations.SerializedName

data class Field(
    @SerializedName("name")
    val name: String?,
    @SerializedName("field_type")
    val fieldType: FieldType?,
    @SerializedName("value")
    val value: Any?
)
