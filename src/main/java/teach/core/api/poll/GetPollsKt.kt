/*
 * Route templates for GetPolls; {courseId} and {id} are filled from the @Path arguments.
 */
@file:JvmName("GetPollsKt")

package teach.core.api.poll

const val COURSE_ID = "courseId"
const val GET_POLL = "mobile/v2/course_sessions/{$COURSE_ID}/polls/{id}"
const val GET_POLL_QUESTIONS = "mobile/v2/course_sessions/{$COURSE_ID}/polls/{id}/questions"
const val POST_POLL_QUESTIONS = "mobile/v2/course_sessions/{$COURSE_ID}/polls/{id}/submit"
