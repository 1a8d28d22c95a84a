/*
 * Defines a compile-time constant that Java code reads as CourseLinksActivityKt.CODE_COURSE_LINKS.
 */
@file:JvmName("CourseLinksActivityKt")

package teach.core.ui.activities

const val CODE_COURSE_LINKS = 109
