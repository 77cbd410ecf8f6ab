/*
 * Runs SearchSpecification filters against the event repository and compares the names on the
 * first page of ten. A colon matches numbers exactly and text by containment, and comma-separated
 * criteria must all hold.
 */
package com.renvazo.helper;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.junit.Assert.assertThat;

import com.renvazo.ApiTest;
import com.renvazo.entities.EventEntity;
import com.renvazo.repository.EventRepository;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;

public class SearchSpecificationTest extends ApiTest {

	@Autowired
	private EventRepository eventRepository;

	private EventEntity save(long collectionId, String name) {
		EventEntity event = new EventEntity();
		event.setCollectionId(collectionId);
		event.setName(name);
		return eventRepository.save(event);
	}

	private List<String> names(String filter) {
		return eventRepository.findAll(new SearchSpecification<EventEntity>().getSpecification(filter), PageRequest.of(0, 10)).stream().map(EventEntity::getName)
				.collect(Collectors.toList());
	}

	@Test
	public void colonIsLikeOnTextAndEqualityOnNumbersAndGreaterLessCompare() {
		long first = save(90001, "ORDER_PLACED").getId();
		long second = save(90001, "ORDER_SHIPPED").getId();
		// This event's collection id 900011 contains 90001 as text, so its absence from the
		// results shows that a colon on a number tests equality.
		save(900011, "ORDER_PLACED");
		assertThat(names("collectionId:90001,name:PLACED"), containsInAnyOrder("ORDER_PLACED"));
		// Trailing and doubled commas leave empty criteria, and these are skipped.
		assertThat(names("collectionId:90001,"), containsInAnyOrder("ORDER_PLACED", "ORDER_SHIPPED"));
		// id> and id< compare against the ids of the two saved events, so each filter keeps just
		// one of them.
		assertThat(names("collectionId:90001,id>" + first), containsInAnyOrder("ORDER_SHIPPED"));
		assertThat(names("collectionId:90001,,id<" + second), containsInAnyOrder("ORDER_PLACED"));
	}
}
