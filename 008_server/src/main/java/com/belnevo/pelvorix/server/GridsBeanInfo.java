package com.belnevo.pelvorix.server;

/**
BeanInfo for Grids beans.
*/
public class GridsBeanInfo extends BridgeBeanInfo {

	/**
	Initializes an instance of the GridsBeanInfo.
	*/
	public GridsBeanInfo() {
		// Passes this BeanInfo class to BridgeBeanInfo; nothing else is declared here.
		super(BridgeBeanInfo.beanInfoClassFor(GridsBeanInfo.class));
	}

}
