/*
 * Spring service exposing the collection property repository. CommonServices extends it, so
 * anything holding CommonServices reaches this repository through the inherited getter.
 */
package com.renvazo.service.impl;

import com.renvazo.repository.CollectionPropertyRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CollectionCommonServices {

  @Autowired
  private CollectionPropertyRepository collectionPropertyRepository;

  public CollectionPropertyRepository getCollectionPropertyRepository() {
    return collectionPropertyRepository;
  }
}
