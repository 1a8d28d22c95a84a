/*
 * Lists field types; JSON matches the lowercase constant name json as written.
 */
package teach.core.models

enum class FieldType {
    json
}
