/*
 * Serves REST endpoints under one collection that read a single collection property by name, patch
 * a list of properties, and replace properties through PUT. Each handler copies its path, query
 * and header values into a fresh CollectionPropertyRequest, passes it to one service's process
 * method, and wraps the result in a 200 response. The two write handlers then evict the
 * COLLECTIONS cache entry for that collection and business, so later cached reads are rebuilt from
 * the updated data. Spring Security checks the caller's privilege before any handler body runs,
 * and the audit annotations record the parameters marked with AuditField.
 */
package com.renvazo.web;

import com.renvazo.constants.NotificationConstants;
import com.renvazo.core.validation.ValidationErrorResponse;
import com.renvazo.model.datatransferobjects.CollectionProperty;
import com.renvazo.model.requests.CollectionPropertyRequest;
import com.renvazo.model.responses.CollectionPropertiesResponse;
import com.renvazo.model.responses.CollectionPropertyResponse;
import com.renvazo.service.GetCollectionPropertyService;
import com.renvazo.service.PutUpdateCollectionPropertiesService;
import com.renvazo.service.UpdateCollectionPropertyService;
import com.renvazo.service.impl.CommonServices;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;
import io.swagger.annotations.Info;
import io.swagger.annotations.SwaggerDefinition;

import java.util.List;

import javax.validation.Valid;

import org.audit4j.core.annotation.Audit;
import org.audit4j.core.annotation.AuditField;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The class-level path puts {collectionId} in front of every handler mapping below, so each
 * handler binds collectionId from the URL even though its own mapping only names /properties.
 * Headers such as x-version, x-store-id and x-auth-token are bound in every handler and recorded
 * for auditing, but the handler bodies never copy them into the service request.
 */
@RestController
@RequestMapping("/collections/{collectionId}")
@SwaggerDefinition(info = @Info(title = "User Microservice", version = "v8.0", description = "Using Notification service collection properties api, you can create, get, update, delete and list all collection properties"))
@Api(value = "Collection Properties", tags = "Collection Properties")
public class CollectionPropertyController {

	/**
	 * Handles the single-property read and returns a wrapper whose inner property becomes the
	 * response body.
	 */
	@Autowired
    private GetCollectionPropertyService getCollectionPropertyService;
	
	/**
	 * Handles the PATCH path, taking the whole list of properties sent in the body.
	 */
	@Autowired
    private UpdateCollectionPropertyService updateCollectionPropertyService;

    /**
     * Handles the PUT path and receives a request built the same way as the PATCH request; only
     * the service differs.
     */
    @Autowired
	private PutUpdateCollectionPropertiesService putUpdateCollectionPropertiesService;
    
    /**
     * Supplies the cache implementation used to evict a collection's cached entry after either
     * write succeeds.
     */
    @Autowired
	private CommonServices commonServices;

