/*
 * Spring Data repository for per-collection property rows, queried by collection id, alone or
 * together with an attribute name or a row id.
 */
package com.renvazo.repository;

import com.renvazo.entities.CollectionPropertyEntity;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface CollectionPropertyRepository
    extends JpaRepository<CollectionPropertyEntity, Long> {

  /**
   * Returns null when the collection has no property for that attribute name.
   */
  CollectionPropertyEntity findByAttributeNameAndCollectionId(String attributeName,
      Long collectionId);

  List<CollectionPropertyEntity> findByCollectionId(Long collectionId);

	boolean existsByIdAndCollectionId(long id, long collectionId);

  boolean existsByAttributeNameAndCollectionId(String attributeName, Long collectionId);
}
