/*
 * Drives the collection endpoints through MockMvc against the seeded database. It covers create,
 * read, paged and filtered listing, update, and reading and updating properties, each with its
 * refusal codes. Most tests make their own collections with unique names, so their order does not
 * matter. Two tests swap collaborators: one builds a listing service on a mocked repository to
 * show that concurrent listings keep their own page size, and the other swaps the attribute
 * repository inside the Spring beans and restores it in a finally block.
 */
package com.renvazo;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItem;
import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.querydsl.core.types.Predicate;
import com.renvazo.model.requests.CommonRequest;
import com.renvazo.repository.CollectionAttributeRepository;
import com.renvazo.repository.CollectionRepository;
import com.renvazo.service.impl.GetAllCollectionServiceImpl;
import com.renvazo.service.impl.PutUpdateCollectionPropertiesServiceImpl;
import com.renvazo.service.impl.UpdateCollectionPropertyServiceImpl;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

public class CollectionJobsTest extends ApiTest {

	/**
	 * The name of one of the two properties every new collection gets.
	 */
	private static final String EMAIL = "EMAIL_NOTIFICATION_CONFIG";

	/**
	 * EMAIL_DEFAULT and SMS_DEFAULT are the values a new collection's two properties start with,
	 * compared as exact strings.
	 */
	private static final String EMAIL_DEFAULT = "{\"className\":\"com.renvazo.strategyimpl.DefaultEmailNotificationStrategyImpl\"}";

	private static final String SMS_DEFAULT = "{\"className\":\"com.renvazo.strategyimpl.DefaultSmsNotificationStrategyImpl\"}";

	@Autowired
	private CollectionAttributeRepository collectionAttributeRepository;

	@Autowired
	private UpdateCollectionPropertyServiceImpl patchProperties;

	@Autowired
	private PutUpdateCollectionPropertiesServiceImpl putProperties;

	/**
	 * Collection endpoints are scoped by the businessId parameter, with header collection id 0.
	 */
	private static MockHttpServletRequestBuilder inBusiness(MockHttpServletRequestBuilder request, long businessId) {
		return call(request, 0).param("businessId", Long.toString(businessId));
	}

	@Test
	public void createAnswersTheCollectionWithDefaultPropertiesAndEvents() throws Exception {
		// containsInAnyOrder demands exactly these two property names and two values, no more.
		long id = id(mvc.perform(inBusiness(post("/collections"), 5).content("{\"name\":\"" + uniqueName() + "\",\"description\":\"first\"}"))
				.andExpect(status().isCreated()).andExpect(jsonPath("$.status").value("ACTIVE"))
				.andExpect(jsonPath("$.properties[*].name").value(containsInAnyOrder(EMAIL, "SMS_NOTIFICATION_CONFIG")))
				.andExpect(jsonPath("$.properties[*].value").value(containsInAnyOrder(EMAIL_DEFAULT, SMS_DEFAULT))));
		// The new id goes in the collection header, and its events include the default
		// USER_INVITEUSER.
		mvc.perform(call(get("/events"), id)).andExpect(jsonPath("$.events[*].name").value(hasItem("USER_INVITEUSER")));
	}

	@Test
	public void createRefusesEachInvalidRequest() throws Exception {
		String name = uniqueName();
		createCollection(5, name);
		// The same name again in business 5 is a duplicate, NOCO0000001.
		refused(inBusiness(post("/collections"), 5).content("{\"name\":\"" + name + "\"}"), "NOCO0000001");
		// Business 0 is refused with NOCO102.
		refused(inBusiness(post("/collections"), 0).content("{\"name\":\"" + uniqueName() + "\"}"), "NOCO102");
		// A one-character name is refused with NOCOCRE200.
		refused(inBusiness(post("/collections"), 5).content("{\"name\":\"a\"}"), "NOCOCRE200");
		// new char[1001] holds 1001 NUL characters, and replace turns them into 1001 'd's, one
		// past what NOCOCRE206 allows.
		refused(inBusiness(post("/collections"), 5).content("{\"name\":\"" + uniqueName() + "\",\"description\":\""
				+ new String(new char[1001]).replace('\0', 'd') + "\"}"), "NOCOCRE206");
		// A property name with no matching attribute gives NOCO101.
		refused(inBusiness(post("/collections"), 5).content("{\"name\":\"" + uniqueName() + "\",\"properties\":[{\"name\":\"NOPE\",\"value\":\"1\"}]}"),
				"NOCO101");
	}

