/*
 * Shared constants: endpoint URLs, each with a test counterpart, then the start and end type codes
 * and the action name strings.
 */
package com.calvatro.datamind.util;

public interface Configure {
    String URL_SEND_INIT_INFO = "http://api.vendor.example/1/upload/channel/";
    String TEST_URL_SEND_INIT_INFO = "http://testapi.vendor.example/1/upload/channel/";
    String URL_UPLOAD_DATA = "http://api.vendor.example/1/upload/action/";
    String TEST_URL_UPLOAD_DATA = "http://172.16.1.250:8002/a/upload/action/";
    String TEST_URL_UPLOAD_DATA_VIA_START_LASTING = "http://testapi.vendor.example/1/2/upload/action/";
    String URL_UPLOAD_DATA_VIA_START_LASTING = "http://api.vendor.example/1/2/upload/action/";
    /**
     * Start and end codes reuse "0" and "1" with different meanings, so a code is only read
     * together with the field it sits in, such as start_type or end_type.
     */
    String TYPE_FIRST_START = "0";
    String TYPE_NORMAL_START = "1";
    String TYPE_NORMAL_END = "0";
    String TYPE_KILLED_END = "1";
    String ACTION_INSTALL = "action-install";
    String ACTION_ON_CREATE = "action-on-create";
    String ACTION_ON_PAUSE = "action-on-pause";
    String ACTION_ON_PAGE_END = "action-on-page-end";
    String ACTION_ON_STOP = "action-on-stop";
    String ACTION_ON_DESTROY = "action-on-destroy";
    String ACTION_ON_RESUME = "action-on-resume";
    String ACTION_ON_PAGE_START = "action-on-page-start";
    String ACTION_ON_START = "action-on-start";
}
