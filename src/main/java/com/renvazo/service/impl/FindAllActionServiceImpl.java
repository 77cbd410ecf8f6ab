/*
 * Returns one page of actions from a collection, filtered, sorted and paged as the CommonRequest
 * asks. searchAction builds a search specification whose text always starts with the request's
 * collection id, runs it through the repository with a PageRequest, converts each entity to a
 * domain object and records page details in the per-thread pageableInfo. process then turns the
 * domain objects into Action transfer objects and pairs them with that per-thread page info, so it
 * relies on searchAction having run first on the same thread.
 */
package com.renvazo.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.entities.ActionEntity;
import com.renvazo.helper.CollectionUtil;
import com.renvazo.helper.SearchSpecification;
import com.renvazo.model.datatransferobjects.Action;
import com.renvazo.model.domain.ActionDomain;
import com.renvazo.model.requests.CommonRequest;
import com.renvazo.model.responses.ActionsResponse;
import com.renvazo.model.responses.PageableInfo;
import com.renvazo.repository.ActionRepository;
import com.renvazo.service.FindAllActionService;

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
public class FindAllActionServiceImpl implements FindAllActionService {

    @PersistenceContext
    private EntityManager entityManager;
    @Autowired
    private ActionRepository actionRepository;
    /**
     * Holds, for each thread, an empty PageableInfo until a search on that thread gets a page; each
     * such search replaces it, and process reads it right after searchAction.
     */
    private ThreadLocal<PageableInfo> pageableInfo = ThreadLocal.withInitial(PageableInfo::new);

    private static final Logger LOGGER = LoggerFactory.getLogger(FindAllActionServiceImpl.class);

    public List<ValidatorComponent> getValidator() {
        return new ArrayList<>();
    }

    @Override
    public ActionsResponse process(CommonRequest input) {

        List<ActionDomain> actionDO = searchAction(input);
        List<Action> actionResponseList = new ArrayList<Action>();
        for (ActionDomain actionDOtemp : actionDO) {
            Action actionResponse = new Action().fromDomainObject(actionDOtemp);
            actionResponseList.add(actionResponse);
        }
        return new ActionsResponse(actionResponseList, this.pageableInfo.get());
    }

    public List<ActionDomain> searchAction(CommonRequest actionRequest) {
        LOGGER.debug("FindAllActionServiceImpl.searchAction - Find All Action has started.");
        ArrayList<ActionDomain> actionsDO = new ArrayList<ActionDomain>();
        Page<ActionEntity> actionPage = null;
        // The collection constraint is put in front of the caller's filter; for example,
        // collection 7 with filter "name:x" yields "collectionId:7,name:x", so the collection id
        // is always the first term handed to SearchSpecification.
        Specification<ActionEntity> specification = new SearchSpecification<ActionEntity>().getSpecification("collectionId:" + actionRequest.getCollectionId() + "," + actionRequest.getFilter());
        int page = actionRequest.getPage();
        int size = actionRequest.getSize();
        Sort sort = CollectionUtil.buildSort(actionRequest.getSort());
        // PageRequest takes a zero-based page index and throws IllegalArgumentException for a
        // negative page or a size below one.
        Pageable pageable = PageRequest.of(page, size, sort);
        actionPage = actionRepository.findAll(specification, pageable);
        if (actionPage != null) {
            // Converted to a one-based page number for the response: a request for page 0 is
            // reported as page 1.
            page = actionPage.getNumber() + 1;
            size = actionPage.getSize();
            // count is the number of actions on this page, while totalCount covers every match
            // across all pages; for example, 25 matches with size 10 at page index 2 give count 5
            // and totalCount 25.
            long count = actionPage.getNumberOfElements();
            long totalCount = actionPage.getTotalElements();
            pageableInfo.set(new PageableInfo(page, size, count, totalCount));
            actionsDO = new ArrayList<ActionDomain>();
            for (ActionEntity action : actionPage.getContent()) {
                actionsDO.add(new ActionDomain().fromEntity(action));
            }
        }
        LOGGER.debug("FindAllActionServiceImpl.searchAction - Find All Action has ended.");
        return actionsDO;
    }
}
