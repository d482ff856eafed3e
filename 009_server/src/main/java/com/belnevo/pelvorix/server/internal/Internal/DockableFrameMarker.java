package com.belnevo.pelvorix.server.internal.Internal;

//========================================================================================
class	DockableFrameMarker 
{
}
