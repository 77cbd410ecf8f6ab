package com.renvazo.web;

import com.renvazo.constants.NotificationConstants;
import com.renvazo.core.validation.ValidationErrorResponse;
import com.renvazo.model.datatransferobjects.Action;
import com.renvazo.model.requests.CommonRequest;
import com.renvazo.model.responses.ActionResponse;
import com.renvazo.model.responses.ActionsResponse;
import com.renvazo.service.CreateActionService;
import com.renvazo.service.DeleteActionService;
import com.renvazo.service.FindActionService;
import com.renvazo.service.FindAllActionService;
import com.renvazo.service.UpdateActionService;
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
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

/**
 * The web layer to get input requests from the device layer and pass it to the service layer for processing and returning the views named after the HTTP request mapping.
 * 
 * @description REST APIs for Handling CRUD operations on Action entity
 */
@SwaggerDefinition(info=@Info(title="Action Entity",version="v8.0",description="Action Entity"))
@Api(value="Action", tags = { "Actions" })
@RestController
@RequestMapping("")
public class ActionController 
{
	@Autowired
	private CreateActionService createActionService;
	@Autowired
	private FindAllActionService findAllActionService;
	@Autowired
	private FindActionService findActionService;
	@Autowired
	private DeleteActionService deleteActionService;
	@Autowired
	private UpdateActionService updateActionService;
	@Autowired
	private CommonServices commonServices;
	
	/**
	 * A REST API to add an Action.
	 * 
	 * @param locale parameter is used to perform locale transformations for the specific data requests.
	 * 
	 * @param version parameter is used to identify the version of the Web API. 
	 * 
	 * @param storeId parameter is used to identify a store in a store association model.
	 * 
	 * @param collectionId Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.
	 * 
	 * @param authToken Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>
	 * 
	 * @param request The request contains an {@link Action} that has to be created.
	 * 
	 * @return the created {@link Action}.
	 */
	@ApiOperation(value = "${ActionController.createAction.ApiOperation.value}", notes = "${ActionController.createAction.ApiOperation.notes}",response = Action.class, nickname = "createAction")
	@ApiResponses(value = {
			           @ApiResponse(code = 200, message = "Success",response = Action.class),
			           @ApiResponse(code = 400, message = "Bad Request",response = ValidationErrorResponse.class),
					   @ApiResponse(code = 404, message = "the resource you are trying to reach is not found"),
					   @ApiResponse(code = 403, message = "Forbidden")} )
	@PreAuthorize("hasRoleForServiceAndCollection('ROLE_MARKETING_MANAGER', 'notification', #collectionId) or hasPrivilegeForServiceAndCollection('notification/create/action',  'notification', #collectionId)")
	@PostMapping(path = { "actions" })
	@Audit(action = "createAction")
	public ResponseEntity<Action> createAction(@ApiParam(value = "${NotificationDocumentationConstants.locale}" , required =false ) 
												 @RequestHeader(value="locale",required = false,defaultValue="en_US")  @AuditField(field = "LOCALE") String locale,
											   @ApiParam(value = "${NotificationDocumentationConstants.version}") 
		                                         @RequestHeader(value="x-version",required = false,defaultValue="8.8.0") @AuditField(field = "VERSION") String version,
											   @ApiParam( value= "${NotificationDocumentationConstants.storeId}" , required =false )
		                                         @RequestHeader(value="x-store-id",required = false,defaultValue="0") @AuditField(field = "STOREID") long storeId,
											   @ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.",required = true) 
										         @RequestHeader(value="x-collection-id",required = true)  @AuditField(field = "COLLECTIONID") long collectionId,
											   @ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>",required = true)  
												 @RequestHeader(value="x-auth-token",required = true)  @AuditField(field = "AUTH_TOKEN") String authToken,
											   @ApiParam(value = "${ActionController.createAction.request.ApiParam.value}" ,required = true) @RequestBody(required = true)  @AuditField(field = "ACTION") Action request) 
	{
		//**Set Atomic Values**//
		request.setCollectionId(collectionId);
		ActionResponse response = createActionService.process(request);
		return new ResponseEntity<Action>(response.getAction(), HttpStatus.OK);
	}


