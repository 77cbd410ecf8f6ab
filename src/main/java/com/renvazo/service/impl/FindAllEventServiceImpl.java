/*
 * Pages through the events of one collection using the filter, sort, page and size carried by a
 * CommonRequest. searchEvent joins the collection id and the caller's filter into one
 * specification string, queries the repository with a PageRequest, converts each entity to an
 * EventDomain and stores paging details in the thread's pageableInfo. process maps those domain
 * objects to Event transfer objects and reads pageableInfo on the same thread to build the
 * EventsResponse, so the search must run before that read.
 */
package com.renvazo.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.entities.EventEntity;
import com.renvazo.helper.CollectionUtil;
import com.renvazo.helper.SearchSpecification;
import com.renvazo.model.datatransferobjects.Event;
import com.renvazo.model.domain.EventDomain;
import com.renvazo.model.requests.CommonRequest;
import com.renvazo.model.responses.EventsResponse;
import com.renvazo.model.responses.PageableInfo;
import com.renvazo.repository.EventRepository;
import com.renvazo.service.FindAllEventService;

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
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;

@Service
public class FindAllEventServiceImpl implements FindAllEventService {

    @PersistenceContext
    private EntityManager entityManager;
    @Autowired
    private EventRepository eventRepository;
    /**
     * Holds, for each thread, an empty PageableInfo until a search on that thread gets a page; each
     * such search replaces it, and process reads it right after searchEvent.
     */
    private ThreadLocal<PageableInfo> pageableInfo = ThreadLocal.withInitial(PageableInfo::new);

    private static final Logger LOGGER = LoggerFactory.getLogger(FindAllEventServiceImpl.class);

    public List<ValidatorComponent> getValidator() {
        return new ArrayList<>();
    }

    @Override
    public EventsResponse process(CommonRequest input) {

        List<EventDomain> eventDO = searchEvent(input);
        List<Event> eventResponseList = new ArrayList<Event>();
        for (EventDomain eventDOtemp : eventDO) {
            Event eventResponse = new Event().fromDomainObject(eventDOtemp);
            eventResponseList.add(eventResponse);
        }
        return new EventsResponse(eventResponseList, this.pageableInfo.get());
    }

    public List<EventDomain> searchEvent(CommonRequest eventRequest) {
        LOGGER.debug("FindAllEventServiceImpl.searchEvent - Find All Event has started.");
        ArrayList<EventDomain> eventsDO = new ArrayList<EventDomain>();
        Page<EventEntity> eventPage = null;
        // The collection id always comes first; collection 4 with filter "status:open" becomes
        // "collectionId:4,status:open" before SearchSpecification parses it.
        Specification<EventEntity> specification = new SearchSpecification<EventEntity>().getSpecification("collectionId:" + eventRequest.getCollectionId() + "," + eventRequest.getFilter());
        int page = eventRequest.getPage();
        int size = eventRequest.getSize();
        Sort sort = CollectionUtil.buildSort(eventRequest.getSort());
        // The page index here is zero-based, and PageRequest throws IllegalArgumentException if it
        // is negative or if size is less than one.
        Pageable pageable = PageRequest.of(page, size, sort);
        eventPage = eventRepository.findAll(specification, pageable);
        if (eventPage != null) {
            // Adds one so the response reports pages counting from 1, not from the repository's
            // zero-based index.
            page = eventPage.getNumber() + 1;
            size = eventPage.getSize();
            // count covers only this page and totalCount covers all matches; 12 matches with size
            // 5 at page index 2 give count 2 and totalCount 12.
            long count = eventPage.getNumberOfElements();
            long totalCount = eventPage.getTotalElements();
            pageableInfo.set(new PageableInfo(page, size, count, totalCount));
            eventsDO = new ArrayList<EventDomain>();
            for (EventEntity event : eventPage.getContent()) {
                eventsDO.add(new EventDomain().fromEntity(event));
            }
        }
        LOGGER.debug("FindAllEventServiceImpl.searchEvent - Find All Event has ended.");
        return eventsDO;
    }
}
