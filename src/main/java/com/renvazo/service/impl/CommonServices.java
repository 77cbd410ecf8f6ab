/*
 * Bundles the beans that service classes share: message source, collection repository, cache
 * helper, optional CacheManager and ObjectMapper. Callers take what they need through the getters,
 * and the collection property repository comes from the parent class.
 */
package com.renvazo.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.renvazo.repository.CollectionRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.CacheManager;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Service;

@Service
public class CommonServices extends CollectionCommonServices{

	@Autowired
	private MessageSource messageSource;

	@Autowired
	private CollectionRepository collectionRepository;

	/**
	 * CacheImpl injects CommonServices in turn, so the two beans reference each other through
	 * field injection.
	 */
	@Autowired
	private CacheImpl cacheImpl;

	/**
	 * Not required, so without a CacheManager bean this getter returns null and any CacheImpl
	 * operation fails when it resolves a cache.
	 */
	@Autowired(required = false)
	private CacheManager cacheManager;
	
	@Autowired
	private ObjectMapper objectMapper;

	public MessageSource getMessageSource() {
		return messageSource;
	}

	public CollectionRepository getCollectionRepository() {
		return collectionRepository;
	}

	public CacheImpl getCacheImpl() {
		return cacheImpl;
	}

	public CacheManager getCacheManager() {
		return cacheManager;
	}

	public ObjectMapper getObjectMapper() {
		return objectMapper;
	}

}
