/*
 * Builds response codes for notification collections from the same NO prefix, entity, operation
 * and result segments used by the other code classes, with CO as the collection entity.
 * COLLECTION_CREATE_SUCCESS therefore becomes NOCOCRE0000. The class also defines
 * notification-level and event codes whose strings match those in EventResponseCode. It also holds
 * four fully qualified class names of email strategy implementations, paired as previous and new
 * spellings.
 */
package com.renvazo.constants;

public class CollectionResponseCode extends ResponseCode
{
    private static final long serialVersionUID = 1565682666535614594L;

    public static final String ENTITY_COLLECTION = "CO";

    public static final String ENTITY_COLLECTION_ATTRIBUTE = "COATTR";

    public static final String ENTITY_COLLECTION_PROPERTY = "COPTY";

    /**
     * A plain key rather than a code segment; none of the codes in this class include it.
     */
    public static final String LOAD_PROPERTY = "LOADPROPERTY";

    public static final String ENTITY_NOTIFICATION = "NO";

    public static final String ENTITY_EVENT = "EV";

    public static final String OPERATION_SEND_NOTIFICATION = "SENO";

    public static final String COLLECTION_CREATE_SUCCESS = ENTITY_NOTIFICATION + ENTITY_COLLECTION + OPERATION_CREATE + SUCCESS_CODE;

    public static final String COLLECTION_FIND_SUCCESS = ENTITY_NOTIFICATION + ENTITY_COLLECTION + OPERATION_FIND + SUCCESS_CODE;

    public static final String COLLECTION_LOAD_SUCCESS = ENTITY_NOTIFICATION + ENTITY_COLLECTION + OPERATION_LOAD + SUCCESS_CODE;

    /**
     * NO + CO + ACT + 0000 gives NOCOACT0000.
     */
    public static final String COLLECTION_ACTIVATION_SUCCESS = ENTITY_NOTIFICATION + ENTITY_COLLECTION + OPERATION_ACTIVATE + SUCCESS_CODE;

    public static final String COLLECTION_DEACTIVATE_SUCCESS = ENTITY_NOTIFICATION + ENTITY_COLLECTION + OPERATION_DEACTIVATE + SUCCESS_CODE;

    public static final String COLLECTION_UPDATE_SUCCESS = ENTITY_NOTIFICATION + ENTITY_COLLECTION + OPERATION_UPDATE + SUCCESS_CODE;

    /**
     * Evaluates to NOCOUPD0000, the same string as COLLECTION_UPDATE_SUCCESS.
     */
    public static final String COLLECTION_PATCH_UPDATE_SUCCESS = ENTITY_NOTIFICATION + ENTITY_COLLECTION + OPERATION_UPDATE + SUCCESS_CODE;

    public static final String COLLECTION_DELETE_SUCCESS = ENTITY_NOTIFICATION + ENTITY_COLLECTION + OPERATION_DELETE + SUCCESS_CODE;

    public static final String COLLECTION_FIND_ALL_SUCCESS = ENTITY_NOTIFICATION + ENTITY_COLLECTION + ResponseCode.OPERATION_FIND + SUCCESS_CODE;

    public static final String COLLECTION_DLETE_SUCCESS = ENTITY_NOTIFICATION + ENTITY_COLLECTION + ResponseCode.OPERATION_DELETE + SUCCESS_CODE;

    public static final String COLLECTION_ALREADY_EXISTS = ENTITY_NOTIFICATION + ENTITY_COLLECTION + OPERATION_COMMON + ERROR_ALREADY_EXISTS;

    public static final String COLLECTION_NOT_EXISTS = ENTITY_NOTIFICATION + ENTITY_COLLECTION + OPERATION_COMMON + ERROR_NOT_FOUND;

    public static final String COLLECTION_FIND_ALL_FAILURE = ENTITY_NOTIFICATION + ENTITY_COLLECTION + ResponseCode.OPERATION_FIND + ERROR_NOT_FOUND;

    public static final String COLLECTION_CREATE_FAILURE = ENTITY_NOTIFICATION + ENTITY_COLLECTION + ResponseCode.OPERATION_CREATE + ERROR_VALIDATION;

    public static final String COLLECTION_DELETE_FAILURE = ENTITY_NOTIFICATION + ENTITY_COLLECTION + ResponseCode.OPERATION_DELETE + ERROR_VALIDATION;

    public static final String COLLECTION_UPDATE_FAILURE = ENTITY_NOTIFICATION + ENTITY_COLLECTION + ResponseCode.OPERATION_UPDATE + ERROR_VALIDATION;

