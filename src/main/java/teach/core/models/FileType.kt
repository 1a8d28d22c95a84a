/*
 * Enumerates five file kinds, one of them none, all named in lowercase.
 */
package teach.core.models

enum class FileType {
    document,

    none,

    video,

    audio,

    image
}
