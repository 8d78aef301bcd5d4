/*
 * Presenter for the JavaScript web screen; all its behaviour comes from its base class.
 */
package com.lanvatra.tiantianzhuan.ui.interjsweb;

public class InterJsWebPresenter extends InterJsWebContract.AbstractPresenter {

}
