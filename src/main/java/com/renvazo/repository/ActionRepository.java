/*
 * Spring Data repository for actions. The derived finders pair an action id or event id with a
 * collection id, so lookups stay inside one collection. findAll applies a Specification with
 * paging.
 */
package com.renvazo.repository;

import com.renvazo.entities.ActionEntity;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.data.jpa.repository.JpaRepository;

public interface ActionRepository extends JpaRepository<ActionEntity, Long> {

  List<ActionEntity> findByEventIdAndCollectionId(long eventId, long collectionId);

  Page<ActionEntity> findAll(Specification<ActionEntity> spec, Pageable pageable);

  /**
   * Returns null, not an Optional, when no action matches both ids.
   */
  ActionEntity findByIdAndCollectionId(Long id, long collectionId);

  boolean existsByIdAndCollectionId(Long id, long collectionId);
}
