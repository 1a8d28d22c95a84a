/*
 * Defines a compile-time constant that Java code reads as ContainerActivityKt.CODE_CONTAINER.
 */
@file:JvmName("ContainerActivityKt")

package teach.core.ui.activities

const val CODE_CONTAINER = 88