    /**
     * Returns one named property of a collection. PreAuthorize requires the view privilege for the
     * given business and collection and refers to the parameters as #businessId and #collectionId,
     * so renaming those parameters would break the check. businessId is a required query parameter
     * by Spring's default, so a request without it is rejected before this body runs. Missing
     * x-store-id and locale headers fall back to 0 and en_US, while x-auth-token is mandatory.
     */
    @ApiOperation(value = "${CollectionPropertyController.getCollectionPropertyByName.ApiOperation.value}", notes = "${CollectionPropertyController.getCollectionPropertyByName.ApiOperation.notes}", nickname = "getCollectionPropertyByName")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "Success.", response = CollectionProperty.class),
            @ApiResponse(code = 400, message = "Bad Request.", response = ValidationErrorResponse.class),
            @ApiResponse(code = 404, message = "The resource you are trying to reach is not found."),
            @ApiResponse(code = 500, message = "Server exception caused by non-client errors."),
            @ApiResponse(code = 403, message = "Forbidden") })
    @GetMapping(value = "/properties/{name}")
    @PreAuthorize("hasPrivilegeForServiceAndCollection('notification/view/collectionproperties', #businessId, 'notification', #collectionId)")
    @Audit(action = "getCollectionPropertyByName")
    public ResponseEntity<Object> getCollectionPropertyByName(
    		
            @ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Acme to launch a commerce store or a digital experience. An Acme Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) 
            @RequestParam(name="businessId") 
            Long businessId,

            @ApiParam(value = "${NotificationDocumentationConstants.version}") 
            @RequestHeader(value = "x-version", required = false, defaultValue = "8.8.0") 
            @AuditField(field = "VERSION") String version,
            
            @ApiParam(value = "${NotificationDocumentationConstants.storeId}", required = false)
            @RequestHeader(value = "x-store-id", required = false, defaultValue = "0") 
            @AuditField(field = "STOREID") long storeId,
    		
    		@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true)
            @RequestHeader(value = "x-auth-token", required = true)
            @AuditField(field = "AUTH_TOKEN") String authToken,
    		
            @ApiParam(value = "${CollectionPropertyController.getCollectionPropertyByName.name.ApiParam.value}", required = true) 
            @PathVariable(value = "name", required = true) 
            @AuditField(field = "PROPERTY_NAME") String name,
            
            @ApiParam(value = "${CollectionPropertyController.getCollectionPropertyByName.collectionId.ApiParam.value}", required = true) 
            @PathVariable(required = true) 
            @AuditField(field = "COLLECTIONID") long collectionId,
            
    		@ApiParam(value = "${NotificationDocumentationConstants.locale}", required = false)
            @RequestHeader(value = "locale", required = false, defaultValue = "en_US") 
            @AuditField(field = "LOCALE") String locale) {
    	
    	// Only name, locale, collectionId and businessId are set here; the properties list stays
    	// unset because a read sends no body.
    	CollectionPropertyRequest collectionPropertyRequest = new CollectionPropertyRequest();
    	// The name comes from the {name} path segment, so a property called "sender" is fetched
    	// with GET /collections/42/properties/sender?businessId=7.
    	collectionPropertyRequest.setName(name);
    	collectionPropertyRequest.setLocale(locale);
    	// collectionId is a primitive long bound from the URL, so a segment that does not parse as
    	// a number fails binding before this body runs.
    	collectionPropertyRequest.setCollectionId(collectionId);
    	collectionPropertyRequest.setBusinessId(businessId);
        // Only the inner property is sent back as the body, not the response wrapper.
        CollectionPropertyResponse collectionResponse = getCollectionPropertyService.process(collectionPropertyRequest);
        // The body holds the property object itself, which is why the method returns
        // ResponseEntity<Object>, unlike the two write handlers that return the service's full
        // response.
        return new ResponseEntity<>(collectionResponse.getCollectionProperty(), HttpStatus.OK);
    }
    
    /**
     * Applies a list of property changes to a collection through PATCH and returns the service's
     * full CollectionPropertiesResponse. It requires the update privilege for the business and
     * collection, checked against the #businessId and #collectionId parameters. The body must be a
     * JSON array of CollectionProperty objects, and the audit record stores that list under
     * COLLECTION_PROPERTY.
     */
    @ApiOperation(value = "${CollectionPropertyController.updateCollectionProperty.ApiOperation.value}", notes = "${CollectionPropertyController.updateCollectionProperty.ApiOperation.notes}", nickname = "updateCollectionPropertyByName")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "Success.", response = CollectionPropertiesResponse.class),
            @ApiResponse(code = 400, message = "Bad Request.", response = ValidationErrorResponse.class),
            @ApiResponse(code = 404, message = "The resource you are trying to reach is not found."),
            @ApiResponse(code = 500, message = "Server exception caused by non-client errors."),
            @ApiResponse(code = 403, message = "Forbidden") })
    @PatchMapping(value = "/properties")
    @PreAuthorize("hasPrivilegeForServiceAndCollection('notification/update/collectionproperties', #businessId, 'notification', #collectionId)")
    @Audit(action = "updateCollectionProperty")
    public ResponseEntity<CollectionPropertiesResponse> updateCollectionProperty(
    		
            @ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Acme to launch a commerce store or a digital experience. An Acme Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.", required = true) 
            @RequestParam(name="businessId") 
            Long businessId,

            @ApiParam(value = "${NotificationDocumentationConstants.version}") 
            @RequestHeader(value = "x-version", required = false, defaultValue = "8.8.0") 
            @AuditField(field = "VERSION") String version,
            
            @ApiParam(value = "${NotificationDocumentationConstants.storeId}", required = false)
            @RequestHeader(value = "x-store-id", required = false, defaultValue = "0") 
            @AuditField(field = "STOREID") long storeId,
    		
    		@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true)
            @RequestHeader(value = "x-auth-token", required = true)
            @AuditField(field = "AUTH_TOKEN") String authToken,
    		
            @Valid
            @ApiParam(value = "${CollectionPropertyController.updateCollectionProperty.request.ApiParam.value}", required = true) 
            @RequestBody(required = true) 
            @AuditField(field = "COLLECTION_PROPERTY") List<CollectionProperty> request,
            
            @ApiParam(value = "${CollectionPropertyController.updateCollectionProperty.collectionId.ApiParam.value}", required = true) 
            @PathVariable(required = true) 
            @AuditField(field = "COLLECTIONID") long collectionId,
            
    		@ApiParam(value = "${NotificationDocumentationConstants.locale}", required = false)
            @RequestHeader(value = "locale", required = false, defaultValue = "en_US") 
            @AuditField(field = "LOCALE") String locale) {
    	
    	// Unlike the read handler, no name is set; the target properties travel inside the list
    	// given to setProperties.
    	CollectionPropertyRequest collectionPropertyRequest = new CollectionPropertyRequest();
    	collectionPropertyRequest.setLocale(locale);
    	collectionPropertyRequest.setCollectionId(collectionId);
    	// The list is passed through as received; this handler neither splits it nor checks it for
    	// duplicates or emptiness before the service sees it.
    	collectionPropertyRequest.setProperties(request);
    	collectionPropertyRequest.setBusinessId(businessId);
        // If process throws, the exception leaves this method before the cache eviction below, so
        // the cached entry is kept.
        CollectionPropertiesResponse response = updateCollectionPropertyService.process(collectionPropertyRequest);
        // The eviction key joins collection and business ids with an underscore: collectionId 42
        // and businessId 7 give "42_7" in the COLLECTIONS cache. The same key is built in the PUT
        // handler, so any change to this format must be made in both places to keep writes
        // evicting the matching entry. The ids are read back from the request object rather than
        // the parameters, but they hold the same values set a few lines earlier.
        commonServices.getCacheImpl().deleteCacheWithKey(NotificationConstants.COLLECTIONS, Long.toString(collectionPropertyRequest.getCollectionId()) + "_" + Long.toString(collectionPropertyRequest.getBusinessId()));
        // The 200 response carries the service's result unchanged, after the stale cache entry for
        // this collection is already gone.
        return new ResponseEntity<>(response, HttpStatus.OK);
    }
    
    /**
     * Handles PUT on the same /properties path as the PATCH handler and requires the same update
     * privilege. It builds the same kind of request from the same inputs but sends it to
     * PutUpdateCollectionPropertiesService, and it is audited under the action name
     * putUpdateCollectionProperty. The return type is ResponseEntity<Object>, although the body it
     * builds is always the CollectionPropertiesResponse from the service. Here the collectionId
     * path variable is named explicitly, whereas the other two handlers bind it by parameter name.
     */
    @ApiOperation(value = "${CollectionPropertyController.updateProperties.ApiOperation.value}", notes = "${CollectionPropertyController.updateProperties.ApiOperation.notes}", response = CollectionPropertiesResponse.class, nickname = "replaceCollectionProperties")
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Success.", response = CollectionPropertiesResponse.class),
			@ApiResponse(code = 400, message = "Bad Request.", response = ValidationErrorResponse.class),
			@ApiResponse(code = 404, message = "the resource you are trying to reach is not found"),
			@ApiResponse(code = 500, message = "Server exception caused by non-client errors."),
			@ApiResponse(code = 403, message = "Forbidden") })
	@PutMapping(value = "/properties")
	@PreAuthorize("hasPrivilegeForServiceAndCollection('notification/update/collectionproperties', #businessId, 'notification', #collectionId)")
	@Audit(action = "putUpdateCollectionProperty")
	public ResponseEntity<Object> updateProperties(
			
			@ApiParam(value = "Holds a valid business identifier. A business is typically a customer who has signed up with Acme to launch a commerce store or a digital experience. An Acme Commerce instance can have multiple businesses under which there can be multiple stores. A store is a logical entity which binds all the services together to bring in a storefront experience.",  required = true) 
			@RequestParam(name = "businessId") 
			Long businessId,
			
			@ApiParam(value = "${NotificationDocumentationConstants.version}") 
			@RequestHeader(value = "x-version", required = false, defaultValue = "8.8.0") 
			@AuditField(field="VERSION") 
			String version,
			
			@ApiParam(value = "${NotificationDocumentationConstants.storeId}", required = false)
			@RequestHeader(value = "x-store-id", required = false, defaultValue = "0") 
			@AuditField(field="STOREID") 
			long storeId,
			
			@ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = true)
			@RequestHeader(value = "x-auth-token", required = true) 
			@AuditField(field="AUTH_TOKEN") 
			String authToken,
			
			@ApiParam(value = "${CollectionPropertyController.updateProperties.collectionId.ApiParam.value}", required = true)
			@PathVariable(value = "collectionId", required = true)
			@AuditField(field="COLLECTIONID") 
			long collectionId,
			
			@Valid
			@ApiParam(value = "${CollectionPropertyController.updateProperties.request.ApiParam.value}", required = true) 
			@RequestBody(required = true)
			@AuditField(field="COLLECTION_PROPERTY") 
			List<CollectionProperty> request,
			
			@ApiParam(value = "${NotificationDocumentationConstants.locale}", required = false)
			@RequestHeader(value = "locale", required = false, defaultValue = "en_US") 
			@AuditField(field="LOCALE") 
			String locale) {
		
		// Sets the same four fields as the PATCH handler, in a different order; the order does not
		// matter because nothing reads the request until the service call below.
		CollectionPropertyRequest input = new CollectionPropertyRequest();
		input.setCollectionId(collectionId);
		input.setLocale(locale);
		// As in PATCH, the received list goes to the service unchanged.
		input.setProperties(request);
		input.setBusinessId(businessId);
		// Any exception from this call skips the cache eviction that follows, so a failed replace
		// leaves the cached collection in place.
		CollectionPropertiesResponse response = putUpdateCollectionPropertiesService.process(input);
		// Evicts the same collectionId_businessId key as the PATCH handler, for example "42_7" for
		// collection 42 in business 7, so reads after a replace cannot serve the earlier cached
		// properties.
		commonServices.getCacheImpl().deleteCacheWithKey(NotificationConstants.COLLECTIONS, Long.toString(input.getCollectionId()) + "_" + Long.toString(input.getBusinessId()));
		// Sends the service's response as the body with status 200; reaching this line means both
		// the replace and the cache eviction finished without throwing.
		return new ResponseEntity<>(response, HttpStatus.OK);
	}
}
