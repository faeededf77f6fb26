// Stand-in for Cling (UPnP library, not served): the device registry that reports to a
// registry listener; the cast module only receives it.
package org.fourthline.cling.registry;

public interface Registry {
}
