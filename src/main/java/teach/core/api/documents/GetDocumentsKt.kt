/*
 * Endpoint path and token query key, which the events API also imports.
 */
@file:JvmName("GetDocumentsKt")

package teach.core.api.documents

const val GET_DOCS = "mobile/v2/documents"
const val ACCESS_TOKEN = "access_token"
