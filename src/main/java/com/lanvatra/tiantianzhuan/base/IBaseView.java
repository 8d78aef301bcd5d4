package com.lanvatra.tiantianzhuan.base;

/**
 * Marker for the views (activities and fragments) a presenter reports to.
 */
public interface IBaseView {
}
