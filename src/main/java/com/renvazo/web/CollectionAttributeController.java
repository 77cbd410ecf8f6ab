/*
 * Serves GET /collections/properties, which returns the list of collection attributes. The handler
 * builds a CollectionAttributeRequest that carries only the caller's locale and passes it to the
 * injected GetAllCollectionAttributeService. It then takes the attribute list out of the service
 * response and returns it with status 200. The auth token, version and store id arrive as headers.
 * The token and version are tagged as audit fields for the getAllCollectionAttributes audit
 * action, but none of the three is copied into the service request.
 */
package com.renvazo.web;

import com.renvazo.model.datatransferobjects.CollectionAttribute;
import com.renvazo.model.requests.CollectionAttributeRequest;
import com.renvazo.model.responses.CollectionAttributesResponse;
import com.renvazo.service.GetAllCollectionAttributeService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;
import io.swagger.annotations.Info;
import io.swagger.annotations.SwaggerDefinition;

import java.util.List;

import org.audit4j.core.annotation.Audit;
import org.audit4j.core.annotation.AuditField;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The base path /collections is shared with CollectionController. Spring prefers the literal
 * /properties segment over that controller's /{collectionId} pattern, so a GET to
 * /collections/properties reaches this handler and not the single-collection lookup.
 */
@RestController
@RequestMapping("/collections")
@SwaggerDefinition(info = @Info(title = "User Microservice", version = "v8.0", description = "Using User service collection properties api, you can list all user's collection attributes"))
@Api(value = "Collection Attributes", tags = "Collection Attributes")
public class CollectionAttributeController {
	/**
	 * The service is field-injected and the controller keeps no other state, so a single instance
	 * can serve concurrent requests.
	 */
	@Autowired
	private GetAllCollectionAttributeService getAllCollectionAttributes;

	/**
	 * The locale falls back to en_US when the query parameter is absent, the version header to
	 * 8.8.0 and the store id header to 0. Because x-auth-token is marked required, Spring rejects
	 * a request without it before this body runs.
	 */
	@ApiOperation(value = "${CollectionAttributeController.getAllCollectionAttributes.ApiOperation.value}", notes = "${CollectionAttributeController.getAllCollectionAttributes.ApiOperation.notes}", responseContainer = "List", nickname = "getCollectionattributes")
	@GetMapping(value = "/properties")
	@ApiResponses({ @ApiResponse(code = 200, message = "Success."),
			@ApiResponse(code = 404, message = "The resource you are trying to reach is not found."),
			@ApiResponse(code = 500, message = "Server exception caused by non-client errors."),
			@ApiResponse(code = 403, message = "Forbidden") })
	@Audit(action = "getAllCollectionAttributes")
	public ResponseEntity<List<CollectionAttribute>> getAllCollectionAttributes(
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
			@ApiParam(value = "${NotificationDocumentationConstants.locale}") @RequestParam(value = "locale", required = false, defaultValue = "en_US") @AuditField(field = "LOCALE") String locale,
			@ApiParam(value = "${NotificationDocumentationConstants.version}") @RequestHeader(value = "x-version", required = false, defaultValue = "8.8.0") @AuditField(field = "VERSION") String version,
			@ApiParam(value = "${NotificationDocumentationConstants.storeId}", required = false ) @RequestHeader(value = "x-store-id", required = false, defaultValue = "0") long storeId) {
		CollectionAttributeRequest request = new CollectionAttributeRequest();
		// Locale is the only input forwarded. A call with locale=fr_FR yields a service request
		// with fr_FR, and a call without the parameter carries en_US.
		request.setLocale(locale);

		CollectionAttributesResponse response = getAllCollectionAttributes
				.process(request);
		// This handler answers 200 whatever the list holds, so an empty attribute list still comes
		// back as a success rather than the 404 that the collection listing uses for no results.
		return new ResponseEntity<List<CollectionAttribute>>(response.getAttributes(), HttpStatus.OK);
	}
}
