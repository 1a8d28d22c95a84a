/*
 * View-type codes that DocumentAdapter returns for folder and file rows.
 */
@file:JvmName("DocumentAdapterKt")

package teach.core.ui.adapters

const val TYPE_FOLDER = 1

const val TYPE_FILE = 2
