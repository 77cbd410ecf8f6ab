/*
 * Lists collections one page at a time. searchCollection turns the request's page, size, sort and
 * filter text into a pageable QueryDSL query scoped by business id, and process maps the resulting
 * domain objects to response objects. Paging metadata goes from searchCollection to process
 * through a per-thread holder rather than through the return value, so process must run
 * searchCollection on the same thread before reading it. A failure while building or running the
 * query becomes a localized INVALID_FILTER validation error.
 */
package com.renvazo.service.impl;

import com.renvazo.constants.CollectionResponseCode;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.entities.CollectionEntity;
import com.renvazo.helper.CollectionUtil;
import com.renvazo.helper.search.QueryDslUtil;
import com.renvazo.model.datatransferobjects.Collection;
import com.renvazo.model.domain.CollectionDomain;
import com.renvazo.model.requests.CommonRequest;
import com.renvazo.model.responses.CollectionsResponse;
import com.renvazo.model.responses.PageableInfo;
import com.renvazo.repository.CollectionRepository;
import com.renvazo.service.GetAllCollectionService;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

@Service
public class GetAllCollectionServiceImpl implements GetAllCollectionService
{

	@PersistenceContext
	private EntityManager entityManager;

	@Autowired
	private CollectionRepository collectionRepository;

	@Autowired
	private CommonServices commonServices;

	/**
	 * Per-thread page metadata: each thread starts with a fresh empty PageableInfo until
	 * searchCollection sets one, and it then keeps the last value set.
	 */
	private ThreadLocal<PageableInfo> pageableInfo = ThreadLocal.withInitial(PageableInfo::new);

	private static final Logger LOGGER = LoggerFactory.getLogger(GetAllCollectionServiceImpl.class);

	/**
	 * Returns a new empty list, so this service supplies no validator components.
	 */
	public List<ValidatorComponent> getValidator()
	{
		return new ArrayList<>();
	}

	@Override
	public CollectionsResponse process(CommonRequest input)
	{
		List<CollectionDomain> collectionDO = searchCollection(input);

		List<Collection> collectionResponseList = new ArrayList<Collection>();

		for (CollectionDomain collectionDOtemp : collectionDO)
		{
			Collection collectionResponse = new Collection().fromDomainObject(collectionDOtemp);
			collectionResponseList.add(collectionResponse);
		}
		// Reads the metadata that the searchCollection call above stored on this same thread.
		return new CollectionsResponse(collectionResponseList, pageableInfo.get());
	}

	public List<CollectionDomain> searchCollection(CommonRequest collectionRequest)
	{
		LOGGER.debug("GetAllCollectionServiceImpl.searchCollection - Get All Collection has started.");

		ArrayList<CollectionDomain> collectionsDO = new ArrayList<>();
		Page<CollectionEntity> collectionPage = null;
		String locale = collectionRequest.getLocale();

		int page = collectionRequest.getPage();
		int size = collectionRequest.getSize();

		Sort sort = CollectionUtil.buildSort(collectionRequest.getSort());
		// The request page goes to PageRequest unchanged, so it is zero-based, and Spring rejects
		// a negative page or a size below one.
		Pageable pageable = PageRequest.of(page, size, sort);
		// Normalises the filter text and writes it back into the request, so setFilter below reads
		// the normalised form.
		collectionRequest.setFilter(QueryDslUtil.checkIfSpecificationFormat(collectionRequest.getFilter()));
		String filter = null;

		filter = setFilter(collectionRequest, collectionRequest.getBusinessId(), filter);
		collectionPage = search(filter, pageable, locale);

		if (collectionPage != null)
		{
			// Converts Spring's zero-based page number to a one-based number for the response, so
			// requesting page 0 reports page 1.
			page = collectionPage.getNumber() + 1;
			size = collectionPage.getSize();
			// count is the number of items on this page and totalCount is the number across all
			// pages; for example, 25 matches with size 10 at zero-based page 2 give count 5 and
			// total 25.
			long count = collectionPage.getNumberOfElements();
			long totalCount = collectionPage.getTotalElements();

			pageableInfo.set(new PageableInfo(page, size, count, totalCount));
			collectionsDO = new ArrayList<>();
			for (CollectionEntity collection : collectionPage.getContent())
			{
				collectionsDO.add(new CollectionDomain().fromEntity(collection, ""));

			}
		}

		LOGGER.debug("GetAllCollectionServiceImpl.searchCollection - Get All Collection has ended.");
		return collectionsDO;
	}

	/**
	 * Combines the request filter and business id into one query string. Example: filter name =
	 * "x" with business 7 gives (name = "x")AND businessId = "7". A negative id with a filter
	 * keeps only the parenthesised filter. Business 0, or a positive id with an empty filter,
	 * gives only the businessId clause. A negative id with an empty filter returns the incoming
	 * null.
	 */
	private static String setFilter(CommonRequest collectionRequest, long businessId, String filter)
	{
		if (!collectionRequest.getFilter().isEmpty() && businessId > 0)
		{
			filter = "(" + collectionRequest.getFilter() + ")AND businessId = \"" + businessId + "\"";
		}

		else if (businessId < 0 && !collectionRequest.getFilter().isEmpty())
			filter = "(" + collectionRequest.getFilter() + ")";
		else if (businessId >= 0)
			filter = "businessId = \"" + businessId + "\"";

		return filter;
	}

	/**
	 * Any RuntimeException from predicate parsing or the query is logged with its cause and
	 * rethrown as INVALID_FILTER, with the message localized for the request locale.
	 */
	public Page<CollectionEntity> search(String filters, Pageable pageable, String locale)
	{
		try
		{
			return collectionRepository.findAll(QueryDslUtil.getPredicate(CollectionEntity.class, filters), pageable);
		} catch (RuntimeException e)
		{
			LOGGER.error("CollectionResponseCode.getMessage", e);
			throw new ValidateException(CollectionResponseCode.INVALID_FILTER, CollectionResponseCode
					.getMessage(commonServices.getMessageSource(), CollectionResponseCode.INVALID_FILTER, locale));
		}
	}
}
