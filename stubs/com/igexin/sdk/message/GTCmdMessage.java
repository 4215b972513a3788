// Stand-in for the Getui push SDK (com.igexin.sdk), written from the app's calls.
package com.igexin.sdk.message;

/** Receipt of a command sent to the push service (the app reads nothing from it). */
public class GTCmdMessage {
}
