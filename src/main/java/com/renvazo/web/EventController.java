/*
 * Exposes REST endpoints to create, fetch, list, update and delete events, each scoped to the
 * collection named in the x-collection-id header. Each handler copies that collection id into an
 * Event or CommonRequest, along with the path id where there is one, and passes it to a dedicated
 * service's process method. It then wraps the service's result in a ResponseEntity. Spring
 * Security evaluates each PreAuthorize expression against the same collectionId argument before
 * the handler body runs, and Audit4j annotations name the action and the arguments to record.
 * Delete and update evict the cached event under the key "id_collectionId" only after their
 * service call returns, while create and the two reads leave the cache alone.
 */
package com.renvazo.web;

import com.renvazo.constants.NotificationConstants;
import com.renvazo.core.validation.ValidationErrorResponse;
import com.renvazo.model.datatransferobjects.Event;
import com.renvazo.model.requests.CommonRequest;
import com.renvazo.model.responses.EventResponse;
import com.renvazo.model.responses.EventsResponse;
import com.renvazo.service.CreateEventService;
import com.renvazo.service.DeleteEventService;
import com.renvazo.service.FindAllEventService;
import com.renvazo.service.FindEventService;
import com.renvazo.service.UpdateEventService;
import com.renvazo.service.impl.CommonServices;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;
import io.swagger.annotations.Info;
import io.swagger.annotations.SwaggerDefinition;

import org.audit4j.core.annotation.Audit;
import org.audit4j.core.annotation.AuditField;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * RestController makes each handler's return value the serialized response body. The empty
 * RequestMapping adds no path prefix, so the paths in the method mappings, such as "/events" and
 * "/events/{eventId}", are used exactly as written.
 */
@SwaggerDefinition(info = @Info(title = "Event Entity", version = "v8.0", description = "Event Entity"))
@Api(value = "event", tags = { "Events" })
@RestController
@RequestMapping
public class EventController {

	// Used only by createEvent. Like the other services below, it is set by Spring field
	// injection, so these fields are null if the controller is built with new outside the
	// application context.
	@Autowired
	private CreateEventService createEventService;

	// Used only by getEventById, which gives it an Event that carries just the id and the
	// collection id.
	@Autowired
	private FindEventService findEventService;

	// Used only by findAllEvent, which gives it a CommonRequest holding paging, sort, filter,
	// locale and collection id.
	@Autowired
	private FindAllEventService findAllEventService;

	// Used only by deleteEventById; the cache eviction there runs after this service returns.
	@Autowired
	private DeleteEventService deleteEventService;

	// Used only by updateEventById, which gives it the request body after overwriting its id,
	// collection id and locale.
	@Autowired
	private UpdateEventService updateEventService;

	// Supplies the cache through getCacheImpl; delete and update use it to drop the cached copy of
	// an event they changed.
	@Autowired
	private CommonServices commonServices;

	// Create(Post method)
	@ApiOperation(value = "${EventController.createEvent.ApiOperation.value}", notes = "${EventController.createEvent.ApiOperation.notes}", response = Event.class, nickname = "createEvent")

	@ApiResponses(value = { @ApiResponse(code = 200, message = "Success", response = Event.class),
			@ApiResponse(code = 400, message = "Bad Request", response = ValidationErrorResponse.class),
			@ApiResponse(code = 404, message = "The resource you are trying to reach is not found."),
			@ApiResponse(code = 500, message = "Server exception caused by non-client errors."),
			@ApiResponse(code = 403, message = "Forbidden") })

