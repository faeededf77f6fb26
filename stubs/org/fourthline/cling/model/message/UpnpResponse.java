// Stand-in for Cling (UPnP library, not served): the response to a failed action; the cast
// module only passes it on.
package org.fourthline.cling.model.message;

public class UpnpResponse {
}
