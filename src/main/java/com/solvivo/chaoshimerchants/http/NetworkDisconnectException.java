/*
 * Unchecked exception with only the default constructor, so its message is null.
 */
package com.solvivo.chaoshimerchants.http;

public class NetworkDisconnectException extends RuntimeException {
}
