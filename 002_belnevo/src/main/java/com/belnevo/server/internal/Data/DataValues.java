package com.belnevo.server.internal.Data;

/**
 * The values one data field reads from the data items, in reading order (a field's binding holds them).
 */
public class DataValues extends java.util.ArrayList<java.lang.Double> {
}
