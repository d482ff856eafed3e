package com.belnevo.pelvorix.server.internal;

/**
 * Empty class; it declares no fields or methods.
 */
class Marker
{
}
