package com.belnevo.pelvorix.server;

/**
BeanInfo for GridLine beans.
*/
public class GridLineBeanInfo extends BridgeBeanInfo {

	/**
	Initializes an instance of the GridLineBeanInfo.
	*/
	public GridLineBeanInfo() {
		// Passes this BeanInfo class to BridgeBeanInfo; nothing else is declared here.
		super(BridgeBeanInfo.beanInfoClassFor(GridLineBeanInfo.class));
	}

}
