// Stand-in for Cling (UPnP library, not served): an action invocation (shrunk name c); the cast
// module only passes it on.
package org.fourthline.cling.model.action;

public class c {
}
