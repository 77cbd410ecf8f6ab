/*
 * Exposes a POST endpoint at /sendnotification that takes a notification in the request body along
 * with several headers, passes it to the notification service and returns the service's
 * notification with status 200. Only the body and the required x-collection-id header reach the
 * service: they are wrapped in a NotificationRequest, sent through the service's process method,
 * and the notification taken from the returned NotificationResponse becomes the response body. The
 * auth token, version, locale and store id headers are bound and tagged as audit fields but are
 * not used by the method body. Each call is audited under the action name sendNotification, with
 * the tagged headers and body as its fields.
 */
package com.renvazo.web;

import com.renvazo.core.validation.ValidationErrorResponse;
import com.renvazo.model.datatransferobjects.Notification;
import com.renvazo.model.requests.NotificationRequest;
import com.renvazo.model.responses.NotificationResponse;
import com.renvazo.service.SendNotificationsService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;
import io.swagger.annotations.Info;
import io.swagger.annotations.SwaggerDefinition;

import java.net.HttpURLConnection;

import org.audit4j.core.annotation.Audit;
import org.audit4j.core.annotation.AuditField;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description Controllers are part of Model View Controller. This is a class
 *              to handle the notification related requests.
 */

@SwaggerDefinition(info = @Info(title = "Notification Microservice", version = "v8.0", description = "Using Notification"))
@Api(value = "Send Notification", tags = {"Send Notification"})

@RestController
@RequestMapping
public class NotificationController {

    
    // Injected by Spring and the only collaborator the controller calls, so the content of every
    // successful response is decided by its process method.
    @Autowired
    private SendNotificationsService sendnotificationService;
    
  
    /**
     * @Description this method is used to send notification.
     * @param xAuthToken - a string, that holds value for authentication token
     * @param collectionId - a long, that holds value for collection id
     * @param xVersion - a string, that holds value for request version
     * @param locale - a string, that holds value for request locale
     * @param storeId - a long, that holds value for store id
     * @param request - a request body, that holds the request from body
     * @return a response with notification object
     */

    @PostMapping("/sendnotification")
    @ApiOperation(value = "${NotificationController.sendNotification.ApiOperation.value}", 
    notes = "${NotificationController.sendNotification.ApiOperation.notes}", 
    tags = {  }, response = Notification.class, nickname = "sendNotification")
    @ApiResponses(value = { 
    @ApiResponse(code = HttpURLConnection.HTTP_OK, message = "Status 200", response = Notification.class),
    @ApiResponse(code = HttpURLConnection.HTTP_BAD_REQUEST, message = "Bad Request.", response = ValidationErrorResponse.class),
    @ApiResponse(code = HttpURLConnection.HTTP_NOT_FOUND, message = "The resource you are trying to reach is not found."),
    @ApiResponse(code = HttpURLConnection.HTTP_INTERNAL_ERROR, message = "Server exception caused by non-client errors."),
    @ApiResponse(code = HttpURLConnection.HTTP_FORBIDDEN, message = "Forbidden") })
    @Audit(action = "sendNotification")
    public ResponseEntity<Notification> sendNotification(
            @ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>", required = false) @RequestHeader(value = "x-auth-token", required = false) @AuditField(field = "AUTH_TOKEN") String   xAuthToken,
            @ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.", required = true) @RequestHeader("x-collection-id") @AuditField(field = "COLLECTIONID") long     collectionId,
            @ApiParam("${NotificationDocumentationConstants.version}") @RequestHeader(value = "x-version", required = false, defaultValue = "8.8.0") @AuditField(field = "VERSION") String xVersion,
            @ApiParam(value = "${NotificationDocumentationConstants.locale}", required = false) @RequestHeader(value = "locale", required = false, defaultValue = "en_US") @AuditField(field = "LOCALE") String locale,
            @ApiParam(value = "${NotificationDocumentationConstants.storeId}", required = false) @RequestHeader(value = "x-store-id", required = false, defaultValue = "0") @AuditField(field = "STOREID") long storeId,
            @ApiParam("${NotificationController.sendNotification.request.ApiParam.value}") @RequestBody @AuditField(field = "NOTIFICATION_REQUEST") Notification request

    ) {
        // A new request object is built on each call, so nothing is shared between concurrent
        // requests; the defaulted headers (version 8.8.0, locale en_US, store id 0) never enter
        // it.
        NotificationRequest notificationRequest = new NotificationRequest();
        // The collection id is bound from a required header to a primitive long, so Spring rejects
        // a request whose x-collection-id is missing or not numeric before this method runs, and
        // zero is only seen here if the client sends it explicitly.
        notificationRequest.setCollectionId(collectionId);
        // The body is passed on as bound by Spring, with no validation annotation on the
        // parameter, so any field checks must happen inside the service.
        notificationRequest.setNotification(request);
        // Exceptions thrown by process are not caught here and leave this method unchanged, so the
        // non-200 statuses declared in the API documentation cannot come from this method body
        // itself.
        NotificationResponse response = sendnotificationService.process(notificationRequest);
    // The status is fixed at 200 whenever process returns normally; the body is whatever
    // notification the response object holds, not the request body that was sent.
    return new ResponseEntity<Notification>(response.getNotification(), HttpStatus.OK);

    }
}
