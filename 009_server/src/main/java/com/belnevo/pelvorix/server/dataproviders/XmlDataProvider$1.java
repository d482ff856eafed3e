/*
 * Declares an empty package-private class with no members.
 */
package com.belnevo.pelvorix.server.dataproviders;

class XmlDataProvider$1 {
}
