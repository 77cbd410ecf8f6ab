/*
 * Supplies the custom security hook that makes HTTP security stateless, and resolves which
 * business owns a collection. The business lookup reads the collections cache first. On a miss it
 * loads the collection from the repository and writes the domain object back to the cache, so
 * later calls for the same id are served from the cache.
 */
package com.renvazo.notification.config.security;

import com.renvazo.constants.CollectionResponseCode;
import com.renvazo.constants.NotificationConstants;
import com.renvazo.core.auth.CustomSecurityConfigurer;
import com.renvazo.entities.CollectionEntity;
import com.renvazo.model.domain.CollectionDomain;
import com.renvazo.repository.CollectionRepository;
import com.renvazo.service.impl.CommonServices;

import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.stereotype.Component;

@Component
public class NotificationsServiceWebSecurityConfiguration implements CustomSecurityConfigurer {

	@Autowired
	private CollectionRepository collectionRepository;
	@Autowired
	private CommonServices commonService;
	private static final Logger LOGGER = LoggerFactory.getLogger(NotificationsServiceWebSecurityConfiguration.class);

	@Override
	public void customConfigure(HttpSecurity httpSecurity) {
		// Exceptions from configuring the session policy are logged and not rethrown, so this
		// method never fails its caller.
		try {
			// prevent spring to create new JSESSIONID in each time
			httpSecurity.sessionManagement().sessionCreationPolicy(SessionCreationPolicy.STATELESS);
		} catch (Exception e) {
			LOGGER.error("spring security exception occurred", e);
		}
	}

	/**
	 * Whatever the cache returns is converted into a CollectionDomain through the shared
	 * ObjectMapper. A cache miss yields null, which converts to null and sends control to the
	 * database path.
	 */
	public Long getBusinessId(Long collectionId) {
		Object collectionObj = commonService.getCacheImpl().getValueFromCache(NotificationConstants.COLLECTIONS,
				Long.toString(collectionId));
		CollectionDomain collection = commonService.getObjectMapper().convertValue(collectionObj,
				CollectionDomain.class);
		if (collection == null) {
			Optional<CollectionEntity> collectionEntities = collectionRepository.findById(collectionId);
			if (collectionEntities.isPresent()) {
				// Only a found entity is converted, using the LOAD_PROPERTY mode, and cached. An
				// id with no row is never cached, so each lookup for it queries the database
				// again.
				collection = new CollectionDomain().fromEntity(collectionEntities.get(), CollectionResponseCode.LOAD_PROPERTY);
				commonService.getCacheImpl().saveDetailsToCache(NotificationConstants.COLLECTIONS,
						Long.toString(collectionId), collection);
			}

		}
		// An id found in neither the cache nor the database returns 0 rather than null.
		if (collection == null) {
			return 0l;
		}
		return collection.getBusinessId();
	}

}
