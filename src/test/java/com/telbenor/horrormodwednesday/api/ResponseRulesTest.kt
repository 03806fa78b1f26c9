/*
 * Plain JUnit tests, without Robolectric, of how ApiSuccessResponse reads a Link header into links
 * and nextPage, and of OneShotEvent handing out its content only once.
 */
package com.telbenor.horrormodwednesday.api

import com.telbenor.horrormodwednesday.api.response.ApiSuccessResponse
import com.telbenor.horrormodwednesday.util.OneShotEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ResponseRulesTest {
    @Test
    fun linkHeaderGivesEachRelAndTheNextPage() {
        // Three entries with uneven spacing around the semicolons, two of them rel="next". The
        // later one, page=4, is the one kept.
        val header = "<http://h/api/list?page=1>; rel=\"first\", <http://h/api/list?page=3> ;rel=\"next\"," +
            " <http://h/api/list?page=4>; rel=\"next\""
        val response = ApiSuccessResponse("body", header)
        assertEquals("http://h/api/list?page=1", response.links["first"])
        assertEquals("http://h/api/list?page=4", response.links["next"])
        assertEquals(4, response.nextPage)
    }

    @Test
    fun noLinkHeaderGivesNoLinksAndNoNextPage() {
        // A null header gives an empty map and no next page.
        val response = ApiSuccessResponse("body", null)
        assertTrue(response.links.isEmpty())
        assertNull(response.nextPage)
    }

    @Test
    fun oneShotEventHandsOutItsContentOnce() {
        val event = OneShotEvent("x")
        assertEquals("x", event.getContentIfNotHandled())
        // Every later call returns null once the content has been handed out.
        assertNull(event.getContentIfNotHandled())
        assertTrue(event.handled)
    }
}
