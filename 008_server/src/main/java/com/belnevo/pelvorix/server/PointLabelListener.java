/*
 * Event listener interface with one callback that receives a PointLabelEvent.
 */
package com.belnevo.pelvorix.server;

public  interface PointLabelListener extends java.util.EventListener {

void pointLabelEventHandler(PointLabelEvent e) ;

}
