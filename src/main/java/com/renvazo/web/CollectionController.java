/*
 * Exposes create, fetch-one, list and replace operations for collections under /collections. Each
 * handler copies path, query and header values into a request object, calls one injected service
 * and wraps the result in a ResponseEntity. A @PreAuthorize expression runs before each of the
 * four bodies, with the business id and, where one is named, the collection id as arguments. Each
 * call is also recorded under its own audit action. Listing converts a one-based page number to
 * zero-based, caps the page size at DEFAULT_LIMIT and answers 404 when nothing comes back.
 * Updating turns unexpected runtime failures into a localized ValidateException and evicts the
 * collection's cache entry only after the service succeeds.
 */
package com.renvazo.web;

import com.renvazo.constants.CollectionResponseCode;
import com.renvazo.constants.NotificationConstants;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidationErrorResponse;
import com.renvazo.model.datatransferobjects.Collection;
import com.renvazo.model.requests.CommonRequest;
import com.renvazo.model.responses.CollectionsResponse;
import com.renvazo.model.responses.CommonCollectionResponse;
import com.renvazo.service.CreateCollectionService;
import com.renvazo.service.GetAllCollectionService;
import com.renvazo.service.GetCollectionService;
import com.renvazo.service.UpdateCollectionService;
import com.renvazo.service.impl.CommonServices;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;
import io.swagger.annotations.Info;
import io.swagger.annotations.SwaggerDefinition;

import javax.validation.Valid;

import org.audit4j.core.annotation.Audit;
import org.audit4j.core.annotation.AuditField;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
@SwaggerDefinition(info = @Info(title = "Notification Microservice", version = "v8.0", description = "Using Notification service collections api, you can create, get, update and list all collections"))
@Api(value = "Collections", tags = { "Collections" })
@RequestMapping(value = "/collections")
public class CollectionController {	
	// The page-size cap for listing is kept as text and parsed with Integer.valueOf on each list
	// call. Because it is public, code elsewhere can read the same value.
	public static final String DEFAULT_LIMIT = "100";
	// Used only by the update handler, to log an unexpected runtime failure before it is converted
	// into a ValidateException.
	private static final Logger LOGGER = LoggerFactory.getLogger(CollectionController.class);
	// Each handler delegates to exactly one of these four services, and the controller itself
	// holds no per-request state.
	@Autowired
	private CreateCollectionService createCollectionService;
	@Autowired
	private GetCollectionService getCollectionService;
	@Autowired
	private GetAllCollectionService getAllCollectionService;
	@Autowired
	private UpdateCollectionService updateCollectionService;
	// Supplies two things here: the message source used to localize the update-failure text, and
	// the cache whose entry is removed after a successful update.
	@Autowired
	private CommonServices commonServices;
	
	
	// Creates a collection from the JSON body. @Valid makes Spring run bean validation on the body
	// before this method is entered, so a failing body never reaches the service. The privilege
	// check receives the businessId query parameter, so the create privilege is tested against the
	// business named in the URL. Both @ResponseStatus and the returned entity give 201.
	@ApiOperation(value = "${CollectionController.createCollection.ApiOperation.value}", notes = "${CollectionController.createCollection.ApiOperation.notes}", nickname = "createCollection")
	@ApiResponses(value = { 
			@ApiResponse(code = 200, message = "Success.", response = Collection.class), 
			@ApiResponse(code = 400, message = "Bad Request.", response = ValidationErrorResponse.class),
			@ApiResponse(code = 404, message = "The resource you are trying to reach is not found."),
			@ApiResponse(code = 500, message = "Server exception caused by non-client errors."), 
			@ApiResponse(code = 403, message = "Forbidden") })
	@PostMapping
	@ResponseStatus(HttpStatus.CREATED)
	@PreAuthorize("hasPrivilegeForBusinessById('notification/create/collection', #businessId)")
	@Audit(action = "createCollection")
	public ResponseEntity<Collection> createCollection(@ApiParam(value = "Holds a valid business identifier. "
			+ "A business is typically a customer who has signed up with Brightmart to launch a commerce store or a digital experience. "
			+ "A Brightmart Platform instance can have multiple businesses under which there can be multiple stores. "
			+ "A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId", required = true) Long businessId,
			@ApiParam(value = "${NotificationDocumentationConstants.version}") @RequestHeader(value = "x-version", required = false, defaultValue = "8.8.0") @AuditField(field = "VERSION") String version,
			@ApiParam(value = "${NotificationDocumentationConstants.storeId}", required = false ) @RequestHeader(value = "x-store-id", required = false, defaultValue = "0") @AuditField(field = "STOREID") long storeId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. "
					+ "The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. "
					+ "The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained "
					+ "way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, "
					+ "it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice."
					+ " The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments "
					+ "while being more compact when compared to XML-based standards such as SAML. "
					+ "Thus, the generated token has to be passed to this service and the request will be processed only if "
					+ "the following conditions are met:"
					+ "<ul>"
					+ "<li>Token validation against the secret key</li>"
					+ "<li>Expiry time should be in the future</li>"
					+ "<li>Necessary privileges are available for the user to perform the action on the subjected resource</li>"
					+ "</ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) @AuditField(field = "AUTH_TOKEN") String authToken,
			@ApiParam(value = "${CollectionController.createCollection.request.ApiParam.value}", required = true) @Valid @RequestBody(required = true) @AuditField(field = "COLLECTION") Collection request,
			@ApiParam(value = "${NotificationDocumentationConstants.locale}") @RequestParam(value = "locale", required = false, defaultValue = "en_US") String locale) {

		// Values from the URL overwrite any businessId or locale sent in the body. This keeps the
		// business checked by @PreAuthorize the same as the one the collection is created under.
		request.setBusinessId(businessId);
		request.setLocale(locale);
		
		// The service returns a wrapper, and only its collection is sent back as the 201 body.
		CommonCollectionResponse collectionResponse = createCollectionService.process(request);

		return new ResponseEntity<Collection>(collectionResponse.getCollection(), HttpStatus.CREATED);
	}
	
