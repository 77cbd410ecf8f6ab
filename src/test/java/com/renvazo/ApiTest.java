/*
 * Base for the API tests. It boots the whole application with MockMvc and offers helpers that
 * build requests with the usual headers, create collections through the POST endpoint, read ids
 * from JSON bodies and assert a 400 refusal with its code. All subclasses share one seeded
 * database, so uniqueName gives each test names no other test uses and avoids the duplicate-name
 * rule. pageReadWhileAnotherListingRuns lets a test interleave two listings on a mocked
 * repository.
 */
package com.renvazo;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.runner.RunWith;
import org.mockito.stubbing.Answer;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.http.MediaType;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The application as it starts, on a random port, with its seeded in-memory database.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
public abstract class ApiTest {

	/**
	 * Static, so the numbering runs across all test classes in the JVM. Atomic, so concurrent
	 * callers still get distinct numbers.
	 */
	private static final AtomicInteger NAMES = new AtomicInteger();

	@Autowired
	protected MockMvc mvc;

	/** A request with the headers every call sends. */
	protected static MockHttpServletRequestBuilder call(MockHttpServletRequestBuilder request, Object collectionId) {
		// The collection id goes through toString, so any number works, but a null one throws
		// NullPointerException.
		return request.header("x-auth-token", "token").header("x-collection-id", collectionId.toString())
				.contentType(MediaType.APPLICATION_JSON);
	}

	protected static String uniqueName() {
		return "store-" + NAMES.incrementAndGet();
	}

	protected long createCollection(long businessId, String name) throws Exception {
		// Creates under header collection id 0 and asserts 201 before reading the body, so a
		// refused create fails the calling test here.
		String body = mvc.perform(call(post("/collections"), 0).param("businessId", Long.toString(businessId))
				.content("{\"name\":\"" + name + "\",\"description\":\"first\"}")).andExpect(status().isCreated())
				.andReturn().getResponse().getContentAsString();
		// JsonPath may give an Integer or a Long depending on the value, hence the cast to Number.
		return ((Number) JsonPath.read(body, "$.id")).longValue();
	}

	protected long createCollection() throws Exception {
		return createCollection(5, uniqueName());
	}

	protected static long id(ResultActions result) throws Exception {
		return ((Number) JsonPath.read(result.andReturn().getResponse().getContentAsString(), "$.id")).longValue();
	}

	protected void refused(MockHttpServletRequestBuilder request, String code) throws Exception {
		// A refusal must carry status 400, exactly the given code and a non-empty message.
		mvc.perform(request).andExpect(status().isBadRequest()).andExpect(jsonPath("$.code").value(code))
				.andExpect(jsonPath("$.message").isNotEmpty());
	}

	/**
	 * Answers a repository's paged search with an empty page of the asked size. While a page of size
	 * 2 has its content read, the other listing runs to its end on another thread.
	 */
	protected static <T> Answer<Page<T>> pageReadWhileAnotherListingRuns(Runnable otherListing) {
		return search -> {
			// Index 1 is the Pageable in findAll(predicate, pageable).
			Pageable pageable = search.getArgument(1);
			// An empty page with total 0 whose getContent is overridden to run the other listing.
			return new PageImpl<T>(new ArrayList<>(), pageable, 0) {
				@Override
				public List<T> getContent() {
					// Only a page of size 2 starts the other listing. The inner listing asks for
					// another size, so its own read returns at once instead of starting yet
					// another thread.
					if (pageable.getPageSize() == 2) {
						Thread other = new Thread(otherListing);
						other.start();
						try {
							// join blocks until the other listing is done, so it runs in full
							// after the outer listing has called the repository but before it has
							// read the content.
							other.join();
						} catch (InterruptedException e) {
							// getContent cannot throw a checked exception, so the interruption is
							// wrapped.
							throw new IllegalStateException(e);
						}
					}
					return super.getContent();
				}
			};
		};
	}
}
