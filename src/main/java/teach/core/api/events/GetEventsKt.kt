/*
 * Path templates, query keys and the default page size of 20 that GetEvents uses.
 */
@file:JvmName("GetEventsKt")

package teach.core.api.events

const val GET_EVENTS = "mobile/v2/offline_events"
const val GET_EVENT = "$GET_EVENTS/{id}"
const val EVENT_ID = "id"

const val QUERY = "q"
const val PAGE = "page"
const val PER_PAGE = "per_page"
const val FILTER = "filter"
const val LIMIT_COUNT = 20

const val ACTIVE = "active"
const val ARCHIVED  = "archived"
