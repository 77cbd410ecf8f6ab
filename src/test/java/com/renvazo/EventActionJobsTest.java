/*
 * Drives the event and action endpoints through ApiTest's mock MVC client, and also runs one
 * direct check of the two list services. Each test creates a new collection, builds events and
 * actions in it with createEvent and createAction, and then reads, lists, patches or deletes them
 * under that collection id. Each refused call names the code its request is expected to be turned
 * down with. In the create and patch tests, each request is built to pass every check that runs
 * before the one it targets.
 */
package com.renvazo;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.renvazo.model.requests.CommonRequest;
import com.renvazo.repository.ActionRepository;
import com.renvazo.repository.EventRepository;
import com.renvazo.service.impl.FindAllActionServiceImpl;
import com.renvazo.service.impl.FindAllEventServiceImpl;

import org.junit.Test;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.test.util.ReflectionTestUtils;

public class EventActionJobsTest extends ApiTest {

	/**
	 * Later reads and patches assert these field values, such as description "an order" and
	 * serviceName "order".
	 */
	private static final String ORDER_PLACED = "{\"name\":\"ORDER_PLACED\",\"description\":\"an order\",\"serviceName\":\"order\",\"notificationName\":\"orderPlaced\"}";

	private long createEvent(long collectionId) throws Exception {
		// Asserts that the returned name matches before handing back the new id.
		return id(mvc.perform(call(post("/events"), collectionId).content(ORDER_PLACED)).andExpect(status().isOk())
				.andExpect(jsonPath("$.name").value("ORDER_PLACED")));
	}

	/**
	 * The body is raw string concatenation, so each argument must already be a JSON literal: text
	 * is passed with its quotes, and "null" becomes a JSON null.
	 */
	private static String action(Object eventId, String configName, String template, String name) {
		return "{\"eventId\":" + eventId + ",\"configName\":" + configName + ",\"template\":" + template + ",\"name\":" + name + "}";
	}

	private long createAction(long collectionId, long eventId) throws Exception {
		return id(mvc.perform(call(post("/actions"), collectionId)
				.content(action(eventId, "\"EMAIL_NOTIFICATION_CONFIG\"", "\"order-template\"", "\"ORDER_MAIL\""))).andExpect(status().isOk())
				.andExpect(jsonPath("$.template").value("order-template")));
	}

	@Test
	public void createEventAnswersTheSavedEventOrRefusesIt() throws Exception {
		long collectionId = createCollection();
		mvc.perform(call(post("/events"), collectionId).content(ORDER_PLACED)).andExpect(jsonPath("$.id").isNumber())
				.andExpect(jsonPath("$.serviceName").value("order"));
		// A blank name is refused with NOEV101, and a valid body under the unknown collection
		// 99999 is refused with NOCO0000002.
		refused(call(post("/events"), collectionId).content("{\"name\":\"\"}"), "NOEV101");
		refused(call(post("/events"), 99999).content(ORDER_PLACED), "NOCO0000002");
	}

	@Test
	public void getEventAnswersTheEventOfItsCollectionOnly() throws Exception {
		long collectionId = createCollection();
		long eventId = createEvent(collectionId);
		mvc.perform(call(get("/events/" + eventId), collectionId)).andExpect(jsonPath("$.notificationName").value("orderPlaced"));
		// Reading the same event id under a second, new collection is refused as not found, so
		// reads are scoped to the owning collection.
		refused(call(get("/events/" + eventId), createCollection()), "NOEV0000002");
	}

	@Test
	public void listEventsPagesSortsAndFilters() throws Exception {
		long collectionId = createCollection();
		createEvent(collectionId);
		// The list holds USER_INVITEUSER, which this test never creates, so a new collection
		// already carries that event.
		mvc.perform(call(get("/events"), collectionId)).andExpect(jsonPath("$.events[*].name").value(hasItem("USER_INVITEUSER")));
		// Page 1 of size 2 returns the single match, so pages count from 1. The filter is applied
		// before paging, and count and totalCount both come out as 1.
		mvc.perform(call(get("/events"), collectionId).param("page", "1").param("size", "2").param("sort", "name,DESC").param("filter", "name:ORDER"))
				.andExpect(jsonPath("$.events[*].name").value(contains("ORDER_PLACED")))
				.andExpect(jsonPath("$.pageableInfo.page").value(1)).andExpect(jsonPath("$.pageableInfo.size").value(2))
				.andExpect(jsonPath("$.pageableInfo.count").value(1)).andExpect(jsonPath("$.pageableInfo.totalCount").value(1));
		// A filter that matches nothing answers 404 rather than an empty list.
		mvc.perform(call(get("/events"), collectionId).param("filter", "name:NONE")).andExpect(status().isNotFound());
	}

	/**
	 * Only the size argument varies, and the test reads it back as the page size.
	 */
	private static CommonRequest listing(int size) {
		return new CommonRequest(0, size, null, 1, 5, "id,ASC", "");
	}

	@Test
	@SuppressWarnings("unchecked")
	public void listsRunningAtTheSameTimeEachAnswerTheirOwnPaging() {
		FindAllEventServiceImpl events = new FindAllEventServiceImpl();
		EventRepository eventRepository = mock(EventRepository.class);
		ReflectionTestUtils.setField(events, "eventRepository", eventRepository);
		// While the size-2 listing is inside its repository read, the mocked read starts a size-5
		// listing on the same service object. The outer result must still report 2, so paging info
		// must not live in state shared between calls. The repositories are injected by reflection
		// because the services are built with new.
		when(eventRepository.findAll(any(Specification.class), any(Pageable.class))).thenAnswer(pageReadWhileAnotherListingRuns(() -> events.process(listing(5))));
		assertEquals(2, events.process(listing(2)).getPageableInfo().getSize());
		FindAllActionServiceImpl actions = new FindAllActionServiceImpl();
		ActionRepository actionRepository = mock(ActionRepository.class);
		ReflectionTestUtils.setField(actions, "actionRepository", actionRepository);
		when(actionRepository.findAll(any(Specification.class), any(Pageable.class))).thenAnswer(pageReadWhileAnotherListingRuns(() -> actions.process(listing(5))));
		assertEquals(2, actions.process(listing(2)).getPageableInfo().getSize());
	}