	@Test
	public void getAnswersTheCollectionOfItsBusinessOnly() throws Exception {
		long id = createCollection();
		// The second read may be answered from the cache and must still give the same id and both
		// properties.
		for (int read = 0; read < 2; read++) {
			mvc.perform(inBusiness(get("/collections/" + id), 5)).andExpect(status().isOk()).andExpect(jsonPath("$.id").value(id))
					.andExpect(jsonPath("$.properties.length()").value(2));
		}
		// The same id asked under business 6 is reported as missing, so reads stay inside their
		// business.
		refused(inBusiness(get("/collections/" + id), 6), "NOCO0000002");
	}

	@Test
	public void listPagesSortsAndFiltersInBothForms() throws Exception {
		createCollection(70, "list-a");
		createCollection(70, "list-b");
		createCollection(71, "list-c");
		// Only business 70 counts: totalCount 2, names descending, so list-b comes before list-a.
		mvc.perform(inBusiness(get("/collections"), 70).param("sort", "name,DESC")).andExpect(status().isOk())
				.andExpect(jsonPath("$.collections[*].name").value(org.hamcrest.Matchers.contains("list-b", "list-a")))
				.andExpect(jsonPath("$.pageableInfo.totalCount").value(2));
		// With size 1 in ascending order, page 2 holds list-b, so pages start at 1; page 1 would
		// hold list-a.
		mvc.perform(inBusiness(get("/collections"), 70).param("page", "2").param("size", "1").param("sort", "name,ASC"))
				.andExpect(jsonPath("$.collections[0].name").value("list-b"))
				.andExpect(jsonPath("$.pageableInfo.page").value(2)).andExpect(jsonPath("$.pageableInfo.count").value(1));
		// A size of 1000 is capped at 100. Without businessId, the LIKE filter matches all three
		// names across businesses 70 and 71.
		mvc.perform(call(get("/collections"), 0).param("size", "1000").param("filter", "name LIKE \"list-\""))
				.andExpect(jsonPath("$.pageableInfo.size").value(100)).andExpect(jsonPath("$.pageableInfo.totalCount").value(3));
		// The short form field:value filters just as the expression form does.
		mvc.perform(inBusiness(get("/collections"), 70).param("filter", "name:list-a"))
				.andExpect(jsonPath("$.collections[*].name").value(org.hamcrest.Matchers.contains("list-a")));
		// Trace: the OR clause keeps list-a and list-c, since "||" separates IN values. list-c
		// belongs to business 71, which lies between 71 and 72, so NOT removes it and leaves
		// list-a.
		mvc.perform(call(get("/collections"), 0).param("filter", "(name = \"list-a\" OR name IN \"list-c||x\") AND NOT(businessId BETWEEN [\"71\",\"72\"])"))
				.andExpect(jsonPath("$.collections[*].name").value(org.hamcrest.Matchers.contains("list-a")));
		// In business 70, != drops list-a, and list-b was created with a description, so
		// IS_NOTNULL keeps it.
		mvc.perform(inBusiness(get("/collections"), 70).param("filter", "name != \"list-a\" AND description IS_NOTNULL"))
				.andExpect(jsonPath("$.collections[*].name").value(org.hamcrest.Matchers.contains("list-b")));
		// A filter that matches nothing gives 404 rather than an empty list.
		mvc.perform(inBusiness(get("/collections"), 70).param("filter", "name EQUALS_IC \"LIST-Z\"")).andExpect(status().isNotFound());
		// An expression missing its value is refused with NOLOD207.
		refused(inBusiness(get("/collections"), 70).param("filter", "name = "), "NOLOD207");
	}

