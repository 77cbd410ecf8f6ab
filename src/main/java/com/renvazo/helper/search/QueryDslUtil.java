package com.renvazo.helper.search;

import com.querydsl.core.BooleanBuilder;
import com.querydsl.core.types.Predicate;
import com.renvazo.constants.NotificationConstants;
import com.renvazo.core.qdsl.filter.EcomPredicatesBuilder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds QueryDSL predicates from filter expressions.
 */
public final class QueryDslUtil {
	
	/**
	 * Static helper only, so it is never instantiated.
	 */
	private QueryDslUtil() {

	}

	/**
	 * This method will do transform filter conditions to DSL predicate expression.
	 * 
	 * @param entityClazz QClass type (e.g. QCustomer, QStore etc).
	 * @param expression  Filter condition to identify which records to be fetch.
	 * @return Returns DSL expression, or an empty predicate when no expression is given.
	 */
	public static Predicate getPredicate(Class<?> entityClazz, String expression) {
		// With a null expression the caller gets a BooleanBuilder holding no condition instead of
		// null, so the result can always be passed on.
		Predicate predicate = new BooleanBuilder();

		if (expression != null) {
			predicate = new EcomPredicatesBuilder().entity(entityClazz).build(expression);
		}
		return predicate;
	}

	
	/**
	 * Converts a filter of the form key:value,key&gt;value into an expression
	 * where ':' becomes '=', each value is wrapped in double quotes and
	 * comma separated conditions are joined with AND.
	 * If nothing matches, the filter is returned unchanged.
	 * @param filter value.
	 * @return Returns predicate value.
	 */
	public static String checkIfSpecificationFormat(String filter) { 

		// The key is word characters; the operator is ':', '<', '>' or '~'. The value runs until a
		// character outside the class, such as a comma, and a trailing comma joins the next
		// condition with AND. For example, "name:abc,status>1" becomes name="abc" AND status>"1".
		Pattern pattern = Pattern
				.compile("([\\w]+?)(:|<|>|~)([\\w-*&#!@?$%^*()'{}+\\\\\\]\\[]+)(,)?");
		Matcher matcher = pattern.matcher(filter);
		StringBuilder sb = new StringBuilder();
		while (matcher.find()) {
			sb.append(matcher.group(NotificationConstants.QDSL_GROUP_1));
			if (matcher.group(NotificationConstants.QDSL_GROUP_2).equals(NotificationConstants.SPEC_COLON))
				sb.append("=");
			else
				sb.append(matcher.group(NotificationConstants.QDSL_GROUP_2));
			if (matcher.group(NotificationConstants.QDSL_GROUP_3).startsWith("\"") || matcher.group(NotificationConstants.QDSL_GROUP_3).endsWith("\""))
				sb.append(matcher.group(NotificationConstants.QDSL_GROUP_3));
			else
				sb.append("\"" + matcher.group(NotificationConstants.QDSL_GROUP_3) + "\"");
			if (matcher.group(NotificationConstants.QDSL_GROUP_4) != null && matcher.group(NotificationConstants.QDSL_GROUP_4).equals(NotificationConstants.SPEC_COMA))
				sb.append(" AND ");
		}
		// A filter with no key/operator/value match is returned as given. A null filter is
		// rejected by Pattern.matcher.
		if (sb.toString().isEmpty())
			sb.append(filter);
		return sb.toString();
	}
}
