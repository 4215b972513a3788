/*
 * Carries nothing; its type is the whole of its content.
 */
package com.solvivo.chaoshimerchants.event;

public class EmptyEvent {
    //可以携带数据
}