	@PostMapping("/events")
	@PreAuthorize("hasRoleForServiceAndCollection('ROLE_MARKETING_MANAGER', 'notification', #collectionId) or hasPrivilegeForServiceAndCollection('notification/create/event', 'notification',  #collectionId)")
	@Audit(action = "createEvent")
	public ResponseEntity<Event> createEvent(@ApiParam(value = "${NotificationDocumentationConstants.locale}", required = false) @RequestHeader(value = "locale", required = false, defaultValue = "en_US")@AuditField(field="LOCALE") String locale,
			@ApiParam("${NotificationDocumentationConstants.version}") @RequestHeader(value = "x-version", required = false, defaultValue = "8.8.0") @AuditField(field = "VERSION") String version,
			@ApiParam(value = "${NotificationDocumentationConstants.storeId}", required = false) @RequestHeader(value = "x-store-id", required = false, defaultValue = "0") @AuditField(field = "STOREID") long storeId,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) @AuditField(field = "COLLECTIONID") long collectionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) @AuditField(field = "AUTH_TOKEN") String authToken,
			@ApiParam(value = "${EventController.createEvent.request.ApiParam.value}", required = true) @RequestBody(required = true) @AuditField(field = "Event") Event request) {
		// The collection id comes from the header that PreAuthorize checked and overwrites any
		// value in the body, which ties the new event to the authorized collection. The body's id
		// and other fields go to the service unchanged.
		request.setCollectionId(collectionId);
		// The status is 200, not 201, even though an event is created.
		EventResponse eventResponse = createEventService.process(request);

		// Only the Event inside the service response is returned, not the wrapper. If the service
		// throws, no ResponseEntity is built here. If getEvent returns null, the reply is 200 with
		// an empty body.
		return new ResponseEntity<>(eventResponse.getEvent(), HttpStatus.OK);
	}

	// Read ById (Get method)
	@ApiOperation(value = "${EventController.getEventById.ApiOperation.value}", notes = "${EventController.getEventById.ApiOperation.notes}", response = Event.class, nickname = "getEvent")

	@ApiResponses(value = { @ApiResponse(code = 200, message = "Success.", response = Event.class),
			@ApiResponse(code = 400, message = "Bad Request", response = ValidationErrorResponse.class),
			@ApiResponse(code = 404, message = "The resource you are trying to reach is not found."),
			@ApiResponse(code = 500, message = "Server exception caused by non-client errors."),
			@ApiResponse(code = 403, message = "Forbidden") })
	@GetMapping("/events/{eventId}")
	@PreAuthorize("hasRoleForServiceAndCollection('ROLE_MARKETING_MANAGER', 'notification', #collectionId) or hasPrivilegeForServiceAndCollection('notification/view/event', 'notification',  #collectionId)")
	@Audit(action = "getEvent")
	public ResponseEntity<Event> getEventById(@ApiParam(value = "${NotificationDocumentationConstants.locale}", required = false) @RequestHeader(value = "locale", required = false, defaultValue = "en_US")@AuditField(field="LOCALE") String locale,
			@ApiParam("${NotificationDocumentationConstants.version}") @RequestHeader(value = "x-version", required = false, defaultValue = "8.8.0") @AuditField(field = "VERSION") String version,
			@ApiParam(value = "${NotificationDocumentationConstants.storeId}", required = false) @RequestHeader(value = "x-store-id", required = false, defaultValue = "0") @AuditField(field = "STOREID") long storeId,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) @AuditField(field = "COLLECTIONID") long collectionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) @AuditField(field = "AUTH_TOKEN") String authToken,
			@ApiParam(value = "${EventController.getEventById.id.ApiParam.value}", required = true) @PathVariable(value = "eventId", required = true) @AuditField(field = "ID") long id) {

		// A fresh Event serves only as the lookup key: the path id plus the header collection id.
		// Carrying the collection id keeps the lookup inside the collection that PreAuthorize
		// approved for 'notification/view/event'.
		Event event = new Event();
		event.setId(id);
		event.setCollectionId(collectionId);

		// This method never sets 404 itself. Whatever happens when no event matches is left to the
		// service, either through an exception or through what getEvent returns.
		EventResponse response = findEventService.process(event);

		// Returns 200 with the event taken from the service response; a null event gives 200 with
		// an empty body.
		return new ResponseEntity<>(response.getEvent(), HttpStatus.OK);

	}

	// Read All (Get method)
	@ApiOperation(value = "${EventController.findAllEvent.ApiOperation.value}", notes = "${EventController.findAllEvent.ApiOperation.notes}", response = EventsResponse.class, nickname = "getEvents")

	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Success.", response = EventsResponse.class),
			@ApiResponse(code = 400, message = "Bad Request", response = ValidationErrorResponse.class),
			@ApiResponse(code = 404, message = "The resource you are trying to reach is not found."),
			@ApiResponse(code = 500, message = "Server exception caused by non-client errors."),
			@ApiResponse(code = 403, message = "Forbidden") })
	@GetMapping("/events")
	@PreAuthorize("hasRoleForServiceAndCollection('ROLE_MARKETING_MANAGER', 'notification', #collectionId) or hasPrivilegeForServiceAndCollection('notification/viewall/event', 'notification',  #collectionId)")
	@Audit(action = "findAllEvent")
	public ResponseEntity<EventsResponse> findAllEvent(
			@ApiParam(value = "${NotificationDocumentationConstants.locale}", required = false) @RequestHeader(value = "locale", required = false, defaultValue = "en_US")@AuditField(field="LOCALE") String locale,
			@ApiParam("${NotificationDocumentationConstants.version}") @RequestHeader(value = "x-version", required = false, defaultValue = "8.8.0") @AuditField(field = "VERSION") String version,
			@ApiParam(value = "${NotificationDocumentationConstants.storeId}", required = false) @RequestHeader(value = "x-store-id", required = false, defaultValue = "0") @AuditField(field = "STOREID") long storeId,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) @AuditField(field = "COLLECTIONID") long collectionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) @AuditField(field = "AUTH_TOKEN") String authToken,
			@ApiParam(value = "Specifies the page number to be retrieved where the size of the page must be specified by the parameter size, offset, or pageSize. The first page starts with the value \"1\".", required = false) @RequestParam(value = "page", required = false, defaultValue = "1") @AuditField(field = "PAGE") int page,
			@ApiParam(value = "Indicates the number of documents being retrieved on the corresponding page specified by the page parameter.", required = false) @RequestParam(value = "size", required = false, defaultValue = "10") @AuditField(field = "SIZE") int size,
			@ApiParam(value = "${NotificationDocumentationConstants.filter}", required = false, example = "name:Renvazo") @RequestParam(value = "filter", required = false, defaultValue = "") @AuditField(field = "FILTER") String filter,
			@ApiParam(value = "${EventController.findAllEvent.sort.ApiParam.value}", required = false) @RequestParam(value = "sort", required = false, defaultValue = "id,ASC") String sort) {
		// pages are 1-based in the API, 0-based in the service
		if(page!=0){
			// Examples: page=1, the default, becomes 0; page=3 becomes 2. page=0 is left at 0, so
			// a client sending either 0 or 1 gets the same first page.
			page=page-1;
		}
		// The arguments are positional and must follow the constructor's order: page (already
		// shifted), size (default 10), locale (default en_US), collection id, 0L, sort (default
		// "id,ASC") and filter (default empty string). Swapping page and size would still compile
		// but would change the paging.
		CommonRequest request = new CommonRequest(page, size, locale, collectionId, 0L, sort,filter);
		// The collection id inside the request is what keeps the listing within the collection
		// checked by the 'notification/viewall/event' privilege.
		EventsResponse response = findAllEventService.process(request);
		// A null list and an empty list are treated alike. Whenever the service returns no events,
		// for example because a filter matches nothing, the caller gets 404 rather than 200 with
		// an empty list.
		if (response.getEvents() != null && !response.getEvents().isEmpty()) {
			// The whole EventsResponse is returned, not just its event list, so every field the
			// service fills in reaches the client.
			return new ResponseEntity<>(response, HttpStatus.OK);
		} else
			return new ResponseEntity<>((EventsResponse) null, HttpStatus.NOT_FOUND);
	}

	// Delete (DELETE method)
	@ApiOperation(value = "${EventController.deleteEventById.ApiOperation.value}", notes = "${EventController.deleteEventById.ApiOperation.notes}", nickname = "deleteEvent")

	@ApiResponses(value = { @ApiResponse(code = 200, message = "Success"),
			@ApiResponse(code = 400, message = "Bad Request", response = ValidationErrorResponse.class),
			@ApiResponse(code = 404, message = "the resource you are trying to reach is not found"),
			@ApiResponse(code = 403, message = "Forbidden") })
	@DeleteMapping("/events/{eventId}")
	@PreAuthorize("hasRoleForServiceAndCollection('ROLE_MARKETING_MANAGER', 'notification', #collectionId) or hasPrivilegeForServiceAndCollection('notification/delete/event', 'notification',  #collectionId)")
	@Audit(action = "deleteEvent")
	public ResponseEntity<Object> deleteEventById(
			@ApiParam(value = "${NotificationDocumentationConstants.locale}", required = false) @RequestHeader(value = "locale", required = false, defaultValue = "en_US")@AuditField(field="LOCALE") String locale,
			@ApiParam("${NotificationDocumentationConstants.version}") @RequestHeader(value = "x-version", required = false, defaultValue = "8.8.0") @AuditField(field = "VERSION") String version,
			@ApiParam(value = "${NotificationDocumentationConstants.storeId}", required = false) @RequestHeader(value = "x-store-id", required = false, defaultValue = "0") @AuditField(field = "STOREID") long storeId,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) @AuditField(field = "COLLECTIONID") long collectionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) @AuditField(field = "AUTH_TOKEN") String authToken,
			@ApiParam(value = "${EventController.deleteEventById.id.ApiParam.value}", required = true) @PathVariable(value = "eventId", required = true) @AuditField(field = "ID") long id) {

		// Like getEventById, this builds a key-only Event from the path id and the header
		// collection id. The service receives nothing else, and the same two values later form the
		// cache key.
		Event event = new Event();
		event.setId(id);
		event.setCollectionId(collectionId);

		// The delete runs before the cache eviction. If the service throws, the eviction below is
		// skipped and the cached entry stays as it was. If the two steps were swapped, a
		// concurrent read could refill the cache from the database before the row is removed.
		deleteEventService.process(event);
		// The cache key joins the event id and the collection id with an underscore; for id 42 in
		// collection 7 it is "42_7", held under the NotificationConstants.EVENT cache. This format
		// must match wherever events are written to that cache, or the eviction will miss the
		// stale entry. Including the collection id keeps the same event id in other collections
		// from being evicted.
		commonServices.getCacheImpl()
				.deleteCacheWithKey(NotificationConstants.EVENT,
						Long.toString(event.getId()) + "_" + Long.toString(event.getCollectionId()));
		// A successful delete answers 200 with an empty body; the response is typed as Object only
		// so that null can be passed.
		return new ResponseEntity<>(null, HttpStatus.OK);

	}

