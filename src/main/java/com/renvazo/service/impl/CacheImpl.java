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
	private CommonServices commonservices;

	/**
	 * Throws IllegalArgumentException when no cache has this name; requires a CacheManager bean to
	 * be present.
	 */
	public Cache getCache(String cacheName) {

		Cache redisCache = commonservices.getCacheManager().getCache(cacheName);
		Assert.notNull(redisCache, "rediscache must not be null");
		return (Cache) covertObj(redisCache);
	}

	public <P> Object covertObj(P value) {
		commonservices.getObjectMapper().configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
		return commonservices.getObjectMapper().convertValue(value, value.getClass());
	}

	/**
	 * Overwrites any value already stored under the key.
	 */
	public Object saveDetailsToCache(String cacheName, String cacheKey, T entity) {

		Cache redisCache = getCache(cacheName);

		redisCache.put(cacheKey, entity);
		return redisCache;
	}

	public Object deleteCacheWithKey(String cacheName, String cacheKey) {

		Cache redisCache = getCache(cacheName);

		redisCache.evict(cacheKey);

		return redisCache;
	}

	public Object deleteCache(String cacheName) {

		Cache redisCache = getCache(cacheName);

		redisCache.clear();
		return redisCache;
	}

	public Object getValueFromCache(String cacheName, String key) {

		Cache redisCache = getCache(cacheName);
		// A key stored with a null value and a missing key both yield null.
		if (redisCache.get(key) != null && redisCache.get(key).get() != null) {
			return redisCache.get(key).get();
		}
		return null;
	}

	/**
	 * Removes every entry from each named cache; the caches themselves remain usable.
	 */
	public void clearCache(Set<String> cacheNames) {
		for (String cacheName : cacheNames) {
			deleteCache(cacheName);
		}
	}
}
