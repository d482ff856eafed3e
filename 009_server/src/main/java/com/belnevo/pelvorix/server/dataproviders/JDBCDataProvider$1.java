/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.belnevo.pelvorix.server.dataproviders;

class JDBCDataProvider$1 {}
