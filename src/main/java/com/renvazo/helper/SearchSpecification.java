/*
 * Turns a comma-separated filter into a JPA Specification whose predicates are built only when the
 * query runs, from the root it is given. Each part is split into attribute, operator and value,
 * the value is converted to the attribute's Java type, and all predicates are joined with AND.
 */
package com.renvazo.helper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;

import org.springframework.core.convert.support.DefaultConversionService;
import org.springframework.data.jpa.domain.Specification;

/**
 * Builds a JPA Specification from a filter such as <code>collectionId:5,name:ORDER,id&gt;3</code>:
 * ':' is equality, or LIKE on text; '&gt;' and '&lt;' compare. Parts are joined with AND and empty
 * parts are skipped.
 */
public class SearchSpecification<T> {

	/**
	 * \w+? cannot run past :, < or >, so the first operator ends the field; (.+) takes the rest,
	 * so name:a:b gives field name and value a:b.
	 */
	private static final Pattern CRITERIA = Pattern.compile("(\\w+?)(:|<|>)(.+)");

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Specification<T> getSpecification(String filter) {
		return (root, query, builder) -> {
			List<Predicate> predicates = new ArrayList<>();
			// Splitting on commas means a value cannot itself contain a comma.
			for (String part : filter.split(",")) {
				Matcher criteria = CRITERIA.matcher(part.trim());
				if (!criteria.matches()) {
					// A part with no operator, or a blank part, adds nothing.
					continue;
				}
				// An attribute the entity lacks makes root.get throw IllegalArgumentException.
				Path path = root.get(criteria.group(1));
				String value = criteria.group(3);
				// Converted for every operator, e.g. 3 on a Long id becomes Long 3.
				Comparable typed = (Comparable) DefaultConversionService.getSharedInstance().convert(value, path.getJavaType());
				if (">".equals(criteria.group(2))) {
					predicates.add(builder.greaterThan(path, typed));
				} else if ("<".equals(criteria.group(2))) {
					predicates.add(builder.lessThan(path, typed));
				} else if (path.getJavaType() == String.class) {
					// Text attributes match as a substring, e.g. name:ORDER becomes LIKE %ORDER%.
					predicates.add(builder.like(path, "%" + value + "%"));
				} else {
					predicates.add(builder.equal(path, typed));
				}
			}
			// With no usable parts the conjunction is empty, which JPA treats as true, so every
			// row matches.
			return builder.and(predicates.toArray(new Predicate[0]));
		};
	}
}
