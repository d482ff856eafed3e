package com.belnevo.pelvorix.server;

public class UndoRedoBeanInfo extends BridgeBeanInfo { 
  
	public UndoRedoBeanInfo() {	   
		// Bean info is taken from the class that beanInfoClassFor finds for this one.
		super(BridgeBeanInfo.beanInfoClassFor(UndoRedoBeanInfo.class));   	  
	} 
	
}
