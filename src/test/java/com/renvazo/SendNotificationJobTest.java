/*
 * Posts notifications to /sendnotification and checks which strategies ran by counting their lines
 * in the captured console output. A new collection accepts INVITE with no setup. Other tests
 * change the collection's email config property or its status between sends, and expect each later
 * send to be refused with a given code.
 */
package com.renvazo;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.springframework.boot.test.rule.OutputCapture;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

public class SendNotificationJobTest extends ApiTest {

	/**
	 * Has one email recipient and one phone recipient; the first test expects each of the two
	 * strategies to run once.
	 */
	private static final String INVITE = "{\"name\":\"USER_INVITEUSER\",\"recipients\":[{\"email\":\"a@example.com\",\"name\":\"A\"},{\"phone\":\"0123456789\",\"name\":\"B\"}]}";

	/**
	 * Captures standard output during each test so that log lines can be counted and matched.
	 */
	@Rule
	public OutputCapture output = new OutputCapture();

	private static MockHttpServletRequestBuilder send(long collectionId, String notification) {
		return call(post("/sendnotification"), collectionId).content(notification);
	}

	/**
	 * split reads line as a regular expression, and the -1 limit keeps trailing empty parts, so
	 * the match count is the number of parts minus one. For example, "xAyA" split on "A" gives
	 * three parts, so the count is 2.
	 */
	private static int count(String text, String line) {
		return text.split(line, -1).length - 1;
	}

	/**
	 * Inner quotes are escaped so the config JSON travels as a string value. The request goes out
	 * under collection 0 with businessId 5.
	 */
	private void setEmailConfig(long collectionId, String config) throws Exception {
		mvc.perform(call(patch("/collections/" + collectionId + "/properties"), 0).param("businessId", "5")
				.content("[{\"name\":\"EMAIL_NOTIFICATION_CONFIG\",\"value\":\"" + config.replace("\"", "\\\"") + "\"}]"))
				.andExpect(status().isOk());
	}

	@Test
	public void sendRunsTheStrategyOfEachActionOfTheEvent() throws Exception {
		long collectionId = createCollection();
		mvc.perform(send(collectionId, INVITE)).andExpect(status().isOk()).andExpect(jsonPath("$.name").value("USER_INVITEUSER"))
				.andExpect(jsonPath("$.recipients[1].phone").value("0123456789"));
		assertEquals(1, count(output.toString(), "DefaultEmailNotificationStrategyImpl.notify method triggered"));
		assertEquals(1, count(output.toString(), "DefaultSmsNotificationStrategyImpl.notify method triggered"));
	}

	@Test
	public void sendNotificationValidatorRefusesFirst() throws Exception {
		long collectionId = createCollection();
		// Collection 0 fails the collection check. The next requests fail in turn on empty
		// recipients, a missing name and an unknown event name.
		refused(send(0, INVITE), "NOCO100");
		refused(send(collectionId, "{\"name\":\"USER_INVITEUSER\",\"recipients\":[]}"), "NONO101");
		refused(send(collectionId, "{\"recipients\":[{\"email\":\"a@example.com\"}]}"), "NOEV101");
		refused(send(collectionId, "{\"name\":\"NO_SUCH_EVENT\",\"recipients\":[{\"email\":\"a@example.com\"}]}"), "NOEVSENO0002");
		// Once status is INACTIVE, an otherwise valid send gets the same code as collection 0.
		mvc.perform(call(put("/collections/" + collectionId), 0).param("businessId", "5").content("{\"status\":\"INACTIVE\"}"))
				.andExpect(status().isOk());
		refused(send(collectionId, INVITE), "NOCO100");
	}

	@Test
	public void anEventWithoutActionsOrABadConfigIsRefused() throws Exception {
		long collectionId = createCollection();
		mvc.perform(call(post("/events"), collectionId).content("{\"name\":\"NO_ACTIONS\"}")).andExpect(status().isOk());
		// An event created with no actions is refused with NOSENO102.
		refused(send(collectionId, "{\"name\":\"NO_ACTIONS\",\"recipients\":[{\"email\":\"a@example.com\"}]}"), "NOSENO102");
		setEmailConfig(collectionId, "{\"className\":\"com.renvazo.strategyimpl.NoSuchStrategy\"}");
		// A config naming a class that does not exist gives NONO103, while a config that is not
		// JSON gives NONO100.
		refused(send(collectionId, INVITE), "NONO103");
		setEmailConfig(collectionId, "not json");
		refused(send(collectionId, INVITE), "NONO100");
		// The log must show the service's line followed by at least 32 lowercase hex characters,
		// and must not contain the JSON parser's message text.
		assertTrue(Pattern.compile("SendNotificationsServiceImpl.process :[0-9a-f]{32,}").matcher(output.toString()).find());
		assertThat(output.toString(), not(containsString("JSONObject text must begin with")));
	}
}
