/*
 * Builds the response codes for notification actions by joining short segments: the NO prefix, the
 * AC entity tag, an operation tag inherited from ResponseCode and a result suffix. For example,
 * ACTION_CREATE_SUCCESS is NO + AC + CRE + 0000, which gives NOACCRE0000. ACTION_NOT_EXISTS puts
 * OPERATION_COMMON in the operation slot and gives NOAC0000002. Any of these strings can be passed
 * as the responseCode key to ResponseCode.getMessage, which returns Unknown Message when no entry
 * exists for it.
 */
package com.renvazo.constants;

public class ActionResponseCode extends ResponseCode
{
    private static final long serialVersionUID = 1565682666535614594L;

    public static final String ENTITY_ACTION_ATTRIBUTE = "COATTR";

    public static final String ENTITY_ACTION_PROPERTY = "COPTY";

    public static final String ENTITY_NOTIFICATION = "NO";

    public static final String ENTITY_ACTION = "AC";

    public static final String OPERATION_SEND_NOTIFICATION = "SENO";

    public static final String ACTION_CREATE_SUCCESS = ENTITY_NOTIFICATION + ENTITY_ACTION + OPERATION_CREATE + SUCCESS_CODE;

    public static final String ACTION_FIND_SUCCESS = ENTITY_NOTIFICATION + ENTITY_ACTION + OPERATION_FIND + SUCCESS_CODE;

    public static final String ACTION_LOAD_SUCCESS = ENTITY_NOTIFICATION + ENTITY_ACTION + OPERATION_LOAD + SUCCESS_CODE;

    public static final String ACTION_ACTIVATION_SUCCESS = ENTITY_NOTIFICATION + ENTITY_ACTION + OPERATION_ACTIVATE + SUCCESS_CODE;

    public static final String ACTION_DEACTIVATE_SUCCESS = ENTITY_NOTIFICATION + ENTITY_ACTION + OPERATION_DEACTIVATE + SUCCESS_CODE;

    public static final String ACTION_UPDATE_SUCCESS = ENTITY_NOTIFICATION + ENTITY_ACTION + OPERATION_UPDATE + SUCCESS_CODE;

    /**
     * Evaluates to NOACUPD0000, the same string as ACTION_UPDATE_SUCCESS, so one message entry
     * serves both.
     */
    public static final String ACTION_PATCH_UPDATE_SUCCESS = ENTITY_NOTIFICATION + ENTITY_ACTION + OPERATION_UPDATE + SUCCESS_CODE;

    public static final String ACTION_DELETE_SUCCESS = ENTITY_NOTIFICATION + ENTITY_ACTION + OPERATION_DELETE + SUCCESS_CODE;

    /**
     * OPERATION_FIND is the same inherited constant with or without the qualifier, so this equals
     * ACTION_FIND_SUCCESS, NOACGET0000.
     */
    public static final String ACTION_FIND_ALL_SUCCESS = ENTITY_NOTIFICATION + ENTITY_ACTION + ResponseCode.OPERATION_FIND + SUCCESS_CODE;

    public static final String ACTION_DLETE_SUCCESS = ENTITY_NOTIFICATION + ENTITY_ACTION + ResponseCode.OPERATION_DELETE + SUCCESS_CODE;

    public static final String ACTION_ALREADY_EXISTS = ENTITY_NOTIFICATION + ENTITY_ACTION + OPERATION_COMMON + ERROR_ALREADY_EXISTS;

    public static final String ACTION_NOT_EXISTS = ENTITY_NOTIFICATION + ENTITY_ACTION + OPERATION_COMMON + ERROR_NOT_FOUND;

    public static final String ACTION_FIND_ALL_FAILURE = ENTITY_NOTIFICATION + ENTITY_ACTION + ResponseCode.OPERATION_FIND + ERROR_NOT_FOUND;

    public static final String ACTION_CREATE_FAILURE = ENTITY_NOTIFICATION + ENTITY_ACTION + ResponseCode.OPERATION_CREATE + ERROR_VALIDATION;

    public static final String ACTION_DELETE_FAILURE = ENTITY_NOTIFICATION + ENTITY_ACTION + ResponseCode.OPERATION_DELETE + ERROR_VALIDATION;

    public static final String ACTION_UPDATE_FAILURE = ENTITY_NOTIFICATION + ENTITY_ACTION + ResponseCode.OPERATION_UPDATE + ERROR_VALIDATION;

    public static final String INVALID_ACTION_NAME = ENTITY_NOTIFICATION + ENTITY_ACTION + ResponseCode.OPERATION_CREATE + INVALID_NAME;

    /**
     * Numbered codes leave out the operation segment: NO + AC + 100 gives NOAC100.
     */
    public static final String INVALID_ACTION = ENTITY_NOTIFICATION + ENTITY_ACTION + "100";

    public static final String INVALID_ACTION_PROPERTIES = ENTITY_NOTIFICATION + ENTITY_ACTION + "101";
    
    /**
     * Constants for action attribute
     */
    public static final String ACTION_ATTRIBUTE_FIND_ALL_SUCCESS = ENTITY_NOTIFICATION + ENTITY_ACTION_ATTRIBUTE + OPERATION_FIND + SUCCESS_CODE;

    // Error Code
    public static final String CODE_ACTION_PROPERTIES_NOT_EXIST = ENTITY_NOTIFICATION + ENTITY_ACTION_PROPERTY + "0002";

    public static final String CODE_INVALID_BUSINESS_ID = ENTITY_NOTIFICATION + ENTITY_ACTION + "102";

    public static final String CODE_ACTION_INVALID_STATUS = ENTITY_NOTIFICATION + ENTITY_ACTION + INVALID_STATUS;

    /**
     * Both segments are NO, giving NONO100; CODE_NO_RECIPIENTS below follows the same pattern as
     * NONO101.
     */
    public static final String CODE_SEND_NOTIFICATION_FAILED = ENTITY_NOTIFICATION + ENTITY_NOTIFICATION + "100";

    public static final String CODE_NO_RECIPIENTS = ENTITY_NOTIFICATION + ENTITY_NOTIFICATION + "101";

    /**
     * Resolves to NOAC101, the same string as INVALID_ACTION_PROPERTIES.
     */
    public static final String CODE_INVALID_ACTIONNAME = ENTITY_NOTIFICATION + ENTITY_ACTION + "101";

    /**
     * Pairs the action entity with the send operation, giving NOACSENO0002.
     */
    public static final String CODE_ACTION_NOT_FOUND = ENTITY_NOTIFICATION + ENTITY_ACTION + OPERATION_SEND_NOTIFICATION
                    + ResponseCode.ERROR_NOT_FOUND;

    /**
     * Has no entity segment and gives NOSENO102, the same string as CODE_NO_ACTION_FOR_EVENT in
     * the collection and event code classes.
     */
    public static final String CODE_NO_ACTION_FOR_ACTION = ENTITY_NOTIFICATION + "SENO102";

    /**
     * Resolves to NOACCRE200, the same string as INVALID_ACTION_NAME.
     */
    public static final String INVALID_TEMPLATE_ID = ENTITY_NOTIFICATION + ENTITY_ACTION + ResponseCode.OPERATION_CREATE + INVALID_NAME;
}
