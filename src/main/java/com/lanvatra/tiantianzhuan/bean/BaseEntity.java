package com.lanvatra.tiantianzhuan.bean;

import java.io.Serializable;

/**
 * Marker superclass of the server beans that extend it. It has no members.
 */
public class BaseEntity implements Serializable {
}
