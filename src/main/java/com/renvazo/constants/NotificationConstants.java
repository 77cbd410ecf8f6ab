/*
 * Holds shared constants for the notification service: header, filter and sorting keys, SMS macro
 * delimiters, cache names, length bounds and two HTML-formatted descriptions of the filter syntax.
 * cacheNames() is the only method and gathers four of the cache name constants into a set. The
 * private constructor keeps the class from being instantiated, so every member is reached
 * statically.
 */
package com.renvazo.constants;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public final class NotificationConstants implements Serializable
{

    /**
     * Private so no instance can be created; every member is static.
     */
    private NotificationConstants()
    {
    }

    public static final String MSG_INTERNAL_SERVER_ERROR = "Internal Server Error";

    public static final String STR_METHOD_FALL_BACK = "methodFallback";

    public static final String NOTIFICATION_API_VERSION = "8.8.0";

    public static final String STR_METHOD_FALL_BACK_COMMAND_KEY = "user-key";

    private static final long serialVersionUID = 8247882397747858952L;

    public static final String HEADER_X_COLLECTION_ID = "x-collection-id";

    public static final String X_TOTAL_COUNT = "X-Total-Count";

    public static final String FILTER_COLLECTION_ID = "collection_id~";

    public static final String COLLECTIONS_ENTITY = "CollectionsEntity";

    public static final String SORTING_ASC = "ASC";

    public static final String SORTING_DESC = "DESC";

    /**
     * SMS_MACRO_OPEN and SMS_MACRO_CLOSE are the two-character delimiters {{ and }}.
     */
    public static final String SMS_MACRO_OPEN = "{{";

    public static final String SMS_MACRO_CLOSE = "}}";

    public static final String CLEAR_CACHE_SUCCESS = "Cache Cleared for Notification Services";

    public static final String FINDALL_COLLECTION = "FINDALLCOLLECTION";

    public static final int DEFAULT_SIZE = 10;

    public static final long SORT_LENGTH = 2;

    public static final String COLLECTIONS = "notificationCollections";

    public static final String EVENT = "events";

    public static final String ACTION = "actions";

    public static final String EVENT_ACTION_ATTRIBUTE = "eventActionAttribute";

    public static final String STATUS_ACTIVE = "ACTIVE";

    public static final String STR_ACTION_NAME = "actionName";

    public static final String STR_ACTION_DESCRIPTION = "actionDescription";

    public static final String STR_ACTION_CONFIGNAME = "actionConfigName";

    public static final String STR_ACTION_TEMPLATE = "actionTemplate";

    /**
     * Returns a new mutable HashSet on each call, holding notificationCollections, events, actions
     * and eventActionAttribute. A caller that changes the set does not affect later callers, and
     * iteration order is not defined.
     */
    public static Set<String> cacheNames()
    {
        Set<String> cacheNames = new HashSet<>();
        cacheNames.add(COLLECTIONS);
        cacheNames.add(EVENT);
        cacheNames.add(ACTION);
        cacheNames.add(EVENT_ACTION_ATTRIBUTE);
        return cacheNames;

    }

    /**
     * Describes the simple syntax FIELDNAME OP VALUE with three operators: colon for LIKE, > and
     * <. It states that multiple filters are combined with AND, and uses \n line breaks between
     * the syntax line and its two examples.
     */
    public static final String FILTER_DESC = "This field holds the simple query criteria (can be multiple) based on the available fields to limit returned results. Syntax of this parameter is <b>FIELDNAME</b><b> OP </b><b>VALUE</b>\n" + "<b>Example 1: </b> field1:value, field2:value\n" + "<b>Example 2: </b> field1>value\n"
                    + "where: <ul><li><b>FIELDNAME</b> is the entity's attribute name as represented in the response object</li>"
                    + "<li><b>OP</b> is the operation - Possible values includes<ul><li>LIKE(:) - Loads everything similar (like operation) to the given value.</i></li>" + "<li><i>GREATERTHAN (>) For integer values. "
                    + "Loads rows whose column(field) value is greater than the given value</i></li>" + "<li><i>LESSTHAN (<) or integer values -  For integer values. "
                    + "Loads rows whose column(field) value is less than the given value</i></li>" + "</ul></li>" + "<li><b>VALUE</b> is the value against which the operation has to be performed on the field</li></ul>"
                    + "Kindly note: <ul><li><i>filters</i> parameter can have multiple objects.</li><li>When multiple attributes are used in filter <i>AND</i> behavior is applied.</li></ul>";

    /**
     * Describes the richer query syntax: a larger operator set including IN, BETWEEN and null
     * checks, quoted values, bracketed ranges, and AND, OR and NOT grouping with parentheses.
     */
    public static final String QDSL_FILTER_DESC = "Holds the simple or complex query criteria based on the available fields to limit returned results. Syntax of this parameter is:<br><b>FIELDNAME</b> <i>OPERATOR</i> \"<b>VALUE</b>\"<br>where: <br>"
                    + "<ul><li><b>FIELDNAME</b> is the entity's attribute name as represented in the response object.</li><li><b>OPERATOR</b> is the operation. The possible values are as follows:<ul><li>=</i></li>"
                    + "<li><i>EQUALS_IC(Equals Ignorecase)</i></li><li><i>></i></li><li><i><</li><li>>=</i></li><li><i><=</i></li><li><i>LIKE</i></li><li><i>LIKE_IC(Like Ignorecase)</i></li><li><i>ISNULL</i></li><li><i>IS_NOTNULL</i></li>"
                    + "<li><i>IN</i></li><li><i>NOTIN</i></li><li><i>BETWEEN</i></li><li><i>NOTBETWEEN</i></li></ul></li><li><b>VALUE</b> is the value against which the operation has to be performed on the field.</li></ul>"
                    + "Note: <ul><li>This parameter can have multiple objects.</li><li>When multiple attributes are used in filter, <b><i>AND</i></b> or <b><i>OR</i></b> or <b><i>NOT</i></b> behavior is applied.</li></ul>"
                    + "An example would be as follows:\r\n"
                    + "<b>Simple:</b><br>" + "  status <b>=</b> \"ACTIVE\"<br>"+"  status <b>IN</b> \"ACTIVE||OPEN\"<br>  stattime <b>BETWEEN</b> [\"1527721606361\",\"1547721606361\"]<br>"
                    + "<b>Complex:</b><br> status <b>=</b> \"ACTIVE\" <b>AND</b> (state <b>=</b> \"OPEN\"<b> <b>OR</b> </b>state <b>=</b> \"SUBMITTED\")<br> (identifier<b>=</b>\"1001\" <b>AND</b> (<b>NOT</b>(status<b>!=</b>\"ACTIVE\")) <b>OR</b> startTime <b>BETWEEN</b> [\"1521231255206\",\"1531232855206\"])";
    
    /**
     * Length bounds held as long values: a minimum of 2 and a maximum of 255 for names, and a
     * maximum of 1000 for descriptions.
     */
    public static final long COLLECTION_NAME_MIN_LENGTH = 2L;
    
    public static final long COLLECTION_NAME_MAX_LENGTH = 255L;
    
    public static final long COLLECTION_DESCRIPTION_MAX_LENGTH = 1000L;
    
    public static final int QDSL_GROUP_1  = 1 ;
    
    public static final int QDSL_GROUP_2 = 2;
    
    public static final int QDSL_GROUP_3 = 3;
    
    public static final int QDSL_GROUP_4 = 4;
    
    public static final String SPEC_COLON = ":";
    
    public static final String SPEC_COMA = ",";
}
