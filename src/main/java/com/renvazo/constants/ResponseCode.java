/*
 * Defines the shared segments from which the service's response codes are assembled: NO for the
 * service, three-letter operation tags, four-digit result numbers and three-digit validation
 * numbers. It also turns any code into display text through getMessage. ActionResponseCode,
 * CollectionResponseCode and EventResponseCode extend it and join these inherited segments into
 * their codes.
 */
package com.renvazo.constants;

import java.io.Serializable;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.MessageSource;
import org.springframework.context.NoSuchMessageException;

public class ResponseCode implements Serializable
{

    private static final long serialVersionUID = 1565482159675718294L;

    private static final Logger LOGGER = LoggerFactory.getLogger(ResponseCode.class);

    public static final String REASON_SUFFIX = "-REASON";

    public static final String SERVICE_NOTIFICATION = "NO";

    public static final String ENTITY_COMMON = "EE";

    public static final String OPERATION_CREATE = "CRE";

    public static final String OPERATION_FIND = "GET";

    public static final String OPERATION_LOAD = "LOD";

    public static final String OPERATION_UPDATE = "UPD";

    public static final String OPERATION_DELETE = "DEL";

    public static final String OPERATION_ACTIVATE = "ACT";

    public static final String OPERATION_DEACTIVATE = "DEA";

    public static final String OPERATION_COMMON = "000";

    public static final String SUCCESS_CODE = "0000";

    public static final String ERROR_ALREADY_EXISTS = "0001";
    public static final String ERROR_NOT_FOUND = "0002";

    public static final String ERROR_VALIDATION = "0003";

    public static final String ERROR_UNKNOWN = "9999";

    public static final String INVALID_NAME = "200";

    public static final String INVALID_STATUS = "201";

    public static final String INVALID_USERID = "202";

    public static final String ACCOUNTID_USERID_EXISTS = "203";
    
    public static final String INVALID_DESCRIPTION = "206";
    
    public static final String INVALID_FILTER = "207";

    /**
     * Looks up responseCode as a message key with no arguments. A null locale becomes en_US, and
     * the underscore is swapped for a hyphen because Locale.forLanguageTag expects a language tag,
     * so en_US becomes en-US. A missing key is logged and yields Unknown Message instead of an
     * exception.
     */
    public static String getMessage(MessageSource messageSource, String responseCode, String locale)
    {
        String message = null;
        try
        {
            if (locale == null)
            {
                locale = "en_US";
            }
            message = messageSource.getMessage(responseCode, null, Locale.forLanguageTag(locale.replace('_', '-')));
        }
        catch (NoSuchMessageException e)
        {
            LOGGER.error("ResponseCode.getMessage", e);

            message = "Unknown Message";
        }
        return message;
    }
}
