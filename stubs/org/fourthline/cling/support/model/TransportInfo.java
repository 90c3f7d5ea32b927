// Stand-in for the Cling UPnP model class TransportInfo (only a parameter type of the cast listener).
package org.fourthline.cling.support.model;

public class TransportInfo {
}
