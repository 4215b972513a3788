package com.solvivo.chaoshimerchants.widget.charting.interfaces.datasets;

import com.solvivo.chaoshimerchants.widget.charting.data.Entry;

/**
 * A data set drawn as one shape per entry (see renderer.scatter.IShapeRenderer).
 */
public interface IScatterDataSet extends IDataSet<Entry> {
}
