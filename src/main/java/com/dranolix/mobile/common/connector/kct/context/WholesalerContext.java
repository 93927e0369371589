/*
 * Finds the wholesaler for a tool given as a Tool or a ToolModelView; either lookup may throw
 * KctException.
 */
package com.dranolix.mobile.common.connector.kct.context;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.wholesaler.Wholesaler;

public interface WholesalerContext extends KctContext {

    Wholesaler getWholesaler(Tool tool) throws KctException;

    Wholesaler getWholesaler(ToolModelView toolModelView) throws KctException;
}
