/*
 * Builds the response codes for notification events by joining the NO service prefix, the EV
 * entity tag, an operation tag and a result suffix inherited from ResponseCode. For example,
 * EVENT_DELETE_SUCCESS is NO + EV + DEL + 0000, which gives NOEVDEL0000. Several constants outside
 * the event family, such as the NONO codes and NOSENO102, carry the same strings as their
 * namesakes in ActionResponseCode and CollectionResponseCode. A message entry for one of those
 * strings therefore serves every class that uses it.
 */
package com.renvazo.constants;

public class EventResponseCode extends ResponseCode
{
    private static final long serialVersionUID = 1565682666535614594L;

    /**
     * COATTR and COPTY are the same tags the collection class uses.
     * EVENT_ATTRIBUTE_FIND_ALL_SUCCESS therefore resolves to NOCOATTRGET0000, identical to the
     * collection attribute code.
     */
    public static final String ENTITY_EVENT_ATTRIBUTE = "COATTR";

    public static final String ENTITY_EVENT_PROPERTY = "COPTY";

    public static final String ENTITY_NOTIFICATION = "NO";

    public static final String ENTITY_EVENT = "EV";

    public static final String OPERATION_SEND_NOTIFICATION = "SENO";

    public static final String EVENT_CREATE_SUCCESS = ENTITY_NOTIFICATION + ENTITY_EVENT + OPERATION_CREATE + SUCCESS_CODE;

    public static final String EVENT_FIND_SUCCESS = ENTITY_NOTIFICATION + ENTITY_EVENT + OPERATION_FIND + SUCCESS_CODE;

    public static final String EVENT_LOAD_SUCCESS = ENTITY_NOTIFICATION + ENTITY_EVENT + OPERATION_LOAD + SUCCESS_CODE;

    public static final String EVENT_ACTIVATION_SUCCESS = ENTITY_NOTIFICATION + ENTITY_EVENT + OPERATION_ACTIVATE + SUCCESS_CODE;

    public static final String EVENT_DEACTIVATE_SUCCESS = ENTITY_NOTIFICATION + ENTITY_EVENT + OPERATION_DEACTIVATE + SUCCESS_CODE;

    public static final String EVENT_UPDATE_SUCCESS = ENTITY_NOTIFICATION + ENTITY_EVENT + OPERATION_UPDATE + SUCCESS_CODE;

    /**
     * Evaluates to NOEVUPD0000, the same string as EVENT_UPDATE_SUCCESS.
     */
    public static final String EVENT_PATCH_UPDATE_SUCCESS = ENTITY_NOTIFICATION + ENTITY_EVENT + OPERATION_UPDATE + SUCCESS_CODE;

    public static final String EVENT_DELETE_SUCCESS = ENTITY_NOTIFICATION + ENTITY_EVENT + OPERATION_DELETE + SUCCESS_CODE;

    public static final String EVENT_FIND_ALL_SUCCESS = ENTITY_NOTIFICATION + ENTITY_EVENT + ResponseCode.OPERATION_FIND + SUCCESS_CODE;

    public static final String EVENT_DLETE_SUCCESS = ENTITY_NOTIFICATION + ENTITY_EVENT + ResponseCode.OPERATION_DELETE + SUCCESS_CODE;

    public static final String EVENT_ALREADY_EXISTS = ENTITY_NOTIFICATION + ENTITY_EVENT + OPERATION_COMMON + ERROR_ALREADY_EXISTS;

    /**
     * OPERATION_COMMON fills the operation slot with 000, giving NOEV0000002.
     */
    public static final String EVENT_NOT_EXISTS = ENTITY_NOTIFICATION + ENTITY_EVENT + OPERATION_COMMON + ERROR_NOT_FOUND;

    public static final String EVENT_FIND_ALL_FAILURE = ENTITY_NOTIFICATION + ENTITY_EVENT + ResponseCode.OPERATION_FIND + ERROR_NOT_FOUND;

    public static final String EVENT_CREATE_FAILURE = ENTITY_NOTIFICATION + ENTITY_EVENT + ResponseCode.OPERATION_CREATE + ERROR_VALIDATION;

    public static final String EVENT_DELETE_FAILURE = ENTITY_NOTIFICATION + ENTITY_EVENT + ResponseCode.OPERATION_DELETE + ERROR_VALIDATION;

    public static final String EVENT_UPDATE_FAILURE = ENTITY_NOTIFICATION + ENTITY_EVENT + ResponseCode.OPERATION_UPDATE + ERROR_VALIDATION;

    public static final String INVALID_EVENT_NAME = ENTITY_NOTIFICATION + ENTITY_EVENT + ResponseCode.OPERATION_CREATE + INVALID_NAME;

    public static final String INVALID_EVENT = ENTITY_NOTIFICATION + ENTITY_EVENT + "100";

    public static final String INVALID_EVENT_PROPERTIES = ENTITY_NOTIFICATION + ENTITY_EVENT + "101";

    /**
     * Constants for event attribute
     */
    public static final String EVENT_ATTRIBUTE_FIND_ALL_SUCCESS = ENTITY_NOTIFICATION + ENTITY_EVENT_ATTRIBUTE + OPERATION_FIND + SUCCESS_CODE;

    // Error Code
    public static final String CODE_EVENT_PROPERTIES_NOT_EXIST = ENTITY_NOTIFICATION + ENTITY_EVENT_PROPERTY + "0002";

    public static final String CODE_INVALID_BUSINESS_ID = ENTITY_NOTIFICATION + ENTITY_EVENT + "102";

    public static final String CODE_EVENT_INVALID_STATUS = ENTITY_NOTIFICATION + ENTITY_EVENT + INVALID_STATUS;

    public static final String CODE_SEND_NOTIFICATION_FAILED = ENTITY_NOTIFICATION + ENTITY_NOTIFICATION + "100";

    public static final String CODE_NO_RECIPIENTS = ENTITY_NOTIFICATION + ENTITY_NOTIFICATION + "101";

    public static final String CODE_INVALID_EVENTNAME = ENTITY_NOTIFICATION + ENTITY_EVENT + "101";

    /**
     * Joins the event entity with the send operation, giving NOEVSENO0002.
     */
    public static final String CODE_EVENT_NOT_FOUND = ENTITY_NOTIFICATION + ENTITY_EVENT + OPERATION_SEND_NOTIFICATION + ResponseCode.ERROR_NOT_FOUND;

    public static final String CODE_NO_ACTION_FOR_EVENT = ENTITY_NOTIFICATION + "SENO102";

    /**
     * A literal number after CRE gives NOEVCRE103, and NOEVCRE104 below; both sit beside
     * NOEVCRE200 from INVALID_EVENT_NAME.
     */
    public static final String INVALID_SERVICENAME = ENTITY_NOTIFICATION + ENTITY_EVENT + ResponseCode.OPERATION_CREATE + "103";

    public static final String INVALID_NOTIFICATIONNAME = ENTITY_NOTIFICATION + ENTITY_EVENT + ResponseCode.OPERATION_CREATE + "104";
}
