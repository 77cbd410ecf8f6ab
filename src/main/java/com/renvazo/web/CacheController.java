/*
 * Exposes GET endpoints that evict cached entries through the injected CacheImpl at three scopes:
 * every cache named by NotificationConstants.cacheNames(), one whole cache by name, or a single
 * key inside a named cache. Each handler returns the same success text once its cache call
 * returns.
 */
package com.renvazo.web;

import com.renvazo.constants.NotificationConstants;
import com.renvazo.service.impl.CacheImpl;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("")
@RestController
@Api(value = "CacheController", tags = "CacheController")
public class CacheController {
	
	@Autowired
	private CacheImpl cacheImpl;

	@ApiOperation(value = "${CacheController.cacheClear.ApiOperation.value}", notes = "${CacheController.cacheClear.ApiOperation.notes}")
	@GetMapping("/cache/clear")
	public String cacheClear() {
		// Only the caches listed by cacheNames() are cleared here.
		cacheImpl.clearCache(NotificationConstants.cacheNames());
		return NotificationConstants.CLEAR_CACHE_SUCCESS;
	}
	
	@ApiOperation(value = "${CacheController.cacheClearByName.ApiOperation.value}", notes = "${CacheController.cacheClearByName.ApiOperation.notes}")
	@GetMapping("/cache/clear/{cacheName}")
	public String cacheClearByName(@ApiParam(value = "${CacheController.cacheClearByName.cacheName.ApiParam.value}", required = true) @PathVariable(value = "cacheName",required=true) String cacheName) {
		// Drops every entry in the named cache, unlike the key-level endpoint below, which removes
		// one entry.
		cacheImpl.deleteCache(cacheName);
		return NotificationConstants.CLEAR_CACHE_SUCCESS;
	}

	@ApiOperation(value = "${CacheController.cacheClearByNameAndKey.ApiOperation.value}", notes = "${CacheController.cacheClearByNameAndKey.ApiOperation.notes}")
	@GetMapping("/cache/clear/{cacheName}/{cacheKey}")
	public String cacheClearByNameAndKey(
			@ApiParam(value = "${CacheController.cacheClearByNameAndKey.cacheName.ApiParam.value}", required = true) @PathVariable(value = "cacheName",required = true) String cacheName,
			@ApiParam(value = "${CacheController.cacheClearByNameAndKey.cacheKey.ApiParam.value}", required = true) @PathVariable(value = "cacheKey",required=true) String cacheKey) {
		// Keys follow the form ActionController uses on update and delete, the id, an underscore,
		// then the collection id, so action 42 in collection 7 is evicted from the cache named by
		// NotificationConstants.ACTION with key "42_7".
		cacheImpl.deleteCacheWithKey(cacheName, cacheKey);
		// Reached only if deleteCacheWithKey returns without throwing; the text does not say
		// whether the key existed.
		return NotificationConstants.CLEAR_CACHE_SUCCESS;
	}

}
