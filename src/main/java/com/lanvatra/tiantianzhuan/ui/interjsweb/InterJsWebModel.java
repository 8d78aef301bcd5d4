/*
 * Model for the JavaScript web screen; it adds nothing to IBaseModel.
 */
package com.lanvatra.tiantianzhuan.ui.interjsweb;

public class InterJsWebModel implements InterJsWebContract.IModel {

}
