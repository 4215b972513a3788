/*
 * Has no members of its own; it conveys meaning only by type.
 */
package com.solvivo.chaoshimerchants.event;

public class RefreshHomeEvent {
    //可以携带数据
}
