/*
 * Wraps a successful API body together with the links parsed from its Link header, keyed by rel
 * value. The header is parsed once, at construction, and a null header gives an empty map. The
 * next page is worked out from this object on first access and then kept, without locking.
 * Equality and hashing use only the body and the links.
 */
package com.telbenor.horrormodwednesday.api.response

import java.util.regex.Pattern

class ApiSuccessResponse<T>(
    val body: T,
    linkHeader: String?
) : ApiResponse<T>() {
    val links: Map<String, String> = linkHeader?.extractLinks() ?: emptyMap()

    companion object {
          val LINK_PATTERN = Pattern.compile("<([^>]*)>[\\s]*;[\\s]*rel=\"([a-zA-Z0-9]+)\"")
          val PAGE_PATTERN = Pattern.compile("\\bpage=(\\d+)")

        // Maps each rel value of a Link header to its URL
        private fun String.extractLinks(): Map<String, String> {
            val links = mutableMapOf<String, String>()
            val matcher = LINK_PATTERN.matcher(this)

            // Each match adds one entry and overwrites any earlier entry with the same rel, e.g.
            // <a?page=2>; rel="next" stores next -> a?page=2.
            while (matcher.find()) {
                val count = matcher.groupCount()
                if (count == 2) {
                    links[matcher.group(2)!!] = matcher.group(1)!!
                }
            }
            return links
        }
    }

    val nextPage by lazy(LazyThreadSafetyMode.NONE) {
        NextPageExtractor(this).nextPage
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiSuccessResponse<*>) return false
        return body == other.body && links == other.links
    }

    override fun hashCode(): Int = (body?.hashCode() ?: 0) * 31 + links.hashCode()

    override fun toString(): String = "ApiSuccessResponse(body=$body, links=$links)"
}