// Update (PATCH method)

	@ApiOperation(value = "${EventController.updateEvent.ApiOperation.value}", notes = "${EventController.updateEvent.ApiOperation.notes}", response = Event.class, nickname = "updateEvent")

	@ApiResponses(value = { @ApiResponse(code = 200, message = "Success", response = Event.class),
			@ApiResponse(code = 400, message = "Bad Request", response = ValidationErrorResponse.class),
			@ApiResponse(code = 404, message = "the resource you are trying to reach is not found"),
			@ApiResponse(code = 403, message = "Forbidden") })
	@PatchMapping("/events/{eventId}")
	@PreAuthorize("hasRoleForServiceAndCollection('ROLE_MARKETING_MANAGER', 'notification', #collectionId) or hasPrivilegeForServiceAndCollection('notification/update/event', 'notification',  #collectionId)")
	@Audit(action = "updateEvent")
	public ResponseEntity<Event> updateEventById(
			@ApiParam(value = "${NotificationDocumentationConstants.locale}", required = false) @RequestHeader(value = "locale", required = false, defaultValue = "en_US")@AuditField(field="LOCALE") String locale,
			@ApiParam("${NotificationDocumentationConstants.version}") @RequestHeader(value = "x-version", required = false, defaultValue = "8.8.0") @AuditField(field = "VERSION") String version,
			@ApiParam(value = "${NotificationDocumentationConstants.storeId}", required = false) @RequestHeader(value = "x-store-id", required = false, defaultValue = "0") @AuditField(field = "STOREID") long storeId,
			@ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader(value = "x-collection-id", required = true) @AuditField(field = "COLLECTIONID") long collectionId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) @AuditField(field = "AUTH_TOKEN") String authToken,
			@ApiParam(value = "${EventController.updateEvent.id.ApiParam.value}", required = true) @PathVariable(value = "eventId", required = true) @AuditField(field = "ID") long id,
			@ApiParam(value = "${EventController.updateEvent.request.ApiParam.value}", required = true) @RequestBody(required = true) @AuditField(field = "REQUEST_OBJECT") Event request) {
		// The path id, the header collection id and the locale header (default en_US) overwrite
		// whatever the client sent in those fields. This means the body cannot redirect the update
		// to another event or collection, and only this handler passes a locale to its service.
		request.setCollectionId(collectionId);
		request.setId(id);
		request.setLocale(locale);
		// The event is read from the response only after the cache eviction, so the eviction does
		// not depend on the returned event.
		EventResponse eventResponse = updateEventService.process(request);
		// The key is built from the method parameters, not from the returned event, so it is the
		// same "id_collectionId" form as in delete; id 42 and collection 7 give "42_7". Because
		// the eviction follows process, a failed update leaves the cached copy in place, while a
		// successful one forces the next cache reader to load the new state.
		commonServices.getCacheImpl()
		.deleteCacheWithKey(NotificationConstants.EVENT,
				Long.toString(id) + "_" + Long.toString(collectionId));
		// Returns 200 with the event from the update response; if the service leaves it null, the
		// body is empty.
		return new ResponseEntity<>(eventResponse.getEvent(), HttpStatus.OK);
	}
}
