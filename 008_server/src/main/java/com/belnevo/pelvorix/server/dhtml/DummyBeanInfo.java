/*
 * Builds its BridgeBeanInfo from the class that beanInfoClassFor returns for this type.
 */
package com.belnevo.pelvorix.server.dhtml;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class DummyBeanInfo extends BridgeBeanInfo{
	public DummyBeanInfo(){
		super(BridgeBeanInfo.beanInfoClassFor(DummyBeanInfo.class));	
	}
	
}
