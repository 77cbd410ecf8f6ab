/*
 * Spring Data repository for events. Lookups by name or id are scoped to a collection id, and
 * findAll pages with a Specification.
 */
package com.renvazo.repository;

import com.renvazo.entities.EventEntity;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.data.jpa.repository.JpaRepository;

public interface EventRepository extends JpaRepository<EventEntity, Long> {

	Optional<EventEntity> findByNameAndCollectionId(String name, long collectionId);

	/**
	 * Returns null, not an Optional, when no event matches both ids.
	 */
	EventEntity findByIdAndCollectionId(long id, long collectionId);

	Page<EventEntity> findAll(Specification<EventEntity> spec, Pageable pageable);

	boolean existsByIdAndCollectionId(long id, long collectionId);
}
