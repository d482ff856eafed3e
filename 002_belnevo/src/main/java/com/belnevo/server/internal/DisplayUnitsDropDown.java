package com.belnevo.server.internal;

public class DisplayUnitsDropDown {
}
