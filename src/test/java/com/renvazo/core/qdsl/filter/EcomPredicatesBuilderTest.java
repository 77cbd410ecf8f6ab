/*
 * Checks that EcomPredicatesBuilder turns filter strings into QueryDSL predicates equal to ones
 * built by hand on CollectionEntity paths. It covers each operator, precedence, refused input and
 * QueryDslUtil's rewrite of the colon-and-comma format. assertEquals relies on QueryDSL expression
 * equality, so the builder must produce the same root name and property paths as these fields.
 */
package com.renvazo.core.qdsl.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.core.types.dsl.ComparablePath;
import com.querydsl.core.types.dsl.PathBuilder;
import com.querydsl.core.types.dsl.StringPath;
import com.renvazo.entities.CollectionEntity;
import com.renvazo.helper.search.QueryDslUtil;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

public class EcomPredicatesBuilderTest {

	private final PathBuilder<CollectionEntity> collection = new PathBuilder<>(CollectionEntity.class, "collectionEntity");

	private final ComparablePath<Long> businessId = collection.getComparable("businessId", Long.class);

	private final StringPath name = collection.getString("name");

	private static Predicate build(String filter) {
		return new EcomPredicatesBuilder().entity(CollectionEntity.class).build(filter);
	}

	@Test
	public void eachOperatorComparesTheValueConvertedToTheFieldsType() {
		// BETWEEN is given numeric strings and compared with Dates built from the same longs, so
		// the text is read as milliseconds for a Date field.
		ComparablePath<Date> created = collection.getComparable("createdTimestamp", Date.class);
		// Values convert to Long for businessId whether quoted or not and with or without spaces
		// around the operator.
		assertEquals(businessId.eq(5L), build("businessId = \"5\""));
		assertEquals(businessId.ne(5L), build("businessId != \"5\""));
		assertEquals(businessId.gt(5L), build("businessId>\"5\""));
		assertEquals(businessId.lt(5L), build("businessId < 5"));
		assertEquals(businessId.goe(5L), build("businessId >= \"5\""));
		assertEquals(businessId.loe(5L), build("businessId <= \"5\""));
		assertEquals(name.eq("a b"), build("name = \"a b\""));
		assertEquals(name.equalsIgnoreCase("A"), build("name EQUALS_IC \"A\""));
		assertEquals(name.contains("A"), build("name LIKE \"A\""));
		// Operator names match regardless of case, and ~ is another form of LIKE_IC.
		assertEquals(name.containsIgnoreCase("A"), build("name like_ic \"A\""));
		assertEquals(name.containsIgnoreCase("A"), build("name~\"A\""));
		// ISNULL takes no value, and IS_NOTNULL ignores the empty value given.
		assertEquals(name.isNull(), build("name ISNULL"));
		assertEquals(name.isNotNull(), build("name IS_NOTNULL \"\""));
		// "||" separates IN and NOTIN items, while BETWEEN and NOTBETWEEN take a two-item
		// bracketed list.
		assertEquals(businessId.in(Arrays.asList(1L, 2L)), build("businessId IN \"1||2\""));
		assertEquals(businessId.notIn(Arrays.asList(1L, 2L)), build("businessId NOTIN \"1||2\""));
		assertEquals(created.between(new Date(1527721606361L), new Date(1547721606361L)),
				build("createdTimestamp BETWEEN [\"1527721606361\",\"1547721606361\"]"));
		assertEquals(businessId.notBetween(1L, 3L), build("businessId NOTBETWEEN [\"1\", \"3\"]"));
	}

	@Test
	public void andBindsBeforeOrAndParenthesesAndNotGroup() {
		BooleanExpression a = name.eq("a");
		BooleanExpression b = name.eq("b");
		BooleanExpression c = businessId.eq(5L);
		// AND binds tighter than OR, so a OR b AND c groups as a OR (b AND c).
		assertEquals(a.or(b.and(c)), build("name = \"a\" OR name = \"b\" AND businessId = \"5\""));
		assertEquals(a.or(b).and(c), build("(name = \"a\" OR name = \"b\")AND businessId = \"5\""));
		// NOT covers only the next comparison, or a whole parenthesised group.
		assertEquals(a.and(b.not()).or(c), build("name = \"a\" AND NOT name = \"b\" OR businessId = \"5\""));
		assertEquals(a.and(b.or(c).not()), build("name = \"a\" AND NOT(name = \"b\" OR businessId = \"5\")"));
	}

	@Test
	public void aFilterItCannotReadIsRefused() {
		// Each input fails on a different rule: unknown field, unknown operator, unbalanced
		// parentheses, a BETWEEN value that is not a two-item bracketed list, a missing value,
		// trailing text, or a value that is not a Long. Any RuntimeException counts as refused.
		for (String filter : new String[] { "nosuch = \"1\"", "name SIMILAR \"a\"", "(name = \"a\"", "name = \"a\")",
				"businessId BETWEEN [\"1\"]", "businessId BETWEEN \"1\"", "name = ", "name = \"a\" $", "businessId = \"x\"" }) {
			try {
				build(filter);
				fail("read " + filter);
			} catch (RuntimeException e) {
				// refused
			}
		}
	}

	@Test
	public void theSpecificationFormatIsRewrittenIntoTheLanguage() {
		// Colons become =, commas become AND and values are quoted. A filter already in the
		// language comes back unchanged.
		String filter = QueryDslUtil.checkIfSpecificationFormat("name:store-a,businessId>4");
		assertEquals("name=\"store-a\" AND businessId>\"4\"", filter);
		assertEquals(name.eq("store-a").and(businessId.gt(4L)), QueryDslUtil.getPredicate(CollectionEntity.class, filter));
		assertEquals("name IN \"a||b\"", QueryDslUtil.checkIfSpecificationFormat("name IN \"a||b\""));
	}
}
