package com.telbenor.horrormodwednesday.api.response

/** The page number in the Link header's rel="next" URL, or null when there is none. */
class NextPageExtractor(private val response: ApiSuccessResponse<*>) {
    val nextPage: Int?
        get() {
            val next = response.links["next"] ?: return null
            val matcher = ApiSuccessResponse.PAGE_PATTERN.matcher(next)
            // A match whose first group is not an integer also gives null, the same as having no
            // next page.
            return if (matcher.find()) matcher.group(1)?.toIntOrNull() else null
        }
}