	@Test
	public void listsRunningAtTheSameTimeEachAnswerTheirOwnPaging() {
		// Built with new, outside Spring, and given its repository by reflection so that findAll
		// can be stubbed.
		GetAllCollectionServiceImpl collections = new GetAllCollectionServiceImpl();
		CollectionRepository collectionRepository = mock(CollectionRepository.class);
		ReflectionTestUtils.setField(collections, "collectionRepository", collectionRepository);
		when(collectionRepository.findAll(any(Predicate.class), any(Pageable.class)))
				.thenAnswer(pageReadWhileAnotherListingRuns(() -> collections.process(new CommonRequest(0, 5, null, 0, 5, "id,ASC", ""))));
		assertEquals(2, collections.process(new CommonRequest(0, 2, null, 0, 5, "id,ASC", "")).getPageableInfo().getSize());
	}

	@Test
	public void refusedUpdatesLeaveTheCollectionAsItWas() throws Exception {
		String name = uniqueName();
		long id = createCollection(5, name);
		// This property name has no attribute, so any update that carries it is refused.
		String unknown = "{\"name\":\"NOPE\",\"value\":\"x\"}";
		// Renaming, deactivating and an unknown property are sent together. The final read shows
		// none of them applied.
		refused(inBusiness(put("/collections/" + id), 5).content("{\"name\":\"" + uniqueName() + "\",\"status\":\"INACTIVE\",\"properties\":[" + unknown + "]}"),
				"NOCO101");
		refused(inBusiness(put("/collections/" + id + "/properties"), 5).content("[" + unknown + "]"), "NOCO101");
		// The valid EMAIL change travels with an unknown one, and the later read shows EMAIL still
		// at its default, so nothing is half-applied.
		refused(inBusiness(patch("/collections/" + id + "/properties"), 5).content("[{\"name\":\"" + EMAIL + "\",\"value\":\"{}\"}," + unknown + "]"),
				"NOCO101");
		mvc.perform(inBusiness(get("/collections/" + id), 5)).andExpect(jsonPath("$.name").value(name)).andExpect(jsonPath("$.status").value("ACTIVE"))
				.andExpect(jsonPath("$.properties[*].value").value(containsInAnyOrder(EMAIL_DEFAULT, SMS_DEFAULT)));
	}

	@Test
	public void updateChangesTheCollectionAndTheNextReadShowsIt() throws Exception {
		long id = createCollection();
		String other = uniqueName();
		// This second name is used at the end to try a rename into a duplicate.
		createCollection(5, other);
		// The read before the update leaves a copy that may be cached. The read after it must
		// still show the new values.
		mvc.perform(inBusiness(get("/collections/" + id), 5)).andExpect(jsonPath("$.status").value("ACTIVE"));
		String renamed = uniqueName();
		mvc.perform(inBusiness(put("/collections/" + id), 5).content("{\"name\":\"" + renamed + "\",\"description\":\"changed\",\"status\":\"INACTIVE\"}"))
				.andExpect(status().isOk());
		mvc.perform(inBusiness(get("/collections/" + id), 5)).andExpect(jsonPath("$.name").value(renamed))
				.andExpect(jsonPath("$.description").value("changed")).andExpect(jsonPath("$.status").value("INACTIVE"));
		// Renaming to another collection's name in the same business is NOCO0000001.
		refused(inBusiness(put("/collections/" + id), 5).content("{\"name\":\"" + other + "\"}"), "NOCO0000001");
	}

