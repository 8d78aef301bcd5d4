package com.lanvatra.tiantianzhuan.base;

/**
 * Marker for the models that build a presenter's requests.
 */
public interface IBaseModel {
}
