/*
 * Spring Data repository for collection attribute definitions keyed by a String id; findByName
 * returns an empty Optional when no name matches.
 */
package com.renvazo.repository;

import com.renvazo.entities.CollectionAttributeEntity;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface CollectionAttributeRepository
    extends JpaRepository<CollectionAttributeEntity, String> {

  Optional<CollectionAttributeEntity> findByName(String name);
}