	// Fetches one collection by the id in the path. The view privilege check is given both the
	// required businessId and the path collectionId. A request without businessId is rejected by
	// Spring before any check or service call.
	@ApiOperation(value = "${CollectionController.getCollectionById.ApiOperation.value}", notes = "${CollectionController.getCollectionById.ApiOperation.notes}", nickname = "getCollection")
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Success.", response = Collection.class),
			@ApiResponse(code = 400, message = "Bad Request.", response = ValidationErrorResponse.class),
			@ApiResponse(code = 404, message = "The resource you are trying to reach is not found."),
			@ApiResponse(code = 500, message = "Server exception caused by non-client errors."),
			@ApiResponse(code = 403, message = "Forbidden") })

	@GetMapping(value = "/{collectionId}")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('notification/view/collection', #businessId, 'notification', #collectionId)")
	@Audit(action = "getCollection")
	public ResponseEntity<Collection> getCollectionById(
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. "
					+ "The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. "
					+ "The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained "
					+ "way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, "
					+ "it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice."
					+ " The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments "
					+ "while being more compact when compared to XML-based standards such as SAML. "
					+ "Thus, the generated token has to be passed to this service and the request will be processed only if "
					+ "the following conditions are met:"
					+ "<ul>"
					+ "<li>Token validation against the secret key</li>"
					+ "<li>Expiry time should be in the future</li>"
					+ "<li>Necessary privileges are available for the user to perform the action on the subjected resource</li>"
					+ "</ul>", required = true) 
					@RequestHeader(value = "x-auth-token", required = true) 
					@AuditField(field = "AUTH_TOKEN") String authToken,
			@ApiParam(value = "${NotificationDocumentationConstants.version}") @RequestHeader(value = "x-version", required = false, defaultValue = "8.8.0") @AuditField(field = "VERSION") String version,
			@ApiParam(value = "${NotificationDocumentationConstants.storeId}", required = false ) @RequestHeader(value = "x-store-id", required = false, defaultValue = "0") @AuditField(field = "STOREID") long storeId,
			@ApiParam(value = "${CollectionController.getCollectionById.collectionId.ApiParam.value}", required = true) 
			@PathVariable(value = "collectionId", required = true) @AuditField(field = "COLLECTIONID") long collectionId,
			@ApiParam(value = "Holds a valid business identifier. "
					+ "A business is typically a customer who has signed up with Brightmart to launch a commerce store or a digital experience. "
					+ "A Brightmart Platform instance can have multiple businesses under which there can be multiple stores. "
					+ "A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId", required = true) Long businessId,
			@ApiParam(value = "${NotificationDocumentationConstants.locale}") @RequestParam(value = "locale", required = false, defaultValue = "en_US") @AuditField(field = "LOCALE") String locale) {
		// A fresh CommonRequest is filled with only the id, business and locale. Page, size, sort
		// and filter stay at whatever CommonRequest holds by default.
		CommonRequest collectionRequest = new CommonRequest();
		collectionRequest.setCollectionId(collectionId);
		collectionRequest.setBusinessId(businessId);
		collectionRequest.setLocale(locale);
		CommonCollectionResponse collectionResponse = getCollectionService
				.process(collectionRequest);
		// This handler always answers 200 with whatever collection the service returned. Any other
		// status can only come from an exception thrown by the service or earlier in the request
		// chain.
		return new ResponseEntity<Collection>(collectionResponse.getCollection(), HttpStatus.OK);
	}
	
	// Lists collections with paging, sorting and filtering. businessId is optional and becomes -1
	// when absent. The other defaults are page 0, size 10, an empty filter, sort id,ASC and locale
	// en_US.
	@ApiOperation(value = "${CollectionController.getAllCollections.ApiOperation.value}", notes = "${CollectionController.getAllCollections.ApiOperation.notes}", nickname = "getCollections")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "Success.", response = CollectionsResponse.class),
			@ApiResponse(code = 400, message = "Bad Request.", response = ValidationErrorResponse.class),
			@ApiResponse(code = 404, message = "The resource you are trying to reach is not found."),
			@ApiResponse(code = 500, message = "Server exception caused by non-client errors."),
			@ApiResponse(code = 403, message = "Forbidden") })
	@GetMapping
	@PreAuthorize("hasPrivilegeForServiceAndCollection('notification/viewall/collection', #businessId, 'notification', #collectionId)")
	@ResponseStatus(HttpStatus.OK)
	@Audit(action = "getAllCollection")
	public ResponseEntity<CollectionsResponse> getAllCollections(
			@ApiParam(value = "Holds a valid business identifier. "
					+ "A business is typically a customer who has signed up with Brightmart to launch a commerce store or a digital experience. "
					+ "A Brightmart Platform instance can have multiple businesses under which there can be multiple stores. "
					+ "A store is a logical entity which binds all the services together to bring in a storefront experience.", required = false) @RequestParam(value = "businessId", required = false, defaultValue = "-1") Long businessId,
			@ApiParam(value = "${NotificationDocumentationConstants.version}") @RequestHeader(value = "x-version", required = false, defaultValue = "8.8.0") @AuditField(field = "VERSION") String version,
			@ApiParam(value = "${NotificationDocumentationConstants.storeId}", required = false ) @RequestHeader(value = "x-store-id", required = false, defaultValue = "0") @AuditField(field = "STOREID") long storeId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. "
					+ "The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. "
					+ "The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained "
					+ "way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, "
					+ "it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice."
					+ " The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments "
					+ "while being more compact when compared to XML-based standards such as SAML. "
					+ "Thus, the generated token has to be passed to this service and the request will be processed only if "
					+ "the following conditions are met:"
					+ "<ul>"
					+ "<li>Token validation against the secret key</li>"
					+ "<li>Expiry time should be in the future</li>"
					+ "<li>Necessary privileges are available for the user to perform the action on the subjected resource</li>"
					+ "</ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) @AuditField(field = "AUTH_TOKEN") String authToken,
			@ApiParam(value = "Specifies the page number to be retrieved where the size of the page must be specified by the parameter size,"
					+ " offset, or pageSize. The first page starts with the value \"1\".") @RequestParam(value = "page", required = false, defaultValue = "0") @AuditField(field = "PAGE") int page,
			@ApiParam(value = "Indicates the number of documents being retrieved on the corresponding page specified by the page parameter.") @RequestParam(value = "size", required = false, defaultValue = "10") @AuditField(field = "SIZE") int size,
			@ApiParam(value = "${NotificationDocumentationConstants.locale}") @RequestParam(value = "locale", required = false, defaultValue = "en_US") @AuditField(field = "LOCALE") String locale,
			@ApiParam(value = "Holds the simple or complex query criteria based on the available fields to limit returned results. "
					+ "Syntax of this parameter is:<br><b>FIELDNAME</b> <i>OPERATOR</i> \"<b>VALUE</b>\"<br>where: <br><ul><li><b>FIELDNAME</b> "
					+ "is the entity's attribute name as represented in the response object.</li><li><b>OPERATOR</b> is the operation. "
					+ "The possible values are as follows:"
					+ "<ul><li>=</i></li><li><i>EQUALS_IC(Equals Ignorecase)</i></li><li><i>></i></li><li><i><</li><li>"
					+ ">=</i></li><li><i><=</i></li><li><i>LIKE</i></li><li><i>LIKE_IC(Like Ignorecase)</i></li><li>"
					+ "<i>ISNULL</i></li><li><i>IS_NOTNULL</i></li><li><i>IN</i></li><li><i>NOTIN</i></li><li>"
					+ "<i>BETWEEN</i></li><li><i>NOTBETWEEN</i></li></ul></li><li><b>VALUE</b> is the value against which "
					+ "the operation has to be performed on the field.</li></ul>Note: <ul><li>This parameter can have multiple objects.</li>"
					+ "<li>When multiple attributes are used in filter, <b><i>AND</i></b> or <b><i>OR</i></b> or <b><i>NOT</i></b> behavior is applied.</li></ul>"
					+ "An example would be as follows:\r\n"
					+ "<b>Simple:</b><br>"
					+ "  status <b>=</b> \"ACTIVE\"<br>  "
					+ "status <b>IN</b> \"ACTIVE||OPEN\"<br>  "
					+ "stattime <b>BETWEEN</b> [\"1527721606361\",\"1547721606361\"]"
					+ "<br><b>Complex:</b><br> "
					+ "status <b>=</b> \"ACTIVE\" <b>AND</b> (state <b>=</b> \"OPEN\"<b> <b>OR</b> </b>state <b>=</b> \"SUBMITTED\")<br> "
					+ "(identifier<b>=</b>\"1001\" <b>AND</b> (<b>NOT</b>(status<b>!=</b>\"ACTIVE\")) <b>OR</b> startTime <b>BETWEEN</b> [\"1521231255206\",\"1531232855206\"])", required = false, example = "name:collection") @RequestParam(value = "filter", required = false, defaultValue = "") @AuditField(field = "FILTER") String filter,
			@ApiParam(value = "${CollectionController.getAllCollections.sort.ApiParam.value}") @RequestParam(value = "sort", required = false, defaultValue = "id,ASC") String sort) {
		
		// Holds whichever reply, 404 or 200, is chosen after the service call.
		ResponseEntity<CollectionsResponse> responseEntity;
		// Input page starts with 1, while the service expects a zero based page, so subtract one
		if (page != 0) {
			// Only nonzero pages are shifted: page 1 becomes 0 and page 3 becomes 2. An omitted
			// page keeps its default of 0, so both 0 and 1 fetch the first page. A negative value
			// such as -1 becomes -2 and is passed on.
			page = page - 1;
		}
		
		// Sort and filter strings pass through exactly as received, because this handler does not
		// parse or check the filter syntax described in the parameter docs.
		CommonRequest request = new CommonRequest();
		request.setPage(page);
		request.setSort(sort);
		request.setFilter(filter);
		
		//DEFAULT_LIMIT option applied
		
		Integer defaultLimit = Integer.valueOf(DEFAULT_LIMIT);
		
		// Sizes above the cap are clamped rather than rejected. For example, size 250 becomes 100,
		// while sizes 100 and 10 pass unchanged. Zero or negative sizes are not clamped and reach
		// the service as given.
		if (size > defaultLimit)
			request.setSize(defaultLimit);
		else
			request.setSize(size);
		
		// When the caller omitted businessId, the value forwarded here is the -1 default.
		request.setBusinessId(businessId);
		request.setLocale(locale);
		
		CollectionsResponse response = getAllCollectionService.process(request);
		
		// A null list and an empty list both count as no results. For example, if the service
		// returns an empty list for page 5 of a set of 20 items at size 10, the client gets 404
		// with no body instead of 200 with an empty list.
		if (response.getCollections()==null || response.getCollections().isEmpty()){
			responseEntity = new ResponseEntity<CollectionsResponse>((CollectionsResponse) null, HttpStatus.NOT_FOUND);
		} else {
			// The whole CollectionsResponse object is returned, not only its collections list.
			responseEntity = new ResponseEntity<CollectionsResponse>(response, HttpStatus.OK);
		}
		return responseEntity;
	}
	
	// Replaces the collection named in the path. The path id, business id and locale are written
	// into the body object, so any id or business id in the JSON is ignored in favour of the URL
	// values. The update privilege check is given both ids.
	@ApiOperation(value = "${CollectionController.updateCollection.ApiOperation.value}", notes = "${CollectionController.updateCollection.ApiOperation.notes}", nickname = "replaceCollection")
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Success.", response = Collection.class),
			@ApiResponse(code = 400, message = "Bad Request.", response = ValidationErrorResponse.class),
			@ApiResponse(code = 404, message = "The resource you are trying to reach is not found."),
			@ApiResponse(code = 500, message = "Server exception caused by non-client errors."),
			@ApiResponse(code = 403, message = "Forbidden") })
	@PutMapping(value = "/{collectionId}")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('notification/update/collection', #businessId, 'notification', #collectionId)")
	@Audit(action = "updateCollection")
	public ResponseEntity<Collection> updateCollection(
			@ApiParam(value = "Holds a valid business identifier. "
					+ "A business is typically a customer who has signed up with Brightmart to launch a commerce store or a digital experience. "
					+ "A Brightmart Platform instance can have multiple businesses under which there can be multiple stores. "
					+ "A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) @RequestParam(value = "businessId", required = true) Long businessId,
			@ApiParam(value = "${NotificationDocumentationConstants.version}") @RequestHeader(value = "x-version", required = false, defaultValue = "8.8.0") @AuditField(field = "VERSION") String version,
			@ApiParam(value = "${NotificationDocumentationConstants.storeId}", required = false ) @RequestHeader(value = "x-store-id", required = false, defaultValue = "0") @AuditField(field = "STOREID") long storeId,
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. "
					+ "The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. "
					+ "The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained "
					+ "way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, "
					+ "it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice."
					+ " The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments "
					+ "while being more compact when compared to XML-based standards such as SAML. "
					+ "Thus, the generated token has to be passed to this service and the request will be processed only if "
					+ "the following conditions are met:"
					+ "<ul>"
					+ "<li>Token validation against the secret key</li>"
					+ "<li>Expiry time should be in the future</li>"
					+ "<li>Necessary privileges are available for the user to perform the action on the subjected resource</li>"
					+ "</ul>", required = true) @RequestHeader(value = "x-auth-token", required = true) @AuditField(field = "AUTH_TOKEN") String authToken,
			@ApiParam(value = "${CollectionController.updateCollection.collectionId.ApiParam.value}", required = true)
			@PathVariable(value = "collectionId", required = true) @AuditField(field = "COLLECTIONID") long collectionId, 
			@ApiParam(value = "${CollectionController.updateCollection.request.ApiParam.value}", required = true) 
			@RequestBody Collection request, 
			@ApiParam(value = "${NotificationDocumentationConstants.locale}") @RequestParam(value = "locale", required = false, defaultValue = "en_US") @AuditField(field = "LOCALE") String locale) {
	
		request.setId(collectionId);
		request.setBusinessId(businessId);
		request.setLocale(locale);
		CommonCollectionResponse response = null;
		//Updating Collection
		try {
			// Only the service call is guarded. The cache eviction below runs after the try
			// statement, so it is skipped whenever the service throws.
			response = updateCollectionService.process(request);
		} catch(ValidateException e) {
			// ValidateException is thrown by this method without a throws clause, so it is
			// unchecked. Catching it before RuntimeException keeps the service's own error code
			// and message from being replaced by the generic update failure.
			throw e;
		} catch (RuntimeException e) {
			// Any other runtime failure is logged with its stack trace and then reported as
			// COLLECTION_UPDATE_FAILURE. The message text is looked up in the message source for
			// the request's locale. The original exception is not passed to the new
			// ValidateException, so only the log keeps its details.
			LOGGER.error("CollectionController.update", e);
			throw new ValidateException(CollectionResponseCode.COLLECTION_UPDATE_FAILURE, CollectionResponseCode.getMessage(commonServices.getMessageSource(), 
					CollectionResponseCode.COLLECTION_UPDATE_FAILURE, request.getLocale()));
		}
		
		// Clearing the data in Cache, based on collectionId
		commonServices.getCacheImpl().deleteCacheWithKey(NotificationConstants.COLLECTIONS, Long.toString(request.getId()));
		
		// Reached only after the service returned normally and the cache entry was removed. The
		// cache key is the id as decimal text, so collection 42 is evicted under COLLECTIONS with
		// key "42". A failed update leaves any cached entry in place.
		return new ResponseEntity<Collection>(response.getCollection(), HttpStatus.OK);
	}
}
