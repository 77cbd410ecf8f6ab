/*
 * Parses a filter string by recursive descent into a QueryDSL BooleanExpression over a PathBuilder
 * for one entity class. entity must be called before build, since build reads the entity path and
 * the declared field types. tokenize splits the text, then or, and, not and condition consume the
 * tokens through accept and next, which share the tokens list and the position cursor. condition
 * finds each field's declared type by reflection and converts values to it with Spring's shared
 * conversion service. Parse state lives in fields, so one instance handles one build at a time.
 */
package com.renvazo.core.qdsl.filter;

import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.core.types.dsl.ComparablePath;
import com.querydsl.core.types.dsl.PathBuilder;
import com.querydsl.core.types.dsl.StringPath;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.core.convert.support.DefaultConversionService;
import org.springframework.util.ClassUtils;

/**
 * Builds a QueryDSL predicate on an entity from a filter such as
 * <code>status = "ACTIVE" AND (NOT(name LIKE_IC "test") OR id IN "1||2")</code>: conditions
 * <code>FIELD OPERATOR "VALUE"</code> joined by AND, OR and NOT, AND binding before OR, with
 * parentheses to group. Each value is converted to the type of the entity's field; a date is given
 * in epoch milliseconds. A filter that cannot be read throws a RuntimeException.
 */
public class EcomPredicatesBuilder {

	/**
	 * Each match skips leading blanks and captures one token: a double-quoted string with no quote
	 * inside, a bracketed list for BETWEEN, a parenthesis, a two-character operator tried before
	 * its one-character prefix so >= is not read as > then =, a one-character operator, or a run
	 * of letters, digits, underscores and dots for field names, keywords and unquoted values.
	 */
	private static final Pattern TOKEN = Pattern.compile("\\s*(\"[^\"]*\"|\\[[^\\]]*\\]|\\(|\\)|!=|>=|<=|=|>|<|~|[\\w.]+)");

	/**
	 * Null until entity() is called, and build needs it for every condition.
	 */
	private PathBuilder<?> entity;

	/**
	 * Tokens of the filter being parsed; position indexes the next unread one, and build resets
	 * both.
	 */
	private List<String> tokens;

	private int position;

	/**
	 * The variable is the one of the generated Q-class (collectionEntity for CollectionEntity).
	 */
	public EcomPredicatesBuilder entity(Class<?> entityClass) {
		String name = entityClass.getSimpleName();
		this.entity = new PathBuilder<>(entityClass, Character.toLowerCase(name.charAt(0)) + name.substring(1));
		return this;
	}

	public Predicate build(String expression) {
		// An empty or blank filter gives no tokens, and condition then fails with Incomplete
		// filter.
		tokens = tokenize(expression);
		position = 0;
		BooleanExpression predicate = or();
		// or() stops at the first token it cannot use, so leftover tokens mean extra text, e.g. a
		// stray ) after a complete condition.
		if (position < tokens.size()) {
			throw new IllegalArgumentException("Unexpected " + tokens.get(position) + " in filter " + expression);
		}
		return predicate;
	}

	private static List<String> tokenize(String expression) {
		List<String> found = new ArrayList<>();
		Matcher matcher = TOKEN.matcher(expression);
		int end = 0;
		// region with lookingAt anchors each match where the previous one ended, so the tokens
		// must follow one another with only blanks between; the loop stops at the first text that
		// no alternative matches.
		while (matcher.region(end, expression.length()).lookingAt()) {
			found.add(matcher.group(1));
			end = matcher.end();
		}
		// Any leftover text other than blanks, e.g. an unclosed quote, rejects the whole filter.
		if (!expression.substring(end).trim().isEmpty()) {
			throw new IllegalArgumentException("Cannot read filter from " + expression.substring(end));
		}
		return found;
	}

	/**
	 * Lowest precedence: a OR b AND c parses as a OR (b AND c) because each operand comes from
	 * and().
	 */
	private BooleanExpression or() {
		BooleanExpression left = and();
		while (accept("OR")) {
			left = left.or(and());
		}
		return left;
	}

	/**
	 * Joins left to right, so a AND b AND c becomes (a AND b) AND c; keywords match in any case
	 * through accept.
	 */
	private BooleanExpression and() {
		BooleanExpression left = not();
		while (accept("AND")) {
			left = left.and(not());
		}
		return left;
	}

