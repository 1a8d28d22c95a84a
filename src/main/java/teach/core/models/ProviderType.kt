/*
 * Names meeting providers; JSON values must match these lowercase constant names exactly.
 */
package teach.core.models

enum class ProviderType {
    zoom,
    clickmeeting
}
