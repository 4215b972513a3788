/*
 * R must extend BaseBodyRequest; the class declares no members.
 */
package com.solvivo.chaoshimerchants.http;

public class BaseBodyRequest<R extends BaseBodyRequest> {
}