	/**
	 * NOT recurses, so NOT NOT x cancels out; a group in parentheses starts again at or(), which
	 * is how parentheses override AND binding before OR.
	 */
	private BooleanExpression not() {
		if (accept("NOT")) {
			return not().not();
		}
		if (accept("(")) {
			BooleanExpression inner = or();
			if (!accept(")")) {
				throw new IllegalArgumentException("Missing ) in filter");
			}
			return inner;
		}
		return condition();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private BooleanExpression condition() {
		// Tokens are read in the order field, operator, value; the field type is looked up first,
		// so an unknown field fails before the operator is checked.
		String field = next();
		// Primitive field types are boxed, e.g. long becomes Long, so the path and the converted
		// values use object types.
		Class type = ClassUtils.resolvePrimitiveIfNecessary(fieldType(field));
		// Operator keywords match in any case, e.g. like_ic.
		String operator = next().toUpperCase(Locale.ROOT);
		// The comparable path serves the typed comparisons, IN and BETWEEN; the text operators use
		// a string path on the same field.
		ComparablePath path = entity.getComparable(field, type);
		if ("ISNULL".equals(operator) || "IS_NOTNULL".equals(operator)) {
			// The value after these operators is optional and not read.
			if (position < tokens.size() && tokens.get(position).startsWith("\"")) {
				// Only a quoted token is skipped, so in a ISNULL AND b = "1" parsing goes on with
				// the AND.
				position++;
			}
			return "ISNULL".equals(operator) ? path.isNull() : path.isNotNull();
		}
		String value = next();
		StringPath text = entity.getString(field);
		switch (operator) {
		case "=":
			// The value is unquoted, then converted to the field type, e.g. on a long field id >
			// "3" compares with Long 3.
			return path.eq(convert(type, unquote(value)));
		case "!=":
			return path.ne(convert(type, unquote(value)));
		case ">":
			return path.gt(convert(type, unquote(value)));
		case "<":
			return path.lt(convert(type, unquote(value)));
		case ">=":
			return path.goe(convert(type, unquote(value)));
		case "<=":
			return path.loe(convert(type, unquote(value)));
		case "EQUALS_IC":
			// The text operators take the unquoted string as it is, with no conversion to the
			// field type.
			return text.equalsIgnoreCase(unquote(value));
		case "LIKE":
			return text.contains(unquote(value));
		case "LIKE_IC":
		case "~":
			return text.containsIgnoreCase(unquote(value));
		case "IN":
			// Values are separated by ||, e.g. id IN "1||2" gives Long 1 and Long 2 on a long id;
			// a value without || gives a one-element list.
			return path.in(convertAll(type, unquote(value).split("\\|\\|")));
		case "NOTIN":
			return path.notIn(convertAll(type, unquote(value).split("\\|\\|")));
		case "BETWEEN":
		case "NOTBETWEEN":
			// The bracket token, e.g. ["1","5"], is split into exactly two bounds, each converted
			// to the field type.
			List<Comparable> bounds = convertAll(type, bounds(value));
			return "BETWEEN".equals(operator) ? path.between(bounds.get(0), bounds.get(1))
					: path.notBetween(bounds.get(0), bounds.get(1));
		default:
			throw new IllegalArgumentException("Unknown operator " + operator);
		}
	}

	private Class<?> fieldType(String field) {
		// Walks up the superclass chain so inherited fields are found; the first match wins, so a
		// subclass field hides one of the same name above it.
		for (Class<?> type = entity.getType(); type != null; type = type.getSuperclass()) {
			for (Field declared : type.getDeclaredFields()) {
				if (declared.getName().equals(field)) {
					return declared.getType();
				}
			}
		}
		throw new IllegalArgumentException("Unknown field " + field);
	}

	private static Comparable<?> convert(Class<?> type, String value) {
		if (Date.class.isAssignableFrom(type)) {
			// Dates are given as epoch milliseconds, e.g. "0" is the start of the epoch; a
			// non-numeric value throws NumberFormatException.
			return new Date(Long.parseLong(value));
		}
		// The result is cast to Comparable, so the field type must be one that comparisons accept.
		return (Comparable<?>) DefaultConversionService.getSharedInstance().convert(value, type);
	}

	@SuppressWarnings("rawtypes")
	private static List<Comparable> convertAll(Class<?> type, String[] values) {
		List<Comparable> converted = new ArrayList<>();
		for (String value : values) {
			converted.add(convert(type, value));
		}
		return converted;
	}

	private static String[] bounds(String value) {
		// value is the raw token, brackets still on.
		if (!value.startsWith("[")) {
			throw new IllegalArgumentException("BETWEEN takes [\"from\",\"to\"], not " + value);
		}
		// Brackets are stripped and the text is split on commas before unquoting, so a bound
		// cannot itself hold a comma.
		String[] bounds = value.substring(1, value.length() - 1).split(",");
		if (bounds.length != 2) {
			throw new IllegalArgumentException("BETWEEN takes two values, not " + value);
		}
		for (int i = 0; i < bounds.length; i++) {
			bounds[i] = unquote(bounds[i].trim());
		}
		return bounds;
	}

	private static String unquote(String value) {
		// Only a leading quote triggers stripping; the tokenizer makes any token that starts with
		// a quote also end with one, and an unquoted word such as 5 passes through unchanged.
		return value.startsWith("\"") ? value.substring(1, value.length() - 1) : value;
	}

	private boolean accept(String token) {
		// The token is consumed only on a case-insensitive match; otherwise position stays put so
		// the caller can try another alternative.
		if (position < tokens.size() && tokens.get(position).equalsIgnoreCase(token)) {
			position++;
			return true;
		}
		return false;
	}

	private String next() {
		// Throws rather than returning null when the filter ends early, e.g. after name =.
		if (position >= tokens.size()) {
			throw new IllegalArgumentException("Incomplete filter");
		}
		return tokens.get(position++);
	}
}
