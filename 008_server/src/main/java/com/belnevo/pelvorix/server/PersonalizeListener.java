/*
 * Event listener interface with a single callback that takes a PersonalizeEvent.
 */
package com.belnevo.pelvorix.server;

public  interface PersonalizeListener extends java.util.EventListener {

void personalizeEventHandler(PersonalizeEvent e) ;

}
