package com.belnevo.server.internal.Internal;

public class MonitoredCollection {
}