    public static final String INVALID_COLLECTION_NAME = ENTITY_NOTIFICATION + ENTITY_COLLECTION + ResponseCode.OPERATION_CREATE + INVALID_NAME;

    public static final String INVALID_COLLECTION = ENTITY_NOTIFICATION + ENTITY_COLLECTION + "100";

    public static final String INVALID_COLLECTION_PROPERTIES = ENTITY_NOTIFICATION + ENTITY_COLLECTION + "101";

    /**
     * Constants for collection attribute
     */
    public static final String COLLECTION_ATTRIBUTE_FIND_ALL_SUCCESS = ENTITY_NOTIFICATION + ENTITY_COLLECTION_ATTRIBUTE + OPERATION_FIND + SUCCESS_CODE;

    // Error Code
    public static final String CODE_COLLECTION_PROPERTIES_NOT_EXIST = ENTITY_NOTIFICATION + ENTITY_COLLECTION_PROPERTY + "0002";

    /**
     * NO + CO + 102 gives NOCO102; the action and event classes build their own
     * CODE_INVALID_BUSINESS_ID the same way with their entity tags.
     */
    public static final String CODE_INVALID_BUSINESS_ID = ENTITY_NOTIFICATION + ENTITY_COLLECTION + "102";

    public static final String CODE_COLLECTION_INVALID_STATUS = ENTITY_NOTIFICATION + ENTITY_COLLECTION + INVALID_STATUS;

    public static final String CODE_SEND_NOTIFICATION_FAILED = ENTITY_NOTIFICATION + ENTITY_NOTIFICATION + "100";

    public static final String CODE_NO_RECIPIENTS = ENTITY_NOTIFICATION + ENTITY_NOTIFICATION + "101";

    /**
     * Uses the event entity EV, giving NOEV101, the same string as
     * EventResponseCode.CODE_INVALID_EVENTNAME.
     */
    public static final String CODE_INVALID_EVENTNAME = ENTITY_NOTIFICATION + ENTITY_EVENT + "101";

    public static final String CODE_EVENT_NOT_FOUND = ENTITY_NOTIFICATION + ENTITY_EVENT + OPERATION_SEND_NOTIFICATION + ResponseCode.ERROR_NOT_FOUND;

    public static final String CODE_NO_ACTION_FOR_EVENT = ENTITY_NOTIFICATION + "SENO102";

    /**
     * NONO103 continues the notification-level numbering after NONO100 and NONO101.
     */
    public static final String CODE_INVALID_NOTIFICATION_CONFIG = ENTITY_NOTIFICATION + ENTITY_NOTIFICATION + "103";

    /**
     * The literal LOD followed by the inherited INVALID_FILTER suffix gives NOLOD207.
     */
    public static final String INVALID_FILTER = ENTITY_NOTIFICATION + "LOD" + ResponseCode.INVALID_FILTER;    
    
    /**
     * The inherited INVALID_DESCRIPTION 206 after CRE gives NOCOCRE206.
     */
    public static final String INVALID_COLLECTION_DESCRIPTION = ENTITY_NOTIFICATION + ENTITY_COLLECTION + ResponseCode.OPERATION_CREATE + INVALID_DESCRIPTION;
    
    /**
     * The literal 207 after CRE gives NOCOCRE207, which differs from INVALID_FILTER above because
     * the 207 follows a different prefix.
     */
    public static final String COLLECTION_NAME_EXISTS = ENTITY_NOTIFICATION + ENTITY_COLLECTION + ResponseCode.OPERATION_CREATE + "207";

    /**
     * Class names stored as strings. Each PREVIOUS_ name differs from its NEW_ counterpart only in
     * reading Nofification where the new one reads Notification.
     */
    public static final String PREVIOUS_DEFAULT_EMAIL_CLASSNAME = "com.renvazo.strategyimpl.DefaultEmailNofificationStrategyImpl";

    public static final String NEW_DEFAULT_EMAIL_CLASSNAME = "com.renvazo.strategyimpl.DefaultEmailNotificationStrategyImpl";

    public static final String PREVIOUS_SENDGRID_EMAIL_CLASSNAME = "com.renvazo.strategyimpl.SendGridEmailNofificationStrategyImpl";

    public static final String NEW_SENDGRID_EMAIL_CLASSNAME = "com.renvazo.strategyimpl.SendGridEmailNotificationStrategyImpl";
        
}
