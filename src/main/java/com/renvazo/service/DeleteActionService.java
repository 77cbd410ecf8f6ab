/*
 * EcommService contract taking an Action with an untyped Object result.
 */
package com.renvazo.service;

import com.renvazo.core.EcommService;
import com.renvazo.model.datatransferobjects.Action;

public interface DeleteActionService extends EcommService<Action, Object> {
}
