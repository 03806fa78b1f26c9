package com.telbenor.horrormodwednesday.api

/**
 * Builds the URLs of uploaded images; baseUrl (ending in "/") is also where files are downloaded
 * from.
 */
class ImageUrlBuilder(val baseUrl: String) {
    /**
     * With baseUrl "b/", "a.png" gives "b/storage/upload/images/a.png". image is inserted without
     * encoding.
     */
    fun imageUrl(image: String) = "${baseUrl}storage/upload/images/$image"
}