	@Test
	public void attributesAreListedWithTheirDefaults() throws Exception {
		// The filter selects the attribute by name and yields a list of values, hence hasItem.
		mvc.perform(call(get("/collections/properties"), 0)).andExpect(status().isOk())
				.andExpect(jsonPath("$[?(@.name == '" + EMAIL + "')].defaultValue").value(hasItem(EMAIL_DEFAULT)))
				.andExpect(jsonPath("$[?(@.name == '" + EMAIL + "')].type").value(hasItem("JSON")))
				.andExpect(jsonPath("$[?(@.name == '" + EMAIL + "')].nullable").value(hasItem(true)));
	}

	@Test
	public void aPropertyIsReadByItsName() throws Exception {
		long id = createCollection();
		mvc.perform(inBusiness(get("/collections/" + id + "/properties/" + EMAIL), 5)).andExpect(jsonPath("$.value").value(EMAIL_DEFAULT));
		// A name with no property is refused with NOCOPTY0002.
		refused(inBusiness(get("/collections/" + id + "/properties/NOPE"), 5), "NOCOPTY0002");
	}

	@Test
	public void patchChangesTheSentPropertiesAndPutReplacesTheSet() throws Exception {
		long id = createCollection();
		String properties = "/collections/" + id + "/properties";
		mvc.perform(inBusiness(get("/collections/" + id), 5)).andExpect(status().isOk());
		// PATCH changes only the property it sends; SMS keeps its default.
		mvc.perform(inBusiness(patch(properties), 5).content("[{\"name\":\"" + EMAIL + "\",\"value\":\"{}\"}]")).andExpect(status().isOk());
		mvc.perform(inBusiness(get("/collections/" + id), 5))
				.andExpect(jsonPath("$.properties[*].value").value(containsInAnyOrder("{}", SMS_DEFAULT)));
		// Trace: after the PATCH, EMAIL is "{}" and SMS is at its default. The PUT sends only SMS,
		// so SMS becomes "{}" and EMAIL returns to its default. The PUT replaces the whole set,
		// and unsent properties fall back to defaults.
		mvc.perform(inBusiness(put(properties), 5).content("[{\"name\":\"SMS_NOTIFICATION_CONFIG\",\"value\":\"{}\"}]"))
				.andExpect(jsonPath("$.collectionProperties[*].value").value(containsInAnyOrder("{}", EMAIL_DEFAULT)));
		// A collection that does not exist gives NOCO0000002.
		refused(inBusiness(patch("/collections/99999/properties"), 5).content("[{\"name\":\"" + EMAIL + "\",\"value\":\"{}\"}]"), "NOCO0000002");
	}

	@Test
	public void propertiesUpdatesWithNoAttributesKeepTheProperties() throws Exception {
		long id = createCollection();
		// A Mockito mock answers each lookup with an empty or null result, so both services see no
		// attributes.
		CollectionAttributeRepository none = mock(CollectionAttributeRepository.class);
		// Unwraps any Spring proxy so that the field is set on the real bean the endpoints reach.
		List<Object> services = Arrays.asList(AopTestUtils.getUltimateTargetObject(patchProperties), AopTestUtils.getUltimateTargetObject(putProperties));
		for (Object service : services) {
			ReflectionTestUtils.setField(service, "collectionAttributeRepository", none);
		}
		try {
			for (MockHttpServletRequestBuilder update : Arrays.asList(patch("/collections/" + id + "/properties"), put("/collections/" + id + "/properties"))) {
				// With no attributes known, both updates still answer 200 and leave both defaults,
				// so the sent "{}" is not applied.
				mvc.perform(inBusiness(update, 5).content("[{\"name\":\"" + EMAIL + "\",\"value\":\"{}\"}]")).andExpect(status().isOk())
						.andExpect(jsonPath("$.collectionProperties[*].value").value(containsInAnyOrder(EMAIL_DEFAULT, SMS_DEFAULT)));
			}
		} finally {
			// Puts the real repository back even after a failure, since every test shares these
			// beans.
			for (Object service : services) {
				ReflectionTestUtils.setField(service, "collectionAttributeRepository", collectionAttributeRepository);
			}
		}
	}
}
