/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.belnevo.pelvorix.server.maps.internal;

class MapLoaderStub
{
}