	/**
	 * A REST API to get all the Actions.
	 * 
	 * @param locale parameter is used to perform locale transformations for the specific data requests.
	 * 
	 * @param version parameter is used to identify the version of the Web API. 
	 * 
	 * @param storeId parameter is used to identify a store in a store association model.
	 * 
	 * @param collectionId Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.
	 * 
	 * @param authToken Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>
	 * 
	 * @param page Specifies the page number to be retrieved where the size of the page must be specified by the parameter size, offset, or pageSize. The first page starts with the value "1".
	 * 
	 * @param size Indicates the number of documents being retrieved on the corresponding page specified by the page parameter.
	 * 
	 * @param filter Specifies request results to be retrieved by the filter condition.
	 * 
	 * @param sort Indicates the field to sort the results by and the type of order to be applied. The sort direction can be either ascending (ASC) or descending (DESC) order.
	 * 
	 * @return {@link ActionsResponse} Returns a response containing the Actions found, or an empty body with status 404 when there are none.
	 */
	@ApiOperation(value = "${ActionController.findAllAction.ApiOperation.value}", notes = "${ActionController.findAllAction.ApiOperation.notes}",response = ActionsResponse.class, nickname = "getActions")
	@ApiResponses(value = {
			        @ApiResponse(code = 200, message = "Success",response = ActionsResponse.class),
			        @ApiResponse(code = 400, message = "Bad Request",response = ValidationErrorResponse.class), 	   
					@ApiResponse(code = 404, message = "the resource you are trying to reach is not found"),
					@ApiResponse(code = 403, message = "Forbidden")} )
	@PreAuthorize("hasRoleForServiceAndCollection('ROLE_MARKETING_MANAGER', 'notification', #collectionId) or hasPrivilegeForServiceAndCollection('notification/view/action',  'notification', #collectionId)")
	@GetMapping("/actions")
	public ResponseEntity<ActionsResponse> findAllAction(@ApiParam(value = "${NotificationDocumentationConstants.locale}",required =false ) 
														    @RequestHeader(value="locale",required = false,defaultValue="en_US") @AuditField(field = "LOCALE") String locale,
		                                                 @ApiParam(value = "${NotificationDocumentationConstants.version}") 
		                                                    @RequestHeader(value="x-version",required = false,defaultValue="8.8.0") @AuditField(field = "VERSION") String version,
		                                                 @ApiParam( value= "${NotificationDocumentationConstants.storeId}",required =false)
		                                                    @RequestHeader(value="x-store-id",required = false,defaultValue="0") @AuditField(field = "STOREID") long storeId,
		                                                 @ApiParam( value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.",required = true) 
		                                                    @RequestHeader(value="x-collection-id",required = true)  @AuditField(field = "COLLECTIONID") long collectionId,
		                                                 @ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>",required = true)  
			    	                                        @RequestHeader(value="x-auth-token",required = true)  @AuditField(field = "AUTH_TOKEN") String authToken,
		                                                 @ApiParam(value = "Specifies the page number to be retrieved where the size of the page must be specified by the parameter size, offset, or pageSize. The first page starts with the value \"1\".",required=false)
			    	                                        @RequestParam(value="page",required=false,defaultValue="1")  @AuditField(field = "PAGE") int page,
			    	                                     @ApiParam(value = "Indicates the number of documents being retrieved on the corresponding page specified by the page parameter.",required=false)
		                                                    @RequestParam(value="size",required=false,defaultValue="10")  @AuditField(field = "SIZE") int size,
		                                                 @ApiParam(value = "${NotificationDocumentationConstants.filter}",required=false,example="name:Renvazo")
		                                                    @RequestParam(value = "filter", required = false,defaultValue="")   @AuditField(field = "FILTER") String filter,
			    	                                        @ApiParam(value = "${ActionController.findAllAction.sort.ApiParam.value}",required=false)
			    	                                            @RequestParam(value = "sort", required = false, defaultValue="id,ASC") String sort)  
	{
		if(page!=0)
		   page-=1;
		CommonRequest request = new CommonRequest(page,size,locale,collectionId,0L, sort, filter);
		ActionsResponse response = findAllActionService.process(request);
		if(response.getAction() != null && !response.getAction().isEmpty())
		   return new ResponseEntity<ActionsResponse>(response, HttpStatus.OK);
		else
		   return new ResponseEntity<ActionsResponse>((ActionsResponse) null,HttpStatus.NOT_FOUND);
	}
 
	/**
	 * A REST API to get an Action.
	 * 
	 * @param locale parameter is used to perform locale transformations for the specific data requests.
	 * 
	 * @param version parameter is used to identify the version of the Web API. 
	 * 
	 * @param storeId parameter is used to identify a store in a store association model.
	 * 
	 * @param collectionId Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.
	 * 
	 * @param authToken Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>
	 * 
	 * @param id is the ID of the requested Action.
	 * 
	 * @return the requested {@link Action}.
	 */
	@ApiOperation(value = "${ActionController.getAction.ApiOperation.value}", notes = "${ActionController.getAction.ApiOperation.notes}",response = Action.class, nickname = "getAction")
	@ApiResponses(value = {
			        @ApiResponse(code = 202, message = "Accepted",response = Action.class),
			        @ApiResponse(code = 400, message = "Bad Request",response = ValidationErrorResponse.class),
					@ApiResponse(code = 404, message = "the resource you are trying to reach is not found"),
					@ApiResponse(code = 403, message = "Forbidden")} )
	@PreAuthorize("hasRoleForServiceAndCollection('ROLE_MARKETING_MANAGER', 'notification', #collectionId) or hasPrivilegeForServiceAndCollection('notification/view/action',  'notification', #collectionId)")
	@ResponseStatus(HttpStatus.ACCEPTED)
	@GetMapping(path = { "/actions/{actionId}" })
	@Audit(action = "getActionById")
    public ResponseEntity<Action> getActionById(@ApiParam(value = "${NotificationDocumentationConstants.locale}",required =false ) 
    												@RequestHeader(value="locale",required = false,defaultValue="en_US") @AuditField(field = "LOCALE") String locale,
		               	                        @ApiParam(value = "${NotificationDocumentationConstants.version}") 
		               	                            @RequestHeader(value="x-version",required = false,defaultValue="8.8.0") @AuditField(field = "VERSION") String version,
		               	                        @ApiParam(value = "${NotificationDocumentationConstants.storeId}",required =false ) 
		               	                            @RequestHeader(value="x-store-id",required = false,defaultValue="0") @AuditField(field = "STOREID") long storeId,
		               	                        @ApiParam(value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.",required = true) 
	                                                    @RequestHeader(value="x-collection-id",required = true)  @AuditField(field = "COLLECTIONID") long collectionId,
	                                                @ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>",required = true)  
		    	                                        @RequestHeader(value="x-auth-token",required = true)  @AuditField(field = "AUTH_TOKEN") String authToken,
		    	                                @ApiParam(value = "${ActionController.getAction.id.ApiParam.value}", required = true) 
		    	                                    @PathVariable(value = "actionId", required = true)  @AuditField(field = "ID") long id)
	{
		Action action = new Action();
		action.setCollectionId(collectionId);
		action.setLocale(locale);
		action.setId(id);
		ActionResponse response = findActionService.process(action);
		return new ResponseEntity<Action>(response.getAction(), HttpStatus.OK);
	}

	
	/**
	 * A REST API to delete an Action.
	 * 
	 * @param locale parameter is used to perform locale transformations for the specific data requests.
	 * 
	 * @param version parameter is used to identify the version of the Web API. 
	 * 
	 * @param storeId parameter is used to identify a store in a store association model.
	 * 
	 * @param collectionId Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.
	 * 
	 * @param authToken Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>
	 * 
	 * @param id is the ID of the Action to delete.
	 * 
	 * @return an empty response with status 200 once the Action is deleted and its cached actions entry is evicted.
	 */
	@ApiOperation(value = "${ActionController.deleteAction.ApiOperation.value}", notes = "${ActionController.deleteAction.ApiOperation.notes}", nickname = "deleteAction")
	@ApiResponses(value = {
				    @ApiResponse(code = 200, message = "Success"),
				    @ApiResponse(code = 400, message = "Bad Request",response = ValidationErrorResponse.class),
					@ApiResponse(code = 404, message = "the resource you are trying to reach is not found"),
					@ApiResponse(code = 403, message = "Forbidden")} )
	@PreAuthorize("hasRoleForServiceAndCollection('ROLE_MARKETING_MANAGER', 'notification', #collectionId) or hasPrivilegeForServiceAndCollection('notification/delete/action',  'notification', #collectionId)")
	@DeleteMapping(path = { "/actions/{actionId}" })
	@Audit(action = "deleteActionById")
	public ResponseEntity<Object> deleteActionById(@ApiParam(value = "${NotificationDocumentationConstants.locale}",required =false ) 
														@RequestHeader(value="locale",required = false,defaultValue="en_US") @AuditField(field = "LOCALE") String locale,
												   @ApiParam(value = "${NotificationDocumentationConstants.version}")
													    @RequestHeader(value="x-version",required = false,defaultValue="8.8.0") @AuditField(field = "VERSION") String version,
												   @ApiParam(value = "${NotificationDocumentationConstants.storeId}",required =false ) 
														@RequestHeader(value="x-store-id",required = false,defaultValue="0") @AuditField(field = "STOREID") long storeId,
												   @ApiParam( value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association.",required = true) 
														@RequestHeader(value="x-collection-id",required = true)  @AuditField(field = "COLLECTIONID") long collectionId,
												   @ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>",required = true)  
														@RequestHeader(value="x-auth-token",required = true)  @AuditField(field = "AUTH_TOKEN") String authToken,
										   		   @ApiParam(value = "${ActionController.deleteAction.id.ApiParam.value}", required = true)
										   				@PathVariable(value = "actionId", required = true)  @AuditField(field = "ID") long id)
   
	{
		Action action = new Action();
		action.setCollectionId(collectionId);
		action.setLocale(locale);
		action.setId(id);
		deleteActionService.process(action);
		commonServices.getCacheImpl().deleteCacheWithKey(NotificationConstants.ACTION, Long.toString(action.getId())+"_"+Long.toString(action.getCollectionId()));
		return new ResponseEntity<>(null, HttpStatus.OK);
	}
	
	/**
	 * A REST API to update an Action.
	 * 
	 * @param locale parameter is used to perform locale transformations for the specific data requests.
	 * 
	 * @param version parameter is used to identify the version of the Web API. 
	 * 
	 * @param storeId parameter is used to identify a store in a store association model.
	 * 
	 * @param collectionId Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association. 
	 * <b>example = 1</b>
	 * 
	 * @param authToken Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>
	 * 
	 * @param id is the ID of the Action which has to be updated.
	 * 
	 * @param request The request contains the Action data which has to be updated.
	 * 
	 * @return the updated {@link Action}.
	 */
	@ApiOperation(value = "${ActionController.updateAction.ApiOperation.value}", notes = "${ActionController.updateAction.ApiOperation.notes}",response = Action.class, nickname = "updateAction")
	@ApiResponses(value = {
			        @ApiResponse(code = 202, message = "Accepted",response = Action.class),
			        @ApiResponse(code = 400, message = "Bad Request",response = ValidationErrorResponse.class),  	   
					@ApiResponse(code = 404, message = "the resource you are trying to reach is not found"),
					@ApiResponse(code = 403, message = "Forbidden")} )
	@PreAuthorize("hasRoleForServiceAndCollection('ROLE_MARKETING_MANAGER', 'notification', #collectionId) or hasPrivilegeForServiceAndCollection('notification/update/action',  'notification', #collectionId)")
	@ResponseStatus(HttpStatus.ACCEPTED)
	@PatchMapping(path = { "/actions/{actionId}" })
	@Audit(action = "updateActionById")
	public ResponseEntity<Action> updateActionById(@ApiParam(value = "${NotificationDocumentationConstants.locale}",required =false ) 
														@RequestHeader(value="locale",required = false,defaultValue="en_US")  @AuditField(field = "LOCALE") String locale,
												   @ApiParam(value = "${NotificationDocumentationConstants.version}")
														@RequestHeader(value="x-version",required = false,defaultValue="8.8.0")  @AuditField(field = "VERSION") String version,
												   @ApiParam( value= "${NotificationDocumentationConstants.storeId}",required =false ) 
														@RequestHeader(value="x-store-id",required = false,defaultValue="0")  @AuditField(field = "STOREID") long storeId,
												   @ApiParam( value = "Holds a valid collection identifier of this microservice. The requested operation will be performed on this collection identifier. A collection is the topmost entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with the configured properties. These properties can be modified to bring in a different behavior per collection of the same microservice. The Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way, the storefront can fetch/store the required information from that respective association. \n<b>example = 1</b>",required = true) 
														@RequestHeader(value="x-collection-id",required = true)  @AuditField(field = "COLLECTIONID") long collectionId,
												   @ApiParam(value = "Holds a valid authorization token generated using the Authorization microservice for a user. The Auth Token (JWT format) represents claims containing the roles and privileges of the user accessing this API. The JSON Web Token (JWT) is an open standard (RFC 7519) that defines a compact and self-contained way for securely transmitting information between parties as a JSON object. Since the token is a required field for this API, it has to be generated beforehand by invoking the /auth/sessions API provided by Authorization microservice. The output is three Base64 strings separated by dots that can be easily passed in the HTML and HTTP environments while being more compact when compared to XML-based standards such as SAML. Thus, the generated token has to be passed to this service and the request will be processed only if the following conditions are met:<ul><li>Token validation against the secret key</li><li>Expiry time should be in the future</li><li>Necessary privileges are available for the user to perform the action on the subjected resource</li></ul>",required = true)  
														@RequestHeader(value="x-auth-token",required = true)  @AuditField(field = "AUTH_TOKEN") String authToken,
												   @ApiParam(value = "${ActionController.updateAction.id.ApiParam.value}", required = true) 
														@PathVariable(value = "actionId", required = true) long id,
												   @ApiParam(value = "${ActionController.updateAction.request.ApiParam.value}", required = true)
														@RequestBody(required = true)  @AuditField(field = "ACTION") Action request )
	{
		request.setCollectionId(collectionId);
		request.setId(id);
		ActionResponse response = updateActionService.process(request);
		commonServices.getCacheImpl().deleteCacheWithKey(NotificationConstants.ACTION, Long.toString(request.getId())+"_"+Long.toString(request.getCollectionId()));
		return new ResponseEntity<Action>(response.getAction(), HttpStatus.OK);
	}
	
}
