package com.belnevo.server.internal.Internal.Vector;

public class DataTemplate {
}