	@Test
	public void patchEventChangesTheSentFieldsAndTheNextReadShowsIt() throws Exception {
		long collectionId = createCollection();
		long eventId = createEvent(collectionId);
		mvc.perform(call(get("/events/" + eventId), collectionId)).andExpect(jsonPath("$.description").value("an order"));
		// Only description is sent; the next read shows it changed while serviceName keeps its
		// created value.
		mvc.perform(call(patch("/events/" + eventId), collectionId).content("{\"description\":\"changed\"}")).andExpect(status().isOk());
		mvc.perform(call(get("/events/" + eventId), collectionId)).andExpect(jsonPath("$.description").value("changed"))
				.andExpect(jsonPath("$.serviceName").value("order"));
		// A blank name in a patch is refused with NOEVCRE200, not the NOEV101 used by create.
		refused(call(patch("/events/" + eventId), collectionId).content("{\"name\":\"\"}"), "NOEVCRE200");
	}

	@Test
	public void deletedEventIsNotFoundAfterwards() throws Exception {
		long collectionId = createCollection();
		long eventId = createEvent(collectionId);
		mvc.perform(call(get("/events/" + eventId), collectionId)).andExpect(status().isOk());
		// After a delete, the same id gets the not-found code also used for another collection's
		// event.
		mvc.perform(call(delete("/events/" + eventId), collectionId)).andExpect(status().isOk());
		refused(call(get("/events/" + eventId), collectionId), "NOEV0000002");
	}

	@Test
	public void createActionRefusesInTheValidatorsOrder() throws Exception {
		long collectionId = createCollection();
		long eventId = createEvent(collectionId);
		long otherEvent = createEvent(createCollection());
		// Together these requests fix the check order: collection, configName, event ownership,
		// template, name.
		refused(call(post("/actions"), 99999).content(action(eventId, "\"EMAIL_NOTIFICATION_CONFIG\"", "\"t\"", "\"n\"")), "NOCO0000002");
		// This request has both an unknown configName and another collection's event, yet it gets
		// the configName code, so that check runs first.
		refused(call(post("/actions"), collectionId).content(action(otherEvent, "\"NOPE\"", "null", "null")), "NOCOPTY0002");
		refused(call(post("/actions"), collectionId).content(action(otherEvent, "\"EMAIL_NOTIFICATION_CONFIG\"", "null", "null")), "NOEV0000002");
		// A blank template with a null name gets the template code, so template is checked before
		// name.
		refused(call(post("/actions"), collectionId).content(action(eventId, "\"EMAIL_NOTIFICATION_CONFIG\"", "\"\"", "null")), "NOACCRE200");
		refused(call(post("/actions"), collectionId).content(action(eventId, "\"EMAIL_NOTIFICATION_CONFIG\"", "\"t\"", "\"\"")), "NOAC101");
	}

	@Test
	public void actionsAreReadListedPatchedAndDeletedWithoutStaleCache() throws Exception {
		long collectionId = createCollection();
		long actionId = createAction(collectionId, createEvent(collectionId));
		String path = "/actions/" + actionId;
		mvc.perform(call(get(path), collectionId)).andExpect(jsonPath("$.name").value("ORDER_MAIL"));
		// Action results sit under the key "action", while event results sit under "events".
		mvc.perform(call(get("/actions"), collectionId).param("page", "1").param("size", "2").param("sort", "name,DESC").param("filter", "name:ORDER"))
				.andExpect(jsonPath("$.action[*].name").value(contains("ORDER_MAIL"))).andExpect(jsonPath("$.pageableInfo.totalCount").value(1));
		mvc.perform(call(patch(path), collectionId).content("{\"template\":\"new-template\"}")).andExpect(jsonPath("$.name").value("ORDER_MAIL"));
		// Each read after a write must show that write, and the read after the delete must be
		// refused.
		mvc.perform(call(get(path), collectionId)).andExpect(jsonPath("$.template").value("new-template"));
		mvc.perform(call(delete(path), collectionId)).andExpect(status().isOk());
		refused(call(get(path), collectionId), "NOAC0000002");
	}

	@Test
	public void patchActionChecksOnlyTheSentFields() throws Exception {
		long collectionId = createCollection();
		long actionId = createAction(collectionId, createEvent(collectionId));
		String path = "/actions/" + actionId;
		// Each patch sends one bad field and gets the code create uses for that field, so only the
		// fields present are checked.
		refused(call(patch(path), collectionId).content("{\"configName\":\"NOPE\"}"), "NOCOPTY0002");
		refused(call(patch(path), collectionId).content("{\"eventId\":99999}"), "NOEV0000002");
		refused(call(patch(path), collectionId).content("{\"name\":\"\"}"), "NOAC101");
		refused(call(patch(path), collectionId).content("{\"template\":\"  \"}"), "NOACCRE200");
		refused(call(patch(path), 99999).content("{}"), "NOCO0000002");
		// Sending only description leaves template at the value createAction set.
		mvc.perform(call(patch(path), collectionId).content("{\"description\":\"only this\"}")).andExpect(jsonPath("$.description").value("only this"))
				.andExpect(jsonPath("$.template").value("order-template"));
	}
}
