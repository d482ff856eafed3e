/*
 * Declares a package-private class with no members or behavior.
 */
package com.belnevo.pelvorix.server.internal;

class EmptyMarker
{
}
