/*
 * Checks the running application end to end. It covers main, the ping, the Swagger docs, the
 * Hystrix dashboard and stream, the cache-clear endpoints, and how a validation error becomes a
 * 400 body. Most checks go through MockMvc; the Hystrix stream is read over a real HTTP connection
 * to the server's random port.
 */
package com.renvazo;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.not;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.renvazo.constants.NotificationConstants;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import org.junit.Rule;
import org.junit.Test;
import org.springframework.boot.test.rule.OutputCapture;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.web.util.NestedServletException;

public class ApplicationTest extends ApiTest {

	/**
	 * Captures console output during each test so that log lines can be asserted.
	 */
	@Rule
	public OutputCapture output = new OutputCapture();

	@LocalServerPort
	private int port;

	@Test
	public void mainLogsTheStartAndStartsTheContext() {
		// Port 0 picks a free port. JMX is off, and the H2 database has its own name. This keeps
		// this second context apart from the one the test class already runs: separate ports,
		// MBeans and in-memory data.
		NotificationApplication.main(new String[] { "--server.port=0", "--spring.jmx.enabled=false",
				"--spring.datasource.url=jdbc:h2:mem:main" });
		assertThat(output.toString(), containsString("### Notification Application STARTED ###"));
		assertThat(output.toString(), containsString("Started NotificationApplication"));
	}

	@Test
	public void pingAnswersTheTime() throws Exception {
		String answer = mvc.perform(get("/ping")).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
		// \d+ requires digits after the colon, so "Notification is pinging : 12345" passes and an
		// empty value does not.
		assertTrue(answer, answer.matches("Notification is pinging : \\d+"));
	}

	@Test
	public void apiDocsDocumentEveryControllerWithTheirTexts() throws Exception {
		// Refusing "${" checks that every placeholder in the annotation texts was resolved.
		mvc.perform(get("/v2/api-docs")).andExpect(status().isOk()).andExpect(content().string(not(containsString("${"))))
				.andExpect(jsonPath("$.paths['/sendnotification'].post.summary").value("Send a notification"))
				.andExpect(jsonPath("$.paths['/collections/{collectionId}/properties'].patch").exists())
				.andExpect(jsonPath("$.paths['/events/{eventId}'].delete").exists())
				.andExpect(jsonPath("$.paths['/actions'].post").exists())
				.andExpect(jsonPath("$.paths['/cache/clear'].get").exists())
				.andExpect(jsonPath("$.paths['/ping'].get.summary").value("Ping"));
		mvc.perform(get("/swagger-ui.html")).andExpect(status().isOk());
	}

	@Test
	public void hystrixDashboardAndStreamAnswer() throws Exception {
		mvc.perform(get("/hystrix")).andExpect(status().isOk()).andExpect(content().string(containsString("Hystrix Dashboard")));
		URLConnection stream = new URL("http://localhost:" + port + "/actuator/hystrix.stream").openConnection();
		// A stream that sends nothing fails after five seconds instead of hanging the build.
		stream.setReadTimeout(5000);
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream.getInputStream()))) {
			String line = reader.readLine();
			// The first line may be a keep-alive ping or a data event; either shows the stream is
			// live.
			assertTrue(line, line.startsWith("ping:") || line.startsWith("data:"));
		}
	}

	@Test
	public void cacheClearAnswersForTheFourCachesAndRefusesAnUnknownOne() throws Exception {
		mvc.perform(get("/cache/clear")).andExpect(content().string("Cache Cleared for Notification Services"));
		// Each known cache is cleared whole, then for the single key 1.
		for (String cacheName : NotificationConstants.cacheNames()) {
			mvc.perform(get("/cache/clear/" + cacheName)).andExpect(content().string("Cache Cleared for Notification Services"));
			mvc.perform(get("/cache/clear/" + cacheName + "/1")).andExpect(content().string("Cache Cleared for Notification Services"));
		}
		// An unknown name fails inside the handler. MockMvc rethrows this as
		// NestedServletException, so fail runs only if no exception was raised.
		try {
			mvc.perform(get("/cache/clear/unknown"));
			fail("an unknown cache was cleared");
		} catch (NestedServletException e) {
			assertThat(e.getCause().getMessage(), containsString("must not be null"));
		}
	}

	@Test
	public void aValidateExceptionAnswers400WithItsCodeAndMessage() throws Exception {
		// Collection 999 is not in the seeded database; the ValidateException's code and message
		// become the JSON body.
		mvc.perform(call(get("/collections/999"), 0).param("businessId", "5")).andExpect(status().isBadRequest())
				.andExpect(jsonPath("$.code").value("NOCO0000002"))
				.andExpect(jsonPath("$.message").value("The collection does not exist."));
	}

	@Test
	public void theServicesValidatorsRunBeforeProcess() throws Exception {
		// The collection is created first, so the refusal comes from the empty list rather than
		// the missing-collection code.
		long collectionId = createCollection();
		refused(call(patch("/collections/" + collectionId + "/properties"), 0).param("businessId", "5").content("[]"), "NOCO101");
	}
}
