package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.ComponentModel.Design.DesignerActionListCollection;
import com.belnevo.sfxnet.System.ComponentModel.Design.DesignerVerbCollection;
import com.belnevo.sfxnet.internal.IComponent;

/**
 * What the web forms designer asks of the chart designer it loads (ChartDesignerBridge.createDesigner):
 * the verbs and action lists it offers, the chart it designs, and a refresh after a change.
 */
public interface DesignerHelper
{
	void setOwner(com.belnevo.sfxnet.System.Object owner);

	DesignerVerbCollection getVerbs();

	DesignerActionListCollection getActionLists(DesignerActionListCollection list);

	void attachChart(IComponent chart);

	void refreshDesigner();
}
