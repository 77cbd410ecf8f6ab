/*
 * Plain Spring Data repository for event-action attribute rows keyed by a String id, exposing only
 * the inherited CRUD methods.
 */
package com.renvazo.repository;

import com.renvazo.entities.EventActionAttributeEntity;

import org.springframework.data.jpa.repository.JpaRepository;

public interface EventActionAttributeRepository extends JpaRepository<EventActionAttributeEntity, String> {
}
