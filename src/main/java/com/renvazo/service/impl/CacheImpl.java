/*
 * Generic helper over the CacheManager held by CommonServices. Each operation first resolves a
 * named cache through getCache, which asserts that the cache exists. It then puts, evicts, clears
 * or reads entries. The save and delete methods return the cache object itself, and clearCache
 * empties each named cache in turn.
 */
package com.renvazo.service.impl;

import com.fasterxml.jackson.databind.SerializationFeature;

import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.Cache;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class CacheImpl<T> {

	@Autowired
	private CommonServices commonServices;

	public Cache getCache(String cacheName) {

		Cache cache = commonServices.getCacheManager().getCache(cacheName);
		// An unknown cache name fails here with IllegalArgumentException. If the optional
		// CacheManager is absent, the line above throws first.
		Assert.notNull(cache, "cache must not be null");
		return (Cache) convertObj(cache);
	}

	public <P> Object convertObj(P value) {
		// This changes the shared ObjectMapper bean for every other user of it, not only for this
		// conversion.
		commonServices.getObjectMapper().configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
		return commonServices.getObjectMapper().convertValue(value, value.getClass());
	}

	public Object saveDetailsToCache(String cacheName, String cacheKey, T entity) {

		Cache cache = getCache(cacheName);

		cache.put(cacheKey, entity);
		return cache;
	}

	public Object deleteCacheWithKey(String cacheName, String cacheKey) {

		Cache cache = getCache(cacheName);

		cache.evict(cacheKey);

		return cache;
	}

	public Object deleteCache(String cacheName) {

		Cache cache = getCache(cacheName);

		cache.clear();
		return cache;
	}

	public Object getValueFromCache(String cacheName, String key) {

		Cache cache = getCache(cacheName);
		// A stored null value and an absent key both yield null, so callers cannot tell them
		// apart.
		if (cache.get(key) != null && cache.get(key).get() != null) {
			return cache.get(key).get();
		}
		return null;
	}

	public void clearCache(Set<String> cacheNames) {
		for (String cacheName : cacheNames) {
			deleteCache(cacheName);
		}
	}
}
