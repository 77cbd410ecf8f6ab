/*
 * Wraps a single Action for output; under NON_DEFAULT inclusion, a null action is left out of the
 * serialized JSON.
 */
package com.renvazo.model.responses;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.OutputModel;
import com.renvazo.model.datatransferobjects.Action;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT)
public class ActionResponse extends OutputModel {

    private static final long serialVersionUID = 2065053780297908685L;

    private Action action;

    /**
     * A null argument leaves action null, the same as not setting it.
     */
    public ActionResponse(Action actionDTO) {
        if (actionDTO != null) {
            this.action = actionDTO;
        }
    }

    /**
     * @return the action
     */
    public Action getAction() {
        return action;
    }
}
