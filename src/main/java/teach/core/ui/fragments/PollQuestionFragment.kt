package teach.core.ui.fragments

/**
 * Key name for the position value, visible only in this file.
 */
private const val POSITION = "position"
