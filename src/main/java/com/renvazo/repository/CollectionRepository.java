/*
 * Spring Data repository for collections, with Querydsl predicate support, Specification paging
 * and finders by name, id and business id. Most finders return Optional, so callers must check for
 * presence.
 */
package com.renvazo.repository;

import com.renvazo.entities.CollectionEntity;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.data.jpa.repository.EntityGraph;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

public interface CollectionRepository extends JpaRepository<CollectionEntity, Long>,
		QuerydslPredicateExecutor<CollectionEntity> {

	/**
	 * Overrides the inherited findById with an entity graph, so the properties association is
	 * fetched in the same query. Code that converts the entity together with its properties, as
	 * getBusinessId does, then needs no later lazy load.
	 */
	@Override
	@EntityGraph(attributePaths = { "properties" })
	Optional<CollectionEntity> findById(Long id);

	Optional<CollectionEntity> findByName(String name);
	
	Optional<CollectionEntity> findByNameAndBusinessId(String name, Long businessId);
	
	Optional<CollectionEntity> findByIdAndBusinessId(Long id, Long businessId);

	Page<CollectionEntity> findAll(Specification<CollectionEntity> spec, Pageable pageable);

	boolean existsByIdAndBusinessId(Long id, Long businessId);

	/**
	 * Unlike findByNameAndBusinessId, this query ignores case when it compares names.
	 */
	boolean existsByNameIgnoreCaseAndBusinessId(String name, long businessId);
}
