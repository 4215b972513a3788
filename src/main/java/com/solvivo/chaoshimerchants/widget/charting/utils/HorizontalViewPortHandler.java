package com.solvivo.chaoshimerchants.widget.charting.utils;

/**
 * Empty extension of ViewPortHandler.
 */
public class HorizontalViewPortHandler extends ViewPortHandler {

}
